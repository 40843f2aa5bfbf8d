/*
 * Adds to the generic DAO contract a search and count of functions by criteria object, and a
 * removal that takes a whole list of functions.
 */
package com.ss.c4.p4p.security.cn.dao;

import com.ss.c4.p4p.security.cn.CNException;

import java.io.Serializable;
import java.util.List;

public interface FunctionDAO extends MasterDAO {

	public List findByCriteria(Serializable criteria) throws CNException;
	
	public Integer countByCriteria(Serializable criteria) throws CNException;
	
	public Serializable removeObject(List functions) throws CNException;
	
	
}
