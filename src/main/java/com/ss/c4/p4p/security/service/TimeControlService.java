/*
 * Declares day-end countdown, maintenance-window access and next-hour timing checks.
 */
package com.ss.c4.p4p.security.service;

import java.util.List;

public interface TimeControlService {
	public List checkChangePeriod();
	
	public int isAccessTime(String userProfile);
	
	public Long getZeroTime();
	
}
