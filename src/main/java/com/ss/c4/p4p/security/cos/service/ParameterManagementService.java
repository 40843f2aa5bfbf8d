/*
 * Declares the operations callers use on parameter headers and details, returning ParamHDR and
 * ParamDTL objects or raw lists. It also declares lookups for reject extraction, region control,
 * application privileges, time constraints and menu roles. Keys and records are passed as
 * Serializable and filters as a raw Map, so each implementation decides their concrete types.
 */
package com.ss.c4.p4p.security.cos.service;

import com.ss.c4.p4p.security.cos.model.ParamDTL;
import com.ss.c4.p4p.security.cos.model.ParamHDR;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface ParameterManagementService {
	public List listAll() throws Exception;

	public List filterBy(Map map) throws Exception;

	public ParamHDR findById(Serializable hdrId) throws Exception;

	public int updateHDR(Serializable obj) throws Exception;

	public List listDTLAll() throws Exception;

	public List filterDTLBy(Map map) throws Exception;

	public ParamDTL findDTLById(Serializable dtlId) throws Exception;

	public int saveDTL(Serializable dtl) throws Exception;

	public int updateDTL(Serializable dtl) throws Exception;

	public int removeDTL(Serializable paramID) throws Exception;

	public ParamDTL getDescStatus(String queryTableName) throws Exception;

	public ParamDTL getDtlDescByHdrDtl(Integer hdrNo, String dtlCode) throws Exception;

	public List listRejectExtractionList() throws Exception;

	public List findRejectInterfaceTable(String transRef, String rejIntDate, String fromDate, String toDate)
			throws Exception;

	public List fideTextReport() throws Exception;

	public int chkRejectInterfaceTable(String transRef, String rejIntDate, String fromDate, String toDate)
			throws Exception;

	public List findRegionControl(Integer hdrNo, String region) throws Exception;

	public List findAppPriv(Integer appNo) throws Exception;

	public List getTimeConstraint() throws Exception;

	/**
	 * These two methods declare no checked exception, unlike every other method here, so
	 * implementations cannot throw a checked exception from them.
	 */
	public List findByTbdNoAndCha1(String tbdTbno, String tbdCha1);

	public String findRoleByMenuParam(String menuId, String param);
}
