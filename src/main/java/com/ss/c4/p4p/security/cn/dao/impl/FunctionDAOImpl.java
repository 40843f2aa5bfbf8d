/*
 * Reads and writes Function rows through Hibernate. Each method opens its own session from the
 * Spring-supplied factory and closes it in finally, so no session or entity cache is shared
 * between calls. Query methods build a Criteria, sort by functionID then functionSEQ, and turn
 * failures inside their try into a CNException. Write methods run one transaction each and report
 * failure by returning a CNException instead of throwing it, so callers must test the type of the
 * returned value.
 */
package com.ss.c4.p4p.security.cn.dao.impl;

import com.ss.c4.p4p.security.cn.CNException;
import com.ss.c4.p4p.security.cn.dao.FunctionDAO;
import com.ss.c4.p4p.security.cn.model.Function;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class FunctionDAOImpl extends HibernateDaoSupport implements FunctionDAO, Serializable {

	/**
	 * Each construction changes the JVM-wide default locale, so every later locale-sensitive
	 * format or parse in the process is affected, not only this DAO.
	 */
	public FunctionDAOImpl() {
		//sets Default Locale in English
		Locale.setDefault (Locale.ENGLISH);
	}
	
	/**
	 * The argument must be a Function used as a filter template. The cast runs before the try, so
	 * a wrong type escapes as ClassCastException rather than CNException.
	 */
	public List findByCriteria(Serializable function) throws CNException {
		Function fn = (Function) function;
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		Criteria c = null;
		List fnList = Collections.EMPTY_LIST;

		try	{
			c = session.createCriteria (Function.class);
			
			try {
				// Each non-null text field becomes a contains-match: functionID "ADM" gives
				// "%ADM%", which matches "XADM01". A null field gives "%%", which matches any
				// value, but under SQL LIKE it still drops rows where that column is null.
				c.add(Restrictions.like("functionID", (fn.getFunctionID() != null)?"%"+fn.getFunctionID()+"%":"%%"));
				c.add(Restrictions.like("functionDesc", (fn.getFunctionDesc() != null)?"%"+fn.getFunctionDesc()+"%":"%%"));
				c.add(Restrictions.like("functionLink", (fn.getFunctionLink() != null)?"%"+fn.getFunctionLink()+"%":"%%"));
				// Status is matched exactly and only when it is set, so a null status leaves that
				// column unfiltered.
				if (fn.getFunctionStatus() != null)
					c.add(Restrictions.eq("functionStatus", fn.getFunctionStatus()));
				
				c.addOrder(Order.asc("functionID")).addOrder(Order.asc("functionSEQ"));				
				fnList = c.list();
				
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
		
		return fnList;
	}
	
	/**
	 * Applies the same filters as findByCriteria(Serializable), so both agree for one template.
	 * The count comes from loading every matching row and taking the list size, not from a SQL
	 * count.
	 */
	public Integer countByCriteria(Serializable function) throws CNException {
		Function fn = (Function) function;
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		Criteria c = null;
		Integer fnListSize = new Integer(0);

		try	{
			c = session.createCriteria (Function.class);
			
			try {
				c.add(Restrictions.like("functionID", (fn.getFunctionID() != null)?"%"+fn.getFunctionID()+"%":"%%"));
				c.add(Restrictions.like("functionDesc", (fn.getFunctionDesc() != null)?"%"+fn.getFunctionDesc()+"%":"%%"));
				c.add(Restrictions.like("functionLink", (fn.getFunctionLink() != null)?"%"+fn.getFunctionLink()+"%":"%%"));
				if (fn.getFunctionStatus() != null)
					c.add(Restrictions.eq("functionStatus", fn.getFunctionStatus()));
				
				c.addOrder(Order.asc("functionID")).addOrder(Order.asc("functionSEQ"));				
				fnListSize = new Integer(c.list().size());
				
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
		
		return fnListSize;
	}
	
	/**
	 * Looks up by primary key. When no row matches, get(0) throws and the caller receives a
	 * CNException, so a missing key never yields a null result.
	 */
	public Object findByKey (Serializable key) throws CNException {
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		Criteria c = null;
		Function fn = null;
		
		try {
			c = session.createCriteria (Function.class);	
			c.addOrder(Order.asc("functionID")).addOrder(Order.asc("functionSEQ"));
			c.add (Expression.idEq(key));
			
			try {
				fn = (Function) c.list().get(0);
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
		
		return fn;
	}
	
	/**
	 * Ignores its argument and returns every Function row in the standard order.
	 */
	public List findByObject (Serializable obj) throws CNException {
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		Criteria c = null;
		List fn = Collections.EMPTY_LIST;
		
		try {
			c = session.createCriteria (Function.class);	
			
			try {
				c.addOrder(Order.asc("functionID")).addOrder(Order.asc("functionSEQ"));
				fn = c.list();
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
		
		return fn;
	}
	
	/**
	 * col names a mapped property, and val is used as the LIKE pattern exactly as given, with no
	 * wildcards added. So ("functionDesc", "%Menu%") matches descriptions containing Menu, while
	 * "Menu" matches only that exact text.
	 */
	public List findByCriteria(String col, Serializable val) throws CNException {
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		Criteria c = null;
		List fn = Collections.EMPTY_LIST;
		
		try	{
			c = session.createCriteria (Function.class);
			
			try {
				c.add(Restrictions.like (col, val));
				c.addOrder(Order.asc("functionID")).addOrder(Order.asc("functionSEQ"));
				fn = c.list();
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
		
		return fn;
	}
	
	/**
	 * Uses the same filter as findByCriteria(String, Serializable) and counts by loading the
	 * matching rows.
	 */
	public Integer countByCriteria(String col, Serializable val) throws CNException {
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		Criteria c = null;
		int fn = 0;
		
		try	{
			c = session.createCriteria (Function.class);
			
			try {
				c.add(Restrictions.like (col, val));
				c.addOrder(Order.asc("functionID")).addOrder(Order.asc("functionSEQ"));
				fn = c.list().size();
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
		
		return new Integer(fn);
	}
	
	/**
	 * Inserts in its own transaction. obj must be a Function, because the cast below runs before
	 * the try.
	 */
	public Serializable saveObject (Serializable obj) {
		Session s = getHibernateTemplate().getSessionFactory().openSession();
		Transaction tx = s.beginTransaction();
		// The id is read before save, so the caller gets the id the object already carried. If
		// save or commit throws HibernateException, the transaction is rolled back and this value
		// is replaced by a CNException.
		Serializable out = ((Function)obj).getFunctionID();
		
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
	 * Updates an existing row in its own transaction and returns the same id-or-CNException result
	 * as saveObject.
	 */
	public Serializable editObject (Serializable obj) {
		Session s = getHibernateTemplate().getSessionFactory().openSession();
		Transaction tx = s.beginTransaction();
		Serializable out = ((Function)obj).getFunctionID();
		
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
	 * Deletes one row in its own transaction and returns the same id-or-CNException result as
	 * saveObject.
	 */
	public Serializable removeObject (Serializable obj) {
		Session s = getHibernateTemplate().getSessionFactory().openSession();
		Transaction tx = s.beginTransaction();
		Serializable out = ((Function)obj).getFunctionID();
		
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
	
	/**
	 * Deletes every element in a single transaction, so one failing delete rolls back the whole
	 * batch and returns a CNException.
	 */
	public Serializable removeObject (List fnList) { 
		Session s = getHibernateTemplate().getSessionFactory().openSession();
		Transaction tx = s.beginTransaction();
		// On success the result is the element count as text: three elements give "3", and an
		// empty list gives "0".
		Serializable out = "" + fnList.size();
		
		try {
			for (int i = 0; i < fnList.size(); i++) {
				s.delete(fnList.get(i));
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
}
