/*
 * Declares a search and a bulk save of AdmsMenu entries, passed as AdmsMenuDto objects, and a
 * fetch of one AdmsMenu by menu id.
 */
package com.ss.c4.p4p.security.cn.service;

import com.ss.c4.p4p.security.cn.dto.AdmsMenuDto;
import com.ss.c4.p4p.security.cn.model.AdmsMenu;

import java.util.List;

public interface AdmsMenuService {

	List<AdmsMenuDto> findAdmsMenu(AdmsMenuDto dto);
	void saveAdmsMenus(List<AdmsMenuDto> dtos);
	AdmsMenu findMenuById(String menuId);
}
