package com.ss.c4.p4p.security.cos.service;

import com.ss.c4.p4p.security.cos.model.AdmProfile;

import java.util.Map;

/**
 * Menu rights of a profile as the CMS pages know them.
 */
public interface MenuPFManagementService {
	/**
	 * Maps each menu id the profile holds to its menu parameter.
	 */
	public Map<String, String> findMenusProfile(AdmProfile profile);
}
