/*
 * Turns profile menu rows and application/function records into tree structures for a UI, and
 * hands the saving of menus, profiles and their links to DAOs. The tree DAO, menu DAO, profile DAO
 * and application service are injected through setters and shared by all methods, so they must be
 * set before use. getDropDownMenu builds a menu hierarchy in two passes over the DAO's rows.
 * ListAllApplication feeds the application service's list through setNodeApp to get application
 * folders holding active function leaves. Several lookups log an exception and return null or ""
 * instead of throwing, while the save and list methods let DAO exceptions reach the caller.
 */
package com.ss.c4.p4p.security.cn.service.impl;

import com.ss.c4.p4p.security.cn.CNException;
import com.ss.c4.p4p.security.cn.dao.AdmsMenuDao;
import com.ss.c4.p4p.security.cn.dao.TreeMenuDao;
import com.ss.c4.p4p.security.cn.model.AdmMenuFunction;
import com.ss.c4.p4p.security.cn.model.AdmMenuPF;
import com.ss.c4.p4p.security.cn.model.AdmsMenu;
import com.ss.c4.p4p.security.cn.model.Application;
import com.ss.c4.p4p.security.cn.model.Function;
import com.ss.c4.p4p.security.cn.model.Profile;
import com.ss.c4.p4p.security.cn.service.ApplicationService;
import com.ss.c4.p4p.security.cn.service.TreeMenuService;
import com.ss.c4.p4p.security.cn.view.AsyncTreeNode;
import com.ss.c4.p4p.security.cn.view.AsyncTreeNodeView;
import com.ss.c4.p4p.security.cn.view.MenuExt;
import com.ss.c4.p4p.security.cos.dao.AdmProfileDao;
import com.ss.c4.p4p.security.cos.model.AdmProfile;
import com.ss.c4.p4p.security.cos.service.MenuPFManagementService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements both the tree-menu service and the profile menu management service. The profile-menu
 * lookups near the end use the menu DAO, and most other methods use the tree DAO.
 */
public class TreeMenuServiceImpl implements TreeMenuService, MenuPFManagementService {

    private ApplicationService appService;
    private Log logger =LogFactory.getLog(getClass());

    private AdmsMenuDao menuDao;
    private AdmProfileDao profileDao;

    private TreeMenuDao treeDao;

    public String checkMofMenu(String type) {
        return this.getTreeDao().checkMofMenu(type);
    }

    /**
     * Builds the view node for one menu row, setting the id, the URL as link and a caption chosen
     * by language. isLocal is unboxed, so it must be non-null.
     */
    private MenuExt convertToMenuExt(AdmsMenu menu, Boolean isLocal) {
        MenuExt mext = new MenuExt();
        mext.setId(menu.getMenuId());
        mext.setHref(menu.getMenuUrl());

        // set local or eng desc here .
        if (isLocal) {
            // With no local description, the English one is shown in angle brackets; for example,
            // English "Reports" gives the text "<Reports>".
            mext.setText((menu.getMenuLocalDesc() != null) ? menu.getMenuLocalDesc() : "<" + menu.getMenuEngDesc() + ">");
        }
        else {
            mext.setText(menu.getMenuEngDesc());
        }

        logger.debug("mext: " + mext.getText());

        mext.setListeners(new Object());
        return mext;
    }

    /**
     * Returns null when the DAO throws; the exception is logged.
     */
    public Application getApplication(String menuId) {
        Application a = null;
        try {
            a = this.getTreeDao().getApplicationByMenu(menuId);
        }
        catch (Exception e) {
            logger.error(e, e);
        }
        return a;
    }

    public ApplicationService getAppService() {
        return this.appService;
    }

