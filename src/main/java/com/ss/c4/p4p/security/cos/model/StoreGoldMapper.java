/*
 * Turns one result-set row into a StoreGold for Spring JDBC, copying store columns and audit dates
 * into the bean through its setters. The English and local descriptions and the tax location fall
 * back to an empty string when the column is NULL or cannot be read. Every other column is read
 * directly, so if one is missing the row fails with SQLException.
 */
package com.ss.c4.p4p.security.cos.model;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class StoreGoldMapper implements RowMapper {
	@Override
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		// getInt returns 0 for a SQL NULL, so a NULL flag arrives as 0 rather than null.
		Integer stoOrderable = rs.getInt("STOORDABLE");
		String stoEDesc = "";
		try {
			stoEDesc = rs.getString("STOEDESC") != null ? rs.getString("STOEDESC") : "";
		} catch (Exception e) {
			e.printStackTrace();
		}

		String stoLDesc = "";
		try {
			stoLDesc = rs.getString("STOLDESC") != null ? rs.getString("STOLDESC") : "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		String stoRegion = rs.getString("STOREGION");
		String stoType = rs.getString("STOTYPE");
		String stoShort = rs.getString("STOSHORT");
		String stoStocd = rs.getString("STOSTOCD");
		Date cre = rs.getDate("STOCRE");
		Date upd = rs.getDate("STOUPD");
		String lastUser = rs.getString("STOUSR");
		String stoCity = rs.getString("STOCITY");
		String stoTaxLoc = "";
		try {
			stoTaxLoc = rs.getString("STOTAXLOC") != null ? rs.getString("STOTAXLOC") : "";
		} catch (Exception e) {
			e.printStackTrace();
		}

		StoreGold stogld = new StoreGold(stoStocd);
		stogld.setStoedesc(stoEDesc);
		stogld.setStoldesc(stoLDesc);
		stogld.setStoregion(stoRegion);
		stogld.setStotype(stoType);
		stogld.setStoOrdAble(stoOrderable);
		stogld.setStoshort(stoShort);
		stogld.setCred(cre);
		stogld.setLastUpd(upd);
		stogld.setLastUser(lastUser);
		stogld.setStoCity(stoCity);
		stogld.setStoTaxLoc(stoTaxLoc);

		return stogld;
	}
}
