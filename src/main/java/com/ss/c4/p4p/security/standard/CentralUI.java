/*
 * Bundles twelve BaseUI settings, one for each of four data kinds (text, date, number, code)
 * crossed with three roles (Input, Display, Key), so a page can reach the one it needs by name.
 * The constructor builds all twelve with one shared mode. BaseController.getUi obtains an instance
 * from the standardUI bean for a given mode. Each setter swaps a single entry and leaves the other
 * eleven alone.
 */
package com.ss.c4.p4p.security.standard;

import java.io.Serializable;

public class CentralUI implements Serializable {

	/**
	 * The constructor fills every field, so none is null unless a setter passes null.
	 */
	private BaseUI textInput;
	private BaseUI textDisplay;
	private BaseUI textKey;
	private BaseUI dateInput;
	private BaseUI dateDisplay;
	private BaseUI dateKey;
	private BaseUI numberInput;
	private BaseUI numberDisplay;
	private BaseUI numberKey;
	private BaseUI codeInput;
	private BaseUI codeDisplay;
	private BaseUI codeKey;
	
	/**
	 * Each BaseUI gets its kind, its role and the same mode string. Once a setter replaces one,
	 * the entries may no longer share a mode.
	 */
	public CentralUI(String mode) {
		textInput = new BaseUI("text", "Input", mode);
		textDisplay = new BaseUI("text", "Display", mode);
		textKey = new BaseUI("text", "Key", mode);
		dateInput = new BaseUI("date", "Input", mode);
		dateDisplay = new BaseUI("date", "Display", mode);
		dateKey = new BaseUI("date", "Key", mode);
		numberInput = new BaseUI("number", "Input", mode);
		numberDisplay = new BaseUI("number", "Display", mode);
		numberKey = new BaseUI("number", "Key", mode);
		codeInput = new BaseUI("code", "Input", mode);
		codeDisplay = new BaseUI("code", "Display", mode);
		codeKey = new BaseUI("code", "Key", mode);
	}

	/**
	 * Getters return the held BaseUI itself, so changes made through it affect this bundle.
	 */
	public BaseUI getCodeDisplay() {
		return codeDisplay;
	}

	public void setCodeDisplay(BaseUI codeDisplay) {
		this.codeDisplay = codeDisplay;
	}

	public BaseUI getCodeInput() {
		return codeInput;
	}

	public void setCodeInput(BaseUI codeInput) {
		this.codeInput = codeInput;
	}

	public BaseUI getCodeKey() {
		return codeKey;
	}

	public void setCodeKey(BaseUI codeKey) {
		this.codeKey = codeKey;
	}

	public BaseUI getDateDisplay() {
		return dateDisplay;
	}

	public void setDateDisplay(BaseUI dateDisplay) {
		this.dateDisplay = dateDisplay;
	}

	public BaseUI getDateInput() {
		return dateInput;
	}

	public void setDateInput(BaseUI dateInput) {
		this.dateInput = dateInput;
	}

	public BaseUI getDateKey() {
		return dateKey;
	}

	public void setDateKey(BaseUI dateKey) {
		this.dateKey = dateKey;
	}

	public BaseUI getNumberDisplay() {
		return numberDisplay;
	}

	public void setNumberDisplay(BaseUI numberDisplay) {
		this.numberDisplay = numberDisplay;
	}

	public BaseUI getNumberInput() {
		return numberInput;
	}

	public void setNumberInput(BaseUI numberInput) {
		this.numberInput = numberInput;
	}

	public BaseUI getNumberKey() {
		return numberKey;
	}

	public void setNumberKey(BaseUI numberKey) {
		this.numberKey = numberKey;
	}

	public BaseUI getTextDisplay() {
		return textDisplay;
	}

	public void setTextDisplay(BaseUI textDisplay) {
		this.textDisplay = textDisplay;
	}

	public BaseUI getTextInput() {
		return textInput;
	}

	public void setTextInput(BaseUI textInput) {
		this.textInput = textInput;
	}

	public BaseUI getTextKey() {
		return textKey;
	}

	public void setTextKey(BaseUI textKey) {
		this.textKey = textKey;
	}

}
