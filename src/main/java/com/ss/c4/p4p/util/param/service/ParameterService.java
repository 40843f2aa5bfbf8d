/*
 * Looks up TBLDTL entries one at a time by table number and entry code, or every entry of one
 * table as a list.
 */
package com.ss.c4.p4p.util.param.service;

import com.ss.c4.p4p.util.param.dto.ParameterDto;

import java.util.List;

/**
 * Reads parameter table entries (TBLDTL).
 */
public interface ParameterService {
	public ParameterDto findParameterByPk(int tableNo, String entryCode);

	public ParameterDto findParameterByEntryCode(int tableNo, String entryCode);

	public List<ParameterDto> findParameterByTableNo(int tableNo);
}
