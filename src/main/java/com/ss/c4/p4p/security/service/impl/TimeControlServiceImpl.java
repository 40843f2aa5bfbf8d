/*
 * Works out times around a daily day-end window read from parameter table 516 under key "1",
 * always on the current date in the JVM's default time zone. checkChangePeriod gives the seconds
 * left until each configured warning point and until day-end. isAccessTime says whether a user
 * profile may work inside the window, using the profiles in table 517. getZeroTime gives the
 * milliseconds to the next full hour. parameterService must be injected before the first two are
 * called.
 */
package com.ss.c4.p4p.security.service.impl;

import com.ss.c4.p4p.security.service.TimeControlService;
import com.ss.c4.p4p.util.param.dto.ParameterDto;
import com.ss.c4.p4p.util.param.service.ParameterService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

public class TimeControlServiceImpl implements TimeControlService{
	
	ParameterService parameterService; 
	
	/**
	 * @param parameterService the parameterService to set
	 */
	public void setParameterService(ParameterService parameterService) {
		this.parameterService = parameterService;
	}
	/**
	 * @return the parameterService
	 */
	public ParameterService getParameterService() {
		return parameterService;
	}
	
	
	/**
	 * Example: day-end "18:30", numValue1 15, the others null, and now 18:00:00. The warning point
	 * is 18:15, so the result is about [900.0, 1800]. Past day-end the values go negative. Warning
	 * entries are Doubles because the offset is a double, and the last entry is a Long; the order
	 * is numValue1 to numValue4, then day-end.
	 */
	public List checkChangePeriod(){
		
		Calendar currTime = GregorianCalendar.getInstance();
		Calendar dayEndTime = GregorianCalendar.getInstance();
		List retList = new ArrayList();
		String dayEnd = "";
		long diffTime = 0;
		try{
			// parameter table 516 holds the day-end settings
			dayEnd = parameterService.findParameterByPk(516, "1").getStringValue1();
			ParameterDto pd = parameterService.findParameterByPk(516, "1");
			// A blank or missing day-end leaves the list empty. Text not in "H:M" form makes
			// parseInt throw before any entry is added, so the catch also returns an empty list.
			if(dayEnd != null 
					&& dayEnd.trim().length() != 0){
				
				dayEndTime.set(dayEndTime.get(Calendar.YEAR),dayEndTime.get(Calendar.MONTH),dayEndTime.get(Calendar.DATE),
						Integer.parseInt(dayEnd.split(":")[0].trim()),Integer.parseInt(dayEnd.split(":")[1].trim()),0);
								
				// Offsets are in minutes. Math.abs makes a negative offset also count back from
				// day-end, and a null or zero offset adds no entry.
				if(pd.getNumValue1() != null && pd.getNumValue1().doubleValue() != 0){
					retList.add((dayEndTime.getTimeInMillis()-(Math.abs(pd.getNumValue1().doubleValue())*60000) - currTime.getTimeInMillis())/1000);
				}			
				
				if(pd.getNumValue2() != null && pd.getNumValue2().doubleValue() != 0){
					retList.add((dayEndTime.getTimeInMillis()-(Math.abs(pd.getNumValue2().doubleValue())*60000) - currTime.getTimeInMillis())/1000);				
				}
				if(pd.getNumValue3() != null && pd.getNumValue3().doubleValue() != 0){
					retList.add((dayEndTime.getTimeInMillis()-(Math.abs(pd.getNumValue3().doubleValue())*60000) - currTime.getTimeInMillis())/1000);				
				}
				
				if(pd.getNumValue4() != null && pd.getNumValue4().doubleValue() != 0){
					retList.add((dayEndTime.getTimeInMillis()-(Math.abs(pd.getNumValue4().doubleValue())*60000) - currTime.getTimeInMillis())/1000);				
				}
				
				dayEndTime.set(dayEndTime.get(Calendar.YEAR),dayEndTime.get(Calendar.MONTH),dayEndTime.get(Calendar.DATE),
						Integer.parseInt(dayEnd.split(":")[0].trim()),Integer.parseInt(dayEnd.split(":")[1].trim()));
				
				diffTime = dayEndTime.getTimeInMillis()-currTime.getTimeInMillis();
				retList.add(diffTime/1000);				
			}			
		}catch(Exception ex){
			ex.printStackTrace();
		}

		return retList;
	}
	
	/**
	 * Returns -1 outside the inclusive window from stringValue1 to stringValue2 of today, and 1 if
	 * the profile matches one in table 517. It returns 0 if none match or if anything in the try
	 * throws, such as a null profile or bad time text. Both ends use today's date, so an end
	 * earlier than the start never matches and gives -1. Example: window 23:00 to 23:30, now
	 * 23:10, and profile " admin " checked against "ADMIN" gives 1.
	 */
	public int isAccessTime(String userProfile){
		Calendar currTime = GregorianCalendar.getInstance();
		Calendar dayEndTime = GregorianCalendar.getInstance();
		Calendar endDayEndTime = GregorianCalendar.getInstance();		
		List profList = Collections.EMPTY_LIST;
		
		try{
			ParameterDto pd = parameterService.findParameterByPk(516, "1");
			
																	//EOD
			dayEndTime.set(dayEndTime.get(Calendar.YEAR),dayEndTime.get(Calendar.MONTH),dayEndTime.get(Calendar.DATE),
					Integer.parseInt(pd.getStringValue1().split(":")[0].trim()),
					Integer.parseInt(pd.getStringValue1().split(":")[1].trim()));
			
			endDayEndTime.set(dayEndTime.get(Calendar.YEAR),dayEndTime.get(Calendar.MONTH),dayEndTime.get(Calendar.DATE),
					Integer.parseInt(pd.getStringValue2().split(":")[0].trim()),
					Integer.parseInt(pd.getStringValue2().split(":")[1].trim()));
			
			if((currTime.getTimeInMillis()>=dayEndTime.getTimeInMillis()) && (currTime.getTimeInMillis()<=endDayEndTime.getTimeInMillis())){
				// parameter table 517 lists the profiles allowed during maintenance
			    profList = parameterService.findParameterByTableNo(517);
				
				for(int i=0;i<profList.size();i++){
					if(profList.get(i) != null && userProfile.trim().equalsIgnoreCase(((ParameterDto)profList.get(i)).getStringValue1().trim()))
						return 1;
				}
				return 0;
			}else
				return -1;
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return 0;
	}
	
	/**
	 * Example: at 14:37:20 the result is about 1,360,000 ms. set leaves the millisecond field
	 * untouched, so the value can differ by a few milliseconds. add rolls 23:xx over to midnight
	 * of the next day.
	 */
	public Long getZeroTime(){
		Calendar currTime = GregorianCalendar.getInstance();
		Calendar nextZeroTime = GregorianCalendar.getInstance();		

		nextZeroTime.set(currTime.get(Calendar.YEAR),currTime.get(Calendar.MONTH),currTime.get(Calendar.DATE),
				currTime.get(Calendar.HOUR_OF_DAY),0,0);
		
		nextZeroTime.add(Calendar.HOUR_OF_DAY, 1);
				
		return nextZeroTime.getTimeInMillis()-currTime.getTimeInMillis();
	}
}
