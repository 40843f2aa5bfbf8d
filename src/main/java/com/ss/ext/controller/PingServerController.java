/*
 * Answers ping requests by writing the two configured response times as one comma-separated text
 * line, such as "200,500". It returns no view, so the handler's own output is the whole response.
 * Both handlers log the caller's address and host at debug level before writing.
 */
package com.ss.ext.controller;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.multiaction.MultiActionController;

public class PingServerController extends MultiActionController {

	private Log logger = LogFactory.getLog(PingServerController.class);
	
	/**
	 * Plain ints that stay 0 unless the setters are called. They are only echoed back to the
	 * caller and never used for any timing here.
	 */
	private int successResponseTime;
	private	int errorResponseTime;
	
	public int getSuccessResponseTime() {
		return successResponseTime;
	}
	public void setSuccessResponseTime(int successResponseTime) {
		this.successResponseTime = successResponseTime;
	}
	public int getErrorResponseTime() {
		return errorResponseTime;
	}

	public void setErrorResponseTime(int errorResponseTime) {
		this.errorResponseTime = errorResponseTime;
	}
	
	/**
	 * Returning null tells Spring MVC the response is already written and no view should be
	 * rendered.
	 */
	public ModelAndView view(HttpServletRequest request, HttpServletResponse response) throws IOException {
		logger.debug("Ping from "+request.getRemoteAddr()+"["+request.getRemoteHost()+"]");
		response.getWriter().println(this.getSuccessResponseTime()+","+this.getErrorResponseTime());
		return null;
	}
	
	/**
	 * Identical to view, so a request sent to either action name gets the same reply.
	 */
	public ModelAndView ping(HttpServletRequest request, HttpServletResponse response) throws IOException {
		logger.debug("Ping from "+request.getRemoteAddr()+"["+request.getRemoteHost()+"]");
		response.getWriter().println(this.getSuccessResponseTime()+","+this.getErrorResponseTime());
		return null;
	}
}
