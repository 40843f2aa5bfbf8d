/*
 * Generic data access contract shared by the entity DAOs: load by key, list by object, search and
 * count by one column and value, and save, edit and remove calls that hand back a Serializable
 * result instead of returning nothing.
 */
package com.ss.c4.p4p.security.cn.dao;

import com.ss.c4.p4p.security.cn.CNException;

import java.io.Serializable;
import java.util.List;

public interface MasterDAO {
	public Object findByKey(Serializable key) throws CNException;
	public List findByObject(Serializable obj)throws CNException;
	public List findByCriteria(String col,Serializable val)throws CNException;
	public Integer countByCriteria(String col,Serializable val)throws CNException;
	public Serializable saveObject(Serializable obj)throws CNException;
	public Serializable editObject(Serializable obj)throws CNException;
	public Serializable removeObject(Serializable obj)throws CNException;
	
}
