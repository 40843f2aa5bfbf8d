package com.ss.c4.p4p.security.cos.dao;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Data access for TBLHDR header rows; only the long description, comment and audit fields can be
 * updated, never TBHEDESC.
 */
public interface ParamHDRDao {
  // ===================BLOCK FOR SQL STATEMENT ==============================

  /**
   * <p>
   * ===== constant for SQL statement =========
   * </p>
   */

  /**
   * find <code>TBLHDR</code> when user input search criteria.
   */

  public static final String FIND_SQL = "SELECT * FROM TBLHDR WHERE "
    + " TBHTBNO LIKE :paramTbNo AND upper(TBHEDESC) LIKE upper(:paramEDesc) ORDER BY TBHTBNO";

  /**
   * find all <code>TBLHDR</code>.
   */

  public static final String FIND_ALL = "select * from TBLHDR";

  /**
   * update TBLHDR
   */

  public static final String UPDATE_SQL = "UPDATE TBLHDR "
          + " set "
          + " TBHLDESC = :paramLDesc ,"
          + "TBHUPD = :lastUpd, TBHUSR = :lastUser, "
          + "TBHCMNT = :paramHdrComment  WHERE TBHTBNO = :paramTbNo ";

  /**
   * * find all TBLHDRProxy proxy <code>List</code>.
   * 
   * @throws Exception
   *           if Exception occurred
   * @return <code>List</code> of TBLHDRProxy proxy
   */
  public List findAll() throws Exception;

  /**
   * find all <code>TBLHDRProxy</code>.
   * 
   * @param criteria
   *          Map of WHERE-clause
   * @throws Exception
   *           if Exception occurred
   * @return <code>List</code> of TBLHDRProxy proxy
   */
  public List findByCriteria(Map criteria) throws Exception;

  /**
   * get <code>TBLHDRProxy</code> of <code>Serializable</code>
   * 
   * @param key
   *          primary key to read
   * @throws Exception
   *           if Exception occurred
   * @return <code>Object</code>
   */

  public Object findById(Serializable key) throws Exception;

  /**
   * update <code>TBLHDR</code> of <code>Serializable</code>
   * 
   * @param object
   *          primary key to update
   * @throws Exception
   *           if Exception occurred
   * @return <code>int</code> sql error code
   */
  public int update(Serializable object) throws Exception;
}
