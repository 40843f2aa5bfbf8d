/*
 * Carries one TBLDTL entry between the parameter service and its callers. ParameterServiceImpl
 * fills every field from one DAO row, and callers read the fields they need, such as stringValue1
 * of entry 106/5 as a locale code.
 */
package com.ss.c4.p4p.util.param.dto;

import java.io.Serializable;

/**
 * One entry of a parameter table (TBLDTL): table number, entry code, English name, text values
 * TBDCHA1/2 and numeric values TBDNUM1 to 4.
 */
public class ParameterDto implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable while the fields keep their names and
	 * types.
	 */
	private static final long serialVersionUID = 8305162725064441983L;

	/**
	 * Held as text although the services look entries up by an int table number; 106 is stored as
	 * "106".
	 */
	private String tableNo;
	private String entryCode;
	private String nameEng;
	private String stringValue1;
	private String stringValue2;
	/**
	 * Boxed so that an empty column can stay null; callers must check for null before unboxing.
	 */
	private Double numValue1;
	private Double numValue2;
	private Double numValue3;
	private Double numValue4;

	public String getTableNo() {
		return tableNo;
	}

	public void setTableNo(String tableNo) {
		this.tableNo = tableNo;
	}

	public String getEntryCode() {
		return entryCode;
	}

	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}

	public String getNameEng() {
		return nameEng;
	}

	public void setNameEng(String nameEng) {
		this.nameEng = nameEng;
	}

	public String getStringValue1() {
		return stringValue1;
	}

	public void setStringValue1(String stringValue1) {
		this.stringValue1 = stringValue1;
	}

	public String getStringValue2() {
		return stringValue2;
	}

	public void setStringValue2(String stringValue2) {
		this.stringValue2 = stringValue2;
	}

	public Double getNumValue1() {
		return numValue1;
	}

	public void setNumValue1(Double numValue1) {
		this.numValue1 = numValue1;
	}

	public Double getNumValue2() {
		return numValue2;
	}

	public void setNumValue2(Double numValue2) {
		this.numValue2 = numValue2;
	}

	public Double getNumValue3() {
		return numValue3;
	}

	public void setNumValue3(Double numValue3) {
		this.numValue3 = numValue3;
	}

	public Double getNumValue4() {
		return numValue4;
	}

	public void setNumValue4(Double numValue4) {
		this.numValue4 = numValue4;
	}
}
