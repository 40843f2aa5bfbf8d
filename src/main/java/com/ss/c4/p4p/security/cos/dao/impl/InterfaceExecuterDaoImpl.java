package com.ss.c4.p4p.security.cos.dao.impl;

import com.ss.c4.p4p.security.cos.dao.InterfaceExecuterDao;

import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.NamedParameterJdbcDaoSupport;

/**
 * The interface host is entry 1 of parameter table 530: its login in TBDCHA1, its name in
 * TBDCHA2.
 */
public class InterfaceExecuterDaoImpl extends NamedParameterJdbcDaoSupport implements InterfaceExecuterDao {
	public static final String FIND_HOST = "SELECT TBDCHA1, TBDCHA2 FROM TBLDTL WHERE TBDTBNO = 530 AND TBDENTCD = '1'";

	public HashMap findCriteria() {
		// queryForMap throws unless exactly one row is entry 1 of table 530.
		Map row = getJdbcTemplate().queryForMap(FIND_HOST);
		HashMap host = new HashMap();
		// Either column value may be null and is passed on as it is.
		host.put("USER", row.get("TBDCHA1"));
		host.put("HOST", row.get("TBDCHA2"));
		return host;
	}
}
