/*
 * Moves menu records between callers and AdmsMenuDao, copying between AdmsMenuDto and the AdmsMenu
 * model in both directions. Lookups turn a DTO into an example bean for the DAO and map the
 * results back to DTOs. Saves convert a whole DTO list before one DAO call. findMenuById returns
 * the model itself, not a DTO.
 */
package com.ss.c4.p4p.security.cn.service.impl;

import com.ss.c4.p4p.security.cn.dao.AdmsMenuDao;
import com.ss.c4.p4p.security.cn.dto.AdmsMenuDto;
import com.ss.c4.p4p.security.cn.model.AdmsMenu;
import com.ss.c4.p4p.security.cn.service.AdmsMenuService;
import com.ss.c4.p4p.security.cos.service.MenuManagementService;

import java.util.ArrayList;
import java.util.List;

public class AdmsMenuServiceImpl implements AdmsMenuService, MenuManagementService {
	AdmsMenuDao admsMenuDao;

	public AdmsMenuDao getAdmsMenuDao() {
		return admsMenuDao;
	}

	public void setAdmsMenuDao(AdmsMenuDao admsMenuDao) {
		this.admsMenuDao = admsMenuDao;
	}

	/**
	 * Only menuId, menuEngDesc and menuLocalDesc carry over into the example, so any other DTO
	 * data plays no part in the query.
	 */
	public List<AdmsMenuDto> findAdmsMenu(AdmsMenuDto admsMenuDto) {
		AdmsMenu admsMenu=dtoToBean(admsMenuDto);	
		return this.beanListToDtoList(admsMenuDao.findAdmsMenuByExample(admsMenu));
	}

	public void saveAdmsMenus(List<AdmsMenuDto> admsMenuList) {
		List<AdmsMenu> beanList=this.dtoListToBeanList(admsMenuList);
		admsMenuDao.saveAdmsMenu(beanList);
	}

	private AdmsMenuDto beanToDto(AdmsMenu bean){
		AdmsMenuDto dto=new AdmsMenuDto();
		dto.setMenuId(bean.getMenuId());
		dto.setMenuEngDesc(bean.getMenuEngDesc());
		dto.setMenuLocalDesc(bean.getMenuLocalDesc());
		return dto;
	}
	
	
	private AdmsMenu dtoToBean(AdmsMenuDto dto){
		AdmsMenu bean=new AdmsMenu();
		bean.setMenuId(dto.getMenuId());
		bean.setMenuEngDesc(dto.getMenuEngDesc());
		bean.setMenuLocalDesc(dto.getMenuLocalDesc());
		return bean;
	}
	
	/**
	 * Keeps the input order. A null list throws NullPointerException from the loop, and an empty
	 * one yields an empty list.
	 */
	private List<AdmsMenuDto> beanListToDtoList(List<AdmsMenu> beanList){
		List<AdmsMenuDto>dtoList=new ArrayList<AdmsMenuDto>();
		for(AdmsMenu i:beanList)
			dtoList.add(beanToDto(i));
		return dtoList;
	}
	
	private List<AdmsMenu> dtoListToBeanList(List<AdmsMenuDto> dtoList){
		List<AdmsMenu>beanList=new ArrayList<AdmsMenu>();
		for(AdmsMenuDto i:dtoList)
			beanList.add(dtoToBean(i));
		return beanList;
	}
	
	
	public AdmsMenu findMenuById(String menuId){
		return getAdmsMenuDao().findAdmsMenuByCode(menuId);
	}
}
