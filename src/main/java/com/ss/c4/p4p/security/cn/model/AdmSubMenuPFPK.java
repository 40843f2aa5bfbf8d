/*
 * Two-string composite key for AdmSubMenuPF. equals and hashCode are both built from adfsparent
 * and adfsmprof, so they agree with each other, as hash-based maps and sets require.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.Objects;

public class AdmSubMenuPFPK implements Serializable {
	
	private String adfsparent;	
	private String adfsmprof;
	
	
	public AdmSubMenuPFPK(){
		super();
	}


	public String getAdfsparent() {
		return adfsparent;
	}

	public void setAdfsparent(String adfsparent) {
		this.adfsparent = adfsparent;
	}



	public String getAdfsmprof() {
		return adfsmprof;
	}
	public void setAdfsmprof(String adfsmprof) {
		this.adfsmprof = adfsmprof;
	}

	/**
	 * Compares the same two fields that hashCode uses. Objects.equals lets null fields compare
	 * equal, so two keys with both fields null are equal and hash alike.
	 */
	public boolean equals(Object o) {
		return o instanceof AdmSubMenuPFPK && Objects.equals(adfsparent, ((AdmSubMenuPFPK) o).adfsparent)
				&& Objects.equals(adfsmprof, ((AdmSubMenuPFPK) o).adfsmprof);
	}

	public int hashCode() {
		return Objects.hash(adfsparent, adfsmprof);
	}
	

}
