package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;

/**
 * Composite key of parent menu and profile for AdmSubMenuPF.
 */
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
	

}
