/*
 * Reads stores from STOGLD through Spring's named-parameter JDBC template and maps every row with
 * one shared mapper into a StoreDto. findStoreByStoreCode builds a code-only criterion, delegates
 * to findStore and keeps the first match. findStoreList assembles a filter from whichever
 * parameter entries the criterion carries. ENTRIES ties each attribute position to its column and
 * parameter table, and both the mapper and findStoreList depend on that order.
 */
package com.ss.c4.p4p.referential.service.impl;

import com.ss.c4.p4p.referential.dto.StoreDto;
import com.ss.c4.p4p.referential.service.StoreService;
import com.ss.c4.p4p.util.param.dto.ParameterDto;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcDaoSupport;

/**
 * Stores of the store master STOGLD. City, state, region, format, category and market potential
 * are entries of parameter tables 2, 3, 1, 4, 5 and 6.
 */
public class StoreServiceImpl extends NamedParameterJdbcDaoSupport implements StoreService {
	public static final String SELECT_SQL = "select * from STOGLD";

	/** Store column and parameter table of each parameter entry of a store. */
	private static final String[][] ENTRIES = { { "STOCITY", "2" }, { "STOSTATE", "3" }, { "STOREGION", "1" },
			{ "STOTYPE", "4" }, { "STOCATEG", "5" }, { "STOMKTPOT", "6" } };

	/**
	 * Holds no state, so one instance serves all queries; indexes 0 to 5 passed to entry must
	 * follow the ENTRIES order of city, state, region, format, category and market potential.
	 */
	private static final RowMapper STORE_MAPPER = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			StoreDto store = new StoreDto();
			store.setCode(rs.getString("STOSTOCD"));
			store.setNameEng(rs.getString("STOEDESC"));
			store.setCity(entry(rs, 0));
			store.setState(entry(rs, 1));
			store.setRegion(entry(rs, 2));
			store.setStoreFormat(entry(rs, 3));
			store.setStoreCategory(entry(rs, 4));
			store.setMarketPotential(entry(rs, 5));
			return store;
		}
	};

	/**
	 * Builds a fresh ParameterDto for every attribute, so a null column still yields an entry with
	 * its table number and a null code. Example: index 1 reads STOSTATE and sets table "3".
	 */
	private static ParameterDto entry(ResultSet rs, int index) throws SQLException {
		ParameterDto entry = new ParameterDto();
		entry.setTableNo(ENTRIES[index][1]);
		entry.setEntryCode(rs.getString(ENTRIES[index][0]));
		return entry;
	}

	public List<StoreDto> findStore(StoreDto store) {
		Map<String, String> criteria = new HashMap<String, String>();
		criteria.put("code", store.getCode());
		// The code is bound as a parameter; a null code becomes "= null", which matches no row in
		// SQL.
		return getNamedParameterJdbcTemplate().query(SELECT_SQL + " where STOSTOCD = :code", criteria, STORE_MAPPER);
	}

	public StoreDto findStoreByStoreCode(String storeCode) {
		StoreDto store = new StoreDto();
		store.setCode(storeCode);
		List<StoreDto> found = findStore(store);
		// Takes the first row if the code occurs more than once; an empty result gives null rather
		// than an exception.
		return found.isEmpty() ? null : found.get(0);
	}

	public List<StoreDto> findStoreList(StoreDto criteria) {
		ParameterDto[] entries = { criteria.getCity(), criteria.getState(), criteria.getRegion(),
				criteria.getStoreFormat(), criteria.getStoreCategory(), criteria.getMarketPotential() };
		// The always-true 1 = 1 lets every optional condition start with " and ", even when none
		// is added.
		StringBuffer sql = new StringBuffer(SELECT_SQL + " where 1 = 1");
		Map<String, String> values = new HashMap<String, String>();
		for (int i = 0; i < entries.length; i++) {
			// An entry counts only when it is present and its code is non-null; its table number
			// is not read, because each column belongs to one table.
			if (entries[i] != null && entries[i].getEntryCode() != null) {
				// The parameter name equals the column name. Example: a city entry "07" adds " and
				// STOCITY = :STOCITY" and binds STOCITY to "07".
				sql.append(" and ").append(ENTRIES[i][0]).append(" = :").append(ENTRIES[i][0]);
				values.put(ENTRIES[i][0], entries[i].getEntryCode());
			}
		}
		// With no criteria set, this returns every store, ordered by code.
		return getNamedParameterJdbcTemplate().query(sql + " order by STOSTOCD", values, STORE_MAPPER);
	}
}
