/*
 * Holds shared constants: session and request attribute keys, search-form type codes, and a
 * default date pattern and Thai locale.
 */
package com.ss.c4.p4p.security.standard;

import java.io.Serializable;
import java.util.Locale;

public class Global implements Serializable {
  private static final long serialVersionUID = 5497911984510219622L;
  /**
   * Each key carries the full package prefix, so these attribute names cannot clash with shorter
   * names stored in the same session.
   */
  public static final String USER_SESSION = "com.ss.c4.p4p.security.standard.USER_SESSION";
  public static final String USERDTO_SESSION = "com.ss.c4.p4p.security.standard.USERINFO_SESSION";
  public static final String USER_LOCALE_CODE = "com.ss.c4.p4p.security.standard.USER_LOCALE_CODE";
  public static final String LANGUAGE_DISPLAY_OPTION = "com.ss.c4.p4p.security.standard.LANGUAGE_DISPLAY_OPTION";
  public static final String HOSTNAME_SESSION = "com.ss.c4.p4p.security.standard.HOSTNAME_SESSION";
  public static final String COUNTRYCODE_SESSION = "com.ss.c4.p4p.security.standard.COUNTRYCODE_SESSION";
  public static final String MENUFUNCTION_SESSION = "com.ss.c4.p4p.security.standard.MENUFUNCTION_SESSION";
  public static final int SEARCH_FORM = 0;
  public static final int SEARCH_YEAR_FORM = 1;
  /**
   * DATE_FORMAT and LOCALE are not final, so assigning either one changes the value every reader
   * of this class sees.
   */
  public static String DATE_FORMAT = "dd/MM/yyyy";
  public static Locale LOCALE = new Locale("th", "TH");
}
