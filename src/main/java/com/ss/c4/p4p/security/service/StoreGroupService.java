package com.ss.c4.p4p.security.service;

import com.ss.c4.p4p.referential.dto.StoreDto;
import com.ss.c4.p4p.referential.model.StoreModel;
import com.ss.c4.p4p.security.dto.StoreGroupDto;
import com.ss.c4.p4p.security.model.StoreGroup;

import java.util.List;
import java.util.Map;

/**
 * Store groups and the stores assigned to them.
 */
public interface StoreGroupService {
	/**
	 * Groups matching the criteria "storeGroupId", "storeGroupName" and "storeCodeId"; a null
	 * criterion matches every group.
	 */
	public List<StoreGroupDto> getStoreGroupByCriteria(Map criteria);

	/**
	 * Returns the group's stores in code order. An entry is null for a code missing from the store
	 * master.
	 */
	public List<StoreDto> getStoreByStoreGroup(StoreGroup storeGroup);

	public void createStoreGroup(StoreGroup storeGroup) throws Exception;

	public void updateStoreGroup(StoreGroup storeGroup) throws Exception;

	/**
	 * Only the group row is removed; its stores are removed by removeStoreFromGroup(Map).
	 */
	public void deleteStoreGroup(StoreGroup storeGroup) throws Exception;

	/**
	 * Stores already in the group are skipped.
	 */
	public void assignStoreGroup(List<StoreModel> stores, StoreGroup storeGroup) throws Exception;

	/**
	 * Removes only the listed codes from the group.
	 */
	public void removeStoreFromGroup(StoreGroup storeGroup, List storeCodeList) throws Exception;

	/**
	 * Removes every store of the group named under "storeGroupId".
	 */
	public void removeStoreFromGroup(Map parameter);

	/**
	 * Adds "newStoreCd" to every group holding "refStoreCd", as "user"; returns how many groups.
	 */
	public int autoAssignNewStore(Map parameter) throws Exception;

	/**
	 * Stores of the user's store group whose code is like storeCode, as StoreModel.
	 */
	public List getUserStoreGroup(String userId, String storeCode);
}
