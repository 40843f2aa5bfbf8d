/*
 * Serializable function entry with id, description, integer sequence, link, status and update
 * info. It offers two orderings: as a Comparable it sorts by functionSEQ and then functionID, and
 * as a Comparator by functionID alone. equals and hashCode rest on functionID only, so entries
 * with the same id collapse into one in a hash set even when their sequences differ.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

public class Function implements Serializable, Comparable, Comparator {
	private String functionID;
	private String functionDesc;
	private Integer functionSEQ;
	private String functionLink;
	private Boolean functionStatus;
	private String updBy;
	private Date updDate;
	
	public Function() {
		
	}
	
	public Function(String functionID, String functionDesc, Integer functionSEQ, String functionLink,
										Boolean functionStatus, String updBy, Date updDate) {
		this.functionID = functionID;
		this.functionDesc = functionDesc;
		this.functionSEQ = functionSEQ;
		this.functionLink = functionLink;
		this.functionStatus = functionStatus;
		this.updBy = updBy;
		this.updDate = updDate;
	}
	
	/**
	 * This comparator form ignores sequence, and any Function instance can serve as the
	 * comparator. For example, "F10" sorts before "F2" because String order compares character by
	 * character.
	 */
	public int compare(Object o1, Object o2) {
		Function f1 = (Function)o1;
		Function f2 = (Function)o2;
		return f1.getFunctionID().compareTo(f2.getFunctionID());
	}
	
	/**
	 * Sequence decides first and id breaks ties. For example, (1, "B") precedes (2, "A"), and (1,
	 * "A") precedes (1, "B"). A null functionSEQ on this side throws NullPointerException.
	 */
	public int compareTo(Object o) {
		Function f = (Function) o;
		if(functionSEQ.equals(f.getFunctionSEQ())) {
			return getFunctionID().compareTo(f.getFunctionID());
		}
		else {
			return functionSEQ.compareTo(f.functionSEQ);
		}
	}
	
	/**
	 * Matches on functionID alone. The argument is cast to Function, and a null functionID on this
	 * side throws NullPointerException.
	 */
	public boolean equals(Object o2) {
		Function f2 = (Function) o2;
		return functionID.equals(f2.getFunctionID());
	}

	/**
	 * Uses the same single field as equals so equal entries hash alike, and a null id hashes to 0.
	 */
	public int hashCode() {
		return functionID == null ? 0 : functionID.hashCode();
	}

	public String getFunctionDesc() {
		return functionDesc;
	}

	public String getFunctionID() {
		return functionID;
	}

	public String getFunctionLink() {
		return functionLink;
	}

	public Integer getFunctionSEQ() {
		return functionSEQ;
	}

	public Boolean getFunctionStatus() {
		return functionStatus;
	}

	public String getUpdBy() {
		return updBy;
	}

	public Date getUpdDate() {
		return updDate;
	}
	
	
	public void setFunctionDesc(String functionDesc) {
		this.functionDesc = functionDesc;
	}
	
	public void setFunctionID(String functionID) {
		this.functionID = functionID;
	}

	public void setFunctionLink(String functionLink) {
		this.functionLink = functionLink;
	}

	public void setFunctionSEQ(Integer functionSEQ) {
		this.functionSEQ = functionSEQ;
	}

	public void setFunctionStatus(Boolean functionStatus) {
		this.functionStatus = functionStatus;
	}

	public void setUpdBy(String updBy) {
		this.updBy = updBy;
	}

	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}
	
	public String toString() {
		return ("<" + functionID + " " + functionDesc + " " + functionSEQ + " " + functionLink +
			    " " + functionStatus + ">");
	}

}
