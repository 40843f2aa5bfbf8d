package com.ss.c4.p4p.security.cos.dao;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Data access for TBLDTL parameter rows, keyed by table number (TBDTBNO) and entry code
 * (TBDENTCD).
 */
public interface ParamDTLDao {

  // ===================BLOCK FOR SQL STATEMENT ==============================

  /**
   * <p>
   * ===== constant for SQL statement =========
   * </p>
   */

  /**
   * <p>
   * ===== constant for SQL statement for find region =========
   * </p>
   */

  public static final String FIND_REGION_CTRL =
    "SELECT tbdcha1, tbdcha2, tbdcha3, tbdcha4 FROM tbldtl WHERE tbdentcd = :adsUser "
      + " AND tbdtbno = :paramTbNo";

  /**
   * find <code>TbldtlProxy</code> when user input search criteria.
   */

  public static final String FIND_SQL = "SELECT * FROM TBLDTL WHERE TBDTBNO LIKE :paramTbNo"
    + " AND TBDENTCD LIKE :paramEntCD ORDER BY LPAD(TBDENTCD,12,' ') ";

  /**
   * find <code>TbldtlProxy</code> when user input search criteria.
   */

  public static final String FIND_DESC_SQL = "SELECT * FROM TBLDTL WHERE "
    + " TBDTBNO = :paramTbNo AND TBDENTCD = :paramEntCD ORDER BY LPAD(TBDENTCD,12,' ') ";

  /**
   * find all <code>TbldtlProxy</code>.
   */

  public static final String FIND_ALL = "select * from TBLDTL";

  /**
   * find TBLDTL rows by table number and TBDCHA1.
   */
  
  public static final String FIND_BY_TBDNO_CHA1 = "SELECT * FROM TBLDTL WHERE TBDTBNO LIKE :paramTbNo"
          + " AND upper(TBDCHA1) LIKE upper(:tbdCha1) ORDER BY TBDCHA1 ";
  
  
  /**
   * insert into TBLDTL
   */

  public static final String INSERT_SQL =

    "insert into TBLDTL(TBDTBNO,TBDENTCD,TBDCMNT,TBDEDESC,TBDLDESC,"
      + "TBDACCES,TBDNUM1,TBDNUM2,TBDNUM3,TBDNUM4,TBDCHA1,"
      + "TBDCHA2,TBDCHA3,TBDCHA4,TBDDAT1,TBDDAT2," + "TBDCRE,TBDUPD,TBDUSR)values"
      + "(:paramTbNo, :paramEntCD,:paramDtlComment, :paramEDesc, :paramLDesc, :paramAccess,"
      + " :paramNum1, :paramNum2, :paramNum3, :paramNum4, "
      + ":paramCha1, :paramCha2, :paramCha3, :paramCha4, "
      + ":paramDate1, :paramDate2, :cred, :lastUpd, :lastUser)";

  /**
   * update TBLDTL
   */

  public static final String UPDATE_SQL =

        "UPDATE TBLDTL set " + "TBDEDESC = :paramEDesc, TBDLDESC = :paramLDesc ,"
          + "TBDACCES = :paramAccess ,TBDNUM1 = :paramNum1,"
          + "TBDNUM2 = :paramNum2 ,TBDNUM3 = :paramNum3,"
          + "TBDNUM4 = :paramNum4 ,TBDCHA1 = :paramCha1,"
          + "TBDCHA2 = :paramCha2,TBDCHA3 = :paramCha3,"
          + "TBDCHA4 = :paramCha4,TBDDAT1 = :paramDate1,"
          + "TBDDAT2 = :paramDate2," + "TBDUPD = :lastUpd, TBDUSR = :lastUser,"
          + "TBDCMNT = :paramDtlComment  WHERE TBDTBNO = :paramTbNo and TBDENTCD = :paramEntCD";

  /**
   * delete from TBLDTL
   */

  public static final String DELETE_SQL = "DELETE TBLDTL WHERE TBDTBNO = :paramTbNo and TBDENTCD = :paramEntCD";

  /**
   * <p>
   * =================== QUERY TO REJECTED INTERFACE ======================
   * </p>
   */

  public static final String SQL_QUERY_REJECT = "select * from tbldtl where tbdtbno=:paramTbNo order by decode (tbdcha1, 'INTORDNSO', 'A', 'INTORDMOD', 'B')";

