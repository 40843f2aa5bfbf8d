/*
 * Signs a user in from a serialized User token that arrives as the "userServer" request parameter,
 * then fills the HTTP session and redirects to a relative link. getUserFromRequest decodes the
 * token through the security service. securityCMS and security then set the session locale,
 * language display option, menu map and permission map, and finally call sendRedirectOnThisServer
 * with the "doLink" parameter. preparePermissionInfo and the profile and country helpers decode
 * the token again on each call, so the request must still carry it.
 */
package com.ss.c4.p4p.security.cn.control;

import com.ss.c4.p4p.security.cos.model.AdmProfile;
import com.ss.c4.p4p.security.cos.model.AdmUser;
import com.ss.c4.p4p.security.cos.service.MenuManagementService;
import com.ss.c4.p4p.security.cos.service.MenuPFManagementService;
import com.ss.c4.p4p.security.cos.util.ApplicationUtil;
import com.ss.c4.p4p.security.cn.model.Country;
import com.ss.c4.p4p.security.cn.model.Profile;
import com.ss.c4.p4p.security.cn.model.User;
import com.ss.c4.p4p.security.cn.service.SecurityService;
import com.ss.c4.p4p.security.cn.service.TreeMenuService;
import com.ss.c4.p4p.security.cn.service.impl.SecurityServiceImpl;
import com.ss.c4.p4p.security.cos.service.ParameterManagementService;
import com.ss.c4.p4p.security.standard.Global;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.i18n.SessionLocaleResolver;
import org.springframework.web.servlet.mvc.multiaction.MultiActionController;

/**
 * Request handler whose public methods take request and response and are dispatched by
 * MultiActionController, while view wraps that dispatch behind the token check.
 */
public class OtherApplicationControl extends MultiActionController {
    /**
     * The three services are set through their setters; the code reads them without checking for
     * null.
     */
    private SecurityService securityService;
    private TreeMenuService treeService;
    private ParameterManagementService parameterService;

    /**
     * View name that view returns when no user can be decoded from the request.
     */
    public final static String USER_NOT_LOGIN = "welcome";
    public final static String USER_LOGGED = "USER_LOGGED";

    public OtherApplicationControl() {
        super();
    }

    // deserializes a User from a Base64 string
    public User genModelFromRequest(String encryptedString) {
        // The MIME decoder ignores characters outside the Base64 alphabet, such as line breaks in
        // the posted value. This method only decodes and deserializes; it does no decryption.
        Base64.Decoder dec = Base64.getMimeDecoder();
        User user = null;
        ByteArrayInputStream bIs = null;
        ObjectInputStream oIs = null;
        try {
            // Malformed Base64 throws IllegalArgumentException from decode, which is caught below.
            // Any caught failure leaves user null, so null is returned.
            bIs = new ByteArrayInputStream(dec.decode(encryptedString));
            oIs = new SecurityServiceImpl.UserTokenInputStream(bIs);
            user = (User) oIs.readObject();
            oIs.close();
        } catch (UnsupportedEncodingException e) {
            logger.error(e, e);
        } catch (IOException | IllegalArgumentException e) {
            logger.error(e, e);
        } catch (ClassNotFoundException e) {
            logger.error(e, e);
        } finally {
            // Closes both streams whatever happened above; a failure while closing is only logged.
            try {
                if (bIs != null)
                    bIs.close();
                if (oIs != null)
                    oIs.close();
            } catch (IOException e) {
                logger.error(e, e);
            }
        }
        logger.debug("object: " + user);
        return user;
    }

    public User getUserFromRequest(HttpServletRequest request) {

        // A missing parameter becomes " missing ", which trims to "missing" and is still handed to
        // the decoder. Only a parameter posted as "" takes the error branch below. One of only
        // spaces returns null without logging.
        String userServer = request.getParameter("userServer") != null ? request.getParameter("userServer") :
                " missing ";
        logger.debug("userServer length from form posted: " + userServer.length());
        User u = null;
        if (userServer == null || userServer.equals("")) {
            logger.error("Can not find User from request object !!");
        } else if (userServer != null) {
            if (userServer.trim().length() > 0) {
                // Decoding goes through the injected SecurityService, not this class's
                // genModelFromRequest.
                u = getSecurityService().genModelFromRequest(userServer);
                logger.debug("u: " + (u != null ? u.getUserID() : null));
                // "serverpath" is taken from the "cassiniLink" parameter whenever a non-blank
                // token is decoded, even if decoding returned null.
                request.getSession().setAttribute("serverpath", request.getParameter("cassiniLink"));
            }
        }
        return u;
    }

