/*
 * Builds a StoreGold from a row that also carries TBDEDESC, the column the parameter detail mapper
 * reads as a description, and stores it as the store's city name. Unlike StoreGoldMapper, no
 * column has a fallback: NULL descriptions and tax location stay null, and any missing column
 * fails the whole row with SQLException.
 */
package com.ss.c4.p4p.security.cos.model;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class StoreMapperJoin implements RowMapper {
	@Override
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {

		// A NULL orderable flag is read as 0 by getInt.
		Integer stoOrderable = rs.getInt("STOORDABLE");
		String stoEDesc = rs.getString("STOEDESC");
		String stoLDesc = rs.getString("STOLDESC");
		String stoRegion = rs.getString("STOREGION");
		String stoType = rs.getString("STOTYPE");
		String stoShort = rs.getString("STOSHORT");
		String stoStocd = rs.getString("STOSTOCD");
		Date cre = rs.getDate("STOCRE");
		Date upd = rs.getDate("STOUPD");
		String lastUser = rs.getString("STOUSR");
		String stoCity = rs.getString("STOCITY");
		String stoCityName = rs.getString("TBDEDESC");
		String stoTaxLoc = rs.getString("STOTAXLOC");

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
		stogld.setStoCityName(stoCityName);
		stogld.setStoTaxLoc(stoTaxLoc);
		return stogld;
	}
}
