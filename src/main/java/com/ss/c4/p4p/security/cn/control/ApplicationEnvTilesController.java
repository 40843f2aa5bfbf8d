/*
 * Builds, once per HTTP session, a map from application ID to application link and keeps it in the
 * session under "appPath". The map is built from every application the "applicationService" bean
 * lists and is reused on later requests.
 */
package com.ss.c4.p4p.security.cn.control;

import com.ss.c4.p4p.security.cn.model.Application;
import com.ss.c4.p4p.security.cn.service.ApplicationService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.tiles.ComponentContext;
import org.springframework.web.servlet.view.tiles.ComponentControllerSupport;

/**
 * Tiles component controller that runs before its tile renders, so the tile can read the "appPath"
 * session attribute.
 */
public class ApplicationEnvTilesController extends ComponentControllerSupport {

    public static final String APP_PATH_SESSION = "appPath";
    public static final String APPLICATION_SESSION = "applicationService";

    /**
     * Puts the map of application id to application link into the session.
     *
     * @param ctx
     * @param req
     * @param res
     * @throws Exception
     * @see com.ss.c4.p4p.security.cn.model.Application
     */
    protected void doPerform(ComponentContext ctx, HttpServletRequest req, HttpServletResponse res) throws Exception {
        // A map already in the session is reused as it is, so applications added later are seen
        // only in a new session.
        Map<String, String> appPath = (Map) req.getSession().getAttribute(APP_PATH_SESSION);
        if (appPath == null) {
            appPath = new HashMap<String, String>();
            ApplicationService app = (ApplicationService) getApplicationContext().getBean(APPLICATION_SESSION);
            List<Application> appList = app.listAllApplication();
            for (Application appObj : appList) {
                // If two applications share an ID, the one listed later replaces the earlier link.
                appPath.put(appObj.getApplicationPK().getApplicationID(), appObj.getAppLink());
            }
        }
        // Runs on both paths, so a map already present is simply stored again under the same key.
        req.getSession().setAttribute(APP_PATH_SESSION, appPath);
    }
}
