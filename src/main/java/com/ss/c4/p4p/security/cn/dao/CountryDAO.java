/*
 * Adds to the generic DAO contract a country search and a country count, each driven by a criteria
 * object.
 */
package com.ss.c4.p4p.security.cn.dao;

import com.ss.c4.p4p.security.cn.CNException;

import java.io.Serializable;
import java.util.List;

public interface CountryDAO extends MasterDAO {
	public List findByCriteria(Serializable country)throws CNException;
	public Integer countByCriteria(Serializable country)throws CNException;
}
