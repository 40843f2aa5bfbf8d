/*
 * Drives BaseController through a small page controller. handleRequest picks the method named by
 * the request path, runs a matching ...Validator method first when there is one, and can bind
 * request parameters into a form object. A validator that returns a view ends the request with
 * that view; one that returns null lets the page method run. saveSearchForm keeps the search
 * parameters in the bag of the user found in the session.
 */
package com.ss.c4.p4p.security.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ss.c4.p4p.security.cn.model.User;
import com.ss.c4.p4p.security.view.SearchForm;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.bind.ServletRequestBindingException;
import org.springframework.web.servlet.ModelAndView;

public class BaseControllerTest {

	/** A page controller as the larger program writes them. */
	public static class ListController extends BaseController {
		public ModelAndView list(HttpServletRequest request, HttpServletResponse response) throws Exception {
			saveSearchForm(request, "listSearch");
			return new ModelAndView("list");
		}

		public ModelAndView listValidator(HttpServletRequest request, HttpServletResponse response) {
			// Null means the request passed, so without orderBy the list method is never reached.
			return request.getParameter("orderBy") == null ? new ModelAndView("listError") : null;
		}

		public ModelAndView dated(HttpServletRequest request, HttpServletResponse response) throws Exception {
			DatedForm form = new DatedForm();
			bind(request, form);
			return new ModelAndView("dated", "form", form);
		}
	}

	public static class DatedForm {
		private Date from;

		public Date getFrom() {
			return from;
		}

		public void setFrom(Date from) {
			this.from = from;
		}
	}

	@Test
	public void datesBindOrAreRefused() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/dated");
		// The test expects month first: 03/05/2024 binds to 5 March 2024, as GregorianCalendar
		// counts months from 0.
		request.addParameter("from", "03/05/2024");
		ModelAndView mav = new ListController().handleRequest(request, new MockHttpServletResponse());
		assertEquals(new GregorianCalendar(2024, 2, 5).getTime(), ((DatedForm) mav.getModel().get("form")).getFrom());
		// Text that is no date must make handleRequest throw ServletRequestBindingException rather
		// than leave the field null.
		request.setParameter("from", "5th of March");
		try {
			new ListController().handleRequest(request, new MockHttpServletResponse());
			fail();
		} catch (ServletRequestBindingException e) {
		}
	}

	@Test
	public void validatorRunsFirstAndTheSearchGoesInTheUsersBag() throws Exception {
		User user = new User();
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/list");
		// saveSearchForm needs a user in the session whose bag holds the search.
		request.getSession().setAttribute(Global.USER_SESSION, user);
		ListController controller = new ListController();

		assertEquals("listError", controller.handleRequest(request, new MockHttpServletResponse()).getViewName());
		// The refused request never reached list, so nothing was saved.
		assertEquals(0, user.getBag().size());

		request.addParameter("orderBy", "userID");
		// startRow arrives as text and is expected back as the int 20.
		request.addParameter("startRow", "20");
		assertEquals("list", controller.handleRequest(request, new MockHttpServletResponse()).getViewName());
		SearchForm search = (SearchForm) user.getBag().get("listSearch");
		assertEquals("userID", search.getOrderBy());
		assertEquals(20, search.getStartRow());
	}
}
