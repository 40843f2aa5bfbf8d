/*
 * Adapts the parameter detail DAO to ParameterService: each lookup asks the DAO for ParamDTL rows
 * and copies them into ParameterDto objects through toDto. The DAO must be injected before any
 * lookup, and any exception it throws reaches callers wrapped in a RuntimeException.
 */
package com.ss.c4.p4p.util.param.service.impl;

import com.ss.c4.p4p.security.cos.dao.ParamDTLDao;
import com.ss.c4.p4p.security.cos.model.ParamDTL;
import com.ss.c4.p4p.util.param.dto.ParameterDto;
import com.ss.c4.p4p.util.param.service.ParameterService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads parameter entries from TBLDTL through the parameter detail DAO.
 */
public class ParameterServiceImpl implements ParameterService {
	private ParamDTLDao paramDTLDao;

	public void setParamDTLDao(ParamDTLDao paramDTLDao) {
		this.paramDTLDao = paramDTLDao;
	}

	/**
	 * The entry, or null when the table has no such entry.
	 */
	public ParameterDto findParameterByPk(int tableNo, String entryCode) {
		try {
			return toDto((ParamDTL) paramDTLDao.getDtlDescStatus(tableNo, entryCode));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs the same primary-key lookup, so both methods give the same result for the same
	 * arguments.
	 */
	public ParameterDto findParameterByEntryCode(int tableNo, String entryCode) {
		return findParameterByPk(tableNo, entryCode);
	}

	public List<ParameterDto> findParameterByTableNo(int tableNo) {
		Map<String, String> criteria = new HashMap<String, String>();
		// The criteria are text, so the table number is converted, e.g. 106 becomes "106", and the
		// entry code criterion is '%' instead of one code.
		criteria.put("paramTbNo", String.valueOf(tableNo));
		criteria.put("paramEntCD", "%");
		List<ParameterDto> result = new ArrayList<ParameterDto>();
		try {
			for (Object row : paramDTLDao.findByCriteria(criteria)) {
				result.add(toDto((ParamDTL) row));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	private ParameterDto toDto(ParamDTL row) {
		// A missing row gives null, which findParameterByPk passes on to its caller.
		if (row == null) {
			return null;
		}
		ParameterDto dto = new ParameterDto();
		dto.setTableNo(String.valueOf(row.getParamTbNo()));
		dto.setEntryCode(row.getParamEntCD());
		dto.setNameEng(row.getParamEDesc());
		dto.setStringValue1(row.getParamCha1());
		dto.setStringValue2(row.getParamCha2());
		dto.setNumValue1(row.getParamNum1());
		dto.setNumValue2(row.getParamNum2());
		dto.setNumValue3(row.getParamNum3());
		dto.setNumValue4(row.getParamNum4());
		return dto;
	}
}
