/*
 * Holds a parameter table header: an Integer table number, an access value, two descriptions, a
 * separate string tbNo and a comment. Headers sort by the numeric table number, the same key
 * ParamDTL uses, so headers and entries order alike.
 */
package com.ss.c4.p4p.security.cos.model;

public class ParamHDR extends BaseModel {
	private static final long serialVersionUID = -7839628678434695254L;

	/**
	 * Named values 1 and 0. ParamHDR itself never reads them, and paramAcces accepts any Integer.
	 */
	public static final Integer ADDYES = 1;
	public static final Integer ADDNO = 0;
	private Integer paramTbNo;
	private Integer paramAcces;
	private String paramEDesc;
	private String paramLDesc;
        /**
         * Independent of paramTbNo; setting one does not change the other.
         */
        private String tbNo;
	private String paramHdrComment;


	public ParamHDR() {
	}

	public ParamHDR(Integer paramTbNo) {
		this.paramTbNo = paramTbNo;
	}

	public ParamHDR(Integer paramTbNo, Integer paramAcces, String paramEDesc, String paramLDesc) {
		this.paramTbNo = paramTbNo;
		this.paramAcces = paramAcces;
		this.paramEDesc = paramEDesc;
		this.paramLDesc = paramLDesc;
	}

	public String getParamEDesc() {
		return paramEDesc;
	}

	public void setParamEDesc(String paramEDesc) {
		this.paramEDesc = paramEDesc;
	}

	public Integer getParamAcces() {
		return paramAcces;
	}

	public void setParamAcces(Integer paramAcces) {
		this.paramAcces = paramAcces;
	}

	public String getParamLDesc() {
		return paramLDesc;
	}

	public void setParamLDesc(String paramLDesc) {
		this.paramLDesc = paramLDesc;
	}

	public Integer getParamTbNo() {
		return paramTbNo;
	}

	public void setParamTbNo(Integer paramTbNo) {
		this.paramTbNo = paramTbNo;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "{paramHTB:" + paramTbNo + ",paramHEDesc:" + paramEDesc + ", paramHLDesc:" + paramLDesc + ",paramHAcc:"
				+ paramAcces + "}";

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object o) {
		// Numeric order puts table 2 before 10, whereas comparing tbNo strings would put "10"
		// before "2". paramTbNo must be non-null on both sides.
		return this.paramTbNo.compareTo(((ParamHDR) o).getParamTbNo());

	}

	public String getTbNo() {
		return tbNo;
	}

	public void setTbNo(String tbNo) {
		this.tbNo = tbNo;
	}

	public String getParamHdrComment() {
		return paramHdrComment;
	}

	public void setParamHdrComment(String paramHdrComment) {
		this.paramHdrComment = paramHdrComment;
	}

}
