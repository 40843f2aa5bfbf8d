/*
 * Holds one profile row with a code, a description and a flag telling whether super users manage
 * it, and inherits the audit fields from BaseModel. Instances sort alphabetically by profile code,
 * ignoring case.
 */
package com.ss.c4.p4p.security.cos.model;

public class AdmProfile extends BaseModel {
	private static final long serialVersionUID = -7526976523650841116L;

	/**
	 * Named values for sumng. The constructor and setSumng accept any Integer without checking it
	 * against these two.
	 */
	public static final Integer SUPERUSERMANAGABLE = 1;
	public static final Integer NONSUPERUSERMANAGABLE = 0;
	private String profile;
	private String desc;
	// 0:Non Super User manageable, 1:Super User Manageable
	private Integer sumng;

	public AdmProfile() {
	}

	public AdmProfile(String profile, String desc, Integer sumng) {
		this.profile = profile;
		this.desc = desc;
		this.sumng = sumng;
	}

	public AdmProfile(String profile) {
		this.profile = profile;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public Integer getSumng() {
		return sumng;
	}

	public void setSumng(Integer sumng) {
		this.sumng = sumng;
	}

	@Override
	public String toString() {
		return "{Profile:" + profile + ",desc:" + desc + ", Super user manage:" + sumng + "}";

	}
	/* (non-Javadoc)
	 * @see com.ss.c4.p4p.security.cos.model.BaseModel#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object o) {
		// Orders by profile code ignoring case, so "admin" and "ADMIN" return 0. Both profiles
		// must be non-null, and o must be an AdmProfile or the cast throws ClassCastException.
		return this.profile.compareToIgnoreCase(((AdmProfile) o).getProfile());
	}
}
