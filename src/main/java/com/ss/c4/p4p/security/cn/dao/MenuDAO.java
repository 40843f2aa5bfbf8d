/*
 * Extends the generic DAO with a full menu listing, search and count by criteria object, a map of
 * privileged menu rows, and a native SQL query for the menu privileges of a profile.
 */
package com.ss.c4.p4p.security.cn.dao;

import com.ss.c4.p4p.security.cn.CNException;
import com.ss.c4.p4p.security.cn.model.AdmMenuPF;
import com.ss.c4.p4p.security.cn.model.Menu;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface MenuDAO extends MasterDAO{
	
	
	/**
	 * Union of two branches: menu-function privileges from admmenupf joined to admmenufn on the
	 * parent menu, and submenu privileges from admsubmenupf joined to admsubmenu, where the second
	 * branch yields NULL for the parameter column and the constant '1' for the last column. Each
	 * branch filters its profile column with LIKE, so both placeholders must be bound, in order.
	 */
	public static final String FIND_MENU_PRIVILEGE_FOR_PROFILE = " select amffunc,adfprof,adfparam,to_char(adfacces) acces,adfacl " +
            " from admmenupf " +
            " join admmenufn on" +
            "  admmenufn.amfmenu = adfparent " +
            " where adfprof like ? " +
            " union " +
            " select adsmmenuname,adfsmprof,NULL as param,adfsmaccess,'1' " +
            " from admsubmenupf " +
            " join admsubmenu on admsubmenupf.adfsmparent = admsubmenu.adsmmenuid" +
            " where adfsmprof like ?";
	
	public List<Menu> listAll();
	public List findByCriteria(Serializable criteria)throws CNException;
	public Integer countByCriteria(Serializable criteria)throws CNException;
	
	public Map<String, AdmMenuPF> findPrivilegedMenu(Serializable menuPF);
}
