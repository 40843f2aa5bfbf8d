/*
 * At web-application startup, reads settings from Spring beans and stores them as servlet-context
 * attributes. These are the lower-cased country code, a Locale from parameter table 106 entry 5,
 * and a display option from table 521 entry 1. It then records build revisions and, unless
 * disabled, regenerates translation files under WEB-INF. Most lookups catch their own failure,
 * print it and keep a default, so one bad setting does not stop the others. Shutdown only logs the
 * context's display name.
 */
package com.ss.util;

import com.ss.c4.p4p.security.cn.service.CountryService;
import com.ss.c4.p4p.security.cos.model.ParamDTL;
import com.ss.c4.p4p.security.cos.service.ParameterManagementService;
import com.ss.c4.p4p.security.service.TranslationService;
import com.ss.c4.p4p.security.standard.Global;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;

import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;
import org.springframework.web.util.WebUtils;

public class SecurityApplicationListener extends ContextLoaderListener {
    public SecurityApplicationListener() {
    }

    @Override
    public void contextDestroyed(ServletContextEvent event) {
        // getRequiredWebApplicationContext throws IllegalStateException if no root
        // WebApplicationContext is registered in the servlet context.
        ServletContext sc = event.getServletContext();
        WebApplicationContext wac = WebApplicationContextUtils.getRequiredWebApplicationContext(sc);
        System.out.println(" ###### " + wac.getDisplayName() + " invalidated...");
    }

    @Override
    public void contextInitialized(ServletContextEvent event) {
        ServletContext sc = event.getServletContext();
        // This override never calls super.contextInitialized, so the root context must already be
        // registered when this runs, or this line throws IllegalStateException.
        WebApplicationContext wac = WebApplicationContextUtils.getRequiredWebApplicationContext(sc);
        System.out.println(" ###### " + wac.getDisplayName() + " initializing...");
        String countryCode = "";
        // Boolean.parseBoolean is true only for "true" in any case. A missing parameter or any
        // other value leaves message generation enabled.
        Boolean disableMessageGenerate = Boolean.parseBoolean(sc.getInitParameter("disableAutoGenerateMessage") != null ? sc.getInitParameter("disableAutoGenerateMessage") : "false");

        // get country code from the country service
        try {
            // A missing bean or a failing service leaves countryCode at its initial value, so the
            // attribute below is still set.
            CountryService countrySrv = (CountryService) wac.getBean("countryService");
            countryCode = countrySrv.getCountryCode();
        }
        catch(Exception e1) {
            e1.printStackTrace();
        }
        sc.setAttribute(Global.COUNTRYCODE_SESSION, countryCode.toLowerCase());
        System.out.println(" Country: " + countryCode.toLowerCase());

        // get user locale from parameter table 106 into the servlet context
        ParameterManagementService paramSrv = (ParameterManagementService) wac.getBean("cosParamService");
        // Locale.US is the fallback when table 106 has no row or its value cannot be turned into a
        // Locale.
        Locale localLang = Locale.US;
        // The criteria map is reused for the second query below after being cleared.
        Map<String, String> dtlCriteria = new HashMap<String, String>();
        dtlCriteria.put("paramTbNo", "106");
        dtlCriteria.put("paramEntCD", "5");

        try {
            List dtlRes = paramSrv.filterDTLBy(dtlCriteria);
            if (dtlRes != null && dtlRes.size() > 0) {
                // Only the first matching row is used, even if the filter returns several.
                ParamDTL paramDtl = (ParamDTL) dtlRes.get(0);
                String lang = paramDtl.getParamCha1();
                System.out.println("User Locale [param 106,5]: " + lang);

                // Convert to valid local language
                String[] localeSplit = lang.split("_");
                // The value must be language_country: "en_GB" splits into ["en","GB"] and gives
                // Locale("en","GB"). A value with no underscore makes localeSplit[1] throw
                // ArrayIndexOutOfBoundsException. That exception is caught below, and localLang
                // keeps Locale.US.
                localLang = new Locale(localeSplit[0], localeSplit[1]);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        sc.setAttribute(Global.USER_LOCALE_CODE, localLang);
        System.out.println("Local language: " + localLang);

        // get language display option from parameter table 521 into the servlet context
        String langDispOption = "B"; // default B
        // Clearing drops the 106/5 keys so the second query filters only on table 521, entry 1.
        dtlCriteria.clear();
        dtlCriteria.put("paramTbNo", "521");
        dtlCriteria.put("paramEntCD", "1");

        try {
            List dtlRes = paramSrv.filterDTLBy(dtlCriteria);
            if (dtlRes != null && dtlRes.size() > 0) {
                ParamDTL paramDtl = (ParamDTL) dtlRes.get(0);
                // Whatever the first row holds replaces the "B" default, even when that value is
                // null.
                langDispOption = paramDtl.getParamCha1();
                System.out.println("User display options [param 521,1]: "+langDispOption);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        sc.setAttribute(Global.LANGUAGE_DISPLAY_OPTION, langDispOption);
        System.out.println("Language display option: " + langDispOption);

        // get build revisions for web and retail
        SecurityUtils.findBuildRevision(sc);

        // Only the three listed exceptions are caught here. Any other runtime exception, such as a
        // ClassCastException from getBean, propagates out of contextInitialized.
        try {
            // setup auto generate message
            if (!disableMessageGenerate) {
                // Spring's WebUtils.getRealPath throws FileNotFoundException when /WEB-INF cannot
                // be resolved to a real directory, for example when the archive is not expanded.
                // That case lands in the first catch. The prefix ends with the platform separator.
                String exportPathPrefix = WebUtils.getRealPath(sc, "/WEB-INF")+ File.separator;
                System.out.println("prefix path: " + exportPathPrefix);
                
                TranslationService translationService = 
                    (TranslationService) wac.getBean("translationService");
                
                ReloadableResourceBundleMessageSource messageSource = (ReloadableResourceBundleMessageSource)wac.getBean("messageSource");

                System.out.println("Generating local properties files...");
                translationService.autoGenerateTranslation(exportPathPrefix);
            }
            else {
                System.out.println("Message generation was disabled");
            }
        }
        catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (NoSuchBeanDefinitionException nob) {
            nob.printStackTrace();
        }
    }
    
}
