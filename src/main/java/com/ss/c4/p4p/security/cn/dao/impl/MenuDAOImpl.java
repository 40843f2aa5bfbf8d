/*
 * Reads and writes Menu rows through Hibernate and builds a per-profile map of menu privileges
 * from a native SQL query. Every method opens its own session from the factory and closes it in
 * finally. Criteria lookups wrap failures in CNException and apply no ordering, so row order is
 * whatever the database returns. Writes return the id or a CNException. listAll lets exceptions
 * through unwrapped, and findPrivilegedMenu logs them and returns what it has mapped so far.
 */
package com.ss.c4.p4p.security.cn.dao.impl;

import com.ss.c4.p4p.security.cn.CNException;
import com.ss.c4.p4p.security.cn.dao.MenuDAO;
import com.ss.c4.p4p.security.cn.model.AdmMenuPF;
import com.ss.c4.p4p.security.cn.model.Menu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class MenuDAOImpl extends HibernateDaoSupport implements Serializable,
		MenuDAO {
	 
	private static final long serialVersionUID = -7035543605272905092L;

	/**
	 * As in FunctionDAOImpl, each construction changes the default locale for the whole JVM.
	 */
	public MenuDAOImpl() {
		//sets Default Locale in English
		Locale.setDefault (Locale.ENGLISH);
	}

	/**
	 * Matches the primary key. A missing key makes get(0) throw, and that reaches the caller as a
	 * CNException rather than a null result.
	 */
	public Object findByKey(Serializable key) throws CNException {
		Session session = getHibernateTemplate().getSessionFactory()
				.openSession();
		Criteria c = null;
		Menu menu = null;

		try {
			c = session.createCriteria(Menu.class);
			c.add(Restrictions.idEq(key));

			try {
				menu = (Menu) c.list().get(0);
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}

		return menu;
	}

	/**
	 * Ignores obj and returns all Menu rows, unsorted.
	 */
	public List findByObject(Serializable obj) throws CNException {

		Session session = getHibernateTemplate().getSessionFactory()
				.openSession();
		Criteria c = null;
		List menus = Collections.EMPTY_LIST;

		try {
			c = session.createCriteria(Menu.class);

			try {
				menus = c.list();
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}

		return menus;
	}

	/**
	 * obj must be a Menu. The cast precedes the try, so a wrong type escapes as
	 * ClassCastException.
	 */
	public List findByCriteria(Serializable menu) throws CNException {
		Menu mu = (Menu) menu;
		Session session = getHibernateTemplate().getSessionFactory()
				.openSession();
		Criteria c = null;
		List menus = Collections.EMPTY_LIST;

		try {
			c = session.createCriteria(Menu.class);

			try {
				// A null template field becomes "%%", which matches any non-null value, while a
				// set field is wrapped: description "Report" becomes "%Report%". Rows whose id,
				// description or updBy is null are still excluded by SQL LIKE.
				c.add(Restrictions.like("id", (mu.getId() != null ? "%"
						+ mu.getId() + "%" : "%%")));
				c.add(Restrictions.like("description",
						(mu.getDescription() != null ? "%"
								+ mu.getDescription() + "%" : "%%")));
				c.add(Restrictions.like("updBy", (mu.getUpdBy() != null ? "%"
						+ mu.getUpdBy() + "%" : "%%")));
				if (mu.getStatus() != null)
					c.add(Restrictions.eq("status", mu.getStatus()));

				menus = c.list();

			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}

		return menus;
	}

	/**
	 * Uses the same filters as findByCriteria(Serializable) and counts by loading the rows, so
	 * both agree for the same template.
	 */
	public Integer countByCriteria(Serializable menu) throws CNException {
		Menu mu = (Menu) menu;
		Session session = getHibernateTemplate().getSessionFactory()
				.openSession();
		Criteria c = null;
		int count = 0;

		try {
			c = session.createCriteria(Menu.class);

			try {
				c.add(Restrictions.like("id", (mu.getId() != null ? "%"
						+ mu.getId() + "%" : "%%")));
				c.add(Restrictions.like("description",
						(mu.getDescription() != null ? "%"
								+ mu.getDescription() + "%" : "%%")));
				c.add(Restrictions.like("updBy", (mu.getUpdBy() != null ? "%"
						+ mu.getUpdBy() + "%" : "%%")));
				if (mu.getStatus() != null)
					c.add(Restrictions.eq("status", mu.getStatus()));

				count = c.list().size();

			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}

		return new Integer(count);
	}

	/**
	 * val is used as the LIKE pattern unchanged, so callers supply their own % wildcards.
	 */
	public List findByCriteria(String col, Serializable val) throws CNException {
		Session session = getHibernateTemplate().getSessionFactory()
				.openSession();
		Criteria c = null;
		List menus = Collections.EMPTY_LIST;

		try {
			c = session.createCriteria(Menu.class);

			try {
				c.add(Restrictions.like(col, val));

				menus = c.list();
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}

		return menus;
	}

	/**
	 * Uses the same filter as findByCriteria(String, Serializable), counted by loading every
	 * matching row.
	 */
	public Integer countByCriteria(String col, Serializable val)
			throws CNException {
		Session session = getHibernateTemplate().getSessionFactory()
				.openSession();
		Criteria c = null;
		int count = 0;

		try {
			c = session.createCriteria(Menu.class);

			try {
				c.add(Restrictions.like(col, val));

				count = c.list().size();
			} catch (IndexOutOfBoundsException e) {
				throw new CNException(e);
			}
		} catch (Exception e) {
			throw new CNException(e);
		} finally {
			session.close();
		}

		return new Integer(count);
	}

	/**
	 * A failed save is rolled back before the session closes.
	 */
	public Serializable saveObject(Serializable obj) {
		Session s = getHibernateTemplate().getSessionFactory().openSession();
		Transaction tx = s.beginTransaction();
		// The id captured before save is returned on success. On HibernateException the result
		// becomes a CNException, so the caller tells outcomes apart by type.
		Serializable out = ((Menu) obj).getId();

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
	 * Updates in one transaction and returns the same id-or-CNException result as saveObject.
	 */
	public Serializable editObject(Serializable obj) {
		Session s = getHibernateTemplate().getSessionFactory().openSession();
		Transaction tx = s.beginTransaction();
		Serializable out = ((Menu) obj).getId();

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
	 * Deletes in one transaction and returns the same id-or-CNException result as saveObject.
	 */
	public Serializable removeObject(Serializable obj) {
		Session s = getHibernateTemplate().getSessionFactory().openSession();
		Transaction tx = s.beginTransaction();
		Serializable out = ((Menu) obj).getId();

		try {
			s.delete(obj);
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
	 * Returns only menus whose status is true, copied into a new ArrayList. Query exceptions are
	 * not wrapped; they propagate after the session closes.
	 */
	@SuppressWarnings("unchecked")
	public List<Menu> listAll() {
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		try {
			Criteria c = session.createCriteria(Menu.class);
			c.add(Restrictions.eq("status", true));
			return new ArrayList<Menu>(c.list());
		} finally {
			session.close();
		}
	}
	

	/**
	 * Maps each function name granted to one profile to an AdmMenuPF holding its parameter, access
	 * value and ACL. The map is empty when nothing is granted or the query fails before any row is
	 * read.
	 */
	@SuppressWarnings("unchecked")
	public Map <String, AdmMenuPF> findPrivilegedMenu(Serializable profileId) {
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		
		List<Object []> rl;
		
		Map <String, AdmMenuPF> rm = new HashMap<String, AdmMenuPF>();
		AdmMenuPF mnpf;
		
		try {
			// menu functions and submenus granted to the profile
			SQLQuery sqlq = session.createSQLQuery(FIND_MENU_PRIVILEGE_FOR_PROFILE);
			// Declaring the scalars fixes each column's Java type, so o[2] arrives as Integer and
			// the others as String, which the casts below rely on. The profile id is bound as text
			// to both positional parameters.
			sqlq.addScalar("amffunc",Hibernate.STRING)
				.addScalar("adfparam",Hibernate.STRING)
				.addScalar("acces",Hibernate.INTEGER)
				.addScalar("adfacl",Hibernate.STRING)
				.setString(0, profileId.toString())
				.setString(1, profileId.toString());
			
			rl = sqlq.list();
			mnpf = null;
			for (Object [] o : rl) {
				mnpf = new AdmMenuPF();
				String functionName = (String) o[0];
				String menuParam  = (String) o[1];
				Integer menuAcces = (Integer) o[2];
				String menuACL = (String) o[3]; 
				mnpf.setAdfparam(menuParam);
				mnpf.setAdfAcces(menuAcces);
				mnpf.setAdfAcl(menuACL);
				// Keys come from amffunc. If two rows share a function name, the later row
				// overwrites the earlier one. The key itself is not stored in the AdmMenuPF.
				rm.put(functionName, mnpf);
			}
		} catch (Exception e) {
			// The failure is logged with the inherited logger and not rethrown. This return hands
			// back the entries added before the failure, and finally still closes the session.
			logger.error(e, e );
			return rm;
		} finally {
			session.close();
		}
		
		return rm;
	}
}
