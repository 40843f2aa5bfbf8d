/*
 * Declares the data access for admin profiles and for role, department and store lookup lists, and
 * holds the SQL that each implementation runs as named-parameter strings. The shown implementation
 * binds :profile, :desc and the other names from AdmProfile bean properties, or from a criteria
 * map for the list queries, so each name must match a property or a map key. The super variants
 * keep only profiles whose ADPSUMNG is 1, through a subquery on the same table.
 */
package com.ss.c4.p4p.security.cos.dao;

import com.ss.c4.p4p.security.cos.model.StoreGold;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface AdmProfileDao {
  /**
   * <p>
   * =================== Query to find adm profile ======================
   * </p>
   */

  /**
   * <p>
   * Here is SQL query to list profile desc by Super Profile
   * user
   * </p>
   */

  public static final String LIST_PROFILE_DESC_BY_SUPER =
    "select adpprof,adpdesc from ADMPROFILE  where  "
      + "(upper(adpprof) like upper(:keyword1) or upper(adpdesc) like upper(:keyword2)) AND "
      + "adpprof IN (select adpf.ADPPROF  "
      + "\t\t\tfrom ADMPROFILE adpf  "
      + "\t\t\twhere adpf.ADPSUMNG = 1)" + " order by ADPPROF";
  
  /**
   * Both :keyword1 and :keyword2 must be in the criteria map. Matching is case-insensitive because
   * upper is applied on both sides.
   */
  public static final String LIST_PROFILE_DESC =
      "select adpprof,adpdesc from ADMPROFILE  where  "
        + "(upper(adpprof) like upper(:keyword1) or upper(adpdesc) like upper(:keyword2))"
        + " order by ADPPROF";


  /**
   * <p>
   * Here is SQL query to show detail profile desc by Super
   * Profile user
   * </p>
   */

  public static final String FIND_BY_ID = " select * from ADMPROFILE  where   adpprof like :profile ";

  /**
   * This uses LIKE, so a :profile that contains % can match several rows. The implementation's
   * queryForObject then throws, and the method logs the error and returns null.
   */
  public static final String FIND_BY_ID_SUPER =
    " select * from ADMPROFILE  where   adpprof like :profile "
      + " AND adpprof IN (select adpf.ADPPROF  "
      + "\t\t\tfrom ADMPROFILE adpf  " + "\t\t\twhere adpf.ADPSUMNG = 1)";
  
  /**
   * Unlike FIND_BY_ID, this matches the profile exactly with =.
   */
  public static final String FIND_DESC_BY_ID = " select * from ADMPROFILE  where   adpprof = :profile ";

  public static final String FIND_DESC_BY_ID_SUPER =
    " select * from ADMPROFILE  where   adpprof = :profile "
      + " AND adpprof IN (select adpf.ADPPROF  "
      + "\t\t\tfrom ADMPROFILE adpf  " + "\t\t\twhere adpf.ADPSUMNG = 1)";
  
  
  /**
   * SQL query to find all adm profiles ordered by profile.
   */

  public static final String FIND_ALL = "select * from ADMPROFILE order by adpprof";

  /**
   * <p>
   * =================== Create SQL query to insert profile ======================
   * </p>
   */

  public static final String INSERT_SQL =
    "insert into ADMPROFILE(ADPPROF,ADPDESC,ADPSUMNG,ADPCRE,ADPUPD,ADPUSR) values"
      + "(:profile, :desc, :sumng, :cred, :lastUpd, :lastUser)";

  /**
   * <p>
   * =================== Create SQL query to update profile ======================
   * </p>
   */

  public static final String UPDATE_SQL =
    "update ADMPROFILE  set ADPPROF = :profile , ADPDESC = :desc , ADPSUMNG = :sumng , "
      + "ADPUPD = :lastUpd, ADPUSR = :lastUser  WHERE ADPPROF = :profile";

  /**
   * <p>
   * =================== Create SQL query to delete profile ======================
   * </p>
   */

  public static final String DELETE_SQL = "delete ADMPROFILE where ADPPROF = :profile";

  /**
   * The implementation binds the String table argument to :paramTbNo.
   */
  public static final String LIST_ALL_ROLE = "select distinct TBDCHA3"
    + " from TBLDTL where TBDTBNO = :paramTbNo";

  /**
   * Each department from mstdep becomes a level 0 row. Its parent is null when msdstat is 1 and -1
   * when it is 0. Mstms rows of any level except '3' get their own department code as parent when
   * mstparent is null. The implementation casts mstlevel to BigDecimal, so this column must stay
   * numeric.
   */
  public static final String SELECTDEPT_SQL = "select mstdpcd,"
	   + " mstmscd,"
	   + " mstedesc,"
	   + " mstlevel ,mstparent"
	   + " from ("
	   + " select mstdpcd, mstmscd, mstedesc, mstlevel , nvl(mstparent,mstdpcd) mstparent from mstms where mstlevel <>'3'"
	   + " union all"
	   + " SELECT msddpcd,msddpcd, msdedesc, 0, decode(msdstat,1,null,0,-1)"
	   + " FROM mstdep  )"
	   + " ORDER BY mstdpcd ,DECODE(mstlevel,'0','$','1',mstmscd,mstparent),mstlevel,mstmscd";
 
  /**
   * Region rows come from table 1 with a null region and stoord '0'. nvl(storegion,stostocd) sorts
   * each region row together with the stores whose storegion equals its code, and '0' puts the
   * region row ahead of those stores.
   */
  public static final String SELECTSTORE_SQL =
    "select stostocd,stoedesc ,storegion ,stoord from ( "
      + "select stostocd,stoedesc ,storegion,'1' stoord from stogld union all "
      + "select tbdentcd,tbdedesc ,null,'0' FROM tbldtl  WHERE tbdtbno = 1  ) ORDER BY nvl(storegion,stostocd),stoord,stostocd ";

  public List listProfiles(Map criteria) throws Exception;

  public List listProfilesBySuper(Map criteria) throws Exception;

  /**
   * Returns null when no row or more than one row matches, because the implementation catches
   * DataAccessException.
   */
  public Object findById(Serializable key) throws Exception;

  public Object findByIdBySuper(Serializable key) throws Exception;

  public List listAll() throws Exception;

  /**
   * The implementation sets cred and lastUpd to the current time before the insert and returns the
   * count of affected rows.
   */
  public int save(Serializable object) throws Exception;

  public int update(Serializable object) throws Exception;

  public int remove(Serializable object) throws Exception;

  public Object findDescByIdBySuper(Serializable key) throws Exception;
  public Object findDescById(Serializable key) throws Exception;
  
  public List findAllRole(String paramTable) throws Exception;

  public List findDepartment() throws Exception;

  public List<StoreGold> findStore() throws Exception;
}
