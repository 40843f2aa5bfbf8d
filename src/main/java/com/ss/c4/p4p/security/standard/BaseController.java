package com.ss.c4.p4p.security.standard;

import com.ss.c4.p4p.security.cn.model.User;
import com.ss.c4.p4p.security.view.SearchForm;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.MessageSource;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.multipart.support.ByteArrayMultipartFileEditor;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.multiaction.MultiActionController;
import org.springframework.web.servlet.mvc.multiaction.NoSuchRequestHandlingMethodException;

/**
 * Multi-action controller that first tries a "<method>Validator" handler for each request.
 */
public class BaseController extends MultiActionController {
	
	protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		ModelAndView ret = null;
		try {
			// run the "<method>Validator" handler first, if there is one
			String mName = getMethodNameResolver().getHandlerMethodName(request);
			// A non-null ModelAndView from the validator is returned instead of the real handler.
			// Without such a validator, normal dispatch continues.
			ret = invokeNamedMethod(mName + "Validator", request, response);
		} catch (NoSuchRequestHandlingMethodException e) {
		}
		if (ret != null) {
			return ret;
		} else {
			return super.handleRequestInternal(request, response);
		}
	}/*END HANDLE*/
	
	protected final CentralUI getUi(int mode) {
		StandardUI stdUI = (StandardUI) getWebApplicationContext().getBean("standardUI");
		return stdUI.getDisplay(mode);
	}/*END FUNCTION GET UI*/
			
	protected final User getUser(HttpServletRequest request){
		// Null when nobody is logged in; saveSearchForm would then throw a NullPointerException.
		User userInfo = (User)request.getSession().getAttribute(Global.USER_SESSION);
		logger.debug("Finding: " +userInfo);	
		return userInfo;
	}
	
	/**
	 * Binds request parameters into a new SearchForm and keeps it in the user's bag under
	 * searchName, replacing any earlier one.
	 */
	protected final void saveSearchForm(HttpServletRequest request, String searchName) throws Exception {
		SearchForm search = new SearchForm();
		bind(request, search);
		getUser(request).getBag().put(searchName, search);	
	}
	
	protected final void saveSearchForm(HttpServletRequest request, String searchName,int formName) throws Exception {
	}
	
	protected final MessageSource getResultMessageSource () {
		return (MessageSource) getWebApplicationContext().getBean("messageSource");
	}/* END FUNCTION GET MESSAGE */
	
	/**
	 * Dates bind through DateProperty, and uploaded files bind into byte[] fields.
	 */
	protected void initBinder(ServletRequest request, ServletRequestDataBinder binder) throws Exception {
		super.initBinder(request, binder);
		//to actually be able to convert Multipart instance to byte[]
		binder.registerCustomEditor(java.util.Date.class, new DateProperty());
		binder.registerCustomEditor(byte[].class, new ByteArrayMultipartFileEditor());
	}
	
}
