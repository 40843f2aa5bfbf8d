/*
 * Adds to the generic DAO contract a search and a count of applications, each driven by a
 * filled-in criteria object.
 */
package com.ss.c4.p4p.security.cn.dao;

import com.ss.c4.p4p.security.cn.CNException;

import java.io.Serializable;
import java.util.List;

public interface ApplicationDAO extends MasterDAO {
	public List findByCriteria(Serializable application) throws CNException;
	public Integer countByCriteria(Serializable application) throws CNException;
	
}
