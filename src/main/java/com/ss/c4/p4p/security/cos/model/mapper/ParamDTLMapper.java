/*
 * Maps one parameter detail row to a ParamDTL: table number, entry code, descriptions, four text
 * slots, four numeric slots, two timestamps, access value and audit fields. Only the comment
 * column is guarded against a failed read. The numeric slots go through getObject so that a SQL
 * NULL stays null instead of becoming 0.
 */
package com.ss.c4.p4p.security.cos.model.mapper;

import com.ss.c4.p4p.security.cos.model.ParamDTL;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.springframework.jdbc.core.RowMapper;

public class ParamDTLMapper implements RowMapper {
	@Override
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {

		// getInt gives 0 for a NULL table number or access value, so those two fields are never
		// null here.
		Integer paramTbNo = rs.getInt("TBDTBNO");

		String paramEncd = rs.getString("TBDENTCD");
		String paramEDesc = rs.getString("TBDEDESC");
		String paramLDesc = rs.getString("TBDLDESC");
		String paramCha1 = rs.getString("TBDCHA1");
		String paramCha2 = rs.getString("TBDCHA2");
		String paramCha3 = rs.getString("TBDCHA3");
		String paramCha4 = rs.getString("TBDCHA4");
		String lastUser = rs.getString("TBDUSR");
		// Stays "n/a" only when reading the column throws, for example when the query does not
		// select it; a NULL value in a column that is present replaces it with null.
		String paramComment = "n/a";
		try {
			paramComment = rs.getString("TBDCMNT");
		} catch (Exception e) {
		}

		Integer paramAccess = rs.getInt("TBDACCES");

		Object paramNum1 = rs.getObject("TBDNUM1");
		Object paramNum2 = rs.getObject("TBDNUM2");
		Object paramNum3 = rs.getObject("TBDNUM3");
		Object paramNum4 = rs.getObject("TBDNUM4");

		Timestamp paramDate1 = rs.getTimestamp("TBDDAT1");
		Timestamp paramDate2 = rs.getTimestamp("TBDDAT2");

		Timestamp upd = rs.getTimestamp("TBDUPD");
		Timestamp cre = rs.getTimestamp("TBDCRE");

		ParamDTL paramDTL = new ParamDTL();
		paramDTL.setParamTbNo(paramTbNo);
		paramDTL.setParamEDesc(paramEDesc);
		paramDTL.setParamLDesc(paramLDesc);
		paramDTL.setParamEntCD(paramEncd);
		paramDTL.setParamCha1(paramCha1);
		paramDTL.setParamCha2(paramCha2);
		paramDTL.setParamCha3(paramCha3);
		paramDTL.setParamCha4(paramCha4);
		paramDTL.setParamAccess(paramAccess);
		paramDTL.setParamDtlComment(paramComment);

		// Parses the driver's numeric object from its text form, so a decimal 12.50 becomes the
		// Double 12.5; a value whose text is not a number throws NumberFormatException.
		if (paramNum1 != null) {
			paramDTL.setParamNum1(Double.valueOf(paramNum1.toString()));
		} else {
			paramDTL.setParamNum1(null);
		}
		if (paramNum2 != null) {
			paramDTL.setParamNum2(Double.valueOf(paramNum2.toString()));
		} else {
			paramDTL.setParamNum2(null);
		}
		if (paramNum3 != null) {
			paramDTL.setParamNum3(Double.valueOf(paramNum3.toString()));
		} else {
			paramDTL.setParamNum3(null);
		}
		if (paramNum4 != null) {
			paramDTL.setParamNum4(Double.valueOf(paramNum4.toString()));
		} else {
			paramDTL.setParamNum4(null);
		}

		paramDTL.setParamDate1(paramDate1);
		paramDTL.setParamDate2(paramDate2);

		paramDTL.setCred(cre);
		paramDTL.setLastUpd(upd);
		paramDTL.setLastUser(lastUser);

		return paramDTL;
	}
}
