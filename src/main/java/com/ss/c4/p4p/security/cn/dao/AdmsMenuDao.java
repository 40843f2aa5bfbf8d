/*
 * Declares lookups of menu records by code and by example, a batch save of menus, and a query for
 * the menu privilege rows of one profile.
 */
package com.ss.c4.p4p.security.cn.dao;

import com.ss.c4.p4p.security.cn.model.AdmMenuPF;
import com.ss.c4.p4p.security.cn.model.AdmsMenu;
import com.ss.c4.p4p.security.cn.model.Profile;

import java.util.List;

public interface AdmsMenuDao {
	public AdmsMenu findAdmsMenuByCode(String code);

	public List<AdmsMenu> findAdmsMenuByExample(AdmsMenu Menu);

	public void saveAdmsMenu(List<AdmsMenu> admsMenuList);
	
	public List<AdmMenuPF> findMenuProfile(Profile model);
}
