/*
 * Declares how Country records are kept, in the same shape as ApplicationService. It covers keyed
 * lookup, listing and counting with or without a property name, and add, edit and delete through
 * Serializable values. A separate accessor returns one country code.
 */
package com.ss.c4.p4p.security.cn.service;

import com.ss.c4.p4p.security.cn.CNException;
import com.ss.c4.p4p.security.cn.model.Country;

import java.io.Serializable;
import java.util.List;

public interface CountryService {

	public abstract Country findCountryByKey(final Serializable key) throws CNException;

	public abstract List listAllCountry() throws CNException;

	public abstract List listCountryByCriteria(String property, Serializable criteria)
			throws CNException;

	public abstract List listCountryByCriteria(Serializable criteria)
			throws CNException;

	/**
	 * Pairs with listCountryByCriteria, returning only the number of matches.
	 */
	public abstract Integer countCountryByCriteria(String property,
			Serializable criteria) throws CNException;
	public abstract Integer countCountryByCriteria(Serializable criteria)
			throws CNException;

	public abstract Serializable addCountry(Serializable Country);

	public abstract Serializable editCountry(Serializable Country);

	public abstract Serializable deleteCountry(Serializable Country);

	
	
	/**
	 * Takes no argument and declares no checked exception, unlike the lookup methods.
	 */
	public abstract String getCountryCode();
}