    public Profile getUserProfileFromRequest(HttpServletRequest request) {

        // The request must carry a token that decodes to a User, or u.getProfile() throws
        // NullPointerException.
        User u = getUserFromRequest(request);
        return u.getProfile();
    }

    public Country getCountryProfileFromRequest(HttpServletRequest request) {

        User u = getUserFromRequest(request);
        // Same precondition as above: a null user makes this line throw.
        return u.getCountry();
    }


    public void logout(HttpServletRequest request, HttpServletResponse response) {
        HttpSession hs = request.getSession();
        // Read before invalidate, because reading attributes from an invalidated session throws
        // IllegalStateException.
        String serverPath = (String) hs.getAttribute("serverpath");
        String url = serverPath + "?do=doLogout";
        try {
            request.getSession().invalidate();
            logger.debug(request.getContextPath() + " logginOut...");
        } catch (Exception e) {
            logger.error(e, e);
        }
    }

    /**
     * Full sign-in. It decodes the user, sets locale and display option, stores user, profile and
     * menu data in the session, loads permissions, menu-profile parameters and program privileges,
     * then redirects to doLink. It returns without writing a response when no user decodes.
     */
    public void securityCMS(HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        logger.info("start securityCMS");
        User u = getUserFromRequest(request);
        if (u == null) {
            logger.error("User is NULL !!");
            return;
        }
        HttpSession hs = request.getSession();
        logger.info("seesion: " + hs);

        // Forced locale with US
        Locale sessionLocale = Locale.US;
        logger.debug("Default Locale: [forced]" + sessionLocale);
        logger.debug("User Locale: [retrived]" + u.getLanguage() + ";E");
        // Language "E" keeps Locale.US. Any other language takes the servlet-context locale if one
        // is set, else it also stays on US.
        if (!u.getLanguage().equals("E")) {
            try {
                Locale locale = (Locale)
                        getServletContext().getAttribute(Global.USER_LOCALE_CODE);
                if (locale != null) {
                    sessionLocale = locale;
                    logger.debug("Retrieved session Locale: " + sessionLocale);
                }
            } catch (NullPointerException e) {
                logger.warn("Can't find local language from datasource. Use Default. ", e);
            }
        }
        request.getSession().setAttribute(SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME, sessionLocale);
        logger.debug("Session:LOCALE_SESSION_ATTRIBUTE_NAME: " + SessionLocaleResolver.
                LOCALE_SESSION_ATTRIBUTE_NAME + ":" + sessionLocale);


        // "B" is used unless the servlet context holds a display option; the chosen value is
        // copied into the session.
        String langDispOption = "B";
        logger.debug("Default Session LANGUAGE_DISPLAY_OPTION: " + langDispOption);
        try {
            String displayOption =
                    (String) getServletContext().getAttribute(
                            Global.LANGUAGE_DISPLAY_OPTION);
            if (displayOption != null) {
                langDispOption = displayOption;
                logger.debug("Retrieved Session LANGUAGE_DISPLAY_OPTION: " + langDispOption);
            }
        } catch (NullPointerException e) {
            logger.warn("Can't find language display option from datasource!? ", e);
        }
        logger.debug("Session:LANGUAGE_DISPLAY_OPTION: " + langDispOption);
        request.getSession().setAttribute(
                Global.LANGUAGE_DISPLAY_OPTION, langDispOption);

        // Session-side copy of the decoded user, including its password, built from the user and
        // its profile; each field is copied as it is.
        AdmUser userModel = new AdmUser();
        userModel.setAduUser(u.getUserID());
        userModel.setAduDesc(u.getProfile().getProfileDesc());
        userModel.setAduPass(u.getPassword());
        userModel.setAduProf(u.getProfile().getProfileID());
        userModel.setCurrentLocal(sessionLocale);
        userModel.setCred(u.getCreDate());
        userModel.setLastUpd(u.getUpdDate());
        userModel.setLastUser(u.getUpdUser());

        logger.info("userModel = " + userModel.getClass());
        // The AdmProfile is built from the same profile, so a null profile fails here before the
        // logging line below checks for null.
        AdmProfile profileModel =
                new AdmProfile(u.getProfile().getProfileID(), u.getProfile().getProfileDesc(), u.getProfile().
                        getSuperUserManagable());
        logger.info("profile = " +
                (u.getProfile() != null ? u.getProfile().getProfileDesc() : " profile has a problem"));
        hs.setAttribute("cassiniLink", hs.getAttribute("cassiniLink"));
        // Keeps the raw token in the session, alongside the user decoded from it.
        hs.setAttribute("userServer", request.getParameter("userServer"));
        hs.setAttribute(Global.USER_SESSION, u);

        hs.setAttribute("userLogin", u.getUserID());
        hs.setAttribute("userLoginType", u.getProfile().getProfileID());

        List privilegeMenuFuction = u.getProfile().getAdmsMenuList();
        // The profile's menu list is turned into the menu-function map that later pages read from
        // the session.
        Map mnfn = getTreeService().getPrivilegeMenuFuction(privilegeMenuFuction);
        hs.setAttribute(Global.MENUFUNCTION_SESSION, mnfn);

        // getRequiredWebApplicationContext throws IllegalStateException if no root Spring context
        // is registered.
        WebApplicationContext wac =
                WebApplicationContextUtils
                        .getRequiredWebApplicationContext(request.getSession().getServletContext());

        MenuManagementService menuService = (MenuManagementService) wac.getBean("menuService");
        MenuPFManagementService menuProfileService = (MenuPFManagementService) wac.
                getBean("menuPFService");


        hs.setAttribute("profileModel", profileModel);
        hs.setAttribute("userModel", userModel);
        logger.debug("profileModel: " + profileModel);
        logger.debug("userModel: " + userModel);
        // Sets the screen information for this request through ApplicationUtil.
        ApplicationUtil
                .setScreenInfos(request, "Central Merchandise System ", " ", " ", " ");

        // forward to the requested link
        String doLink = request.getParameter("doLink");
        logger.debug("forward link: " + doLink);
        try {        
            // Permissions are loaded before the redirect so the target page finds USER_PERMISSIONS
            // in the session.
            preparePermissionInfo(request);
            if (profileModel != null) {
                // Menu parameters for the profile are looked up through the menuPFService bean and
                // stored as "menuProfileParam".
                Map menuParam = menuProfileService.findMenusProfile(profileModel);
                hs.setAttribute("menuProfileParam", menuParam);
                logger.debug("menuParm: " + menuParam);

                List progPriv = parameterService.findAppPriv(new Integer("15"));
                logger.info("All prog privilege :" + progPriv);
                hs.setAttribute("progPriv", progPriv);

            }
            
            // The redirect runs last so every session attribute above is in place first. A doLink
            // with a scheme or host is logged and not followed.
            sendRedirectOnThisServer(response, doLink);
        }catch (IOException e){
            logger.error(e,e);
        }
        logger.info("end of securityCMS");

    }

