/*
 * Tags each request's log lines with user, client address and session. After the handler runs, it
 * fills request attributes for the view: a logout URL and flag taken from the Referer header, the
 * server host name, and the program id and menu description. postHandle calls checkSessionUser and
 * updateProgramBar only when a Referer is present. updateProgramBar reads a menu map that must
 * already be in the session under Global.MENUFUNCTION_SESSION.
 */
package com.ss.c4.p4p.security.util;

import com.ss.c4.p4p.security.cn.model.AdmsMenu;
import com.ss.c4.p4p.security.cn.model.Profile;
import com.ss.c4.p4p.security.cn.model.User;
import com.ss.c4.p4p.security.cn.service.AdmsMenuService;
import com.ss.c4.p4p.security.cn.service.TreeMenuService;
import com.ss.c4.p4p.security.standard.Global;
import com.ss.util.SecurityUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.log4j.MDC;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class SecurityInterceptor extends HandlerInterceptorAdapter {
	
	private AdmsMenuService admsMenuService;
	private Logger logger = Logger.getLogger(SecurityInterceptor.class);
	private TreeMenuService treeService;

	/**
	 * Returns TRUE only for a user with a non-null profile; a null user throws
	 * NullPointerException at getProfile, which is caught, so the result stays FALSE.
	 */
	private Boolean checkSessionUser(HttpServletRequest request) {
		Boolean result = Boolean.FALSE;

		try {
			User u = SecurityUtils.getUser(request);
			Profile p = u.getProfile();

			if (p != null) {
				result = Boolean.TRUE;
				logger.debug(u.getUserID()+" logged in");
			}
		} catch (IllegalStateException e) {
			logger.warn(e,e);
		}catch (NullPointerException e) {
			logger.warn("User is null");
		}
		return result;
	}
	public AdmsMenuService getAdmsMenuService() {
		return admsMenuService;
	}
	public Logger getLogger() {
		return logger;
	}
	public TreeMenuService getTreeService() {
		return treeService;
	}
	public boolean preHandle(HttpServletRequest request,HttpServletResponse response, 
			Object handler) throws Exception {
		
		// Missing session ids and users are logged as "n/a", so all three MDC keys are always set;
		// returning true always lets the handler run.
		String sessionId = (request.getRequestedSessionId()!=null)?
				request.getRequestedSessionId():"n/a";
			String hostId = request.getRemoteAddr();
			User u = SecurityUtils.getUser(request);
			String userId = (u!=null)?u.getUserID():"n/a";
			MDC.put("userId", userId);
			MDC.put("hostId", hostId);
			MDC.put("sessionId", sessionId);
			logger.info("gui action");
			return true;
	}

	

	public void postHandle(HttpServletRequest request,
			HttpServletResponse response, Object handler,
			ModelAndView modelAndView) throws Exception {
		
		// Every exception in this method is caught and logged as a warning, for example from a
		// referer with fewer than four '/'-separated parts, so a failure here never reaches the
		// caller.
		try {
			String referer = request.getHeader("Referer");
			
			logger.debug("header referer: "+ referer);
			if (referer != null) {
				int index = referer.lastIndexOf("app/");
				String logoutURL = "";
				String ctxCmp = "";
				if (index == -1) {
					if (referer.charAt(referer.length() - 1) == '/') {
						logoutURL = referer + "app/";
						String[] temp = referer.split("/");
						ctxCmp = temp[3];
					} else {
						logoutURL = referer + "/app/";
						ctxCmp = referer.substring(referer.lastIndexOf('/') + 1);
					}

				} else {
					logoutURL = referer.substring(0, index + 4);
					String[] temp = referer.split("/");
					ctxCmp = temp[3];
				}
				logger.debug("LogoutURL : " + logoutURL);
				request.setAttribute("logoutURL", logoutURL);
				// get web app name
				String contextPath = request.getContextPath().length() > 0 ? request.getContextPath().substring(1) : "";
				logger.debug("ContextPath : " + contextPath);
				logger.debug("ContextPath Cmp : " + ctxCmp);
				// logoutAtt is "true" only when the referring page came from a different context
				// that is not named "security".
				if (!contextPath.equals(ctxCmp) && !"security".equals(ctxCmp)) {
					logger.debug("Result Cmp : true");
					request.setAttribute("logoutAtt", "true");
				} else {
					logger.debug("Result Cmp : false");
					request.setAttribute("logoutAtt", "false");
				}
				
				// check duration of the session
				Long creationTime = request.getSession().getCreationTime();
				Long lastAccessedTime = request.getSession().getLastAccessedTime();
				logger.debug("session was created: "+(lastAccessedTime-creationTime));
				
				String uri = request.getRequestURI();
				logger.debug("request URI: "+uri);
				// The last URI segment serves as the function id; for example, "/ctx/app/abc"
				// gives "abc", which is the key into the session menu map.
				String funcIdGuess = uri.substring(uri.lastIndexOf("/")+1);
				logger.debug("funcId guessed: "+funcIdGuess);
				
				// get host name
				String hostName = "unknown";
				if(checkSessionUser(request)){
					updateProgramBar(request, funcIdGuess);
					try {
						// This is the server's own host name, not the client's; on failure it
						// stays "unknown".
						hostName = InetAddress.getLocalHost().getHostName();
					} catch (UnknownHostException e) {
						logger.error("Can not get hostname information");
					}
					
					request.setAttribute(Global.HOSTNAME_SESSION, hostName);
					logger.debug("hostname:"+hostName);
				}
			}
		} catch (Exception ie) {
			logger.warn(ie,ie);
		}
	}
	public void setAdmsMenuService(AdmsMenuService admsMenuService) {
		this.admsMenuService = admsMenuService;
	}
	public void setLogger(Logger logger) {
		this.logger = logger;
	}
	public void setTreeService(TreeMenuService treeService) {
		this.treeService = treeService;
	}
	
	
	/**
	 * Looks up the requested function id, or failing that the referer's last path segment, in the
	 * session menu map. It stores the English description when the user's language is "E" and the
	 * local one otherwise; with no match, programDesc is "".
	 */
	private void updateProgramBar(HttpServletRequest request, String functionId){
		String menuDesc = "";
		
		//get menu from session
		User u = SecurityUtils.getUser(request);
		@SuppressWarnings("unchecked")
		Map<String, AdmsMenu> privilegedMenuFunction = (HashMap<String, AdmsMenu>)request.getSession().getAttribute(Global.MENUFUNCTION_SESSION);
		
		// covert menuDesc by function id
		AdmsMenu menu = privilegedMenuFunction.get(functionId);
		logger.debug("menuDesc by requested page got menu:"+((menu!=null)?menu.getMenuEngDesc()+","+menu.getMenuLocalDesc():" null "));
		if(menu!= null){
			if(u.getLanguage().equals("E"))
				menuDesc = menu.getMenuEngDesc();
			else
				menuDesc = menu.getMenuLocalDesc();
			logger.debug("menu desc: "+menuDesc);
		}else{
			// fail to search menu by requested function id; try to get from refer url
	        String referer = request.getHeader("Referer");
	        logger.debug("referer: "+referer);
	        String refererId = referer.substring(referer.lastIndexOf("/")+1);
	        menu = privilegedMenuFunction.get(refererId);
	        
	      //convert menuDesc by referer function id
			logger.debug("menuDesc by referer got menu:"+((menu!=null)?menu.getMenuEngDesc()+","+menu.getMenuLocalDesc():" null "));
			if(menu!=null){
				if(u.getLanguage().equals("E"))
					menuDesc = menu.getMenuEngDesc();
				else
					menuDesc = menu.getMenuLocalDesc();
				logger.debug("menu desc: "+menuDesc);
			}
		}
    
    // put the info to the request
    request.setAttribute("showFunctionId", functionId);
    // showFunctionId and programId both hold the requested function id, even when menuDesc came
    // from the referer's entry.
    logger.debug("programId :: "+functionId);
    request.setAttribute("programId", functionId);
    logger.debug("showFunctionId :: "+functionId);
    request.setAttribute("programDesc", menuDesc);
	}
}
