/*
 * Hibernate DAO for a menu tree and its grants. It covers menus (AdmsMenu), menu-to-function
 * mappings (AdmMenuFunction), profile grants on menus (AdmMenuPF), sub-menus (AdmSubMenu) and
 * profile grants on sub-menus (AdmSubMenuPF). Read methods load rows, convert them to view nodes
 * (MenuExt or AsyncTreeNodeMenu) and index the nodes by id in a HashMap. Each node is then
 * attached to its parent's node, and parent "-1" marks a root. Save methods take the flat
 * AsyncTreeNodeView list sent by the tree editor and compare it with stored rows kept in maps
 * keyed by id. Each row is then inserted, updated or deleted through HibernateTemplate. Most
 * methods open their own Session from the factory and close it before returning; a few use
 * getSession() and close that instead.
 */
package com.ss.c4.p4p.security.cn.dao.impl;

import com.ss.c4.p4p.security.cn.dao.TreeMenuDao;
import com.ss.c4.p4p.security.cn.model.AdmMenuFunction;
import com.ss.c4.p4p.security.cn.model.AdmMenuFunctionPK;
import com.ss.c4.p4p.security.cn.model.AdmMenuPF;
import com.ss.c4.p4p.security.cn.model.AdmMenuPFPK;
import com.ss.c4.p4p.security.cn.model.AdmSubMenu;
import com.ss.c4.p4p.security.cn.model.AdmSubMenuPF;
import com.ss.c4.p4p.security.cn.model.AdmSubMenuPFPK;
import com.ss.c4.p4p.security.cn.model.AdmSubMenuPK;
import com.ss.c4.p4p.security.cn.model.AdmUser;
import com.ss.c4.p4p.security.cn.model.AdmUserMS;
import com.ss.c4.p4p.security.cn.model.AdmsMenu;
import com.ss.c4.p4p.security.cn.model.Application;
import com.ss.c4.p4p.security.cn.model.AsyncTreeNodeModel;
import com.ss.c4.p4p.security.cn.model.AsyncTreeNodeModelPK;
import com.ss.c4.p4p.security.cn.model.Function;
import com.ss.c4.p4p.security.cn.model.Profile;
import com.ss.c4.p4p.security.cn.model.User;
import com.ss.c4.p4p.security.cn.view.AsyncTreeNodeMenu;
import com.ss.c4.p4p.security.cn.view.AsyncTreeNodeView;
import com.ss.c4.p4p.security.cn.view.MenuExt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class TreeMenuDaoImpl extends HibernateDaoSupport implements TreeMenuDao{
	
	private Log logger = LogFactory.getLog(TreeMenuDaoImpl.class);

	
	/**
	 * Native SQL returns one row per menu granted to the profile bound to the single '?' (grant
	 * adfparent equals admid), ordered by admordno. The left joins keep a menu that has no mapped
	 * function, and a menu mapped to several functions gives one row per mapping. NVL makes
	 * admprog 'MN' followed by the menu id when no function is mapped. The aliases menuid, edesc,
	 * ldesc, parents, links and admprog must match the addScalar names used in getMenusByProfile
	 * and getPrivilegedMenuFunction.
	 */
	private static final String sqlGetMenuByProfileId = 
		"select menu.admordno, menu.admid as menuid, menu.admedesc as edesc, menu.admldesc as ldesc, menu.admparent as parents, app.adalink || '+' || func.adflink as links, NVL(amffunc,'MN' ||ADMID) AS admprog from admmenupf menupf,admsmenu menu " +
		"left join admmenufn menufn on menufn.amfmenu=menu.admid " +
		"left join admfunction func on menufn.amffunc=func.adffunction " +
		"left join admappfunc appfunc on appfunc.aaffunc=func.adffunction " +
		"left join admapp app on appfunc.aafapp=app.adapplication " +
		"where menupf.adfprof=? " +

		"and menupf.adfparent=menu.admid " +
		"order by menu.admordno ";
		
	public String checkMofMenu(String type){
		String test = "";
		return test;
	}

	/**
	 * Copies only the id and the English description. The child list stays null until
	 * getDropDownMenu attaches a first child to this entry.
	 */
	private MenuExt convertToMenuExt(AdmsMenu a){
		MenuExt mext = new MenuExt();
		mext.setId(a.getMenuId());
		mext.setText(a.getMenuEngDesc());
		mext.setListeners(new Object());
		return mext;
	}
	
	/**
	 * Builds the node type used by queryMenuList. Leaf "Y" marks a function and gets the folder2
	 * icon and class, and any other value gives a plain folder. Unlike convertToView2, these nodes
	 * can be dragged, can accept drops and can take children.
	 */
	private AsyncTreeNodeMenu convertToView(AsyncTreeNodeModel asm){
		AsyncTreeNodeMenu asv = new AsyncTreeNodeMenu();
		asv.setUserId(asm.getAspk().getUserId());
		asv.setId(asm.getAspk().getId());
		asv.setText(asm.getText());
		asv.setChecked(false);
		if(asm.getLeaf().compareTo("Y") == 0){
			asv.setLeaf(true);
			asv.setIcon("../images/folder2.gif");
			asv.setCls("folder2");
		}
		else{
	      	  asv.setLeaf(false);
	      	  asv.setCls("folder");
		}
		asv.setChecked(false);
		asv.setDraggable(true);
		asv.setAllowDrop(true);
		asv.setAllowChildren(true);
		asv.setExpandable(true);
		asv.setExpanded(true);
		
		return asv;

	}	

	/**
	 * Builds the node type used by listAllMenuForMenuProfile and carries that profile's data:
	 * order, read-only flag, both descriptions, sub-menu list and menu parameter. Checked and leaf
	 * are stored as "Y"/"N" strings on the model and become booleans here. Nodes are locked: they
	 * cannot be dragged, accept drops or take children.
	 */
	private AsyncTreeNodeMenu convertToView2(AsyncTreeNodeModel asm){
		AsyncTreeNodeMenu asv = new  AsyncTreeNodeMenu();
		asv.setId(asm.getAspk().getId());
		asv.setText(asm.getText());
		asv.setOrderNo(asm.getOrderNo());
		asv.setIsReadonly(asm.isReadonly());
		asv.setUserId(asm.getAspk().getUserId());
		asv.setLocalDesc(asm.getLocalDesc());
		asv.setEnglishDesc(asm.getEnglishDesc());
		asv.setSubMenu(asm.getSubMenu());
		asv.setMenuParameter(asm.getMenuParameter());
		if(asm.getChecked().compareTo("Y") == 0){
			asv.setChecked(true);			
		}
		else {
			asv.setChecked(false);
		}
		if(asm.getLeaf().compareTo("Y") == 0){
			asv.setLeaf(true);
			asv.setCls("file");
		}
		else{
			asv.setLeaf(false);
			asv.setCls("folder");
		}
		asv.setDraggable(false);
		asv.setAllowDrop(false);
		asv.setAllowChildren(false);
		asv.setExpandable(true);
		asv.setExpanded(true);
		logger.debug("AsyncTreeNodeModel -> AsyncTreeNodeMenu to "+asv.toString());
		return asv;
	}
	
	@Override
	public Application getApplicationByMenu(String menuId){
		Session session = getHibernateTemplate().getSessionFactory().openSession();
			
		Application appResult = null;
		AdmMenuFunction funcByMenu = getMenuFunctionByMenu(menuId);
		if(funcByMenu!=null){
			Criteria c = session.createCriteria(Application.class);
			// The sub-criteria joins the application's "function" association, so the equality on
			// functionID applies to the joined functions, not to the application.
			c.createCriteria("function").add(Restrictions.eq("functionID", funcByMenu.getAdmfnpk().getFunctionId()));
			List applicationList = c.list();
			logger.debug(" Application-function by menuId: "+applicationList.size());
			
			if(applicationList.size()>0){
				appResult = (Application)applicationList.get(0);
			}
		
		}
		logger.debug("- ApplicationByMenu: "+appResult);
		session.close();
		return appResult;
			
	}
	
	/**
	 * Builds the nested drop-down for one profile in three passes. The first collects the
	 * profile's grants keyed by menu id. The second loads every menu in menuOrder and keeps those
	 * granted. The third attaches each kept menu to its parent.
	 */
	public List getDropDownMenu(String userType){
		 
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		AdmMenuPF profileTemp = null;
		HashMap menuProfile = new HashMap();
		// A null or blank user type leaves menuProfile empty, so no menu passes the filter below
		// and an empty list is returned.
		if(userType !=null && userType.trim().length()>0){
			List menuProfileList = session.createCriteria(AdmMenuPF.class).add(Restrictions.eq("admpfpk.adfprof", userType)).list();
			for(int i=0;i<menuProfileList.size();i++){
				profileTemp = (AdmMenuPF)menuProfileList.get(i);
				// Only grants whose menu id is longer than three characters after trimming are
				// kept. For example, "1001" is kept and "AB" is skipped. The map key is the
				// untrimmed id, so it has to match AdmsMenu ids exactly.
				if(profileTemp.getAdmpfpk().getAdfparent().trim().length()>3){
					menuProfile.put(profileTemp.getAdmpfpk().getAdfparent(),profileTemp);
				}
			}
		}
		

		List returnList = new ArrayList();
		List tempMenuList = session.createCriteria(AdmsMenu.class).addOrder(org.hibernate.criterion.Order.asc("menuOrder")).list();
		List tempMenuList2 = new ArrayList();
		MenuExt mext = null;
		MenuExt mext2 = null;
		AdmsMenu atemp = null;
		HashMap hMenu = new HashMap();
		// hMenu and tempMenuList2 hold the same granted menus. The map lets the next loop find a
		// parent's MenuExt by id; the list keeps menuOrder.
		for(int i=0;i<tempMenuList.size();i++){
			atemp = (AdmsMenu)tempMenuList.get(i);
			if(menuProfile.get(atemp.getMenuId())!=null){
				hMenu.put(atemp.getMenuId(), convertToMenuExt(atemp));
				tempMenuList2.add(atemp);
			}
		}
		
		List tempList = null;
		for(int i=0;i<tempMenuList2.size();i++){
			atemp = (AdmsMenu)tempMenuList2.get(i);
			mext = (MenuExt)hMenu.get(atemp.getMenuId());
			// Parent "-1" makes a top-level entry. Any other parent must itself be visible to the
			// profile, or the menu is left out. Because menus are ordered by menuOrder,
			// children follow that order within their parent.
			if(atemp.getMenuParent().compareTo("-1") != 0){
				mext2 = (MenuExt)hMenu.get(atemp.getMenuParent());
	
				if(mext2==null)
					continue;
				// Children are added to the shared MenuExt instance held in hMenu. A child
				// processed before its parent still appears under it, and nesting can go to any
				// depth. The first child creates the list.
				if(mext2.getMenu()!=null)
					mext2.getMenu().add(mext);
				else{
					tempList = new ArrayList();
					tempList.add(mext);
					mext2.setMenu(tempList);
				}
				
			}
			else{
				returnList.add(mext);
			}
			
		}
		session.close();
		logger.debug("MENU FROM USER = "+returnList);

		return returnList;
	
	}
	
	/**
	 * <p>Finds the function of the application that is mapped to the given menu function.
	 * @param application the application whose functions are searched
	 * @param menuFunction the menu-function mapping holding the function id
	 */
	@Override
	public Function getFunctionByMenu(Application application,AdmMenuFunction menuFunction){
		Function funcResult = null;
		logger.debug("app: "+application);
		Set fs = application.getFunction();
		// Linear scan of the application's functions. The first function whose id equals the
		// mapping's function id exactly (case-sensitive) wins, and null comes back when none
		// matches.
		Iterator<Function> it = fs.iterator();
		Function f;
		while(it.hasNext()){
			f = it.next();
			if(f.getFunctionID().equals(menuFunction.getAdmfnpk().getFunctionId())){
				funcResult = f;
				break;
			}
		}
		logger.debug("-- functionByMenu: "+funcResult);	
		return funcResult;
	}
	
	/**
	 * Returns the next menu id as decimal text. It reads the numerically largest stored id and
	 * never returns less than 1000.
	 */
	public String getMaxMenuId(){
		
		HibernateTemplate h = getHibernateTemplate();
		// max on a text column orders as strings, so only the longest ids are compared.
		List temp = h.find("select max(menuId) from AdmsMenu where length(menuId) = "
				+ "(select max(length(m.menuId)) from AdmsMenu m)");
		try{
			if(temp!=null && temp.size()>0){
				String tempNum = (String)temp.get(0);
				// The maximum id is text. "999" gives 1000, because anything below 1000 is raised
				// to 1000, while "1005" gives "1006". A null, non-numeric or non-String maximum
				// falls to the catch and gives "1000".
				Integer i = new Integer(tempNum);
				if(i<1000)
				  i = 1000;
				else
				  i = i+1;
				return i.toString();
			}
			else
			   return "1000";
		}
		catch(Exception e){
			return "1000";
		}
	}

	/**
	 * Same scheme as getMaxMenuId but for sub-menu ids and with no floor. For example, a largest
	 * id "41" gives "42". An empty table, a null maximum or a non-numeric maximum gives "1".
	 */
	public String getMaxSMenuId(){
		
		HibernateTemplate h = getHibernateTemplate();
		// max on a text column orders as strings, so only the longest ids are compared.
		List temp = h.find("select max(asmSubMenuPK.menuId) from AdmSubMenu where length(asmSubMenuPK.menuId) = "
				+ "(select max(length(s.asmSubMenuPK.menuId)) from AdmSubMenu s)");
	
		try{
			if(temp!=null && temp.size()>0){
				String tempNum = (String)temp.get(0);
				
				Integer i = new Integer(tempNum);
				i = i+1;
				return i.toString();
			}
			else
			   return "1";
		}
		catch(Exception e){
			return "1";
		}
	}
	
	/**
	 * Runs the shared native SQL and turns each row into a detached AdmsMenu with only five fields
	 * set. Results come in admordno order. A menu mapped to several functions appears once per
	 * mapping.
	 */
	public List<AdmsMenu> getMenusByProfile(String profileId){
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		List<AdmsMenu> result = new ArrayList<AdmsMenu>();
		// Only scalars registered with addScalar come back, in registration order. The Object[]
		// indexes below are therefore 0 menuid, 1 edesc, 2 ldesc, 3 parents, 4 links, and admordno
		// and admprog are dropped.
		List<Object[]> sessionList = session.createSQLQuery(
			sqlGetMenuByProfileId)
			.addScalar("menuid",Hibernate.STRING)
			.addScalar("edesc",Hibernate.STRING)
			.addScalar("ldesc",Hibernate.STRING)
			.addScalar("parents",Hibernate.STRING)
			.addScalar("links",Hibernate.STRING)
			.setString(0,profileId)
			.list();
		
		if(sessionList!=null ){
			Object[] objects = null;
			for(int i=0;i<sessionList.size();i++){
				objects = sessionList.get(i);
				AdmsMenu menu = new AdmsMenu();
				logger.debug(objects[0]+":"+objects[1]+":"+objects[2]+":"+objects[3]+":"+objects[4]);
			    menu.setMenuId((String)objects[0]);
			    menu.setMenuEngDesc((String)objects[1]);
			    menu.setMenuLocalDesc((String)objects[2]);
			    menu.setMenuParent((String)objects[3]);
			    menu.setMenuUrl((String)objects[4]);
			    result.add(menu);
			}
		}
		session.close();
		return result;
	}
		
	/**
	 * Returns the profile's granted menus in menuOrder, each with its URL filled in by
	 * getURLfromMenuId. Grants use the same more-than-three-character filter as getDropDownMenu.
	 * Each granted menu causes further lookups that open their own sessions: getURLfromMenuId
	 * reads the mapping twice and the application once.
	 */
	public List getMenuByProfile(String profileId){
		List result = null;
		
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		AdmMenuPF profileTemp = null;
		HashMap menuProfile = new HashMap();
		if(profileId !=null && profileId.trim().length()>0){
			List menuProfileList = session.createCriteria(AdmMenuPF.class).add(Restrictions.eq("admpfpk.adfprof", profileId)).list();
			for(int i=0;i<menuProfileList.size();i++){
				profileTemp = (AdmMenuPF)menuProfileList.get(i);
				if(profileTemp.getAdmpfpk().getAdfparent().trim().length()>3){
					menuProfile.put(profileTemp.getAdmpfpk().getAdfparent(),profileTemp);
				}
			}
		}
		
		
		List menuList = session.createCriteria(AdmsMenu.class).addOrder(org.hibernate.criterion.Order.asc("menuOrder")).list();
		
		// result stays null, not an empty list, when the menu table is empty, even if the profile
		// has grants.
		if(menuList!=null && menuList.size()>0){
			result = new ArrayList();
		}
		
		for(int i=0;i<menuList.size();i++){
			AdmsMenu admsMenu = (AdmsMenu)menuList.get(i);
			if(menuProfile.get(admsMenu.getMenuId())!=null){
				String menuUrl = getURLfromMenuId(admsMenu.getMenuId());
				admsMenu.setMenuUrl(menuUrl);
				result.add(admsMenu);
				logger.debug("."+admsMenu.getMenuId());
			}
		}
		session.close();
		return result;	
	}
	
	/**
	 * Reverse of getMenuFunctionByMenu: it looks up by function id. A function mapped under
	 * several menus returns whichever mapping the unordered query lists first, and null when there
	 * is none.
	 */
	public AdmMenuFunction getMenuFunctionByFunctionId(String functionId) throws Exception{
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		
		AdmMenuFunction funcByMenuId = null;
											
		Criteria c = session.createCriteria(AdmMenuFunction.class);
		c.add(Restrictions.eq("admfnpk.functionId", functionId));
		List fmml = c.list();
		
		logger.debug(" menu-function "+fmml.size());
		
		if(fmml.size()>0) {
			funcByMenuId = (AdmMenuFunction)fmml.get(0);
		}	
		logger.debug(" - MenuFunctionByFunction: "+funcByMenuId);
		session.close();
		return funcByMenuId;
		
	}
	
	/**
	 * First mapping row for the menu id, or null. getApplicationByMenu and getURLfromMenuId both
	 * depend on it, so a menu with several mappings resolves to whichever row the database returns
	 * first.
	 */
	public AdmMenuFunction getMenuFunctionByMenu(String menuId){
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		
		AdmMenuFunction funcByMenuId = null;
											
		Criteria c = session.createCriteria(AdmMenuFunction.class);
		c.add(Restrictions.eq("admfnpk.menuId", menuId));
		List fmml = c.list();
		
		logger.debug(" menu-function "+fmml.size());
		
		if(fmml.size()>0) {
			funcByMenuId = (AdmMenuFunction)fmml.get(0);
		}	
		logger.debug(" - MenuFunctionByMenu: "+funcByMenuId);
		session.close();
		return funcByMenuId;
		
	}
	
	public String getMenuStatus(String userType, String menuId){
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		
		List menuProfileList = session.createCriteria(AdmMenuPF.class).add(Restrictions.eq("admpfpk.adfprof", userType)).add(Restrictions.eq("admpfpk.adfparent", menuId)).list();
		if(menuProfileList!=null && menuProfileList.size()>0){
			session.close();
			return "1";
		}
		else {
			session.close();
			return "1";
		}
	}
	
	/**
	 * Turns every sub-menu stored under menuId into a locked, unchecked leaf node. The node id is
	 * the sub-menu's own id and the text is its name. No profile is consulted and no order is
	 * applied.
	 */
	public List getSubMenu(String menuId){
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		
		List subMenuList = session.createCriteria(AdmSubMenu.class).add(Restrictions.eq("asmSubMenuPK.admsMenu", menuId)).list();
		
		AdmSubMenu admSubTemp = null;
		List returnList = new ArrayList();
		
		AsyncTreeNodeMenu asv = null;
		for(int i=0;i<subMenuList.size();i++){
			admSubTemp = (AdmSubMenu)subMenuList.get(i);
			asv = new AsyncTreeNodeMenu();
			asv.setId(admSubTemp.getAsmSubMenuPK().getMenuId());
			asv.setText(admSubTemp.getAdmsMenuName());
			
			asv.setChecked(false);
			
			asv.setLeaf(true);
			asv.setCls("file");
			
			asv.setDraggable(false);
			asv.setAllowDrop(false);
			asv.setAllowChildren(false);
			asv.setExpandable(false);
			asv.setExpanded(false);
			
			returnList.add(asv);
		}
		session.close();
		return returnList;
	}
	
	/**
	 * Builds the same locked leaf nodes as getSubMenu, then checks those the profile has been
	 * granted. The session comes from getSession() and is closed before returning.
	 */
	public List getSubMenuByProfile(String profileId, String menuId){

		Session session = getSession();
		
		List subMenuList2 = session.createCriteria(AdmSubMenu.class).add(Restrictions.eq("asmSubMenuPK.admsMenu", menuId)).list();
		logger.debug("menu "+menuId+" for get sub size = "+subMenuList2.size());
		
		AdmSubMenu admSubTemp2 = null;
		List subMenuList = new ArrayList();
		
		AsyncTreeNodeMenu asv = null;
		
		for(int i=0;i<subMenuList2.size();i++){
			admSubTemp2 = (AdmSubMenu)subMenuList2.get(i);
			asv = new AsyncTreeNodeMenu();
			asv.setId(admSubTemp2.getAsmSubMenuPK().getMenuId());
			asv.setText(admSubTemp2.getAdmsMenuName());
			
			asv.setChecked(false);
			
			asv.setLeaf(true);
			asv.setCls("file");
			
			asv.setDraggable(false);
			asv.setAllowDrop(false);
			asv.setAllowChildren(false);
			asv.setExpandable(false);
			asv.setExpanded(false);
			
			subMenuList.add(asv);
		}
		
		
		// Grants are read for the whole profile, not just this menu. Only ids that are among this
		// menu's nodes matter. For example, with grants S1 and S9 and sub-menus S1 and S2, S1 is
		// checked, S2 is not, and S9 is ignored.
		List userList = session.createCriteria(AdmSubMenuPF.class).add(Restrictions.eq("admSubMenuPFPK.adfsmprof", profileId)).list();
		HashMap userMap = new HashMap();
		AdmSubMenuPF admSubPfTemp = null;
		for(int i=0;i<userList.size();i++){
			admSubPfTemp = (AdmSubMenuPF)userList.get(i);
			userMap.put(admSubPfTemp.getAdmSubMenuPFPK().getAdfsparent(),admSubPfTemp);
		}
		AsyncTreeNodeMenu admSubTemp = null;
		for(int i=0;i<subMenuList.size();i++){
			admSubTemp = (AsyncTreeNodeMenu)subMenuList.get(i);
			if(userMap.get(admSubTemp.getId())!=null){
				admSubTemp.setChecked(true);
			}
		}
		session.close();
		logger.debug("search Submenu by Profile: "+profileId+"; "+subMenuList.size());
		return subMenuList;
	}
	
	/**
	 * Get URL from menu
	 * @param menuId
	 * @return the application link and the function link joined by '+', or an empty string
	 */
	@Override
	public String getURLfromMenuId(String menuId){
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		AdmMenuFunction funcByMenu = null;
		Application appRef = null;
		Function funcRef = null;
		String urlResult = "";
		
		// Both lookups query the mapping table by menu id, and getApplicationByMenu repeats the
		// first one internally. With app link "app" and function link "fn" the result is "app+fn".
		// If either lookup is null, the empty string set above is returned.
		funcByMenu = getMenuFunctionByMenu(menuId);
		appRef = getApplicationByMenu(menuId);
		if(funcByMenu!=null && appRef!=null){
			funcRef = getFunctionByMenu(appRef, funcByMenu);
			urlResult = appRef.getAppLink().concat("+").concat(funcRef.getFunctionLink());
		}
		session.close();
		logger.debug("urlResult: "+urlResult);
		return urlResult;	
		
	}
	
	/**
	 * Returns every AdmUserMS row whose adsUser equals the given id, unordered.
	 */
	public List listAllMdForUserModel(String userId){
		List returnList = null;
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		returnList = session.createCriteria(AdmUserMS.class).add(Restrictions.eq("adsUser",userId)).list();
		session.close();
		return returnList;
	}
	
	/**
	 * Builds the full editing tree for one profile. Every menu in the system becomes a node,
	 * checked when the profile holds a grant on it, and carries that grant's read-only flag,
	 * parameter and sub-menus. The roots are returned in menuOrder.
	 */
	public List listAllMenuForMenuProfile(String profileId){
		AsyncTreeNodeModelPK astpk = null;
		AsyncTreeNodeModel asm = null;

		HashMap hm = new HashMap();
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		
		List menuProfileList = session.createCriteria(AdmMenuPF.class).add(Restrictions.eq("admpfpk.adfprof", profileId)).list();
		logger.debug("Search menus for profile: "+profileId+", size: "+menuProfileList.size());
		
		HashMap profileMap = new HashMap();
		AdmMenuPF menuPf = null;
		for(int f=0;f<menuProfileList.size();f++){
			menuPf = (AdmMenuPF)menuProfileList.get(f);
			// Keys are trimmed here, and the lookup below trims too, so padded ids still match.
			// Unlike getDropDownMenu, this method has no length filter.
			profileMap.put(menuPf.getAdmpfpk().getAdfparent().trim(), menuPf);
		}
		
		List menuList = session.createCriteria(AdmsMenu.class).addOrder(org.hibernate.criterion.Order.asc("menuOrder")).list();
		logger.debug("all menu in system "+menuList.size());
		
		List treeList = new ArrayList();
			
		for(int i=0;i<menuList.size();i++){					
			AdmsMenu a = (AdmsMenu)menuList.get(i);
			astpk = new AsyncTreeNodeModelPK();
			astpk.setId(a.getMenuId());
			astpk.setParentId(a.getMenuParent());
			astpk.setUserId(profileId);

			asm = new AsyncTreeNodeModel();
			asm.setAspk(astpk);
			asm.setEnglishDesc(a.getMenuEngDesc());
			asm.setLocalDesc(a.getMenuLocalDesc());
			asm.setOrderNo(a.getMenuOrder());
			// Every menu starts as a non-leaf, so convertToView2 gives each one the folder class.
			asm.setLeaf("N");
			asm.setText(a.getMenuEngDesc());
		
			if(profileMap.get((asm.getAspk().getId()).trim())!=null){
				
				AdmMenuPF profileMenu = (AdmMenuPF)profileMap.get((asm.getAspk().getId()).trim());
				
				asm.setChecked("Y");
				// A granted menu is read-only when its ACL is null or "0". Any other value, such
				// as "1", makes it read-write. A menu with no grant is unchecked and read-only,
				// and its parameter is left unset.
				asm.setIsReadonly(profileMenu.getAdfAcl()==null || profileMenu.getAdfAcl().equals("0"));
				asm.setMenuParameter(profileMenu.getAdfparam()!=null?profileMenu.getAdfparam():"");
			}
			else{
				asm.setChecked("N");
				asm.setIsReadonly(true);
			}
				
			treeList.add(asm);
		}
		
		logger.debug("menuList size: "+treeList.size());
		
		if(treeList!=null && treeList.size()>0){
			
			AsyncTreeNodeModel aNodeModel = null;
			AsyncTreeNodeMenu aNodeMenu = null;
			AsyncTreeNodeMenu asvTemp = null;
			hm = new HashMap();
			String menuId;
			for(int num = 0;num < treeList.size();num++){
				aNodeModel = (AsyncTreeNodeModel)treeList.get(num);
								
				menuId = aNodeModel.getAspk().getId();
				List subMenuLs = null;
				
				// getSubMenuByProfile runs two queries on its own session for each menu: one for
				// the sub-menus and one for the profile's sub-menu grants.
				subMenuLs = getSubMenuByProfile(profileId, menuId);
				
				aNodeModel.setSubMenu(subMenuLs);
				logger.debug("subMenuLs: "+subMenuLs);
				hm.put(menuId,convertToView2(aNodeModel));
			}
				
			// A node whose parent is not "-1" is appended to its parent's children in treeList
			// order, which is menuOrder, so siblings keep that order. Root ids are collected in
			// the same order for the final list.
			List rootIds = new ArrayList();
			for(int num = 0;num < treeList.size();num++){
				aNodeModel = (AsyncTreeNodeModel)treeList.get(num);
			
				aNodeMenu = (AsyncTreeNodeMenu)hm.get(aNodeModel.getAspk().getId());
			
				if(aNodeModel.getAspk().getParentId().toString().compareTo("-1") != 0){
					asvTemp = (AsyncTreeNodeMenu)hm.get(aNodeModel.getAspk().getParentId());
					asvTemp.getChildren().add(aNodeMenu);
				}
				else{
					rootIds.add(aNodeModel.getAspk().getId());
				}
			}
			List<AsyncTreeNodeMenu> returnTreeList = new ArrayList();
				for(int num = 0;num < rootIds.size();num++){
					returnTreeList.add((AsyncTreeNodeMenu)hm.get(rootIds.get(num)));					
				}
				session.close();
				return returnTreeList;
		}
		else{
			session.close();
			return new ArrayList();
		}		
			
	}

	/**
	 * For each grant of the profile, the menu is kept only if it has at least one function mapping
	 * and its AdmsMenu row exists. The kept menu is stamped with status "1" in memory. That is two
	 * queries per grant, and the result follows the grant query order, not menuOrder.
	 */
	public List listAllMenuForUserModel(String userType){
		List returnList = new ArrayList();
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		List menuProfileList = session.createCriteria(AdmMenuPF.class).add(Restrictions.eq("admpfpk.adfprof", userType)).list();
		AdmMenuPF profileTemp = null;
		List funMapList = null;
		List tempMenuList = null;
		AsyncTreeNodeMenu admMenu = null;
		AdmsMenu admsTemp = null;
		for(int f=0;f<menuProfileList.size();f++){
			profileTemp = (AdmMenuPF)menuProfileList.get(f);
			funMapList =  session.createCriteria(AdmMenuFunction.class).add(Restrictions.eq("admfnpk.menuId", profileTemp.getAdmpfpk().getAdfparent())).list();
			if(funMapList!=null && funMapList.size()>0){
				tempMenuList = session.createCriteria(AdmsMenu.class).add(Restrictions.eq("menuId", profileTemp.getAdmpfpk().getAdfparent())).list();
				if(tempMenuList!=null && tempMenuList.size()>0){
					admsTemp = (AdmsMenu)tempMenuList.get(0);
					admsTemp.setMenuStatus("1");
					returnList.add(admsTemp);
				}
			}
		}
		session.close();
		return returnList;
			
	}
	
	public List listAllMenuStatusByUserType(String userType){
		List returnList = new ArrayList();
		return returnList;
	}
	
	public List listAllProfile(String temp){
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		List profileList = session.createCriteria(Profile.class).list();
		session.close();
		return profileList;
	}
	
	/**
	 * Returns the AdmUser rows whose aduProf equals the given type.
	 */
	public List listAllUser(String type){
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		List userList = session.createCriteria(AdmUser.class).add(Restrictions.eq("aduProf", type)).list();
		session.close();
		return userList;
	}
	
	/**
	 * Only the exact, case-sensitive user type "Administrator" gets a tree; null or any other
	 * value gets an empty list. The tree holds menus as folders and their mapped functions as
	 * leaves, keyed by function id with the menu as parent.
	 */
	public List queryMenuList(String userType){
		List returnList = null;
		List funMapList = null;
		AsyncTreeNodeModelPK astpk = null;
		AsyncTreeNodeModel asm = null;
		AdmMenuFunction amfTemp = null;
		HashMap hm = new HashMap();
		
		if(userType!=null && userType.compareTo("Administrator")==0){
			Session session = getHibernateTemplate().getSessionFactory().openSession();
			
			List tempMenuList = session.createCriteria(AdmsMenu.class).addOrder(org.hibernate.criterion.Order.asc("menuOrder")).list();
			List treeList = new ArrayList();
			for(int i=0;i<tempMenuList.size();i++){
				AdmsMenu a = (AdmsMenu)tempMenuList.get(i);
				astpk = new AsyncTreeNodeModelPK();
				astpk.setId(a.getMenuId());
				astpk.setParentId(a.getMenuParent());
				astpk.setUserId(userType);

				asm = new AsyncTreeNodeModel();
				asm.setAspk(astpk);
				asm.setChecked("N");
				asm.setLeaf("N");
				asm.setText(a.getMenuEngDesc());
				// A menu node is added only when its id has exactly four characters. The function
				// loop below still runs for every menu.
				if(asm.getAspk().getId().length()==4)
					treeList.add(asm);
				
				funMapList = session.createCriteria(AdmMenuFunction.class).add(Restrictions.eq("admfnpk.menuId", a.getMenuId())).list();
				
				for(int j=0;j<funMapList.size();j++){
					amfTemp = (AdmMenuFunction)funMapList.get(j);
					// Each mapping is resolved to its Function row so that the leaf shows the
					// function's description.
					List tempFunction = session.createCriteria(Function.class).add(Restrictions.eq("functionID",amfTemp.getAdmfnpk().getFunctionId())).list();
					Function f = (Function)tempFunction.get(0);
					astpk = new AsyncTreeNodeModelPK();
					astpk.setId(f.getFunctionID());
					astpk.setParentId(a.getMenuId());
					astpk.setUserId(userType);
	
					asm = new AsyncTreeNodeModel();
					asm.setAspk(astpk);
					asm.setText(f.getFunctionDesc());
					asm.setChecked("N");
					asm.setLeaf("Y");
					treeList.add(asm);
				}
			}
			// The session can be closed here because the tree is assembled from the in-memory
			// models only.
			session.close();
		
		
			if(treeList!=null && treeList.size()>0){
				AsyncTreeNodeModel asm2 = null;
				AsyncTreeNodeMenu asv = null;
				AsyncTreeNodeMenu asvTemp = null;
				hm = new HashMap();
				for(int num = 0;num < treeList.size();num++){
					asm2 = (AsyncTreeNodeModel)treeList.get(num);
					hm.put(asm2.getAspk().getId(),convertToView(asm2));
				}
				List rootIds = new ArrayList();
				for(int num = 0;num < treeList.size();num++){
					asm2 = (AsyncTreeNodeModel)treeList.get(num);
					asv = (AsyncTreeNodeMenu)hm.get(asm2.getAspk().getId());
				
					// Roots have parent "-1". Every other node, menu or function, is appended to
					// the node stored under its parent id, in the order treeList was filled.
					if(asm2.getAspk().getParentId().toString().compareTo("-1") != 0){
						asvTemp = (AsyncTreeNodeMenu)hm.get(asm2.getAspk().getParentId());
						asvTemp.getChildren().add(asv);
					}
					else{
						rootIds.add(asm2.getAspk().getId());
					}
				}
				List<AsyncTreeNodeMenu> returnTreeList = new ArrayList();
				for(int num = 0;num < rootIds.size();num++){
					returnTreeList.add((AsyncTreeNodeMenu)hm.get(rootIds.get(num)));					
				}
				return returnTreeList;
			}
			else{
				return new ArrayList();
			}		
		}
		
		return new ArrayList();
		
	}

	/**
	 * Wraps the id in a User that has only userID set, which is all the other overload reads from
	 * it.
	 */
	public void saveMenu(List<AsyncTreeNodeView> menuList, String userThispageId){
		User user = new User();
		user.setUserID(userThispageId);
		saveMenu(menuList,user);
	}
	
	/**
	 * Applies the editor's flat node list to the stored menus and mappings in four phases. It
	 * updates or moves nodes that exist, inserts new ones and deletes stored nodes the list no
	 * longer contains. It then grants moved menus' profiles on their new ancestors. Menu nodes are
	 * numbered 1, 2, 3… in list order for menuOrder.
	 */
	public void saveMenu(List<AsyncTreeNodeView> menuList,User user){
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		List tempMenuList = session.createCriteria(AdmsMenu.class).list();
		List funMapList = session.createCriteria(AdmMenuFunction.class).list();
		session.createCriteria(Function.class).list();
		
		HibernateTemplate h = getHibernateTemplate();
		AdmsMenu storedMenu = null;
		// checkMap holds both menus (keyed by menu id) and mappings (keyed by function id). Each
		// submitted node that matches is removed from it, so whatever remains after the loop is
		// what the editor dropped.
		HashMap checkMap = new HashMap();
		for(int i=0;i<tempMenuList.size();i++){
			storedMenu =(AdmsMenu)tempMenuList.get(i); 
			checkMap.put(storedMenu.getMenuId(),storedMenu);
		}
		AdmMenuFunction storedMenuFunction = null;
		for(int i=0;i<funMapList.size();i++){
			storedMenuFunction =(AdmMenuFunction)funMapList.get(i); 
			checkMap.put(storedMenuFunction.getAdmfnpk().getFunctionId(),storedMenuFunction);
		}
		AsyncTreeNodeView node =  null;
		AdmsMenu admenu = null;
		AdmMenuFunction admenufun = null;
		AdmMenuFunctionPK admenufunpk = null;
		Function f2 = null;
		List menuProfileListTemp  = null;
		
		// menus moved to another parent: {new parent id, menu id}
		List updateCheckList = new ArrayList();
		// A fresh pair is allocated before each add, so every entry in updateCheckList is its own
		// {new parent, menu id} array.
		String[] tempUpdateMenuPf = new String[2];
		// Only menu nodes take numbers from this counter. For example, the list menu A, function
		// f, menu B gives A order 1 and B order 2.
		int menuOrder = 1;
		for(int i=0;i<menuList.size();i++){
			node = menuList.get(i);
			if(checkMap.get(node.getId())!=null){
				// An id longer than 4 characters after trim is a function; 4 characters or fewer
				// is a menu. A function that already exists is removed from checkMap, and mapped
				// again when it was moved to another menu.
				if(node.getId().trim().length()>4){
					storedMenuFunction = (AdmMenuFunction)checkMap.remove(node.getId());
					// A mapping whose parent menu is unchanged is left untouched.
					if(storedMenuFunction.getAdmfnpk().getMenuId().compareTo(node.getParentNode())!=0){
						// The menu id is part of the mapping's key, so a move is done as delete
						// then save. The same object is saved with a new key and new update stamp,
						// and its other fields are kept.
						h.delete(storedMenuFunction);
						admenufunpk = new AdmMenuFunctionPK();
						admenufunpk.setFunctionId(node.getId());
						admenufunpk.setMenuId(node.getParentNode());
						storedMenuFunction.setAdmfnpk(admenufunpk);
						storedMenuFunction.setUpdate(Calendar.getInstance().getTime());
						storedMenuFunction.setUserUp(user.getUserID());
						h.save(storedMenuFunction);
					}
				}
				else{
					// The stored menu supplies the fields the editor does not send: local
					// description, creating user and creation time. A rebuilt AdmsMenu is then
					// written with update().
					AdmsMenu oldMenu = (AdmsMenu)checkMap.remove(node.getId());
					menuProfileListTemp  = session.createCriteria(AdmMenuPF.class).add(Restrictions.eq("admpfpk.adfparent", node.getId())).list();
					
					if(menuProfileListTemp.size() != 0){//assigned for profile
						
						admenu = new AdmsMenu();
						admenu.setMenuId(node.getId());
						admenu.setMenuEngDesc(node.getText());
						admenu.setMenuLocalDesc(oldMenu.getMenuLocalDesc());
						// "MenuShow" is the editor's root node and is stored as parent "-1".
						if( node.getParentNode().compareTo("MenuShow")==0 ){
							admenu.setMenuParent("-1");
						}
						else{
							admenu.setMenuParent(node.getParentNode());
						}
						admenu.setLevid("100");
						admenu.setMenuUser(user.getUserID());
						admenu.setMenuUpd(Calendar.getInstance().getTime());
						admenu.setMenuCreUsr(oldMenu.getMenuCreUsr());
						admenu.setMenuCre(oldMenu.getMenuCre());
						// Both branches save the same row. A menu whose parent changed is also
						// recorded, so that its profile grants can be copied to its new ancestors
						// after all nodes are saved.
						if(oldMenu.getMenuParent().compareTo(admenu.getMenuParent())==0){
							admenu.setMenuOrder(menuOrder++);
							h.update(admenu);
						}
						else{
							admenu.setMenuOrder(menuOrder++);
							h.update(admenu);
							tempUpdateMenuPf = new String[2];
							tempUpdateMenuPf[0] = admenu.getMenuParent();
							tempUpdateMenuPf[1] = oldMenu.getMenuId();
							
							updateCheckList.add(tempUpdateMenuPf);
						}
						
					}
					else{//not yet assigned for profile
						admenu = new AdmsMenu();
						admenu.setMenuId(node.getId());
						admenu.setMenuEngDesc(node.getText());
						if( node.getParentNode().compareTo("MenuShow")==0 ){
							admenu.setMenuParent("-1");
						}
						else{
							admenu.setMenuParent(node.getParentNode());
						}
						admenu.setLevid("100");
						admenu.setMenuLocalDesc(oldMenu.getMenuLocalDesc());
						admenu.setMenuOrder(menuOrder++);
						
						admenu.setMenuUser(user.getUserID());
						admenu.setMenuUpd(Calendar.getInstance().getTime());
						admenu.setMenuCreUsr(oldMenu.getMenuCreUsr());
						admenu.setMenuCre(oldMenu.getMenuCre());
						h.update(admenu);
						
					}
					
					
				}
				
			}
			else{
				if(node.getId().trim().length()>4){ //function
					admenufun = new AdmMenuFunction();
					admenufunpk = new AdmMenuFunctionPK();
					admenufunpk.setFunctionId(node.getId());
					admenufunpk.setMenuId(node.getParentNode());
					admenufun.setAdmfnpk(admenufunpk);
					
					// createDate is stored as text in the dd-MMM-yyyy pattern: two-digit day,
					// month name abbreviated in the default locale, and four-digit year.
					SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
				    String dateStr = sdf.format(Calendar.getInstance().getTime());
					
					admenufun.setUpdate(Calendar.getInstance().getTime());
					admenufun.setCreateDate(dateStr);
					admenufun.setUserCre(user.getUserID());
					admenufun.setUserUp(user.getUserID());
					h.save(admenufun);	
					
					List tempFunction2 = session.createCriteria(Function.class).add(Restrictions.eq("functionID",admenufun.getAdmfnpk().getFunctionId())).list();
					f2 = (Function)tempFunction2.get(0);
					// A function's status is set false when it is mapped to a menu, and set true
					// again when its mapping is deleted below.
					f2.setFunctionStatus(false);
					h.update(f2);
				}
				else{
					admenu = new AdmsMenu();
					admenu.setMenuId(node.getId());
					admenu.setMenuEngDesc(node.getText());
					if(node.getParentNode().compareTo("MenuShow")==0 ){
						admenu.setMenuParent("-1");
					}
					else{
						admenu.setMenuParent(node.getParentNode());
					}
					admenu.setLevid("100");
					
					admenu.setMenuUser(user.getUserID());
					admenu.setMenuUpd(Calendar.getInstance().getTime());
					admenu.setMenuCreUsr(user.getUserID());
					admenu.setMenuCre(Calendar.getInstance().getTime());
					admenu.setMenuOrder(menuOrder++);
					h.save(admenu);
				}
			}		
		}
		//MenuPF
		List menuProfileList = session.createCriteria(AdmMenuPF.class).list();
		HashMap menuProfileMap = new HashMap();
		AdmMenuPF admMenuPfTemp = null;
		for(int i=0;i<menuProfileList.size();i++){
			admMenuPfTemp = (AdmMenuPF)menuProfileList.get(i);
			menuProfileMap.put(admMenuPfTemp.getAdmpfpk().getAdfparent(),admMenuPfTemp);
		}
		//delete
		boolean checkDel = true;
		// If even one dropped menu is still granted to any profile, checkDel becomes false and
		// nothing is deleted, including dropped functions. For example, with dropped menus X
		// (granted) and Y (not granted), both X and Y are kept.
		for(int i=0;i<tempMenuList.size();i++){
			storedMenu =(AdmsMenu)tempMenuList.get(i); 
			if(checkMap.get(storedMenu.getMenuId())!=null){
				admenu = new AdmsMenu();
				admenu.setMenuId(storedMenu.getMenuId());
				if(menuProfileMap.get(admenu.getMenuId())!=null){
					checkDel = false;
				}
			}
		}
		if(checkDel){
			
				for(int i=0;i<funMapList.size();i++){
					storedMenuFunction =(AdmMenuFunction)funMapList.get(i); 
					if(checkMap.get(storedMenuFunction.getAdmfnpk().getFunctionId())!=null){
						// The delete goes through a new instance that carries only the stored key.
						admenufun = new AdmMenuFunction();
						admenufunpk = new AdmMenuFunctionPK();
						admenufunpk.setFunctionId(storedMenuFunction.getAdmfnpk().getFunctionId());
						admenufunpk.setMenuId(storedMenuFunction.getAdmfnpk().getMenuId());
						admenufun.setAdmfnpk(admenufunpk);

						h.delete(admenufun);	
						
						List tempFunction2 = session.createCriteria(Function.class).add(Restrictions.eq("functionID",admenufun.getAdmfnpk().getFunctionId())).list();
						f2 = (Function)tempFunction2.get(0);
						f2.setFunctionStatus(true);
						h.update(f2);
					}
				}	
				AdmSubMenu subMenuTemp = null;
				List subMenuList = null;
				List userList = null;
				for(int i=0;i<tempMenuList.size();i++){
					storedMenu =(AdmsMenu)tempMenuList.get(i); 
					if(checkMap.get(storedMenu.getMenuId())!=null){
						admenu = new AdmsMenu();
						admenu.setMenuId(storedMenu.getMenuId());
						try{
							subMenuList = session.createCriteria(AdmSubMenu.class).add(Restrictions.eq("asmSubMenuPK.admsMenu", storedMenu.getMenuId())).list();
							for(int j=0;j<subMenuList.size();j++){
								subMenuTemp = (AdmSubMenu)subMenuList.get(j);
								userList = session.createCriteria(AdmSubMenuPF.class).add(Restrictions.eq("admSubMenuPFPK.adfsparent", subMenuTemp.getAsmSubMenuPK().getMenuId())).list();
								// Sub-menus that some profile still holds are kept. The menu
								// delete is then attempted anyway, and a failure is logged before
								// the next menu is tried.
								if(userList==null || userList.size()==0){
									h.delete(subMenuTemp);
								}									
							}
							h.delete(admenu);
							
						}
						catch(Exception e){
							logger.error("menu can't del!!!!");
						}
					}
				}
		}
		// The menus are read again after the writes, so the parent chain walked below reflects the
		// saved tree.
		List tempMenuList2 = session.createCriteria(AdmsMenu.class).list();
		//update menu profile
		AdmsMenu admUpdate = null;
		HashMap mapUpdate = new HashMap();
		for(int i=0;i<tempMenuList2.size();i++){
			admUpdate =(AdmsMenu)tempMenuList2.get(i); 
			mapUpdate.put(admUpdate.getMenuId(),admUpdate);
		}
		AdmMenuPF adpfUp = null;
		AdmMenuPF adpfUp2 = null;
		AdmMenuPFPK adpfupPK = null;

		for(int i=0;i<updateCheckList.size();i++){
			tempUpdateMenuPf = (String[])updateCheckList.get(i);
			admUpdate =(AdmsMenu)mapUpdate.get(tempUpdateMenuPf[0]); 
			// These are the moved menu's grants across all profiles, looked up by its id. The same
			// list is copied at every ancestor level.
			menuProfileListTemp  = session.createCriteria(AdmMenuPF.class).add(Restrictions.eq("admpfpk.adfparent", tempUpdateMenuPf[1])).list();
			
			// grant the moved menu's profiles on every ancestor up to the root
			while(true){
				for(int j=0;j<menuProfileListTemp.size();j++){
					adpfUp = new AdmMenuPF();
					adpfupPK = new AdmMenuPFPK();
					adpfUp2 = (AdmMenuPF)menuProfileListTemp.get(j);
					adpfUp.setCre(Calendar.getInstance().getTime());
					adpfUp.setUpd(Calendar.getInstance().getTime());
					adpfUp.setUserCre(user.getUserID());
					adpfUp.setAdfAcces(1);
					// The copied grant keeps the source ACL as text, or "0" when the source has
					// none, and gets access 1 and creation audit fields.
					adpfUp.setAdfAcl(adpfUp2.getAdfAcl() != null ? adpfUp2.getAdfAcl().toString() : "0" );
					adpfupPK.setAdfparent(admUpdate.getMenuId());
					adpfupPK.setAdfprof(adpfUp2.getAdmpfpk().getAdfprof());
					adpfUp.setAdmpfpk(adpfupPK);
					try{
						// An ancestor already granted to the profile keeps its own row. A failure
						// on one row is logged and the loop goes on.
						if(h.get(AdmMenuPF.class, adpfupPK)==null){
							h.saveOrUpdate(adpfUp);
						}
					}
					catch(Exception e){
						logger.error("Can't insert new menupf!!!!", e);
					}
				}
				// The walk stops after the ancestor whose parent is "-1", so the root-level menu
				// also receives the grants.
				if(admUpdate.getMenuParent().compareTo("-1")==0){
					break;					
				}
				admUpdate = (AdmsMenu)mapUpdate.get(admUpdate.getMenuParent());
			}
		}
		session.close();
		
	}
	
	/**
	 * Rebuilds the menu structure from scratch. It deletes every mapping and then every menu,
	 * marks every function available (status true), and inserts the submitted nodes. Leaf "true"
	 * becomes a function mapping, and anything else becomes a menu with no order number.
	 */
	public void saveMenuTemp(List<AsyncTreeNodeView> menuList){
		logger.info("Save List size =" +menuList.size());
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		List tempMenuList = session.createCriteria(AdmsMenu.class).list();
		List funMapList = session.createCriteria(AdmMenuFunction.class).list();
		List tempFunction = session.createCriteria(Function.class).list();
		
		HibernateTemplate h = getHibernateTemplate();
		for(int i=0;i<funMapList.size();i++){
			h.delete((AdmMenuFunction)funMapList.get(i));
		}
		for(int i=0;i<tempMenuList.size();i++){
			h.delete((AdmsMenu)tempMenuList.get(i));
		}
		Function f = null;
		for(int i=0;i<tempFunction.size();i++){
			f = (Function)tempFunction.get(i);
			f.setFunctionStatus(true);
			h.update(f);
		}
		AdmsMenu admenu = null;
		AdmMenuFunction admenufun = null;
		AdmMenuFunctionPK admenufunpk = null;
		// A single timestamp is taken once and shared by every mapping written in this call.
		Date d = Calendar.getInstance().getTime();
		AsyncTreeNodeView as = null;
		HibernateTemplate hi = getHibernateTemplate();
		Function f2 = null;
		HashMap tempMenuName = new HashMap();
		for(int i=0;i<menuList.size();i++){
			as = menuList.get(i);
			logger.info("DAO "+i+". "+as.getId()+" "+as.getText()+" "+as.getLeaf()+" "+as.getChecked()+" "+as.getParentNode()+" "+as.getUserId());
			logger.info("Access Node = "+as.getLeaf());
			// Leaf is compared as the string "true". A null or any other value makes the node a
			// menu.
			if(as.getLeaf()!=null && as.getLeaf().compareTo("true")==0){
				admenufun = new AdmMenuFunction();
				admenufunpk = new AdmMenuFunctionPK();
				admenufunpk.setFunctionId(as.getId());
				admenufunpk.setMenuId(as.getParentNode());
				admenufun.setAdmfnpk(admenufunpk);
				admenufun.setUpdate(d);
				admenufun.setUserCre("todo");
				admenufun.setUserUp("todo");
				hi.save(admenufun);	
				
				List tempFunction2 = session.createCriteria(Function.class).add(Restrictions.eq("functionID",admenufun.getAdmfnpk().getFunctionId())).list();
				f2 = (Function)tempFunction2.get(0);
				f2.setFunctionStatus(false);
				hi.update(f2);
			}
			else{
				admenu = new AdmsMenu();
				admenu.setMenuId(as.getId());
				admenu.setMenuEngDesc(as.getText());
				logger.info("MENU DESC = >>>"+as.getText());
				if( as.getParentNode().compareTo("MenuShow")==0 ){
					admenu.setMenuParent("-1");
				}
				else{
					admenu.setMenuParent(as.getParentNode());
				}
				admenu.setLevid("100");
				tempMenuName.put(admenu.getMenuId(), admenu.getMenuEngDesc());
				hi.save(admenu);
			}		
		}
		session.close();
	}
	
	/**
	 * Makes the profile's menu grants match the submitted list. Each node is saved or updated as a
	 * grant keyed by node id and profile id, and stored grants missing from the list are deleted.
	 * It returns 0.
	 */
	public int saveProfileAndTheirMenuTree(List<AsyncTreeNodeView> menuList, Profile profile) throws Exception{
		Integer result = 0;
		Session session = getSession();
		// One Calendar snapshot is taken, so every row written in this call shares the same
		// creation and update time, including grants that already existed.
		Calendar cal = GregorianCalendar.getInstance();

		logger.debug("Find menu for profile: "+profile.getProfileID());
		HibernateTemplate h = getHibernateTemplate();
		List menuProfileList  = session.createCriteria(AdmMenuPF.class).add(Restrictions.eq("admpfpk.adfprof", profile.getProfileID())).list();
		logger.debug("menus by "+profile.getProfileID()+"'s: "+menuProfileList.size());
		HashMap tempProfileCheck = new HashMap();
		
		for(int i=0;i<menuProfileList.size();i++){
			AdmMenuPF profileMenu = (AdmMenuPF)menuProfileList.get(i);
			tempProfileCheck.put(profileMenu.getAdmpfpk().getAdfparent(), profileMenu);
		}
		AsyncTreeNodeView as = null;
		for(int i=0;i<menuList.size();i++){
			AdmMenuPF profileTemp = new AdmMenuPF();
		    AdmMenuPFPK profilePKTemp = new AdmMenuPFPK();
			as = menuList.get(i);
			profilePKTemp.setAdfparent(as.getId());
			profilePKTemp.setAdfprof(profile.getProfileID());
			profileTemp.setAdmpfpk(profilePKTemp);
			
			profileTemp.setCre(cal.getTime());
            profileTemp.setUpd(cal.getTime());
            
            // adfAcl='0' for read-only, '1' for read-write
            String adfAcl = as.getIsReadonly()!=null?as.getIsReadonly().booleanValue()?"0":"1":"0";
            // A null isReadonly also gives "0", so only an explicit false produces "1".
            profileTemp.setAdfAcl(adfAcl);
            logger.debug("acl "+as.getId()+": "+adfAcl);
            
            profileTemp.setAdfparam(as.getMenuParameter());
			// Removing each submitted id leaves tempProfileCheck holding only the stored grants
			// that the editor no longer sent.
			AdmMenuPF profileTemp2 = (AdmMenuPF)tempProfileCheck.remove(as.getId());
			if(profileTemp2!=null){
				profileTemp.setAdfAcces(1);
			}
			else{
				profileTemp.setAdfAcces(1);
			}
			profileTemp.setUserCre(as.getUserId());
			profileTemp.setUserUpd(as.getUserId());
			h.saveOrUpdate(profileTemp);
		}

		
		for(int i=0;i<menuProfileList.size();i++){
			AdmMenuPF profileTemp = (AdmMenuPF)menuProfileList.get(i);
			// Only those leftover grants are deleted. A failed delete is logged and the loop
			// carries on.
			if(tempProfileCheck.get(profileTemp.getAdmpfpk().getAdfparent())!=null){
				try{
					h.delete(profileTemp);
				}
				catch(Exception e){
					logger.error("can't delete MenuPF!!!!");
				}
			}
		}
		session.close();
		return result;
	}
	
	/**
	 * Makes the sub-menus under menuId match the submitted nodes. Each node's id and text become
	 * an AdmSubMenu under menuId. Stored ones are updated and new ones inserted, and dropped ones
	 * are deleted unless a profile still holds them. It returns an empty string.
	 */
	public String saveSubMenu(List<AsyncTreeNodeView> treeList, String menuId, String userId){
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		List subMenuList = session.createCriteria(AdmSubMenu.class).add(Restrictions.eq("asmSubMenuPK.admsMenu", menuId)).list();
		AdmSubMenu subMenu = null;
		HashMap subMenuMap = new HashMap();
		for(int i=0;i<subMenuList.size();i++){
			subMenu = (AdmSubMenu)subMenuList.get(i);
			subMenuMap.put(subMenu.getAsmSubMenuPK().getMenuId(), subMenu);
		}
		AsyncTreeNodeView asyTemp = null;
		List subMenuList2 = new ArrayList();
		AdmSubMenu subMenuTemp = null;
		AdmSubMenuPK subMenuPKTemp = null;
		// One Date stamps every row written in this call.
		Date d = new Date();
		for(int j=0;j<treeList.size();j++){
			asyTemp = treeList.get(j);
			subMenuPKTemp = new AdmSubMenuPK();
			subMenuTemp = new AdmSubMenu();
			subMenuPKTemp.setAdmsMenu(menuId);
			subMenuPKTemp.setMenuId(asyTemp.getId());
			subMenuTemp.setAsmSubMenuPK(subMenuPKTemp);
			subMenuTemp.setAdmsCre(d);
			subMenuTemp.setAdmsMenuName(asyTemp.getText());
			subMenuTemp.setAdmsUpd(d);
			subMenuTemp.setAdmsUser(userId);
			subMenuTemp.setUserCre(userId);
			subMenuList2.add(subMenuTemp);
		}
		HibernateTemplate h = getHibernateTemplate();
		for(int k=0;k<subMenuList2.size();k++){
			subMenu = (AdmSubMenu)subMenuList2.get(k);
			subMenu.setAdmsUpd(d);
			subMenu.setAdmsUser(userId);
			subMenu.setAdmsCre(d);
			subMenu.setUserCre(userId);
			// An id already under this menu is updated and keeps its creation, and any other id
			// is inserted. Both are stamped with the same update time and user.
			if(subMenuMap.get(subMenu.getAsmSubMenuPK().getMenuId())!=null){
				subMenuTemp = (AdmSubMenu)subMenuMap.remove(subMenu.getAsmSubMenuPK().getMenuId());
				subMenu.setAdmsCre(subMenuTemp.getAdmsCre());
				subMenu.setUserCre(subMenuTemp.getUserCre());
				try{
					h.update(subMenu);
				}
				catch(Exception e){
					logger.error("Parent key not found update");
				}
			}
			else{
				try{
					h.save(subMenu);
				}
				catch(Exception e){
					logger.error("Parent key not found insert!!!!");
				}
			}
		}
		//del
		List userList = null;
		for(int i=0;i<subMenuList.size();i++){
			subMenu = (AdmSubMenu)subMenuList.get(i);
			try{
			// After the save loop, subMenuMap holds only stored sub-menus that were not submitted,
			// so membership here means the sub-menu was dropped.
			if(subMenuMap.get(subMenu.getAsmSubMenuPK().getMenuId())!=null){
				userList = session.createCriteria(AdmSubMenuPF.class).add(Restrictions.eq("admSubMenuPFPK.adfsparent", subMenu.getAsmSubMenuPK().getMenuId())).list();
				// A dropped sub-menu that any profile still holds is kept. A failed delete is
				// logged and the next one is tried.
				if(userList==null || userList.size()==0){
					h.delete((AdmSubMenu)subMenuMap.get(subMenu.getAsmSubMenuPK().getMenuId()));
				}
			}
			}
			catch(Exception e){
				logger.error("Child record found!!!!");
			}
		}
		
		session.close();
		return "";
	}
	
	/**
	 * Sets or clears one profile's sub-menu grants node by node. A node with checked "true" is
	 * saved or updated with access "1" and ACL "0". Any other value deletes the grant with that
	 * key. Grants for ids absent from the list are left as they are.
	 */
	public String saveSubMenuPF(String profileId,List<AsyncTreeNodeView> submenuList){
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		
		session.createCriteria(AdmSubMenuPF.class).add(Restrictions.eq("admSubMenuPFPK.adfsmprof", profileId)).list();
		HibernateTemplate h = getHibernateTemplate();
		
		AdmSubMenuPF admSubPf = null;
		AsyncTreeNodeView as = null;
		AdmSubMenuPFPK admSubMenuPfpk = null;
		Date d = new Date();
		for(int i=0;i<submenuList.size();i++){
			admSubMenuPfpk = new AdmSubMenuPFPK();
			admSubPf = new  AdmSubMenuPF();
			as =  submenuList.get(i);
			admSubMenuPfpk.setAdfsmprof(profileId);
			admSubMenuPfpk.setAdfsparent(as.getId());
		
			admSubPf.setAdmSubMenuPFPK(admSubMenuPfpk);
			admSubPf.setAdfsmupd(d);
			admSubPf.setAdfsmcre(d);
			admSubPf.setAdfsmusr(as.getUserId());
			admSubPf.setAdfscreusr(as.getUserId());
			admSubPf.setAdfsmacl("0");
			logger.debug("id node check2 = "+as.getChecked()+" "+admSubPf.getAdmSubMenuPFPK().getAdfsparent());
			if(as.getChecked().compareTo("true")==0){
				admSubPf.setAdfsmaccess("1");
				h.saveOrUpdate(admSubPf);
			}
			else{
				admSubPf.setAdfsmaccess("0");
				h.delete(admSubPf);
			}
		}
		session.close();
		return "";
	}
	
	/**
	 * Same algorithm as saveProfileAndTheirMenuTree, keyed on userType as the profile id. It
	 * returns an empty string.
	 */
	public String saveTreeProfileMenu(List<AsyncTreeNodeView> menuList, String userType){

		Session session = getSession();
		
		List menuProfileList = session.createCriteria(AdmMenuPF.class).add(Restrictions.eq("admpfpk.adfprof", userType)).list();
		AdmMenuPF profileTemp = null;
		AdmMenuPFPK profilePKTemp = null;
		
		HibernateTemplate h = getHibernateTemplate();
		HashMap tempProfileCheck = new HashMap();
		for(int i=0;i<menuProfileList.size();i++){
			profileTemp = (AdmMenuPF)menuProfileList.get(i);
			tempProfileCheck.put(profileTemp.getAdmpfpk().getAdfparent(), profileTemp);
		}
		AsyncTreeNodeView as = null;
		AdmMenuPF profileTemp2 = null;
		for(int i=0;i<menuList.size();i++){
			profilePKTemp = new AdmMenuPFPK();
		    profileTemp = new AdmMenuPF();
			as = menuList.get(i);
			profilePKTemp.setAdfparent(as.getId());
			profilePKTemp.setAdfprof(userType);
			profileTemp.setAdmpfpk(profilePKTemp);
			// Each row gets its own new Date, so creation and update times can differ slightly
			// from row to row.
			profileTemp.setCre(new Date());
            profileTemp.setUpd(new Date());
            profileTemp.setAdfparam(as.getMenuParameter());
			// Same keep-or-drop bookkeeping as saveProfileAndTheirMenuTree. Here the creating and
			// updating user is the profile id itself.
			profileTemp.setAdfAcl(as.getIsReadonly()!=null?as.getIsReadonly().booleanValue()?"0":"1":"0");
			profileTemp2 = (AdmMenuPF)tempProfileCheck.remove(as.getId());
			
			if(profileTemp2!=null){
					profileTemp.setAdfAcces(1);
			}
			else{
					profileTemp.setAdfAcces(1);
			}
			profileTemp.setUserCre(userType);
			profileTemp.setUserUpd(userType);
			h.saveOrUpdate(profileTemp);
		}
		for(int i=0;i<menuProfileList.size();i++){
			profileTemp = (AdmMenuPF)menuProfileList.get(i);
			if(tempProfileCheck.get(profileTemp.getAdmpfpk().getAdfparent())!=null){
				try{
					h.delete(profileTemp);
				}
				catch(Exception e){
					logger.error("can't delete MenuPF!!!!");
				}
			}
		}
		
		session.close();
		return "";
		
	}
	
	/**
	 * Looks up the profile's grant on one menu. If a grant is found, access is set to 1 through
	 * the template and "" is returned. Without a grant, "0" is returned and nothing is written.
	 */
	public String setMenuStatus(String userType, String menuId, String value){
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		
		List menuProfileList = session.createCriteria(AdmMenuPF.class).add(Restrictions.eq("admpfpk.adfprof", userType)).add(Restrictions.eq("admpfpk.adfparent", menuId)).list();
		AdmMenuPF a = null;
		logger.info("Access Save Size= "+menuProfileList.size());
		if(menuProfileList!=null && menuProfileList.size()>0){
			a = (AdmMenuPF)menuProfileList.get(0);
			a.setAdfAcces(1);
			logger.info("Access Save Status= "+a.getAdmpfpk().getAdfparent());
			HibernateTemplate h = getHibernateTemplate();
			h.update(a);
			session.close();
			return "";
			
		}
		else {
			session.close();
			return "0";
		}
	}
	
	@Override
	public Application getApplicationByFunction(String functionId){
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		
		Criteria c = session.createCriteria(Application.class);
		c.createCriteria("function").add(Restrictions.eq("functionID", functionId));
		List applicationList = c.list();
		logger.debug(" Application-function by menuId: "+applicationList.size());
		
		Application appResult = null;
		if(applicationList.size()>0){
			appResult = (Application)applicationList.get(0);
		}
		session.close();
		return appResult;
			
	}
	
	/**
	 * Same SQL as getMenusByProfile, but the raw Object[] rows are returned unconverted. Index
	 * order is menuid, edesc, ldesc, parents, links, admprog, with one row per menu-function
	 * mapping in admordno order.
	 */
	public List getPrivilegedMenuFunction(String profileId){
		Session session = getHibernateTemplate().getSessionFactory().openSession();
		// Rows also carry admprog as the sixth element.
		List result = session.createSQLQuery(sqlGetMenuByProfileId)
                .addScalar("menuid",Hibernate.STRING)
                .addScalar("edesc",Hibernate.STRING)
                .addScalar("ldesc",Hibernate.STRING)
                .addScalar("parents",Hibernate.STRING)
                .addScalar("links",Hibernate.STRING)
                .addScalar("admprog",Hibernate.STRING)
                .setString(0,profileId)
                .list();
		session.close();
		return result;

	}
	
}
