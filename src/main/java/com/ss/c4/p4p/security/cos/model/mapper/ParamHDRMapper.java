/*
 * Maps one parameter header row to a ParamHDR, copying the table number, access value,
 * descriptions, comment and audit fields; every column must be present in the result set.
 */
package com.ss.c4.p4p.security.cos.model.mapper;

import com.ss.c4.p4p.security.cos.model.ParamHDR;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.springframework.jdbc.core.RowMapper;

public class ParamHDRMapper implements RowMapper {
	@Override
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {

		Integer paramTbNo = rs.getInt("TBHTBNO");
		Integer paramAcces = rs.getInt("TBHACCES");
		String paramEDesc = rs.getString("TBHEDESC");
		String paramLDesc = rs.getString("TBHLDESC");
		String paramComment = rs.getString("TBHCMNT");
		Timestamp cre = rs.getTimestamp("TBHCRE");
		Timestamp upd = rs.getTimestamp("TBHUPD");
		String lastUser = rs.getString("TBHUSR");

		ParamHDR paramHD = new ParamHDR();
		paramHD.setParamTbNo(paramTbNo);
		paramHD.setParamAcces(paramAcces);
		paramHD.setParamEDesc(paramEDesc);
		paramHD.setParamLDesc(paramLDesc);
		paramHD.setCred(cre);
		paramHD.setLastUpd(upd);
		paramHD.setLastUser(lastUser);

		// Also stores the table number as text; because getInt turns a NULL into 0, such a row
		// gets tbNo "0".
		paramHD.setTbNo(String.valueOf(paramTbNo));
		paramHD.setParamHdrComment(paramComment);
		return paramHD;
	}
}