    /**
     * Lighter sign-in than securityCMS. It stores the user, links, locale, display option, menu
     * map and permissions, then redirects to doLink, without the AdmUser and AdmProfile models or
     * privilege lists.
     */
    public void security(HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        User u = getUserFromRequest(request);
        if (u != null) {
              logger.debug("user: " + u.getUserID());
            HttpSession hs = request.getSession();
              String userServer = request.getParameter("userServer");
            String cassiniLink = (String) hs.getAttribute("cassiniLink");
            hs.setAttribute(Global.USER_SESSION, u);
            hs.setAttribute("userServer", userServer);
            hs.setAttribute("cassiniLink", cassiniLink);
            hs.setAttribute("userLogin", u.getUserID());
            hs.setAttribute("userLoginType", u.getProfile().getProfileID());
            String serverpath = (String) hs.getAttribute("serverpath");
            String serverpath2 = request.getParameter("serverpath");
            // A server path already in the session wins. The "serverpath" parameter is used only
            // when the session value is null or "", for example a session path "" with a parameter
            // "/x" gives "/x".
            if (serverpath == null || serverpath.compareTo("") == 0) {
                serverpath = serverpath2;
            }
            hs.setAttribute("serverpath", serverpath);
            // Forced locale with US
            Locale sessionLocale = Locale.US;
            logger.debug("Default Locale: [forced]" + sessionLocale);
            logger.debug("User Locale: [retrived]" + u.getLanguage() + ";E");
            // Same locale rule as in securityCMS: only a user language other than "E" can replace
            // Locale.US.
            if (!u.getLanguage().equals("E")) {
                try {
                      Locale locale = (Locale) getServletContext().getAttribute(Global.USER_LOCALE_CODE);
                    if (locale != null) {
                        sessionLocale = locale;
                        logger.debug("Retrieved session Locale: " + sessionLocale);
                    }
                } catch (NullPointerException e) {
                    logger.warn("Can't find local language from datasource. Use Default. ", e);
                }
            }
            hs.setAttribute(SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME, sessionLocale);
            logger.debug("Session:LOCALE_SESSION_ATTRIBUTE_NAME: " + SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME + ":" + sessionLocale);

                String langDispOption = "B";
            logger.debug("Default Session LANGUAGE_DISPLAY_OPTION: " + langDispOption);
            try {
            String displayOption = (String) getServletContext().getAttribute(Global.LANGUAGE_DISPLAY_OPTION);
            if (displayOption != null) {
                langDispOption = displayOption;
                logger.debug("Retrieved Session LANGUAGE_DISPLAY_OPTION: " + langDispOption);
            }
            } catch (NullPointerException e) {
                     logger.warn("Can't find language display option from datasource!? ",e);
                }
            logger.debug("Session:LANGUAGE_DISPLAY_OPTION: " + langDispOption);
            hs.setAttribute(Global.LANGUAGE_DISPLAY_OPTION, langDispOption);



            //user profile table -- get menu
            List privilegeMenuFuction = u.getProfile().getAdmsMenuList();
            // The same menu-function map as in securityCMS is stored under
            // Global.MENUFUNCTION_SESSION.
            Map mnfn = getTreeService().getPrivilegeMenuFuction(privilegeMenuFuction);
             hs.setAttribute(Global.MENUFUNCTION_SESSION, mnfn);
            //user profile table -- get menu - end

             String doLink = request.getParameter("doLink");
            logger.debug("forward link: " + doLink);

             try {   
            // add to session
                preparePermissionInfo(request);
            // The redirect follows the permission load, so the target sees the permissions.
            sendRedirectOnThisServer(response, doLink);
            
             }catch(IOException e){
                 logger.error(e,e);
             }
        } else {
            logger.error("User is NULL !!");
        }

    }

