/*
 * Declares how to turn a request string into a User, build a post-request string from a User, read
 * a User from an HttpServletRequest, and look up a user's menu permissions and related lists.
 */
package com.ss.c4.p4p.security.cn.service;

import com.ss.c4.p4p.security.cn.model.User;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface SecurityService {

	public User genModelFromRequest(String request);
	
	public String genPostRequest(User user);	

	public User getUserFromRequest(HttpServletRequest request);

	public User findUserFromId(String userId);

	public Map findMenuPermission(User user);
	
	public List findUserMST(User user);
	
	public User prepareUserModel(User user) ;	
}
