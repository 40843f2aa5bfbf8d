/*
 * Declares how user accounts are managed. It covers listing all users or those matching a
 * property, counting by criteria, and add, edit and delete through Serializable values. It also
 * looks up one user by key and checks a login by user id and signature.
 */
package com.ss.c4.p4p.security.cn.service;

import com.ss.c4.p4p.security.cn.CNException;
import com.ss.c4.p4p.security.cn.model.User;

import java.io.Serializable;
import java.util.List;

public interface UserService {

    public List listUsers();

    public List listUserByCriteria(String property, Serializable value);

	public abstract Integer countUserByCriteria(String property,Serializable criteria) throws CNException;
	
	public abstract Integer countUserByCriteria(Serializable criteria) throws CNException;

    public abstract Serializable addUser(Serializable user);

    public abstract Serializable editUser(Serializable user);

    /**
     * Deletion takes the user's id, while add and edit take the user object.
     */
    public abstract Serializable deleteUser(Serializable userId);

    public User findUserByKey(Serializable key);


    /**
     * Keyed lookup like findUserByKey, but this one may throw any checked Exception.
     */
    public User findUser(Serializable key) throws Exception;
    
    /**
     * Takes a user id and a signature and returns a User; failure may surface as any Exception.
     */
    public abstract User login(String userId, String signature) throws Exception ;
    
    public List getAllUser() ;
	
}
