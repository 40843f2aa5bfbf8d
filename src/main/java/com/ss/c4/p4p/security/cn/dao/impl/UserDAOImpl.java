/*
 * Reads and writes User rows through Hibernate, and can build an unsaved User from an AdmUser
 * record by looking up a Country and a Profile. Most methods open their own session and close it
 * in finally, but getAllUser uses the factory's current session instead. Error handling differs by
 * method. Some wrap failures in CNException, and write methods return a CNException in place of
 * the id. findByKey(AdmUser, AdmProfile) logs Hibernate failures, while findByKey(Serializable)
 * and countByCriteria(Serializable) let them propagate.
 */
package com.ss.c4.p4p.security.cn.dao.impl;

import com.ss.c4.p4p.security.cn.CNException;
import com.ss.c4.p4p.security.cn.dao.UserDAO;
import com.ss.c4.p4p.security.cn.model.Country;
import com.ss.c4.p4p.security.cn.model.Profile;
import com.ss.c4.p4p.security.cn.model.User;
import com.ss.c4.p4p.security.cos.model.AdmProfile;
import com.ss.c4.p4p.security.cos.model.AdmUser;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class UserDAOImpl extends HibernateDaoSupport implements Serializable, UserDAO {

	private static final long serialVersionUID = 4903985555751899709L;
	
	/**
	 * A per-instance log named after the runtime class. Inside this class, logger refers to this
	 * field rather than the one inherited from the Spring base class.
	 */
	private Log logger = LogFactory.getLog(this.getClass());

	/**
	 * Neither opens nor closes a session; it uses the factory's current session, so the caller's
	 * context owns that session's lifetime.
	 */
	@SuppressWarnings("unchecked")
	public List<User> getAllUser() {
		Session session = getHibernateTemplate().getSessionFactory().getCurrentSession();
		Criteria cr = session.createCriteria(User.class);
		cr.addOrder(Order.asc("userID"));
		return cr.list();
	}	
	
	/**
	 * Builds a User in memory without saving it, taking userID from aduUser and firstname from
	 * aduDesc, and setting status to true.
	 */
	public Object findByKey(AdmUser admUser, AdmProfile admProfile) {
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		User u = null;
		try{
			// The Country query has no ordering, so whichever row comes first is used. An empty
			// Country table, or no Profile with the given id, makes get(0) throw
			// IndexOutOfBoundsException, which is not caught here.
			List country = session.createCriteria(Country.class).list();
			u = new User();
			u.setUserID(admUser.getAduUser());
			u.setFirstname(admUser.getAduDesc());
			u.setCountry((Country)country.get(0));
			List profile = session.createCriteria(Profile.class).add(Restrictions.eq("profileID",admUser.getAduProf())).list();
			u.setProfile((Profile)profile.get(0));
			u.setStatus(true);
		}catch(HibernateException e){
			logger.error(e, e );
		}
		finally{
			session.close();
		}
		return u;
	}
	
	/**
	 * The key is trimmed and matched exactly, and setMaxResults(1) makes uniqueResult give the
	 * first row or null.
	 */
	public User findByKey(Serializable key) {
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		
		User user = null;
		try {
			
			Criteria cr = session.createCriteria(User.class);
			logger.debug("find by aduuser: " +key );
			// toString lets non-String keys match, so Integer 42 is compared as "42". A null key
			// throws NullPointerException before the query runs.
			cr.add(Restrictions.eq("userID",key.toString().trim()));
			cr.setMaxResults(1);
			user = (User)cr.uniqueResult();
		} finally { 
			session.close();
		}
		return user;
	}	
	
	/**
	 * The LIKE pattern is used unchanged, and results are sorted by userID then firstname.
	 */
	public List findByCriteria(String col, Serializable val) throws CNException {
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		Criteria c = null;
		
		List users = Collections.EMPTY_LIST;
		
		try	{
			c = session.createCriteria (User.class);
			
			try {
				c.add(Restrictions.like(col, val));
				c.addOrder(Order.asc("userID")).addOrder(Order.asc("firstname"));
				users = c.list();
				
			}
			catch (IndexOutOfBoundsException e) {
				throw new CNException (e);
			}
		}
		catch (Exception e) {
			throw new CNException (e);
		}
		finally {
			session.close();
		}
		
		return users;
	}
	
	/**
	 * No exception is caught here, so a Hibernate failure reaches the caller unwrapped, and a
	 * non-User argument fails the cast. A null userID or firstname becomes "%%", which still skips
	 * rows with null in that column.
	 */
	public Integer countByCriteria(Serializable user) {
		User usr = (User) user;
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		Criteria c = null;
		List uList = Collections.EMPTY_LIST;
		Integer uListSize = new Integer(0);
		
		try {
			c = session.createCriteria (User.class);
			c.add(Restrictions.like("userID", (usr.getUserID() != null)?"%"+usr.getUserID()+"%":"%%"));
			c.add(Restrictions.like("firstname", (usr.getFirstname() != null)?"%"+usr.getFirstname()+"%":"%%"));		
		
			c.addOrder(Order.asc("userID")).addOrder(Order.asc("firstname"));				
			uList = c.list();
			uListSize = new Integer(uList.size());
		} finally {
			session.close();
		}
		
		return uListSize;
	}	
	
	/**
	 * Deletes all elements in one transaction. One failure rolls back the whole batch and returns
	 * a CNException; otherwise the result is the count as text, for example "2".
	 */
	public Serializable removeObject (List uList) { 
		Session s = getHibernateTemplate().getSessionFactory().openSession();
		Transaction tx = s.beginTransaction();
		Serializable out = "" + uList.size();
		
		try {
			for (int i = 0; i < uList.size(); i++) {
				s.delete(uList.get(i));
			}
			tx.commit();
		}
		catch (HibernateException e) {
			tx.rollback();
			out = new CNException(e);
		}
		finally {
			s.close();
		}
		
		return out;
	}	
	
	/**
	 * Ignores obj and returns all users sorted by userID then firstname.
	 */
	public List findByObject (Serializable obj) throws CNException {
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		Criteria c = null;
		List users = Collections.EMPTY_LIST;
		
		try {
			c = session.createCriteria (User.class);	
			
			try {
				c.addOrder(Order.asc("userID")).addOrder(Order.asc("firstname"));
				users = c.list();
			}
			catch (IndexOutOfBoundsException e) {
				throw new CNException (e);
			}		
		}
		catch (Exception e) {
			throw new CNException (e);
		}
		finally {
			session.close();
		}
		
		return users;
	}
	
	/**
	 * Counted by loading every matching row, so it equals the size that findByCriteria(String,
	 * Serializable) returns for the same arguments.
	 */
	public Integer countByCriteria(String col, Serializable val) throws CNException {
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		Criteria c = null;
		List usr = Collections.EMPTY_LIST;
		Integer uListSize = new Integer(0);
		
		try	{
			c = session.createCriteria (User.class);
			
			try {
				c.add(Restrictions.like (col, val));
				c.addOrder(Order.asc("userID")).addOrder(Order.asc("firstname"));
				usr = c.list();
				uListSize = new Integer(usr.size());
			}
			catch (IndexOutOfBoundsException e) {
				throw new CNException (e);
			}
		}
		catch (Exception e) {
			throw new CNException (e);
		}
		finally {
			session.close();
		}
		
		return uListSize;
	}	
	
	public Serializable saveObject (Serializable obj) {
		Session s = getHibernateTemplate().getSessionFactory().openSession();
		Transaction tx = s.beginTransaction();
		// The user id held before save is returned on success. If save or commit throws
		// HibernateException, the transaction is rolled back and a CNException is returned
		// instead.
		Serializable out = ((User) obj).getUserID();
		
		try{
			s.save(obj);
			tx.commit();
		}
		catch (HibernateException e){
			tx.rollback();
			out = new CNException(e);
		}
		finally{
			s.close();
		}
		
		return out;
	}

	/**
	 * Updates in its own transaction and returns the same id-or-CNException result as saveObject.
	 */
	public Serializable editObject (Serializable obj) {
		Session s = getHibernateTemplate().getSessionFactory().openSession();
		Transaction tx = s.beginTransaction();
		Serializable out = ((User)obj).getUserID();
		
		try{
			s.update(obj);
			tx.commit();
		}
		catch (HibernateException e){
			tx.rollback();
			out = new CNException(e);
		}
		finally{
			s.close();
		}
		
		return out;
	}
	
	/**
	 * Deletes one user in its own transaction and returns the same id-or-CNException result as
	 * saveObject.
	 */
	public Serializable removeObject (Serializable obj) {
		Session s = getHibernateTemplate().getSessionFactory().openSession();
		Transaction tx = s.beginTransaction();
		Serializable out = ((User)obj).getUserID();
		
		try{
			s.delete(obj);
			tx.commit();
		}
		catch (HibernateException e){
			tx.rollback();
			out = new CNException(e);
		}
		finally{
			s.close();
		}
		
		return out;
	}
	
}
