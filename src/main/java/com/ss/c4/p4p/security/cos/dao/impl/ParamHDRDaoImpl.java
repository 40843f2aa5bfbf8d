/*
 * Reads and updates parameter header rows through Spring JDBC: each method binds a ParamHDR bean
 * or criteria map to a named SQL constant and maps results with ParamHDRMapper.
 */
package com.ss.c4.p4p.security.cos.dao.impl;

import com.ss.c4.p4p.security.cos.dao.ParamHDRDao;
import com.ss.c4.p4p.security.cos.model.ParamHDR;
import com.ss.c4.p4p.security.cos.model.mapper.ParamHDRMapper;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcDaoSupport;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class ParamHDRDaoImpl extends NamedParameterJdbcDaoSupport implements ParamHDRDao {

	public List findAll() throws Exception {
		ParamHDR paramHD = new ParamHDR();
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(paramHD);
		return nt.query(FIND_ALL, paramsrc, new ParamHDRMapper());
	}

	public List findByCriteria(Map criteria) throws Exception {
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		return nt.query(FIND_SQL, criteria, new ParamHDRMapper());
	}

	/**
	 * The key must be a ParamHDR. Its description is overwritten with "%" before binding, so the
	 * caller's object is changed, and queryForObject throws unless exactly one row comes back.
	 */
	public Object findById(Serializable key) throws Exception {
		ParamHDR paramHD = (ParamHDR) key;
		paramHD.setParamEDesc("%");
		logger.info("------- >" + paramHD);
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(
				paramHD);
		return nt.queryForObject(FIND_SQL, paramsrc, new ParamHDRMapper());
	}

	/**
	 * Refreshes only the last-update stamp on the caller's bean and returns the number of rows the
	 * update changed.
	 */
	public int update(Serializable object) throws Exception {
		ParamHDR prmHDR = (ParamHDR) object;
		prmHDR.setLastUpd(new Date());
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(prmHDR);

		return nt.update(UPDATE_SQL, paramsrc);

	}

}
