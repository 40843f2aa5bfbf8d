/*
 * Carries one store master row between the store service and its callers: code, English name and
 * six classifying attributes. Each attribute is a ParameterDto that pairs a parameter table number
 * with an entry code. When the object is used as a search criterion, an attribute left null or
 * holding a null entry code adds no condition.
 */
package com.ss.c4.p4p.referential.dto;

import com.ss.c4.p4p.util.param.dto.ParameterDto;

import java.io.Serializable;

/**
 * A store with its city, state, region, format, category and market potential, each a parameter
 * entry (table number and entry code).
 */
public class StoreDto implements Serializable {
	private static final long serialVersionUID = 2418546007953962011L;

	/**
	 * Store code; findStore matches it exactly against STOSTOCD.
	 */
	private String code;
	private String nameEng;
	/**
	 * As filled from a row, each attribute gets a fixed table number and only its entry code comes
	 * from the row, so none of the six is null after mapping.
	 */
	private ParameterDto city;
	private ParameterDto state;
	private ParameterDto region;
	private ParameterDto storeFormat;
	private ParameterDto storeCategory;
	private ParameterDto marketPotential;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getNameEng() {
		return nameEng;
	}

	public void setNameEng(String nameEng) {
		this.nameEng = nameEng;
	}

	public ParameterDto getCity() {
		return city;
	}

	public void setCity(ParameterDto city) {
		this.city = city;
	}

	public ParameterDto getState() {
		return state;
	}

	public void setState(ParameterDto state) {
		this.state = state;
	}

	public ParameterDto getRegion() {
		return region;
	}

	public void setRegion(ParameterDto region) {
		this.region = region;
	}

	public ParameterDto getStoreFormat() {
		return storeFormat;
	}

	public void setStoreFormat(ParameterDto storeFormat) {
		this.storeFormat = storeFormat;
	}

	public ParameterDto getStoreCategory() {
		return storeCategory;
	}

	public void setStoreCategory(ParameterDto storeCategory) {
		this.storeCategory = storeCategory;
	}

	public ParameterDto getMarketPotential() {
		return marketPotential;
	}

	public void setMarketPotential(ParameterDto marketPotential) {
		this.marketPotential = marketPotential;
	}
}
