package com.ss.c4.p4p.security.cn.dao;

import com.ss.c4.p4p.security.cn.model.AdmMenuFunction;
import com.ss.c4.p4p.security.cn.model.Application;
import com.ss.c4.p4p.security.cn.model.Function;
import com.ss.c4.p4p.security.cn.model.Profile;
import com.ss.c4.p4p.security.cn.view.AsyncTreeNodeView;

import java.util.List;

/**
 * Menu tree, submenu and menu-profile access. Most methods take the menu id as a String and return
 * raw lists, so the element type is set by the implementation.
 */
public interface TreeMenuDao {
	// query Menu List from parentMenu Id
	public  List queryMenuList(String parentMenuId);
	
	// save menu
	public  void saveMenu(List<AsyncTreeNodeView> list, String menuOrSub);
	// get max menu id
	public String getMaxMenuId();
	
	/********** Menu Profile ********************************/
	// get url from menu id
	public String getURLfromMenuId(String menuId);
	
	// list all menu for menu profile
	public List listAllMenuForMenuProfile(String menuId);
	
	// list all profile
	public List listAllProfile(String userType);
	
	/*
	 *  get Menu name for dropDownMenu menuProfile
	 */
	public List getDropDownMenu(String menuOrSub);
	/* save Menu Profile */
	public String saveTreeProfileMenu(List<AsyncTreeNodeView> list, String menuId);
	
	public String checkMofMenu(String menuId);
	
	/* list all User */
	public List listAllUser(String menuId);
	
	/***subMenu */
	
	/* get subMenu */
	public List getSubMenu(String menuId);
	
	public String getMaxSMenuId();
	
	
	/**
	 * smenuOrFilter is passed through as given; getSubMenuByProfile takes the same flag.
	 */
	public String saveSubMenu(List<AsyncTreeNodeView> list, String menuId,String smenuOrFilter);
	
	public List getSubMenuByProfile(String menuId,String smenuOrFilter);
	
	public String getMenuStatus(String menuId,String subMenuId);
		
	public String setMenuStatus(String status,String menuId,String subMenuId);
	
	
	public String saveSubMenuPF(String subMenuId,List<AsyncTreeNodeView> list);
	
	/**
	 * Unlike most methods here it declares a checked Exception, so callers must handle a failed
	 * save of a profile with its tree.
	 */
	public int saveProfileAndTheirMenuTree(List<AsyncTreeNodeView> list, Profile profile) throws Exception;
	
	public List listAllMdForUserModel(String menuId);
	
	public List listAllMenuForUserModel(String menuId);
	
	public List listAllMenuStatusByUserType(String menuId);
	
	public List getMenusByProfile(String menuId);
	
	public List getMenuByProfile(String menuId);
	
	// get Menu Function Object
	public AdmMenuFunction getMenuFunctionByMenu(String menuFunctionKey);
	
	// get Application Object
	public Application getApplicationByMenu(String menuAppKey);
	
	//get Function Object
	public Function getFunctionByMenu(Application app, AdmMenuFunction menuFunc);
	
	//get Menu Function Object from Function Id
	public AdmMenuFunction getMenuFunctionByFunctionId(String functionId) throws Exception;
	
	public List getPrivilegedMenuFunction(String profileId);
	
	public Application getApplicationByFunction(String functionId);
	
}
