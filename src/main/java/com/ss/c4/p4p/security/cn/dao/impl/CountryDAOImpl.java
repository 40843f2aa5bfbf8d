/*
 * Stores and searches Country records with Hibernate, opening a session for each call and closing
 * it in finally, so results are detached. Searches build substring LIKE filters from a criteria
 * country, and counts run the same query and take the list size. Each write runs in its own
 * transaction and returns the country id on success, or a CNException as its value after a
 * rollback when Hibernate fails.
 */
package com.ss.c4.p4p.security.cn.dao.impl;

import com.ss.c4.p4p.security.cn.CNException;
import com.ss.c4.p4p.security.cn.dao.CountryDAO;
import com.ss.c4.p4p.security.cn.model.Country;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class CountryDAOImpl extends HibernateDaoSupport implements CountryDAO,
		Serializable {

	/**
	 * Sets the JVM-wide default locale to English each time an instance is built.
	 */
	public CountryDAOImpl() {
		Locale.setDefault(Locale.ENGLISH);
	}

	/**
	 * A missing id makes get(0) throw, so the caller gets CNException, never null.
	 */
	public Object findByKey(Serializable countryID) throws CNException {
		Session session = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		Country co = null;
		try {
			Criteria c = session.createCriteria(Country.class);
			c.add(Expression.idEq(countryID));
			try {
				co = (Country) c.list().get(0);
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}
		return co;
	}

	/**
	 * The argument is not used; all countries are returned.
	 */
	public List findByObject(Serializable obj) throws CNException {
		Session session = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		List co = Collections.EMPTY_LIST;
		try {
			Criteria c = session.createCriteria(Country.class);
			try {
				co = c.list();
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}
		return co;
	}

	/**
	 * The id, description and updBy fields each become "%value%", or "%%" when null; "%%" still
	 * excludes rows with a NULL column. For example, countryID "T" finds "TH" and "TW". A
	 * non-Country argument fails the cast before the session opens.
	 */
	public List findByCriteria(Serializable cou) throws CNException {
		Country ct = (Country) cou;
		Session session = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		List co = Collections.EMPTY_LIST;
		try {
			Criteria c = session.createCriteria(Country.class);
			try {
				c.add(Restrictions.like("countryID", ct.getCountryID() != null ? "%"
						+ ct.getCountryID() + "%" : "%%"));
				c.add(Restrictions.like("countryDesc", ct.getCountryDesc() != null ? "%"
						+ ct.getCountryDesc() + "%" : "%%"));
				c.add(Restrictions.like("updBy", ct.getUpdBy() != null ? "%"
						+ ct.getUpdBy() + "%" : "%%"));
				// Zone status filters by equality only when set.
				if (ct.getZoneStatus() != null) {
					c.add(Restrictions.eq("zoneStatus", ct.getZoneStatus()));
				}

				co = c.list();
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}
		return co;
	}

	/**
	 * Keeps the same filters as findByCriteria so a count agrees with the matching search, and
	 * counts by loading every matching row.
	 */
	public Integer countByCriteria(Serializable cou) throws CNException {
		Country ct = (Country) cou;
		Session session = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		int co = 0;
		try {
			Criteria c = session.createCriteria(Country.class);
			try {
				c.add(Restrictions.like("countryID", ct.getCountryID() != null ? "%"
						+ ct.getCountryID() + "%" : "%%"));
				c.add(Restrictions.like("countryDesc", ct.getCountryDesc() != null ? "%"
						+ ct.getCountryDesc() + "%" : "%%"));
				c.add(Restrictions.like("updBy", ct.getUpdBy() != null ? "%"
						+ ct.getUpdBy() + "%" : "%%"));
				if (ct.getZoneStatus() != null) {
					c.add(Restrictions.eq("zoneStatus", ct.getZoneStatus()));
				}
				co = c.list().size();
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}
		return new Integer(co);
	}

	/**
	 * The value goes to LIKE unchanged, so the caller supplies any wildcards.
	 */
	public List findByCriteria(String col, Serializable val)
			throws CNException {
		Session session = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		List co = Collections.EMPTY_LIST;
		try {
			Criteria c = session.createCriteria(Country.class);
			try {
				c.add(Restrictions.like(col, val));
				co = c.list();
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}

		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}
		return co;
	}

	public Integer countByCriteria(String col, Serializable val)
			throws CNException {
		Session session = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		int co = 0;
		try {
			Criteria c = session.createCriteria(Country.class);
			try {
				c.add(Restrictions.like(col, val));
				co = c.list().size();
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}

		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}
		return new Integer(co);
	}

	/**
	 * Returns the country id on success. Only HibernateException is rolled back and returned as
	 * CNException; other runtime exceptions propagate, though finally still closes the session.
	 */
	public Serializable saveObject(Serializable obj) {
		Session s = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		Transaction tx = s.beginTransaction();
		Serializable out = ((Country) obj).getCountryID();
		try {
			s.save(obj);
			tx.commit();
		} catch (HibernateException e) {
			tx.rollback();
			out = new CNException(e);
		} finally {
			s.close();
		}
		return out;
	}

	/**
	 * Same flow as saveObject with update, which expects the country to exist already.
	 */
	public Serializable editObject(Serializable obj) {
		Session s = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		Transaction tx = s.beginTransaction();
		Serializable out = ((Country) obj).getCountryID();
		try {
			s.update(obj);
			tx.commit();
		} catch (HibernateException e) {
			tx.rollback();
			out = new CNException(e);
		} finally {
			s.close();
		}
		return out;
	}

	/**
	 * Deletes the given country in its own transaction and returns its id, or a CNException after
	 * a Hibernate failure.
	 */
	public Serializable removeObject(Serializable cou) {
		Session s = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		Transaction tx = s.beginTransaction();
		Serializable out = ((Country) cou).getCountryID();
		try {
			s.delete(cou);
			tx.commit();
		} catch (HibernateException e) {
			tx.rollback();
			out = new CNException(e);
		} finally {
			s.close();
		}
		return out;
	}
}