    /**
     * Builds the profile's menu tree and returns the top-level MenuExt nodes, with children
     * attached through each node's menu list.
     */
    public List getDropDownMenu(String profileId, Boolean isLocal) {
        List result = null;
        List lMenuPf = null;
        List menuList = new ArrayList();

        logger.debug("use local?: " + isLocal);
        
        // load Menus By Profile
        HashMap m = new HashMap();

        // 1. get all Menu by Profile.
        lMenuPf = this.getTreeDao().getMenusByProfile(profileId);
        logger.debug("menu By Profile: " + lMenuPf.size());
        // result is created only when at least one menu exists, so a profile with no menus returns
        // null rather than an empty list.
        if ((lMenuPf != null) && (lMenuPf.size() > 0)) {
            result = new ArrayList();
        }

        // 2. convert each Menu to MenuExt and place under Id as key in the map.
        for (int i = 0; i < lMenuPf.size(); i++) {
            AdmsMenu menu = (AdmsMenu) lMenuPf.get(i);
            
            MenuExt menuExt = this.convertToMenuExt(menu, isLocal);
            m.put(menu.getMenuId(), menuExt);
            menuList.add(menu);

            logger.debug(" menuExt: " + m.toString());
        }

        List tempList = null;

        // 3. create relationship - parent-child, add the child to parent's Array.
        for (int i = 0; i < menuList.size(); i++) {

            AdmsMenu atemp = (AdmsMenu) menuList.get(i);
            MenuExt mext = (MenuExt) m.get(atemp.getMenuId()); // found eachMenuExt obj
            logger.debug("admsMenu v.s. MenuExt: " + atemp.getMenuId() + ":" + mext.getId());

            // A parent id of "-1" marks a top-level menu. Example: rows A(-1), B(A) and C(X),
            // where X is not among the profile's menus, give result [A] with A's menu list [B]; C
            // is attached nowhere and is dropped.
            if (atemp.getMenuParent().compareTo("-1") != 0) { // have Parent.
                logger.debug("get menuExt's Id " + i + ": " + atemp.getMenuParent());
                // 4. find parent - sub_Menu, create relationship.
                MenuExt mextParent = (MenuExt) m.get(atemp.getMenuParent());

                // this menu have parent so set its parent
                logger.debug("admsmenu parent: " + mextParent);
                // The parent's child list is created on its first child, and later children are
                // appended, keeping the DAO's row order.
                if ((mextParent != null) && (mextParent.getMenu() != null)) {
                    mextParent.getMenu().add(mext);
                }
                else if (mextParent != null) {
                    tempList = new ArrayList();
                    tempList.add(mext);
                    mextParent.setMenu(tempList);
                }
            }
            else {
                result.add(mext);
            }
        }
        return result;
    }

    /**
     * Returns null when the DAO throws; the exception is logged.
     */
    public Function getFunction(Application application, AdmMenuFunction menuFunction) {
        Function function = null;
        try {
            function = this.getTreeDao().getFunctionByMenu(application, menuFunction);
        }
        catch (Exception e) {
            logger.error(e, e);
        }
        return function;
    }

    public String getMaxMenuId() {
        return this.getTreeDao().getMaxMenuId();
    }

    public String getMaxSMenuId() {
        return this.getTreeDao().getMaxSMenuId();
    }

    public AdmsMenuDao getMenuDao() {
        return this.menuDao;
    }

    /**
     * Logs any DAO exception and returns null.
     */
    public AdmMenuFunction getMenuFunction(String menuId) throws Exception {
        AdmMenuFunction menuFunction = null;
        try {
            menuFunction = this.getTreeDao().getMenuFunctionByMenu(menuId);
        }
        catch (Exception e) {
            logger.error(e, e);
        }
        return menuFunction;
    }

    public AdmMenuFunction getMenuFunctionByFunction(String functionId) throws Exception {
        return this.getTreeDao().getMenuFunctionByFunctionId(functionId);
    }

    public String getMenuStatus(String userType, String menuId) {
        return this.getTreeDao().getMenuStatus(userType, menuId);
    }

    public AdmProfileDao getProfileDao() {
        return this.profileDao;
    }

    public List getSubMenu(String menuId) {
        return this.getTreeDao().getSubMenu(menuId);
    }

    public List getSubMenuByProfile(String userType, String menuId) {
        return this.getTreeDao().getSubMenuByProfile(userType, menuId);
    }

    public TreeMenuDao getTreeDao() {
        return this.treeDao;
    }

    /**
     * Any exception is logged and "" is returned, so a failing lookup gives an empty URL. This
     * includes the NullPointerException from trimming a null result.
     */
    public String getURLfromMenuId(String menuId) {
        String url = "";
        try {
            url = this.getTreeDao().getURLfromMenuId(menuId).trim();
        }
        catch (Exception e) {
            logger.error(e, e);
        }
        return url;
    }

    /**
     * First creates the profile row through the profile DAO's save, then stores its menu tree and
     * returns the count from the tree DAO. If the profile save throws, the menu tree is not
     * written.
     */
    public int insertProfileAndTheirMenu(List<AsyncTreeNodeView> treeList, Profile profile) throws Exception {
        Integer result = 0;
        logger.debug("Save profile for: " + profile.getProfileID());
        AdmProfile admProfile = new AdmProfile();
        admProfile.setProfile(profile.getProfileID());
        admProfile.setDesc(profile.getProfileDesc());
        admProfile.setSumng(profile.getSuperUserManagable());
        admProfile.setLastUser(profile.getUpdBy());
        this.getProfileDao().save(admProfile);

        logger.debug("Save profile and Menu for: " + profile.getProfileID());
        result = this.getTreeDao().saveProfileAndTheirMenuTree(treeList, profile);
        logger.debug("Menu affected: " + result);
        return result;
    }

