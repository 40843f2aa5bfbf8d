package com.ss.c4.p4p.security.cos.dao.impl;

import com.ss.c4.p4p.security.cos.dao.AdmProfileDao;
import com.ss.c4.p4p.security.cos.model.AdmProfile;
import com.ss.c4.p4p.security.cos.model.Mstms;
import com.ss.c4.p4p.security.cos.model.StoreGold;
import com.ss.c4.p4p.security.cos.model.mapper.AdmProfileMapper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcDaoSupport;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Spring JDBC implementation; each call binds either an AdmProfile bean by property name or a Map
 * of named parameters.
 */
public class AdmProfileDaoImpl extends NamedParameterJdbcDaoSupport implements
  AdmProfileDao {


  /**
   * find all adm profile desc and type of profile <code>List</code>.
   * 
   * @param criteria
   *          map with query params.
   * @throws Exception
   *           if Exception occurred
   * @return <code>List</code>
   */
  public List listProfiles(Map criteria) throws Exception {
    // The criteria map is passed as is, so it must carry keyword1 and keyword2.
    NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();

    return nt.queryForList(LIST_PROFILE_DESC,criteria);
  }

  /**
   * find all adm profile desc and type of profile <code>List</code>.
   * 
   * @param criteria
   *          map with query params.
   * @throws Exception
   *           if Exception occurred
   * @return <code>List</code>
   */
  public List listProfilesBySuper(Map criteria) throws Exception {
    NamedParameterJdbcTemplate nt = getNamedParameterJdbcTemplate();

    // Same binding as listProfiles, but restricted to profiles whose ADPSUMNG is 1.
    return nt.queryForList(LIST_PROFILE_DESC_BY_SUPER,criteria);
  }
  
  /**
   * find all adm profile <code>List</code>.
   * 
   * @throws Exception
   *           if Exception occurred
   * @return <code>List</code>
   */
  public List listAll() throws Exception {
    // FIND_ALL has no parameters; the empty bean only fills the parameter source.
    AdmProfile admProfile = new AdmProfile((String)null);
    NamedParameterJdbcTemplate nt = this.getNamedParameterJdbcTemplate();
    // defined an object admProfile
    SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(
      admProfile);

    return nt.query(FIND_ALL, paramsrc, new AdmProfileMapper());
  }

  /**
   * get <code>AdmProfileProxy</code> of <code>Serializable</code>
   * 
   * @param key
   *          primary key to read
   * @throws Exception
   *           if Exception occurred
   * @return <code>Object</code>
   */
  public Object findById(Serializable key) throws Exception {
    // key must be an AdmProfile, otherwise a ClassCastException is thrown.
    AdmProfile admProfile = (AdmProfile)key;

    logger.debug(admProfile);

    NamedParameterJdbcTemplate nt = this.getNamedParameterJdbcTemplate();

    // defined an object admProfile
    SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(
      admProfile);
    Object obj = null;
    try {
      // queryForObject needs exactly one row, so zero rows or several LIKE matches raise a
      // DataAccessException.
      obj = nt.queryForObject(FIND_BY_ID, paramsrc, new AdmProfileMapper());
    } catch (DataAccessException e) {
      // Any DataAccessException, lookup misses included, is logged and turned into a null result.
      logger.warn(e);
    }
    return obj;
  }
  
  /**
   * get <code>AdmProfileProxy</code> of <code>Serializable</code>
   * 
   * @param key
   *          primary key to read
   * @throws Exception
   *           if Exception occurred
   * @return <code>Object</code>
   */
  public Object findDescById(Serializable key) throws Exception {
    AdmProfile admProfile = (AdmProfile)key;

    logger.debug(admProfile);

    NamedParameterJdbcTemplate nt = this.getNamedParameterJdbcTemplate();

    // defined an object admProfile
    SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(
      admProfile);
    Object obj = null;
    try {
      // Exact key match; a miss is logged and returns null.
      obj = nt.queryForObject(FIND_DESC_BY_ID, paramsrc, new AdmProfileMapper());
    } catch (DataAccessException e) {
      logger.warn(e);
    }
    return obj;
  }
  
  /**
   * get adm profile matching the key, restricted to super profiles.
   * 
   * @param key
   *          primary key to read
   * @throws Exception
   *           if Exception occurred
   * @return <code>Object</code>
   */
  public Object findByIdBySuper(Serializable key) throws Exception {
    AdmProfile admProfile = (AdmProfile)key;

    logger.info(admProfile);

    NamedParameterJdbcTemplate nt = this.getNamedParameterJdbcTemplate();

    // defined an object
    SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(
      admProfile);
    Object obj = null;
    try {
      // Same null-on-miss rule as findById, plus the ADPSUMNG = 1 restriction.
      obj = nt.queryForObject(FIND_BY_ID_SUPER, paramsrc, new AdmProfileMapper());
    } catch (DataAccessException e) {
      logger.warn(e);
    }
    return obj;
  }

  /**
  * get adm profile with exactly the given key, restricted to super profiles.
  * 
  * @param key
  *          primary key to read
  * @throws Exception
  *           if Exception occurred
  * @return <code>Object</code>
  */
 public Object findDescByIdBySuper(Serializable key) throws Exception {
   AdmProfile admProfile = (AdmProfile)key;

   logger.info(admProfile);

   NamedParameterJdbcTemplate nt = this.getNamedParameterJdbcTemplate();

   // defined an object
   SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(
     admProfile);
   Object obj = null;
   try {
     // Exact key match limited to super profiles; null when absent.
     obj = nt.queryForObject(FIND_DESC_BY_ID_SUPER, paramsrc, new AdmProfileMapper());
   } catch (DataAccessException e) {
     logger.warn(e);
   }
   return obj;
 }
 
  /**
   * insert an adm profile <code>AdmProfileProxy</code>
   * 
   * @param key
   *          adm profile to insert
   * @throws Exception
   *           if Exception occurred
   * @return <code>int</code> insert sql error code
   */
  public int save(Serializable key) throws Exception {
    AdmProfile admProfile = (AdmProfile)key;
    // The creation and update stamps are set on the caller's object before insert, so the caller
    // sees them afterwards.
    admProfile.setCred(new Date());
    admProfile.setLastUpd(new Date());

    NamedParameterJdbcTemplate nt = this.getNamedParameterJdbcTemplate();

    // defined an object
    SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(
      admProfile);

    // Returns the affected row count; a duplicate key surfaces as an exception, not as 0.
    return nt.update(INSERT_SQL, paramsrc);
  }

  /**
   * update an adm profile <code>AdmProfileProxy</code>
   * 
   * @param key
   *          adm profile to update
   * @throws Exception
   *           if Exception occurred
   * @return <code>int</code> update sql error code
   */
  public int update(Serializable key) throws Exception {
    AdmProfile admProfile = (AdmProfile)key;
    // The caller's object is changed; the returned count is 0 when no row has that profile.
    admProfile.setLastUpd(new Date());
    NamedParameterJdbcTemplate nt = this.getNamedParameterJdbcTemplate();

    // defined an object
    SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(
      admProfile);

    return nt.update(UPDATE_SQL, paramsrc);
  }

  /**
   * remove adm profile which have primary key
   * 
   * @param object
   *          adm profile proxy to delete
   * @throws Exception
   *           if Exception occurred
   * @return <code>int</code> delete sql error code
   */
  public int remove(Serializable object) throws Exception {
    AdmProfile admProfile = (AdmProfile)object;
    NamedParameterJdbcTemplate nt = this.getNamedParameterJdbcTemplate();

    // defined an object
    SqlParameterSource paramsrc = new BeanPropertySqlParameterSource(
      admProfile);

    // Returns the number of rows deleted, 0 if the profile is absent.
    return nt.update(DELETE_SQL, paramsrc);
  }

  
  public List findAllRole(String paramTable) throws Exception{
	  NamedParameterJdbcTemplate nt = this.getNamedParameterJdbcTemplate();
	  
	  Map criteria = new HashMap();
	  // The table number is bound as a String for :paramTbNo.
	  criteria.put("paramTbNo", paramTable);
	  
	  return  nt.queryForList(LIST_ALL_ROLE,criteria);
	  
  }
  
  /**
   *  list departments and their sections as <code>Mstms</code>.
   */
   public List<Mstms> findDepartment() throws Exception{
    
	  NamedParameterJdbcTemplate nt = this.getNamedParameterJdbcTemplate();
	  Map criteria = new HashMap();
      // The query takes no parameters, so the map stays empty.
      List ls = nt.queryForList(SELECTDEPT_SQL,criteria);
	      
	  List<Mstms> departments = new ArrayList<Mstms>();
	
      for(Iterator iter =ls.iterator();iter.hasNext();){
        Mstms department = new Mstms();
  	    // Casting to ListOrderedMap relies on queryForList returning that map type for each row.
  	    ListOrderedMap element = (ListOrderedMap)iter.next();
  	 
        department.setMstdpcd((String)element.get("mstdpcd"));
        department.setMstedesc((String)element.get("mstedesc"));
        // mstlevel is read as a BigDecimal; a null value would throw at intValue.
        BigDecimal level = (BigDecimal)element.get("mstlevel");
        department.setMstlevel(level.intValue());
        department.setMstmscd((String)element.get("mstmscd"));
        // Departments from mstdep carry null or -1 here, depending on msdstat.
        department.setMstparent((String)element.get("mstparent"));
        departments.add(department);
      }
        
      return departments;
  
  }
   /**
    *  list stores grouped under their regions as <code>StoreGold</code>.
    */
    public List<StoreGold> findStore() throws Exception{
    
      NamedParameterJdbcTemplate nt = this.getNamedParameterJdbcTemplate();
 	  
      Map criteria = new HashMap();
      // Rows keep the SQL order of each region followed by its stores.
      List ls = nt.queryForList(SELECTSTORE_SQL,criteria);
      List<StoreGold> stores = new ArrayList<StoreGold>();

      for(Iterator iter =ls.iterator();iter.hasNext();){
        StoreGold store = new StoreGold();
        ListOrderedMap element = (ListOrderedMap)iter.next();
        store.setStostocd((String)element.get("stostocd"));
        store.setStoedesc((String)element.get("stoedesc"));
        store.setStoregion((String)element.get("storegion"));
        // The '0' or '1' literal marks a region row or a store row.
        store.setStoord((String)element.get("stoord"));
      
        	
        stores.add(store);
      }
       
         
      return stores;
   
  }
 
}
