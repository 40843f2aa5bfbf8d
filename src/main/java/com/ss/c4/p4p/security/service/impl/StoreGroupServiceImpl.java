/*
 * Maintains store groups in STOGRP and their store membership in STOGRPDTL through Spring's
 * named-parameter JDBC template. Group rows are written straight from the StoreGroup bean, whose
 * property names must match the named parameters. Membership inserts are guarded by not exists, so
 * repeated assignments add no duplicate. Store details for a group come from StoreService one code
 * at a time, and the user lookup joins ADMUSER, STOGRPDTL and STOGLD in one query.
 */
package com.ss.c4.p4p.security.service.impl;

import com.ss.c4.p4p.referential.dto.StoreDto;
import com.ss.c4.p4p.referential.model.StoreModel;
import com.ss.c4.p4p.referential.service.StoreService;
import com.ss.c4.p4p.security.dto.StoreGroupDto;
import com.ss.c4.p4p.security.model.StoreGroup;
import com.ss.c4.p4p.security.service.StoreGroupService;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcDaoSupport;

/**
 * Store groups in STOGRP and their stores in STOGRPDTL.
 */
public class StoreGroupServiceImpl extends NamedParameterJdbcDaoSupport implements StoreGroupService {
	/**
	 * Parameters resolve to StoreGroup bean properties; cred, lastUpd and lastUser come from its
	 * superclass.
	 */
	public static final String INSERT_SQL = "insert into STOGRP (SGRGRPID, SGRNAME, SGRCRE, SGRCREUSR, SGRUPD, SGRUSR)"
			+ " values (:storeGroupId, :storeGroupName, :cred, :creUser, :lastUpd, :lastUser)";
	/**
	 * Changes only the name and the last-update fields; the creation values stay.
	 */
	public static final String UPDATE_SQL = "update STOGRP set SGRNAME = :storeGroupName, SGRUPD = :lastUpd,"
			+ " SGRUSR = :lastUser where SGRGRPID = :storeGroupId";
	/**
	 * Selects one row from DUAL only when the pair is absent, so assigning a store already in the
	 * group inserts nothing instead of failing.
	 */
	public static final String INSERT_STORE_SQL = "insert into STOGRPDTL (SGDGRPID, SGDSTOCD, SGDCRE)"
			+ " select :storeGroupId, :storeCode, :cred from DUAL where not exists"
			+ " (select 1 from STOGRPDTL where SGDGRPID = :storeGroupId and SGDSTOCD = :storeCode)";
	/**
	 * Copies membership: for each group that holds refStoreCd, it inserts newStoreCd unless that
	 * group already has it. Example: the reference store is in G1 and G2 and the new store is
	 * already in G2, so one row goes into G1 and update returns 1.
	 */
	public static final String AUTO_ASSIGN_SQL = "insert into STOGRPDTL (SGDGRPID, SGDSTOCD, SGDCRE, SGDUSR)"
			+ " select SGDGRPID, :newStoreCd, :cred, :user from STOGRPDTL ref where SGDSTOCD = :refStoreCd"
			+ " and not exists (select 1 from STOGRPDTL where SGDGRPID = ref.SGDGRPID and SGDSTOCD = :newStoreCd)";
	/**
	 * Follows the user's ADUSTOPRIV to its group and then to the group's stores. storeCode is used
	 * as a LIKE pattern exactly as given, so a prefix search needs the caller to add the wildcard.
	 */
	public static final String USER_STORE_SQL = "select s.STOSTOCD, s.STOEDESC, s.STOLDESC from ADMUSER u"
			+ " join STOGRPDTL d on d.SGDGRPID = u.ADUSTOPRIV join STOGLD s on s.STOSTOCD = d.SGDSTOCD"
			+ " where u.ADUUSER = :userId and s.STOSTOCD like :storeCode order by s.STOSTOCD";

	/**
	 * Used only by getStoreByStoreGroup and must be injected before that call.
	 */
	private StoreService storeService;

	public void setStoreService(StoreService storeService) {
		this.storeService = storeService;
	}

