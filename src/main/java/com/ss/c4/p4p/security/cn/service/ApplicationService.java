/*
 * Declares how Application records and their Function members are managed. It covers lookup by
 * key, listing and counting by criteria, and add, edit and delete. It also attaches or detaches
 * functions one at a time or as a list, and resolves a URL from an application id and a function
 * id. Only the read methods declare CNException. The write methods take and return Serializable,
 * so the concrete types are left to implementations.
 */
package com.ss.c4.p4p.security.cn.service;

import com.ss.c4.p4p.security.cn.CNException;
import com.ss.c4.p4p.security.cn.model.Application;

import java.io.Serializable;
import java.util.List;

public interface ApplicationService {
	
	public abstract Application findApplicationByKey(final Serializable key) throws CNException;

	public abstract List listAllApplication() throws CNException;

	/**
	 * One overload matches the criterion against a named property; the other takes a single
	 * criteria object.
	 */
	public abstract List listApplicationByCriteria(String property, Serializable criteria) throws CNException;

	public abstract List listApplicationByCriteria(Serializable criteria) throws CNException;

	/**
	 * The count overloads mirror the two list overloads, returning an Integer instead of the list.
	 */
	public abstract Integer countApplicationByCriteria(String property,Serializable criteria) throws CNException;
	public abstract Integer countApplicationByCriteria(Serializable criteria) throws CNException;

	public abstract Serializable addApplication(Serializable application);

	public abstract Serializable editApplication(Serializable application);

	public abstract Serializable deleteApplication(Serializable application);

	/**
	 * The application is given by its id, while the function is passed as an object.
	 */
	public abstract Serializable addFunctionToApplication(Serializable applicationId, Serializable function);

	public abstract Serializable addFunctionListToApplication(Serializable applicationId, List functionList);
	
	public abstract Serializable removeFunctionFromApplication(Serializable applicationId, Serializable function);
	
	public abstract Serializable removeFunctionListFromApplication(Serializable applicationId, List functionList);
	
	
	public abstract Serializable addFunction(Serializable function);

	public abstract Serializable editFunction(Serializable function);
	
	public abstract Serializable removeFunction(Serializable function);
	


	public abstract String getApplicationURL(String applicationId, String functionId);

	
}
