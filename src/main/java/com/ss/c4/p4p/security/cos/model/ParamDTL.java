/*
 * Holds one entry of a parameter table. It carries a table number, an entry code, an access value,
 * two descriptions, four Double, four text and two Date values, and a comment. Separate string
 * fields num1–num4 and date1–date2 sit beside the typed values, and nothing in the class keeps the
 * two sets in step. Entries sort by table number alone.
 */
package com.ss.c4.p4p.security.cos.model;

import java.util.Date;

public class ParamDTL extends BaseModel {
	private static final long serialVersionUID = 4146701454127288250L;
	/**
	 * Candidate values for paramAccess. The setter and constructor accept any Integer, so these
	 * values are not enforced here.
	 */
	public static final Integer UNMODIFY = 0;
	public static final Integer MODIFYDETAIL = 1;
	public static final Integer MODIFYALL = 2;
	private Integer paramTbNo;
	private Integer paramAccess;
	private Double paramNum1;
	private Double paramNum2;
	private Double paramNum3;
	private Double paramNum4;
	private String paramEntCD;
	private String paramEDesc;
	private String paramLDesc;
	private String paramCha1;
        private String paramCha2;
	private String paramCha3;
	private String paramCha4;
	private Date paramDate1;
	private Date paramDate2;
	/**
	 * date1, date2 and num1–num4 are independent strings. Setting paramDate1 or paramNum1 leaves
	 * these untouched, and the reverse also holds, so a caller reading both forms must fill both.
	 */
	private String date1;

	public String getDate1() {
		return date1;
	}

	public void setDate1(String date1) {
		this.date1 = date1;
	}

	public String getDate2() {
		return date2;
	}

	public void setDate2(String date2) {
		this.date2 = date2;
	}

	private String date2;
	private String num1;
    private String num2;
    private String num3;
    private String num4;

	public ParamDTL() {
	}

	/**
	 * Sets only the table number and entry code; every other field stays null.
	 */
	public ParamDTL(Integer paramTbNo, String paramEntCD) {
		this.paramTbNo = paramTbNo;
		this.paramEntCD = paramEntCD;
	}

	/**
	 * Takes every typed field in declaration order. The string fields, paramDtlComment and the
	 * BaseModel audit fields stay null.
	 */
	public ParamDTL(Integer paramTbNo, Integer paramAccess, Double paramNum1,
			Double paramNum2, Double paramNum3, Double paramNum4,
			String paramEntCD, String paramEDesc, String paramLDesc,
			String paramCha1, String paramCha2, String paramCha3,
			String paramCha4, Date paramDate1, Date paramDate2) {
		this.paramTbNo = paramTbNo;
		this.paramAccess = paramAccess;
		this.paramNum1 = paramNum1;
		this.paramNum2 = paramNum2;
		this.paramNum3 = paramNum3;
		this.paramNum4 = paramNum4;
		this.paramEntCD = paramEntCD;
		this.paramEDesc = paramEDesc;
		this.paramLDesc = paramLDesc;
		this.paramCha1 = paramCha1;
		this.paramCha2 = paramCha2;
		this.paramCha3 = paramCha3;
		this.paramCha4 = paramCha4;
		this.paramDate1 = paramDate1;
		this.paramDate2 = paramDate2;
	}

	public Integer getParamAccess() {
		return paramAccess;
	}

	public void setParamAccess(Integer paramAccess) {
		this.paramAccess = paramAccess;
	}

	public String getParamCha1() {
		return paramCha1;
	}

	public void setParamCha1(String paramCha1) {
		this.paramCha1 = paramCha1;
	}

	public String getParamCha2() {
		return paramCha2;
	}

	public void setParamCha2(String paramCha2) {
		this.paramCha2 = paramCha2;
	}

	public String getParamCha3() {
		return paramCha3;
	}

	public void setParamCha3(String paramCha3) {
		this.paramCha3 = paramCha3;
	}

	public String getParamCha4() {
		return paramCha4;
	}

	public void setParamCha4(String paramCha4) {
		this.paramCha4 = paramCha4;
	}

	public Date getParamDate1() {
		return paramDate1;
	}

	public void setParamDate1(Date paramDate1) {
		this.paramDate1 = paramDate1;
	}

	public Date getParamDate2() {
		return paramDate2;
	}

	public void setParamDate2(Date paramDate2) {
		this.paramDate2 = paramDate2;
	}

	public String getParamEDesc() {
		return paramEDesc;
	}

	public void setParamEDesc(String paramEDesc) {
		this.paramEDesc = paramEDesc;
	}

	public String getParamEntCD() {
		return paramEntCD;
	}

	public void setParamEntCD(String paramEntCD) {
		this.paramEntCD = paramEntCD;
	}

	public String getParamLDesc() {
		return paramLDesc;
	}

	public void setParamLDesc(String paramLDesc) {
		this.paramLDesc = paramLDesc;
	}

	public Double getParamNum1() {
		return paramNum1;
	}

	public void setParamNum1(Double paramNum1) {
		this.paramNum1 = paramNum1;
	}

	public Double getParamNum2() {
		return paramNum2;
	}

	public void setParamNum2(Double paramNum2) {
		this.paramNum2 = paramNum2;
	}

	public Double getParamNum3() {
		return paramNum3;
	}

	public void setParamNum3(Double paramNum3) {
		this.paramNum3 = paramNum3;
	}

	public Double getParamNum4() {
		return paramNum4;
	}

	public void setParamNum4(Double paramNum4) {
		this.paramNum4 = paramNum4;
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
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object o) {
		// Compares table numbers only. Table 3 against table 7 gives a negative result. Two
		// entries of table 3 give 0 even with different entry codes, so a TreeSet would keep just
		// one of them. paramTbNo must be non-null on both sides.
		return this.paramTbNo.compareTo(((ParamDTL) o).getParamTbNo());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints table number, descriptions, access and entry code, with labels such as
		// paramHEDesc. The numeric, text, date, string and comment fields are left out.
		return "{paramTB:" + paramTbNo + ",paramHEDesc:" + paramEDesc + ", paramHLDesc:" + paramLDesc + ",paramHAcc:"
				+ paramAccess + ", paramentCode:" + paramEntCD + "}";

	}

	public String getNum1() {
		return num1;
	}

	public void setNum1(String num1) {
		this.num1 = num1;
	}

	public String getNum2() {
		return num2;
	}

	public void setNum2(String num2) {
		this.num2 = num2;
	}

	public String getNum3() {
		return num3;
	}

	public void setNum3(String num3) {
		this.num3 = num3;
	}

	public String getNum4() {
		return num4;
	}

	public void setNum4(String num4) {
		this.num4 = num4;
	}
        /**
         * Free-text comment for the entry. Neither constructor sets it.
         */
        private String paramDtlComment;

	public String getParamDtlComment() {
		return paramDtlComment;
	}

	public void setParamDtlComment(String paramDtlComment) {
		this.paramDtlComment = paramDtlComment;
	}

}
