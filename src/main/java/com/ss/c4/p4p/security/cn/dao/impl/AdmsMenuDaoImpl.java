/*
 * Reads and updates menu records through Spring's Hibernate support. The example search returns
 * matches detached from the session. The batch save only changes the local description of menus
 * that already exist. The profile query runs in a session it opens and closes itself.
 */
package com.ss.c4.p4p.security.cn.dao.impl;

import com.ss.c4.p4p.security.cn.dao.AdmsMenuDao;
import com.ss.c4.p4p.security.cn.model.AdmMenuPF;
import com.ss.c4.p4p.security.cn.model.AdmsMenu;
import com.ss.c4.p4p.security.cn.model.Profile;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class AdmsMenuDaoImpl extends HibernateDaoSupport implements
		AdmsMenuDao {
	public HibernateTemplate hibernateTemplate;
	Log log = LogFactory.getLog(getClass());
	

	/**
	 * Primary-key lookup; HibernateTemplate.get returns null when no menu has this code.
	 */
	public AdmsMenu findAdmsMenuByCode(String code) {
		return (AdmsMenu) this.getHibernateTemplate().get(AdmsMenu.class, code);
	}

	/**
	 * Returns null, not an empty list, when the example is null. Hibernate's Example skips null
	 * properties, so only the fields set on the argument filter the result.
	 */
	public List<AdmsMenu> findAdmsMenuByExample(AdmsMenu admsMenu) {
		HibernateTemplate hbTemplate = this.getHibernateTemplate();
		List<AdmsMenu> list = null;
		if (admsMenu != null) {
			// String properties match as case-insensitive substrings, so a description of "rep"
			// also finds "Report".
			final Example ex = Example.create(admsMenu).enableLike(
					MatchMode.ANYWHERE).ignoreCase();
			list = (List<AdmsMenu>) hbTemplate
					.executeFind(new HibernateCallback() {
						public Object doInHibernate(Session session)
								throws HibernateException, SQLException {
							return session.createCriteria(AdmsMenu.class).add(ex)
									.addOrder(Order.asc("menuEngDesc")).list();
						}
					});
		}
		// Evicting each result from the session returned by getSession() stops that session from
		// tracking later edits to the returned menus.
		if (list != null) {
			// detach the found menus from the session
			for (int i = 0; i < list.size(); i++) {
				AdmsMenu temp = list.get(i);
				this.getSession().evict(temp);
			}
		}
		return list;
	}

	/**
	 * For each input, the stored menu with the same id is loaded and only its local description is
	 * overwritten. Ids with no stored row are skipped without notice. For example, inputs with ids
	 * M1 and M9, where only M1 exists, update just M1.
	 */
	public void saveAdmsMenu(List<AdmsMenu> admsMenuList) {
		List<AdmsMenu> tmpList = new ArrayList<AdmsMenu>();
		for(AdmsMenu i: admsMenuList){
			AdmsMenu model = findAdmsMenuByCode(i.getMenuId());
			if(model!=null){
				model.setMenuLocalDesc(i.getMenuLocalDesc());
				tmpList.add(model);
			}
		}
		
		this.getHibernateTemplate().saveOrUpdateAll(tmpList);
	}

	/**
	 * The profile id goes into LIKE as given, with no wildcards added, so it matches only ids
	 * equal to it unless it carries its own pattern characters.
	 */
	@SuppressWarnings("unchecked")
	public List<AdmMenuPF> findMenuProfile(Profile profile) {
		
		HibernateTemplate ht = this.getHibernateTemplate();
		List result = Collections.EMPTY_LIST;
		// A session opened here is closed in finally, so the returned rows are detached from any
		// session.
		Session s = ht.getSessionFactory().openSession();
		
		try {
			Criteria c = s.createCriteria(AdmMenuPF.class);
			c.add(Restrictions.like("admpfpk.adfprof",profile.getProfileID()));

			result = c.list();
		} finally {
			s.close();
		}
		
		return result;
	}
}