    /**
     * Used by getUserFromRequest, so it must be set before any request method runs.
     */
    public SecurityService getSecurityService() {
        return securityService;
    }

    public void setSecurityService(SecurityService securityService) {
        this.securityService = securityService;
    }

    /**
     * Gate for the other actions: only when the token decodes to a user does the request go to
     * MultiActionController's normal dispatch; otherwise the welcome view is returned.
     */
    public ModelAndView view(HttpServletRequest req, HttpServletResponse res)
            throws Exception {
        ModelAndView mav = new ModelAndView();
        User u = getUserFromRequest(req);

        if (u != null) {
            return super.handleRequestInternal(req, res);

        } else {
            mav.setViewName(USER_NOT_LOGIN);
            return mav;
        }

    }

    // redirects to a link without scheme and host only, so the user stays on this server
    private void sendRedirectOnThisServer(HttpServletResponse response, String link) throws IOException {
        try {
            URI uri = new URI(link);
            if (uri.getScheme() == null && uri.getAuthority() == null) {
                response.sendRedirect(link);
                return;
            }
        } catch (URISyntaxException e) {
            // not a link at all: refused below
        }
        // A refused link sends nothing, so the response is left as it is.
        logger.error("forward link is not on this server: " + link);
    }

    /**
     * Makes sure the session holds a non-empty permission map. When the map is absent or empty it
     * is read again from the profile of the user decoded from this request and stored; a non-empty
     * map is kept.
     */
    public void preparePermissionInfo(HttpServletRequest request) {
        Map admMenuMap = (Map) request.getSession().getAttribute("USER_PERMISSIONS");
            logger.debug("admMenuMap: "+admMenuMap);
        if (admMenuMap == null) {
            admMenuMap = getUserFromRequest(request).getProfile().getMenuPermission();
            request.getSession().setAttribute("USER_PERMISSIONS", admMenuMap);
        } else if (admMenuMap != null && admMenuMap.size() < 1) {
            admMenuMap = getUserFromRequest(request).getProfile().getMenuPermission();
            request.getSession().setAttribute("USER_PERMISSIONS", admMenuMap);
        } else if (admMenuMap == null || admMenuMap.size() < 1) {
            logger.error("Cant find User.USER_PERMISSIONS from Session!?");
        }
    }

    /**
     * The parameter service supplies the program privileges that securityCMS stores as "progPriv".
     */
    public ParameterManagementService getParameterService() {
        return parameterService;
    }

    public void setParameterService(ParameterManagementService parameterService) {
        this.parameterService = parameterService;
    }

	/**
	 * The tree service builds the menu-function map that both sign-in methods store in the
	 * session.
	 */
	public TreeMenuService getTreeService() {
		return treeService;
	}

	public void setTreeService(TreeMenuService treeService) {
		this.treeService = treeService;
	}


}
