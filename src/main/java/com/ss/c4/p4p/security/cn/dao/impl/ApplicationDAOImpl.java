/*
 * Stores and searches Application records with Hibernate. Each method opens its own session from
 * the session factory and closes it in finally, so the objects it returns are detached. Reads turn
 * failures into CNException. Each write runs in its own transaction and returns either a
 * "countryID applicationID" key string or, after a rollback, a CNException as its value instead of
 * throwing. The criteria search and count build identical LIKE filters, so a count matches the
 * size of the matching search.
 */
package com.ss.c4.p4p.security.cn.dao.impl;

import com.ss.c4.p4p.security.cn.CNException;
import com.ss.c4.p4p.security.cn.dao.ApplicationDAO;
import com.ss.c4.p4p.security.cn.model.Application;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class ApplicationDAOImpl extends HibernateDaoSupport implements
		Serializable, ApplicationDAO {

	/**
	 * Sets the JVM-wide default locale to English whenever an instance is built, which affects
	 * every locale-dependent call in the process.
	 */
	public ApplicationDAOImpl() {
		super();
		Locale.setDefault(Locale.ENGLISH);
	}

	/**
	 * Each text field of the example becomes a substring LIKE filter, and a null field becomes
	 * "%%". "%%" matches any non-null value, so rows whose column is NULL still drop out. For
	 * example, appDesc "Pay" becomes "%Pay%" and matches "Payroll". A non-Application argument
	 * fails the cast before the session is opened.
	 */
	public List findByCriteria(Serializable application) throws CNException {
		Application app = (Application) application;
		Session session = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		List appList = Collections.EMPTY_LIST;
		try {
			Criteria c = session.createCriteria(Application.class);
			try {
				// With no primary key, both key columns take "%%". A key without a country relaxes
				// only the country filter, while the application id is still matched.
				if (app.getApplicationPK() != null) {

					if (app.getApplicationPK().getCountry() != null) {
						c
								.add(Restrictions
										.like(
												"applicationPK.country.countryID",
												(app
														.getApplicationPK()
														.getCountry()
														.getCountryID() != null ? "%"
														+ app
																.getApplicationPK()
																.getCountry()
																.getCountryID()
																+ "%"
														: "%%")));
						c
								.add(Restrictions
										.like(
												"applicationPK.applicationID",
												(app
														.getApplicationPK()
														.getApplicationID() != null ? "%"
														+ app
																.getApplicationPK()
																.getApplicationID()
																+ "%"
														: "%%")));
					} else {
						c.add(Restrictions.like(
								"applicationPK.country.countryID", "%%"));
						c
								.add(Restrictions
										.like(
												"applicationPK.applicationID",
												(app
														.getApplicationPK()
														.getApplicationID() != null ? "%"
														+ app
																.getApplicationPK()
																.getApplicationID()
																+ "%"
														: "%%")));
					}
				} else {
					c.add(Restrictions.like("applicationPK.country.countryID",
							"%%"));
					c.add(Restrictions
							.like("applicationPK.applicationID", "%%"));
				}

				// A null criteria object fails at the first getter inside try and reaches the
				// caller as CNException.
				c.add(Restrictions.like("appDesc", app.getAppDesc() != null ? "%"
						+ app.getAppDesc() + "%" : "%%"));
				c.add(Restrictions.like("appLink", app.getAppLink() != null ? "%"
						+ app.getAppLink() + "%" : "%%"));
				// Status is compared for equality and is left out entirely when null.
				if (app.getStatus() != null) {
					c.add(Restrictions.eq("status", app.getStatus()));
				}
				appList = c.list();
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}
		return appList;
	}

	/**
	 * Applies the same filters as findByCriteria and returns the size of the loaded list, so every
	 * matching row is fetched just to be counted. Any filter change must be made in both methods
	 * to keep counts in step with results.
	 */
	public Integer countByCriteria(Serializable application) throws CNException {
		Application app = (Application) application;
		Session session = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		List appList = Collections.EMPTY_LIST;
		Integer appListSize = new Integer(0);
		try {
			Criteria c = session.createCriteria(Application.class);
			try {
				if (app.getApplicationPK() != null) {

					if (app.getApplicationPK().getCountry() != null) {
						c
								.add(Restrictions
										.like(
												"applicationPK.country.countryID",
												(app
														.getApplicationPK()
														.getCountry()
														.getCountryID() != null ? "%"
														+ app
																.getApplicationPK()
																.getCountry()
																.getCountryID()
																+ "%"
														: "%%")));
						c
								.add(Restrictions
										.like(
												"applicationPK.applicationID",
												(app
														.getApplicationPK()
														.getApplicationID() != null ? "%"
														+ app
																.getApplicationPK()
																.getApplicationID()
																+ "%"
														: "%%")));
					} else {
						c.add(Restrictions.like(
								"applicationPK.country.countryID", "%%"));
						c
								.add(Restrictions
										.like(
												"applicationPK.applicationID",
												(app
														.getApplicationPK()
														.getApplicationID() != null ? "%"
														+ app
																.getApplicationPK()
																.getApplicationID()
																+ "%"
														: "%%")));
					}
				} else {
					c.add(Restrictions.like("applicationPK.country.countryID",
							"%%"));
					c.add(Restrictions
							.like("applicationPK.applicationID", "%%"));
				}
				c.add(Restrictions.like("appDesc", app.getAppDesc() != null ? "%"
						+ app.getAppDesc() + "%" : "%%"));
				c.add(Restrictions.like("appLink", app.getAppLink() != null ? "%"
						+ app.getAppLink() + "%" : "%%"));
				if (app.getStatus() != null) {
					c.add(Restrictions.eq("status", app.getStatus()));
				}
				appList = c.list();
				appListSize = new Integer(appList.size());
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}
		return appListSize;
	}

	/**
	 * Takes the first row matching the identifier. When no row exists, get(0) throws, so a missing
	 * key ends in CNException instead of a null return.
	 */
	public Object findByKey(Serializable key) throws CNException {
		Session session = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		Application app = null;
		try {
			Criteria c = session.createCriteria(Application.class);
			c.add(Expression.idEq(key));
			try {
				app = (Application) c.list().get(0);
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new CNException(e);
		} finally {
			session.close();
		}
		return app;
	}

	/**
	 * The argument is not used; every Application row is returned.
	 */
	public List findByObject(Serializable obj) throws CNException {
		Session session = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		List appList = Collections.EMPTY_LIST;
		try {
			Criteria c = session.createCriteria(Application.class);
			try {
				appList = c.list();
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}
		return appList;
	}

	/**
	 * The column is an Application property path and the value goes to LIKE as given, so callers
	 * add their own wildcards, for example "%ABC%".
	 */
	public List findByCriteria(String col, Serializable val)
			throws CNException {
		Session session = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		List appList = Collections.EMPTY_LIST;
		try {
			Criteria c = session.createCriteria(Application.class);
			try {
				c.add(Restrictions.like(col, val));
				appList = c.list();
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}
		return appList;
	}

	/**
	 * Counts by loading all rows that match the one-column LIKE and taking the list size.
	 */
	public Integer countByCriteria(String col, Serializable val)
			throws CNException {
		Session session = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		List appList = Collections.EMPTY_LIST;
		Integer appListSize = new Integer(0);
		try {
			Criteria c = session.createCriteria(Application.class);
			try {
				c.add(Restrictions.like(col, val));
				appList = c.list();
				appListSize = new Integer(appList.size());
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}
		return appListSize;
	}

	/**
	 * The key string is built before saving, so the primary key and its country must be non-null.
	 * For example, country "TH" and application "APP1" give "TH APP1".
	 */
	public Serializable saveObject(Serializable obj) {
		Session s = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		Transaction tx = s.beginTransaction();
		Serializable out = ((Application) obj).getApplicationPK()
				.getCountry().getCountryID()
				+ " " + ((Application) obj).getApplicationPK().getApplicationID();
		try {
			s.save(obj);
			tx.commit();
		} catch (Exception e) {
			tx.rollback();
			out = new CNException(e);
		} finally {
			s.close();
		}
		return out;
	}

	/**
	 * Same flow as saveObject but with update, which expects the row to exist already.
	 */
	public Serializable editObject(Serializable obj) {
		Session s = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		Transaction tx = s.beginTransaction();
		Serializable out = ((Application) obj).getApplicationPK().getCountry()
				.getCountryID()
				+ " " + ((Application) obj).getApplicationPK().getApplicationID();
		try {
			s.update(obj);
			tx.commit();
		} catch (Exception e) {
			tx.rollback();
			out = new CNException(e);
		} finally {
			s.close();
		}
		return out;
	}

	/**
	 * Deletes the given application in its own transaction and returns its key string, or a
	 * CNException after a rollback.
	 */
	public Serializable removeObject(Serializable app) {
		Session s = this.getHibernateTemplate().getSessionFactory()
				.openSession();
		Transaction tx = s.beginTransaction();
		Serializable out = ((Application) app).getApplicationPK().getCountry()
		.getCountryID()
		+ " " + ((Application) app).getApplicationPK().getApplicationID();
		try {
			s.delete(app);
			tx.commit();
		} catch (Exception e) {
			tx.rollback();
			out = new CNException(e);
		} finally {
			s.close();
		}
		return out;
	}

}
