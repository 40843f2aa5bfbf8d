/*
 * Reads and writes parameter detail rows through Spring JDBC, and exports rejected rows from
 * interface tables. Most methods bind a ParamDTL bean or a map to a named SQL constant and turn
 * rows into beans with ParamDTLMapper. The two rejection methods first check that the table and
 * both columns exist. They then look up the table's rejection type in detail table 502 and turn
 * that type into a filter on col1. The optional MessageSource only supplies the date pattern used
 * by those two queries.
 */
package com.ss.c4.p4p.security.cos.dao.impl;

import com.ss.c4.p4p.security.cos.dao.ParamDTLDao;
import com.ss.c4.p4p.security.cos.model.ParamDTL;
import com.ss.c4.p4p.security.cos.model.mapper.ParamDTLMapper;
import com.ss.util.BeanUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.context.MessageSource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcDaoSupport;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class ParamDTLDaoImpl extends NamedParameterJdbcDaoSupport implements ParamDTLDao {
	
	private MessageSource resource;
	
	public List findAll() throws Exception {
		// Binding an empty bean lets any named parameters resolve from its unset properties.
		ParamDTL paramDtl = new ParamDTL();
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(paramDtl);
		return nt.query(FIND_ALL, paramsrc, new ParamDTLMapper());
	}

	public List findByCriteria(Map criteria) throws Exception {
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		return nt.query(FIND_SQL, criteria, new ParamDTLMapper());
	}

	/**
	 * The key must be a ParamDTL; queryForObject throws when no row or more than one row comes
	 * back, and unlike getDtlDescStatus nothing is caught here.
	 */
	public Object findById(Serializable key) throws Exception {
		ParamDTL paramLd = (ParamDTL) key;
		logger.info("------- >" + paramLd);
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(paramLd);
		return nt.queryForObject(FIND_SQL, paramsrc, new ParamDTLMapper());
	}

	public int remove(Serializable object) throws Exception {
		ParamDTL prmDTL = (ParamDTL) object;
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(prmDTL);
		return nt.update(DELETE_SQL, paramsrc);
	}

	/**
	 * Both the creation and last-update stamps are set on the caller's object before binding, so
	 * the bean passed in is changed even if the insert fails.
	 */
	public int save(Serializable object) throws Exception {
		ParamDTL prmDTL = (ParamDTL) object;
		prmDTL.setCred(new Date());
		prmDTL.setLastUpd(new Date());
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(prmDTL);
		return nt.update(INSERT_SQL, paramsrc);
	}

	/**
	 * Only the last-update stamp is refreshed; the creation stamp keeps whatever the caller's bean
	 * holds.
	 */
	public int update(Serializable object) throws Exception {
		ParamDTL prmDTL = (ParamDTL) object;
		prmDTL.setLastUpd(new Date());
		 NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(prmDTL);
		
		return  nt.update(UPDATE_SQL, paramsrc);
	}

	/**
	 * Returns null instead of throwing when the lookup fails, including when no row or more than
	 * one row matches; the failure is only logged as a warning.
	 */
	public Object getDtlDescStatus(Integer hdrId, String stId) throws Exception {
		ParamDTL paramLd = new ParamDTL();
		paramLd.setParamTbNo(hdrId);
		paramLd.setParamEntCD(stId);
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(paramLd);
		
		Object obj =null;
		try{
		 obj = nt.queryForObject(FIND_DESC_SQL, paramsrc, new ParamDTLMapper());
		}catch (Exception e) {
			logger.warn(e);
		}
		return obj;
	}

	public Object getDescStatus(String stId) throws Exception {
		ParamDTL paramLd = new ParamDTL();
		// Same lookup as getDtlDescStatus, but with the table number fixed at 500 and FIND_SQL
		// instead of FIND_DESC_SQL.
		paramLd.setParamTbNo(500);
		paramLd.setParamEntCD(stId);
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(paramLd);
		
		Object obj =null;
		try{
		 obj = nt.queryForObject(FIND_SQL, paramsrc, new ParamDTLMapper());
		}catch (Exception e) {
			logger.warn(e);
		}
		return obj;
		}
	public List findRejectExtractionList()throws Exception{
		Map criteria = new HashMap();
		// The table number is bound as the string "502"; on any query failure the result is null
		// rather than an empty list.
		criteria.put("paramTbNo", "502");
		
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		List list = null;
		try{
			list = nt.query(SQL_QUERY_REJECT, criteria, new ParamDTLMapper());
		}catch (Exception e) {
			logger.warn(e);
		}		
		return  list;
	}

	/**
	 * Pattern used inside to_date: the "formatDate" message in Locale.US overrides "dd/MM/yy",
	 * which is also the default when the key is missing.
	 */
	private String getDateFormat() {
		String dateFormat = "dd/MM/yy"; 
		if(resource != null){
			dateFormat = resource.getMessage("formatDate", new Object[] {}, "dd/MM/yy", Locale.US);
		}
		return dateFormat;
	}
	/**
	 * No parameters are bound; each element is a map from column name to value.
	 */
	public List fideTextReport()throws Exception{
		
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		Map<String,String> r = new HashMap<String, String>();
		return  nt.queryForList(FIND_TEXT_REPORT, r);
	}
	
	/**
	 * Returns the rejected rows as ";;;"-delimited strings, with the column comments as the first
	 * element and one row per later element. An unknown table or column fails with
	 * IllegalArgumentException before any row query runs.
	 */
	public List findRejectInterfaceTable(String table,String col1,String col2,String date)throws Exception {
		checkTableColumns(table, col1, col2);
		String typeToShow = findTypeRejectionDetail(table);
		
		// TYPEFORSHOWDATA is replaced by a filter on col1 that depends on the rejection type of the table
		String sql = "select * from "+table+" where trunc("+col2+")=to_date(?,'"+getDateFormat()+"') TYPEFORSHOWDATA";
		
		// Trace: type "3" gives col1 in (1,2), "1" gives col1 = 1, and "" or "2" gives col1 = 2.
		// Any other value, e.g. "5", gives col1 = -1, which selects only rows whose col1 is -1.
		if(typeToShow.equalsIgnoreCase("3") ){
			sql = sql.replace("TYPEFORSHOWDATA", " and  "+col1+" in (1,2)");
		}else if(!(typeToShow.trim().equalsIgnoreCase(""))&&(!typeToShow.trim().equalsIgnoreCase("2"))){
			if(typeToShow.trim().equalsIgnoreCase("1")){
			sql = sql.replace("TYPEFORSHOWDATA", " and "+col1+" = "+typeToShow);
			}else{
			sql = sql.replace("TYPEFORSHOWDATA", " and "+col1+" = -1 ");
			}
		}else{
			typeToShow="2";
			sql = sql.replace("TYPEFORSHOWDATA", " and "+col1+" = "+typeToShow);
		}
		List list = new ArrayList();
		Connection con =  getConnection();
		try{
			// Column 2 is the column name and column 3 its comment; the header looks them up by
			// the result set's column names, so a column without a comment shows as "null".
			String sql2 = " select * from USER_COL_COMMENTS where table_name = upper(trim(?)) ";
			PreparedStatement pre2 = con.prepareStatement(sql2);
			pre2.setString(1, table);
			ResultSet result2 =  pre2.executeQuery();
			HashMap hashForComment = new HashMap();
			while(result2.next()){
				hashForComment.put(result2.getObject(2),result2.getObject(3) );
			}		
		
			result2.close();
			pre2.close();

			PreparedStatement pre = con.prepareStatement(sql);
			// The only placeholder is the date, which must be written in the getDateFormat
			// pattern.
			pre.setString(1, date);
			logger.debug(sql);
			System.out.println("findRejectInterfaceTable:"+sql);
			ResultSet result =	pre.executeQuery();
			int count = 0;
			int columnCount = result.getMetaData().getColumnCount();
			String data="";
			// first line holds the column comments, each value is followed by ";;;"
			for(int col =1;col<=columnCount;col++){
			data=data+hashForComment.get(result.getMetaData().getColumnName(col))+";;;";
			}
			list.add(data);
			data="";
			// count is tested after next(), so at most 65001 data rows are added, plus the header
			// line.
			while(result.next()&&count<=65000){
				for(int col =1;col<=columnCount;col++){
					// java.sql.Date values are written through getTimestamp so the time part
					// shows, and nulls become a single space; e.g. values 7, null and "X" give
					// "7;;; ;;;X;;;".
					if(result.getObject(col) instanceof java.sql.Date){
						data=data+result.getTimestamp(col)+";;;";
					}else if( result.getObject(col) == null){
						data=data+" "+";;;";
					}else{
						data=data+result.getObject(col)+";;;";
					}
				}
				count++;
				list.add(data);
				data="";
			}
			result.close();
			pre.close();
			
		}catch (Exception e) {
			logger.warn(e);
			// Rethrown after logging, so unlike the lookup helpers this method passes database
			// errors to the caller.
			throw e;
		}finally {
			// The connection is closed here on both success and failure, the comment lookup's
			// included.
			if(BeanUtil.isNotNull(con)) {
				 con.close();
			}
			// Memory figures are only logged at debug level; they are read after the connection
			// closes and do not affect the result.
			long freeMemory=Runtime.getRuntime().freeMemory();
			long totalMemory =	Runtime.getRuntime().totalMemory();
			long maxMemory =	Runtime.getRuntime().maxMemory();
			long memoryUsed =	totalMemory - freeMemory;
			logger.debug("====================== Query Success:" + memoryUsed/(1024 * 1024) + " of "  + maxMemory/(1024 * 1024) + " MB used"); 
		}
		System.out.println("findRejectInterfaceTable:"+(list.size()));
		return list; 
	}
	
	/**
	 * Counts the rows findRejectInterfaceTable would list, using the same validation and
	 * type-to-filter rules but without its 65001-row cap.
	 */
	public int chkRejectInterfaceTable(String table, String col1, String col2, String date) throws Exception {
		
		checkTableColumns(table, col1, col2);
		String typeToShow = findTypeRejectionDetail(table);
		
		String sql = "select count(*) from "+table+" where  trunc("+col2+")=to_date(?,'"+getDateFormat()+"') TYPEFORSHOWDATA";
		if(typeToShow.equalsIgnoreCase("3") ){
			sql = sql.replace("TYPEFORSHOWDATA", " and  "+col1+" in (1,2)");
		}else if(!(typeToShow.trim().equalsIgnoreCase(""))&&(!typeToShow.trim().equalsIgnoreCase("2"))){
			if(typeToShow.trim().equalsIgnoreCase("1")){
			sql = sql.replace("TYPEFORSHOWDATA", " and "+col1+" = "+typeToShow);
			}else{
			sql = sql.replace("TYPEFORSHOWDATA", " and "+col1+" = -1 ");
			}
		}else{
			typeToShow="2";
			sql = sql.replace("TYPEFORSHOWDATA", " and "+col1+" = "+typeToShow);
		}
		
		JdbcTemplate jdbc = getJdbcTemplate();
		// queryForInt binds date to the single placeholder and expects one numeric result, which
		// count(*) gives.
		int row = jdbc.queryForInt(sql, new Object[] { date });
		System.out.println("chkRejectInterfaceTable:"+sql);
	return row;
	}

	public MessageSource getResource() {
		return resource;
	}

	public void setResource(MessageSource resource) {
		this.resource = resource;
	}
	
	/**
	 * Both column names are checked against the given table before the rejection methods
	 * concatenate them into SQL; a null table or column also fails here.
	 */
	private void checkTableColumns(String table, String col1, String col2) {
		if (!isTableColumn(table, col1) || !isTableColumn(table, col2)) {
			throw new IllegalArgumentException("Unknown table or column: " + table);
		}
	}

	private boolean isTableColumn(String table, String column) {
		if (table == null || column == null) {
			return false;
		}
		// Matches case-insensitively and ignores surrounding spaces, so " tbldtl " and "TBLDTL"
		// both pass.
		int found = getJdbcTemplate().queryForInt(
				"select count(*) from USER_TAB_COLUMNS where upper(table_name) = upper(trim(?)) and upper(column_name) = upper(trim(?))",
				new Object[] { table, column });
		return found > 0;
	}

	/**
	 * Looks up the rejection type for a table in detail table 502, whatever the case of the name.
	 * A null TBDNUM2 becomes 2, and when several rows match, the last one wins. It returns "", which
	 * callers take as type 2, when no row matches or an SQLException occurs.
	 */
	private String findTypeRejectionDetail(String table){
		String typeToShow = "";
		String sql =  "  SELECT nvl(tbdnum2,2) tbdnum2 FROM tbldtl WHERE tbdtbno = 502 and upper(tbdcha1) = upper(trim(?))";
		Connection con = getConnection();
		ResultSet rs = null;
		try{
			PreparedStatement prepareStmt = con.prepareStatement(sql);
			prepareStmt.setString(1, table); 
			rs =  prepareStmt.executeQuery();
			while (rs.next()){
				typeToShow	= rs.getString("tbdnum2");
			}
			rs.close();
			prepareStmt.close();
		 }catch (SQLException e) {e.printStackTrace();}
		 finally {
			// The connection goes back through releaseConnection even when the query fails.
			releaseConnection(con);
		 }
		System.out.println("findTypeRejectionDetail:"+sql+":: and result is :"+typeToShow);
		return typeToShow;	
	}

	/**
	 * Returns one map per row keyed by column name; tableNo and userLogin are bound as paramTbNo
	 * and adsUser.
	 */
	public List findRegionControl(Integer tableNo, String userLogin)
			throws Exception {
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		Map criteria = new HashMap();
		criteria.put("adsUser", userLogin);
		criteria.put("paramTbNo", tableNo);
		return nt.queryForList(FIND_REGION_CTRL, criteria);
	}

	public List findAppPriv(Integer tableNo) {
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		Map criteria = new HashMap();
		criteria.put("paramTbNo", tableNo);
		return nt.queryForList(FIND_APPLICATION_PRIVILEGE, criteria);
	}
	
	public List findTimeConstraint() throws Exception {
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		Map criteria = new HashMap();
		return nt.query(FIND_TIME_CONSTRAINT, criteria, new ParamDTLMapper());
	} 
	/**
	 * tbdNo is bound as a string under paramTbNo, whereas findAppPriv and findRegionControl bind
	 * an Integer.
	 */
	public List findByTbdNoAndCha1(String tbdNo, String tbdCha1) {
		NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();
		Map criteria = new HashMap();
		criteria.put("paramTbNo", tbdNo);
		criteria.put("tbdCha1", tbdCha1);
		return nt.query(FIND_BY_TBDNO_CHA1, criteria, new  ParamDTLMapper());
	}
	
	/**
	 * Reads TBDCHA4 from detail table 15 for a program code and role. With several matches the
	 * last row wins, and null comes back when none match or an SQLException is caught.
	 */
	public String findRoleByMenuParam(String programCode, String role) {
		String roleToShow = null;
		String sql = " select tab.TBDCHA4 from tbldtl tab where tbdtbno='15' and tab.TBDCHA2 = ?  and tab.TBDCHA3 = ? ";
		Connection con = getConnection();
		ResultSet rs = null;
		try{
			PreparedStatement prepareStmt = con.prepareStatement(sql);
			prepareStmt.setString(1, programCode); 
			prepareStmt.setString(2, role); 
			rs =  prepareStmt.executeQuery();
			while (rs.next()){
				roleToShow	= rs.getString("TBDCHA4");
			}
			rs.close();
			prepareStmt.close();
		 }catch (SQLException e) {e.printStackTrace();}
		 finally {
			releaseConnection(con);
		 }
		return roleToShow;	
	}
}