	public List<StoreGroupDto> getStoreGroupByCriteria(Map criteria) {
		StringBuffer sql = new StringBuffer("select SGRGRPID, SGRNAME, SGRCRE from STOGRP where 1 = 1");
		Map<String, Object> values = new HashMap<String, Object>();
		// Null criteria are skipped; an empty string still adds a condition, and with the appended
		// % it matches every non-null id.
		if (criteria.get("storeGroupId") != null) {
			sql.append(" and SGRGRPID like :storeGroupId");
			// Prefix match: "G1" becomes "G1%".
			values.put("storeGroupId", criteria.get("storeGroupId") + "%");
		}
		if (criteria.get("storeGroupName") != null) {
			// Case-insensitive contains match: "north" becomes "%north%" and matches "NORTH EAST".
			sql.append(" and upper(SGRNAME) like upper(:storeGroupName)");
			values.put("storeGroupName", "%" + criteria.get("storeGroupName") + "%");
		}
		if (criteria.get("storeCodeId") != null) {
			// Keeps groups that hold at least one store whose code starts with the value.
			sql.append(" and SGRGRPID in (select SGDGRPID from STOGRPDTL where SGDSTOCD like :storeCodeId)");
			values.put("storeCodeId", criteria.get("storeCodeId") + "%");
		}
		// With no criteria, this lists every group, ordered by id.
		return getNamedParameterJdbcTemplate().query(sql + " order by SGRGRPID", values, new RowMapper() {
			public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				StoreGroupDto group = new StoreGroupDto();
				group.setStoreGroupId(rs.getString("SGRGRPID"));
				group.setStoreGroupName(rs.getString("SGRNAME"));
				group.setCred(rs.getTimestamp("SGRCRE"));
				return group;
			}
		});
	}

	public List<StoreDto> getStoreByStoreGroup(StoreGroup storeGroup) {
		List<StoreDto> stores = new ArrayList<StoreDto>();
		// One query fetches the codes and then one lookup runs per code, so a group of n stores
		// costs n + 1 queries.
		for (Object code : getJdbcTemplate().queryForList(
				"select SGDSTOCD from STOGRPDTL where SGDGRPID = ? order by SGDSTOCD",
				new Object[] { storeGroup.getStoreGroupId() }, String.class)) {
			// A code missing from STOGLD makes findStoreByStoreCode return null, which is added to
			// the list as a null element.
			stores.add(storeService.findStoreByStoreCode((String) code));
		}
		return stores;
	}

	public void createStoreGroup(StoreGroup storeGroup) throws Exception {
		// The insert takes its values from the bean's getters.
		getNamedParameterJdbcTemplate().update(INSERT_SQL, new BeanPropertySqlParameterSource(storeGroup));
	}

	public void updateStoreGroup(StoreGroup storeGroup) throws Exception {
		getNamedParameterJdbcTemplate().update(UPDATE_SQL, new BeanPropertySqlParameterSource(storeGroup));
	}

	public void deleteStoreGroup(StoreGroup storeGroup) throws Exception {
		// Removes the group row only; removeStoreFromGroup(Map) clears the group's members.
		getJdbcTemplate().update("delete from STOGRP where SGRGRPID = ?", new Object[] { storeGroup.getStoreGroupId() });
	}

	public void assignStoreGroup(List<StoreModel> stores, StoreGroup storeGroup) throws Exception {
		// One map is reused across the loop: group id and creation time are set once, so every
		// store in a call gets the same timestamp and only storeCode changes per row.
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("storeGroupId", storeGroup.getStoreGroupId());
		values.put("cred", new Date());
		for (StoreModel store : stores) {
			values.put("storeCode", store.getStoreCode());
			// One statement per store; a store already in the group inserts nothing.
			getNamedParameterJdbcTemplate().update(INSERT_STORE_SQL, values);
		}
	}

	public void removeStoreFromGroup(StoreGroup storeGroup, List storeCodeList) throws Exception {
		// Deletes one pair per code; a code not in the group deletes nothing, and an empty list
		// does nothing.
		for (Object code : storeCodeList) {
			getJdbcTemplate().update("delete from STOGRPDTL where SGDGRPID = ? and SGDSTOCD = ?",
					new Object[] { storeGroup.getStoreGroupId(), code });
		}
	}

	public void removeStoreFromGroup(Map parameter) {
		// Clears every member at once; a null storeGroupId matches no row.
		getJdbcTemplate().update("delete from STOGRPDTL where SGDGRPID = ?", new Object[] { parameter.get("storeGroupId") });
	}

	public int autoAssignNewStore(Map parameter) throws Exception {
		// Copies the caller's map so that adding cred leaves it unchanged; newStoreCd, refStoreCd
		// and user must be keys of parameter.
		Map<String, Object> values = new HashMap<String, Object>(parameter);
		values.put("cred", new Date());
		// Returns the number of rows inserted, one per group that gains the new store.
		return getNamedParameterJdbcTemplate().update(AUTO_ASSIGN_SQL, values);
	}

	/**
	 * Gives an empty list when the user is unknown or has no group.
	 */
	public List getUserStoreGroup(String userId, String storeCode) {
		Map<String, String> values = new HashMap<String, String>();
		values.put("userId", userId);
		values.put("storeCode", storeCode);
		// Rows come back ordered by store code.
		return getNamedParameterJdbcTemplate().query(USER_STORE_SQL, values, new RowMapper() {
			public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				StoreModel store = new StoreModel();
				store.setStoreCode(rs.getString("STOSTOCD"));
				store.setStoreEDesc(rs.getString("STOEDESC"));
				store.setStoreLDesc(rs.getString("STOLDESC"));
				return store;
			}
		});
	}
}
