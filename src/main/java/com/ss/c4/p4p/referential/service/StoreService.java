package com.ss.c4.p4p.referential.service;

import com.ss.c4.p4p.referential.dto.StoreDto;

import java.util.List;

/**
 * Reads the store master.
 */
public interface StoreService {
	/**
	 * Stores whose code matches the code of the given store.
	 */
	public List<StoreDto> findStore(StoreDto store);

	/**
	 * The store with this code, or null.
	 */
	public StoreDto findStoreByStoreCode(String storeCode);

	/**
	 * Stores matching every parameter entry set on the given store (city, state, region, format,
	 * category, market potential).
	 */
	public List<StoreDto> findStoreList(StoreDto criteria);
}
