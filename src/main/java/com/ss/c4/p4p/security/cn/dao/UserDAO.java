/*
 * Narrows the generic DAO for users with a count by criteria object, removal of a list, a full
 * user listing and a key lookup typed to User.
 */
package com.ss.c4.p4p.security.cn.dao;

import com.ss.c4.p4p.security.cn.model.User;

import java.io.Serializable;
import java.util.List;

public interface UserDAO extends MasterDAO {

	public Integer countByCriteria(Serializable user);

	public Serializable removeObject(List users);
	
	public List<User> getAllUser();
	
	public User findByKey(Serializable key);
}
