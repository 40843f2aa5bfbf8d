/*
 * Turns one ADMPROFILE row into an AdmProfile for Spring's JdbcTemplate; the mapper holds no
 * state.
 */
package com.ss.c4.p4p.security.cos.model.mapper;

import com.ss.c4.p4p.security.cos.model.AdmProfile;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * Maps one ADMPROFILE row into AdmProfile.
 */
public class AdmProfileMapper implements RowMapper {
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		// getInt returns 0 for a SQL NULL in ADPSUMNG, so a missing value cannot be told from
		// zero.
		AdmProfile profile = new AdmProfile(rs.getString("ADPPROF"), rs.getString("ADPDESC"),
				rs.getInt("ADPSUMNG"));
		// Read as timestamps, so the time of day is kept.
		profile.setCred(rs.getTimestamp("ADPCRE"));
		profile.setLastUpd(rs.getTimestamp("ADPUPD"));
		profile.setLastUser(rs.getString("ADPUSR"));
		return profile;
	}
}
