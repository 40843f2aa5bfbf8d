/*
 * Two-string composite key whose equals and hashCode both use adfprof and adfparent, so separately
 * built keys with equal values match in hash-based collections.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.Objects;

public class AdmMenuPFPK implements Serializable{

	private String adfprof;
	private String adfparent;
	
	public AdmMenuPFPK(){
	}
	
	public String getAdfprof() {
		return adfprof;
	}
	public void setAdfprof(String adfprof) {
		this.adfprof = adfprof;
	}
	public String getAdfparent() {
		return adfparent;
	}
	public void setAdfparent(String adfparent) {
		this.adfparent = adfparent;
	}

	/**
	 * A null or foreign-type argument gives false through instanceof, and Objects.equals treats
	 * two null fields as equal; for example ("A", null) equals ("A", null).
	 */
	public boolean equals(Object o) {
		return o instanceof AdmMenuPFPK && Objects.equals(adfprof, ((AdmMenuPFPK) o).adfprof)
				&& Objects.equals(adfparent, ((AdmMenuPFPK) o).adfparent);
	}

	public int hashCode() {
		return Objects.hash(adfprof, adfparent);
	}
	
	
	
}
