/*
 * Puts a service layer over a user DAO for lookup, listing, counting, add, edit, delete and
 * password login. Most methods catch the DAO's CNException, log it and return a fallback (an empty
 * list, zero or an error message string) instead of throwing. findUserByKey and login instead
 * rethrow as RuntimeException. The DAO is injected through setUserDAO and must be set before any
 * call.
 */
package com.ss.c4.p4p.security.cn.service.impl;

import com.ss.c4.p4p.security.cn.CNException;
import com.ss.c4.p4p.security.cn.dao.UserDAO;
import com.ss.c4.p4p.security.cn.model.User;
import com.ss.c4.p4p.security.cn.service.UserService;
import com.ss.c4.p4p.security.cos.util.ApplicationUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserServiceImpl implements UserService {
	private Log logger =LogFactory.getLog(getClass());
    private UserDAO userDAO;
    
    private User userModel=null;
    
    public List<User> getAllUser(){
    	return getUserDAO().getAllUser();
    }

    public User findUser(Serializable userId) throws Exception {
    	User user=null;
    	logger.debug("userId = "+userId);
        user = getUserDAO().findByKey(userId);
        // An unknown user id gives null.
        logger.debug("usr model: "+(user==null ? null : user.getClass()));
        return user;
        
    }

	public void setUserDAO(UserDAO userDAO) {
		this.userDAO = userDAO;
	}
	
	public UserDAO getUserDAO(){
		return userDAO;
	}

	/**
	 * Asks the DAO for users whose userID matches "%". On CNException it returns
	 * Collections.EMPTY_LIST, which is immutable.
	 */
	public List listUsers() {		
		List list=Collections.EMPTY_LIST;
		try {
			list = getUserDAO().findByCriteria("userID","%");
		} catch (CNException e) {
			logger.error(e);
		}
		return list;
	}

	/**
	 * On CNException only the message is logged, and the immutable empty list is returned.
	 */
	public List listUserByCriteria(String col, Serializable val) {
		try {
			return getUserDAO().findByCriteria(col,val);
		} catch (CNException e) {
			logger.error("!! List of User not found :"+e.getMessage());			
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * Any exception from the DAO is rethrown wrapped in a RuntimeException, whereas findUser
	 * declares it instead.
	 */
	public User findUserByKey(Serializable user) {
		try {
			logger.debug("findind..."+user);
			return getUserDAO().findByKey(user);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
	}	
	
	/**
	 * Returns 0 when the DAO throws CNException, so a failed count and a real count of zero look
	 * the same.
	 */
	public Integer countUserByCriteria(String col, Serializable val) {
		try {
			return getUserDAO().countByCriteria(col,val);
		} catch (CNException e) {
			logger.error("!! List of User not found :"+e.getMessage());			
		}
		return new Integer(0);
	}

	/**
	 * Catches any exception, not just CNException, and returns 0 in that case.
	 */
	public Integer countUserByCriteria(Serializable user) {
		Integer userCount =0;
		try {
			 userCount = getUserDAO().countByCriteria(user);
		} catch (Exception e) {
			logger.error(e);
		}
		return userCount;
	}

	/**
	 * On failure returns a String starting "!!Can't add User :" instead of throwing, so callers
	 * must inspect the returned value to tell success from failure.
	 */
	public Serializable addUser(Serializable user) {
		try {
			return getUserDAO().saveObject(user);
		} catch (CNException e) {
			logger.error("!!Can't add User :"+user+" "+e.getMessage());	
			return "!!Can't add User :"+user+" "+e.getMessage();
		}
	}

	/**
	 * Same fallback as addUser, with an "!!Can't update User :" message.
	 */
	public Serializable editUser(Serializable user) {
		try {
			return getUserDAO().editObject(user);
		} catch (CNException e) {
			logger.error("!!Can't update User :"+user+" "+e.getMessage());	
			return "!!Can't update User :"+user+" "+e.getMessage();
		}
	}

	/**
	 * Same fallback as addUser, with an "!!Can't delete User :" message.
	 */
	public Serializable deleteUser(Serializable user) {
		try {
			return getUserDAO().removeObject(user);
		} catch (CNException e) {
			logger.error("!!Can't delete User :"+user+" "+e.getMessage());	
			return "!!Can't delete User :"+user+" "+e.getMessage();
		}
	}

	/**
	 * The entered password is encoded with ApplicationUtil.encodePassword and compared with the
	 * stored value. An exception while encoding is also reported as a RuntimeException with
	 * message "MS0494".
	 */
	public User login(String userID, String password) throws Exception {
		User u=findUser(userID);
		try {
			String enterPwd=ApplicationUtil.encodePassword(password);
			if(u!=null){
				// A mismatch ends in a RuntimeException with message "MS0494". An unknown user
				// gives null; an error in findUser is thrown before this try block is reached.
				if(!u.getPassword().equals(enterPwd)){
					u=null;
					throw new RuntimeException("MS0494");
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("MS0494", e);
		}
		return u;
	}
	
}
