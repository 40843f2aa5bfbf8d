/*
 * Holds one store record as a serializable bean. It can be built empty, from a store code alone,
 * or from the main descriptive fields, and is read or changed through getters and setters. The row
 * mappers fill it from query results. The full constructor leaves the local description, city name
 * and stoord unset. Creation, update and last-user data sit in the inherited base model.
 */
package com.ss.c4.p4p.security.cos.model;

public class StoreGold extends BaseModel
{

	private static final long serialVersionUID = -8316970633098928113L;
	private String stoStoCd;
	private String stoEDesc;
	private String stoLDesc;
	private String stoRegion;
	private String stoType;
	private String stoShort;
	private Integer stoOrdAble;
	private String stoCity;
	/**
	 * Flag values for stoOrdAble; a mapper that reads a NULL STOORDABLE with getInt gets 0, the
	 * same as UNORDERABLE.
	 */
	public static final Integer ORDERABLE = 1;
	public static final Integer UNORDERABLE = 0;
	private String stoCityName;
	private String stoTaxLoc;
	private String stoord;

	public String getStoord()
	{
		return stoord;
	}

	public void setStoord( String stoord )
	{
		this.stoord = stoord;
	}

	public String getStoTaxLoc()
	{
		return stoTaxLoc;
	}

	public void setStoTaxLoc( String stoTaxLoc )
	{
		this.stoTaxLoc = stoTaxLoc;
	}

	public StoreGold()
	{
	}

	public StoreGold( String stocd )
	{
		this.stoStoCd = stocd;
	}

	public StoreGold( String stocd, String eDesc, String region, String type, String shortName, Integer orderAble, String city, String taxLoc )
	{
		this.stoStoCd = stocd;
		this.stoEDesc = eDesc;
		this.stoRegion = region;
		this.stoType = type;
		this.stoShort = shortName;
		this.stoOrdAble = orderAble;
		this.stoCity = city;
		this.stoTaxLoc = taxLoc;
	}

	public String getStoedesc()
	{
		return stoEDesc;
	}

	public void setStoedesc( String stoedesc )
	{
		this.stoEDesc = stoedesc;
	}

	public String getStoldesc()
	{
		return stoLDesc;
	}

	public void setStoldesc( String stoldesc )
	{
		this.stoLDesc = stoldesc;
	}

	public String getStoregion()
	{
		return stoRegion;
	}

	public void setStoregion( String storegion )
	{
		this.stoRegion = storegion;
	}

	public String getStoshort()
	{
		return stoShort;
	}

	public void setStoshort( String stoshort )
	{
		this.stoShort = stoshort;
	}

	public String getStotype()
	{
		return stoType;
	}

	public void setStotype( String stotype )
	{
		this.stoType = stotype;
	}

	public String getStostocd()
	{
		return stoStoCd;
	}

	public void setStostocd( String stostocd )
	{
		this.stoStoCd = stostocd;
	}

	public Integer getStoOrdAble()
	{
		return this.stoOrdAble;
	}

	public void setStoOrdAble( Integer stoOrdAble )
	{
		this.stoOrdAble = stoOrdAble;
	}

	public String getStoCity()
	{
		return stoCity;
	}

	public void setStoCity( String stoCity )
	{
		this.stoCity = stoCity;
	}

	public String getStoCityName()
	{
		return stoCityName;
	}

	public void setStoCityName( String stoCityName )
	{
		this.stoCityName = stoCityName;
	}

	/**
	 * Debug text covers the code, English description, region, type, short name, city and city
	 * name, and ends with a newline; the local description, orderable flag, tax location and
	 * stoord are left out.
	 */
	public String toString()
	{
		return "{stoCd:" + stoStoCd + ",engDesc:" + stoEDesc + ", region:" + stoRegion + ",type:" + stoType + ",short:" + stoShort + ",city:" + stoCity + "CityDesc:" + stoCityName+ "}\n";
	}

	// orders stores by store code, ignoring case
	public int compareTo( Object o )
	{

		// Casts the argument, so anything other than a StoreGold throws ClassCastException, and a
		// null store code on this instance throws NullPointerException; for example "ab01" and
		// "AB01" compare as equal (result 0).
		return this.stoStoCd.compareToIgnoreCase( ( ( StoreGold ) o ).getStostocd() );
	}

}