  /**
   * Table 501 and entry 28 are fixed here; no parameters are bound.
   */
  public static final String FIND_TEXT_REPORT = "SELECT * FROM TBLDTL "
    + "WHERE TBDTBNO = 501 AND TBDENTCD = 28";

  /**
   * Returns every entry of the given table number, unordered.
   */
  public static final String FIND_APPLICATION_PRIVILEGE = "SELECT * FROM TBLDTL "
    + "WHERE TBDTBNO = :paramTbNo";

  /**
   * Table 402 is fixed and rows come back ordered by TBDCHA1.
   */
  public static final String FIND_TIME_CONSTRAINT = "SELECT * FROM TBLDTL "
    + "WHERE TBDTBNO = 402 order by TBDCHA1";


  // ===================BLOCK FOR DAO'S METHOD ==============================

  /**
   * find all TBLDTL proxy <code>List</code>.
   * 
   * @throws Exception
   *           if Exception occurred
   * @return <code>List</code> of TBLDTL proxy
   */
  public List findAll() throws Exception;

  /**
   * find all <code>TbldtlProxy</code>.
   * 
   * @param criteria
   *          Map of WHERE-clause
   * @throws Exception
   *           if Exception occurred
   * @return <code>List</code> of TBLDTL proxy
   */
  public List findByCriteria(Map criteria) throws Exception;

  /**
   * get <code>TbldtlProxy</code> of <code>Serializable</code>
   * 
   * @param key
   *          primary key to read
   * @throws Exception
   *           if Exception occurred
   * @return <code>Object</code>
   */
  public Object findById(Serializable key) throws Exception;

  /**
   * insert <code>TbldtlProxy</code> of <code>Serializable</code>
   * 
   * @param object
   *          primary key to insert
   * @throws Exception
   *           if Exception occurred
   * @return <code>int</code> sql error code
   */
  public int save(Serializable object) throws Exception;

  /**
   * update <code>TbldtlProxy</code> of <code>Serializable</code>
   * 
   * @param object
   *          primary key to update
   * @throws Exception
   *           if Exception occurred
   * @return <code>int</code> sql error code
   */
  public int update(Serializable object) throws Exception;

  /**
   * delete <code>TbldtlProxy</code> of <code>Serializable</code>
   * 
   * @param object
   *          primary key to delete
   * @throws Exception
   *           if Exception occurred
   * @return <code>int</code> sql error code
   */
  public int remove(Serializable object) throws Exception;

  /**
   * get <code>TbldtlProxy</code> when user change status in
   * <code>TBLDTL</code> .
   * 
   * @param paramStatus
   *          adsstat in <code>TBLDTL</code> .
   * @throws Exception
   *           if Exception occurred
   * @return <code>Object</code>
   */
  public Object getDescStatus(String paramStatus) throws Exception;

  /**
   * get <code>TbldtlProxy</code> when user change status in
   * <code>ADMSTAT</code> .
   * 
   * @param paramTbNo
   *          tbdTbNo in <code>TBLDTL</code> .
   * @throws Exception
   *           if Exception occurred
   * @return <code>Object</code>
   */
  public Object getDtlDescStatus(Integer paramTbNo, String key) throws Exception;

  /**
   * get <code>List</code> of reject extraction entries in <code>TBLDTL</code> .
   * 
   * @throws Exception
   *           if Exception occurred
   * @return <code>List</code>
   */
  public List findRejectExtractionList() throws Exception;

  /**
   * Every argument is a String, the table number included.
   */
  public List findRejectInterfaceTable(String paramvan, String paramfrom,
    String paramto, String paramTbNo) throws Exception;

  public List fideTextReport() throws Exception;

  /**
   * Takes the same four arguments as findRejectInterfaceTable but returns an int.
   */
  public int chkRejectInterfaceTable(String paramvan, String paramfrom,
    String paramto, String paramTbNo) throws Exception;

  /**
   * key is bound against TBDENTCD as :adsUser in FIND_REGION_CTRL.
   */
  public List findRegionControl(Integer paramTbNo, String key) throws Exception;

  public List findAppPriv(Integer paramTbNo) throws Exception;


  public List findTimeConstraint() throws Exception;


    /**
     * Unlike the other methods this declares no checked exception.
     */
    public List findByTbdNoAndCha1(String paramTbdno, String parmTbdCha1);
    public String findRoleByMenuParam(String paramTable, String paramMnmn);
  
}
