package com.ss.c4.p4p.security.standard;

import com.ss.c4.p4p.security.control.UserPermissionDAO;
import com.ss.c4.p4p.security.model.UserPermission;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.tiles.ComponentContext;
import org.springframework.web.servlet.view.tiles.ComponentControllerSupport;

/**
 * It is support specific permission feature.
 * It detect permission from given screen-id, and set
 * them to bean to interact to jsp.
 */
public class PermissionTilesController extends ComponentControllerSupport {
	
	/**
	 * Names the permission record after the JSP file in the tile's "content" attribute.
	 */
	@Override
	protected void doPerform(ComponentContext componentContext,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Load userPermission from db
		// based on requesting jsp-id
    	String screenId = componentContext.getAttribute("content").toString();
    	// Keeps the name between the last slash and ".jsp", so "/pages/userList.jsp" gives
    	// "userList"; a path without ".jsp" throws here.
    	String fileName = screenId.substring(screenId.lastIndexOf("/")+1,screenId.indexOf(".jsp"));
		//---- Get permission DAO ----
        UserPermissionDAO upd = (UserPermissionDAO)this.getApplicationContext().getBean("userPermissionDAO");
        UserPermission up = null; 
        // Any failure to load is treated as a missing record: a fresh one is created and saved so
        // later requests find it.
        try {
        	up = upd.loadUserPermission(fileName);
        } catch (Exception e) {
        	up = new UserPermission(fileName);
        	upd.saveUserPermission(up);
        }
        // Store to bean to request scope
        request.setAttribute("userPermission", up);
        request.setAttribute("screenId", fileName);
	}
}
