/*
 * Declares how menus are read, built and saved as trees for an application. Trees arrive as flat
 * lists of AsyncTreeNodeView nodes. Other methods link profiles to menus and their permissions
 * (AdmMenuPF), set a menu's status, and resolve a menu's function, application and URL. The save
 * methods report results as Strings or ints.
 */
package com.ss.c4.p4p.security.cn.service;

import com.ss.c4.p4p.security.cn.model.AdmMenuFunction;
import com.ss.c4.p4p.security.cn.model.AdmMenuPF;
import com.ss.c4.p4p.security.cn.model.Application;
import com.ss.c4.p4p.security.cn.model.Function;
import com.ss.c4.p4p.security.cn.model.Profile;
import com.ss.c4.p4p.security.cn.view.AsyncTreeNodeView;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface TreeMenuService {

	/**
	 * Unlike the other list methods, this one takes no application id.
	 */
	public List ListAllApplication();


	public List ListAllMenu(String i_applicationId);
		
	public List listAllProfile(String j_applicationId);
		
	public List listAllUser(String j_applicationId);
	
	/**
	 * Receives every node of the tree as one flat list together with the application id; the
	 * String returned is the result of the save.
	 */
	public String saveTreemenu( List<AsyncTreeNodeView> allNodes_list,String _applicationId );
		
		
	public String getURLfromMenuId(String menuId);

	public String checkMofMenu(String menuId);

	public List getSubMenu(String menuId);

		
	/**
	 * Both max-id methods take no arguments and return the id as a String.
	 */
	public String  getMaxMenuId( );
	public String  getMaxSMenuId( );

	public List getDropDownMenu(String value,Boolean status);
	

	public String saveTreeProfileMenu(List<AsyncTreeNodeView> pf_list, String profile);
	/**
	 * Saves the nodes under the given menu id, within the given application.
	 */
	public String saveSubMenu(List<AsyncTreeNodeView> allNodes_list,String menuId,String _applicationId);

	public String saveSubMenuPF( String profile, List<AsyncTreeNodeView> allNodes_list);
	
	/**
	 * The status arrives as a String here, along with who made the change.
	 */
	public String setMenuStatus(String menuId, String status, String updStatusBy);
	public String getMenuStatus( String description, String application );
	
	public Map getPrivilegeMenuFuction(List<Object[]> menu);

	public List getSubMenuByProfile( String menuId, String profileId );

	public List listAllMenuForProfileMenu( String applicationId );
	
	
	/**
	 * Insert and save take the same node list and profile, return an int, and may throw any
	 * Exception.
	 */
	public int insertProfileAndTheirMenu(List<AsyncTreeNodeView> profileNodes, Profile profile) throws Exception;
	
	public int saveProfileAndTheirMenu( List<AsyncTreeNodeView> profileNodes, Profile profile) throws Exception;
	
	
	public List listPrivilegeMenuFuction(String profileId);
	
	public AdmMenuFunction getMenuFunction(String menuId) throws Exception ;
	
	public AdmMenuFunction getMenuFunctionByFunction(String functionId) throws Exception;
	
	public Function getFunction(Application topApplication, AdmMenuFunction admMenuFunction);
	
	public Application getApplication(String applicationId);
	
	public Application getApplicationByFunctionId(String functionId);
	
	/**
	 * The only method that declares SQLException.
	 */
	public List<AdmMenuPF> listMenuProfile(Profile profile) throws SQLException ;
	
	/**
	 * Searches a list the caller supplies for the entry of the given menu id; it declares no
	 * checked exception.
	 */
	public AdmMenuPF findMenuPF( List admMenuPFList, String menuId ) ;
}
