/*
 * Exposes parameter header and detail records through two injected DAOs, forwarding each call
 * unchanged: header lookups and updateHDR go to paramHDRDao, while detail reads and writes plus
 * the reject, report, region, privilege, time and menu-role queries go to paramDTLDao. The only
 * state is the two DAO references. They must be injected through the setters before any query, or
 * the first call fails with a NullPointerException. DAO results and exceptions pass straight back
 * to the caller, and the service adds no checks of its own.
 */
package com.ss.c4.p4p.security.cos.service.impl;

import com.ss.c4.p4p.security.cos.dao.ParamDTLDao;
import com.ss.c4.p4p.security.cos.dao.ParamHDRDao;
import com.ss.c4.p4p.security.cos.model.ParamDTL;
import com.ss.c4.p4p.security.cos.model.ParamHDR;
import com.ss.c4.p4p.security.cos.service.ParameterManagementService;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ParameterManagementServiceImpl implements ParameterManagementService{
	private ParamHDRDao paramHDRDao;
	private ParamDTLDao paramDTLDao; 

	public ParamDTLDao getParamDTLDao() {
		return paramDTLDao;
	}
	public void setParamDTLDao(ParamDTLDao paramDTLDao) {
		this.paramDTLDao = paramDTLDao;
	}
	public ParamHDRDao getParamHDRDao() {
		return paramHDRDao;
	}
	public void setParamHDRDao(ParamHDRDao paramHDRDao) {
		this.paramHDRDao = paramHDRDao;
	}
	
	public List filterBy(Map criteria) throws Exception {
		return paramHDRDao.findByCriteria(criteria);
	}
	public List listAll() throws Exception {
		return paramHDRDao.findAll();
	}
	/**
	 * The DAO result is cast, so a record of another type gives a ClassCastException, while a null
	 * result passes through as null.
	 */
	public ParamHDR findById(Serializable key) throws Exception {
		return (ParamHDR) paramHDRDao.findById(key);
	}
	public List filterDTLBy(Map criteria) throws Exception {
		return paramDTLDao.findByCriteria(criteria);
	}
	public ParamDTL findDTLById(Serializable key) throws Exception {
		return (ParamDTL) paramDTLDao.findById(key);
	}
	public List listDTLAll() throws Exception {
		return paramDTLDao.findAll();
	}
	/**
	 * Returns the DAO's int result as is; what the number counts is decided by the DAO.
	 */
	public int saveDTL(Serializable object) throws Exception {
		return paramDTLDao.save(object);
	}
	public int updateDTL(Serializable object) throws Exception {
		return paramDTLDao.update(object);
	}
	public int removeDTL(Serializable object) throws Exception {
		return paramDTLDao.remove(object);
	}
	public int updateHDR(Serializable object) throws Exception {
		return paramHDRDao.update(object);
	}
	/**
	 * A null from the DAO comes back as null; anything else must be a ParamDTL or the cast throws
	 * ClassCastException.
	 */
	public ParamDTL getDescStatus(String stId) throws Exception {
		Object obj=paramDTLDao.getDescStatus(stId);
		if(obj!=null) return (ParamDTL)obj;
		else 
			return null;
	}
	
	public ParamDTL getDtlDescByHdrDtl(Integer hdrId, String dtlId) throws Exception{
		Object obj=paramDTLDao.getDtlDescStatus(hdrId , dtlId);
		if(obj!=null) return (ParamDTL)obj;
		else 
			return null;
	}

	public List listRejectExtractionList()throws Exception {
		return paramDTLDao.findRejectExtractionList();
	}
	
	/**
	 * All four strings are handed to the DAO unchanged, with no check made here.
	 */
	public List findRejectInterfaceTable(String table,String col1, String col2, String date) throws Exception {
		return paramDTLDao.findRejectInterfaceTable(table,col1,col2,date);
	}
	public List fideTextReport() throws Exception {
		return paramDTLDao.fideTextReport();
	}

	public int chkRejectInterfaceTable(String table,String col1, String col2, String date) throws Exception {
		return paramDTLDao.chkRejectInterfaceTable(table,col1,col2,date);
	}
	
	public List findRegionControl(Integer tableNo, String userLogin) throws Exception {
		return paramDTLDao.findRegionControl(tableNo, userLogin);
	}
	
	public List findAppPriv(Integer tableNo) throws Exception{
		return paramDTLDao.findAppPriv(tableNo);
	}
	public List getTimeConstraint() throws Exception{
		return paramDTLDao.findTimeConstraint();
	}
	/**
	 * Unlike the methods above, this one and findRoleByMenuParam declare no checked exceptions, so
	 * only unchecked ones can reach the caller.
	 */
	public List findByTbdNoAndCha1(String tbdNo, String tbdCha1){
		return paramDTLDao.findByTbdNoAndCha1(tbdNo, tbdCha1);
	}
	public String findRoleByMenuParam(String programCode, String role){
		return paramDTLDao.findRoleByMenuParam(programCode, role);
	}
	
}