    /**
     * Returns application folders holding their active function leaves, built by setNodeApp from
     * the application service's list. A CNException is printed and yields an empty list.
     */
    public List ListAllApplication() {
        
        try {
            logger.debug(this.getAppService().listAllApplication());
            List appList = this.getAppService().listAllApplication();
            
            Application app = null;
            Function function = null;
            for (int i = 0; i < appList.size(); i++) {
                app = (Application) appList.get(i);
                Object[] functions = app.getFunction().toArray();
                for (int j = 0; j < functions.length; j++) {
                    function=(Function) functions[j];
                }
            }
            return this.setNodeApp(appList);
            
        }
        catch (CNException e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    public List ListAllMenu(String userType) {
        userType = "Administrator"; // always queried as Administrator
        List temp = this.getTreeDao().queryMenuList(userType);
        logger.info("Menu return size = " + temp.size());
        return temp;
    }

    public List listAllMenuForProfileMenu(String profileId) {
        List temp = this.getTreeDao().listAllMenuForMenuProfile(profileId);
        logger.debug("Menu return size = " + temp.size());
        return temp;
    }

    public List listAllProfile(String temp) {
        return this.getTreeDao().listAllProfile(temp);
    }

    public List listAllUser(String type) {
        return this.getTreeDao().listAllUser(type);
    }

    /**
     * Same steps as insertProfileAndTheirMenu, except that the profile row is updated through the
     * profile DAO rather than saved.
     */
    public int saveProfileAndTheirMenu(List<AsyncTreeNodeView> treeList, Profile profile) throws Exception {
        Integer result = 0;
        logger.debug("Save profile for: " + profile.getProfileID());
        AdmProfile admProfile = new AdmProfile();
        admProfile.setProfile(profile.getProfileID());
        admProfile.setDesc(profile.getProfileDesc());
        admProfile.setSumng(profile.getSuperUserManagable());
        admProfile.setLastUser(profile.getUpdBy());
        this.getProfileDao().update(admProfile);

        logger.debug("Save profile and Menu for: " + profile.getProfileID());
        result = this.getTreeDao().saveProfileAndTheirMenuTree(treeList, profile);
        logger.debug("Menu affected: " + result);
        return result;
    }

    public String saveSubMenu(List<AsyncTreeNodeView> treeList, String menuId, String userId) {
        return this.getTreeDao().saveSubMenu(treeList, menuId, userId);
    }

    /**
     * Always returns ""; any DAO exception reaches the caller.
     */
    public String saveSubMenuPF(String userType, List<AsyncTreeNodeView> submenuList) {
        this.getTreeDao().saveSubMenuPF(userType, submenuList);
        return "";
    }

    public String saveTreemenu(List<AsyncTreeNodeView> treeList, String userThispageId) {
        logger.info("Node for save List = " + treeList.size());
        AsyncTreeNodeView as = null;
        List saveList = new ArrayList();

        try {
            // Copies the nodes into a new list, so the DAO receives its own list rather than the
            // caller's.
            for (int i = 0; i < treeList.size(); i++) {
                as = treeList.get(i);
                saveList.add(as);
            }
            // "" tells the caller the save worked; a failure is logged and its text returned.
            this.getTreeDao().saveMenu(saveList, userThispageId);
        }
        catch (Exception e) {
            logger.error(e, e);
            return e.toString();
        }
        return "";
    }

    /**
     * Always returns ""; any DAO exception reaches the caller.
     */
    public String saveTreeProfileMenu(List<AsyncTreeNodeView> treeList, String userType) {
        logger.debug("USER SAVE PROFILE = " + userType);
        this.getTreeDao().saveTreeProfileMenu(treeList, userType);
        return "";
    }

    public void setAppService(ApplicationService appService) {
        this.appService = appService;
    }

    public void setMenuDao(AdmsMenuDao menuDao) {
        this.menuDao = menuDao;
    }

    public String setMenuStatus(String userType, String menuId, String value) {
        return this.getTreeDao().setMenuStatus(userType, menuId, value);
    }

    /**
     * Maps each application to a folder node that is expanded and neither draggable nor droppable.
     * Each of its functions becomes a draggable leaf whose parent is that folder.
     */
    private List setNodeApp(List applicationList) {
        AsyncTreeNode appNode = null;
        AsyncTreeNode funcNode = null;
        List functionList = null;
        
        Application app = null;
        Function function = null;
        List returnList = new ArrayList();
        for (int i = 0; i < applicationList.size(); i++) {
            app = (Application) applicationList.get(i);
            appNode = new AsyncTreeNode();
            appNode.setId(app.getApplicationPK().getApplicationID());
            appNode.setText(app.getAppDesc());
            appNode.setParentNode(null);
            
            appNode.setCls("folder");
            appNode.setDraggable(false);
            appNode.setExpanded(true);
            appNode.setExpandable(false);
            appNode.setAllowDrop(false);            
            
            
            Object[] functions = app.getFunction().toArray();
            functionList= new ArrayList();
            for (int j = 0; j < functions.length; j++) {
                function=(Function) functions[j];
                funcNode = new AsyncTreeNode();
                funcNode.setId(function.getFunctionID());
                funcNode.setText(function.getFunctionDesc());
                funcNode.setParentNode(appNode);
                
                funcNode.setLeaf(true);
                funcNode.setDraggable(true);
                funcNode.setExpanded(false);    
                funcNode.setExpandable(false);  
                funcNode.setAllowChildren(false);  
                funcNode.setAllowDrop(false);
                
                funcNode.setCls("file");
                // Only functions whose status is true become children; for example, an application
                // with three functions, one of them inactive, gets two leaves. An application with
                // no active functions still appears, with an empty child list.
                if (function.getFunctionStatus()) {
                    functionList.add(funcNode);
                }
            }
            appNode.setChildren(functionList);
            
            returnList.add(appNode);
            
        }
        return returnList;
    }

    public void setProfileDao(AdmProfileDao profileDao) {
        this.profileDao = profileDao;
    }

    public void setTreeDao(TreeMenuDao treeDao) {
        this.treeDao = treeDao;
    }


    public List<AdmMenuPF> listMenuProfile(Profile profile)throws SQLException {

        // find all menus assigned to this profile.
        return this.getMenuDao().findMenuProfile(profile);
    
    }

    /**
     * Scans the profile's menu links in order and returns the first whose key's parent field
     * equals menuId. Returns null when none matches or the list is empty.
     */
    public AdmMenuPF findMenuPF(List menuProfile,String menuId) {
        
        AdmMenuPF result=null;
        Iterator it = menuProfile.iterator();
        while (it.hasNext()) {
            AdmMenuPF menuPF =(AdmMenuPF) it.next();
            if(menuPF.getAdmpfpk().getAdfparent().equals(menuId)){
                result = menuPF;
                break;
        }
     }
    return result;
}

    /**
     * Menu parameters of the profile's menus, by menu id.
     */
    public Map<String, String> findMenusProfile(AdmProfile admProfile) {
        // Keys come from each link key's parent field and values are its parameter; when two links
        // share a key, the later one wins. The Profile passed to the DAO carries only the profile
        // id, with its other fields null.
        Map<String, String> result = new HashMap<String, String>();
        for (AdmMenuPF menuPF : getMenuDao().findMenuProfile(new Profile(admProfile.getProfile(), null, null, null))) {
            result.put(menuPF.getAdmpfpk().getAdfparent(), menuPF.getAdfparam());
        }
        return result;
    }

    public Application getApplicationByFunctionId(String funId) {
       
        return this.getTreeDao().getApplicationByFunction(funId);
    }

	/**
	 * Each row holds menu id, English description, local description, parent id and URL in columns
	 * 0 to 4, and a function id in column 5. The result maps each function id to a new AdmsMenu,
	 * and rows with the same function id overwrite earlier ones. Every column read must be a
	 * String, or the cast fails.
	 */
	public Map getPrivilegeMenuFuction(List<Object[]> privilegedMenuFunction) {
		Map m=new HashMap();
		for(Object[] row:privilegedMenuFunction){
			AdmsMenu mn=new AdmsMenu();
			mn.setMenuId((String)row[0]);
			mn.setMenuEngDesc((String)row[1]);
			mn.setMenuLocalDesc((String)row[2]);
			mn.setMenuParent((String)row[3]);
			mn.setMenuUrl((String)row[4]);
			String functionId=(String)row[5];
			m.put(functionId,mn);
			
		}
		
		return m;
	}

	public List listPrivilegeMenuFuction(String profileId) {
		return getTreeDao().getPrivilegedMenuFunction(profileId);
	}

}
