/*
 * Wraps CountryDAO so that a CNException from the DAO is logged and turned into a fallback value
 * instead of reaching the caller. Lookups return null, lists return an empty list and counts
 * return zero. Add, edit and delete return the DAO's result on success but a message string on
 * failure, so their callers get a Serializable that may be either. The DAO must be set before any
 * call.
 */
package com.ss.c4.p4p.security.cn.service.impl;

import com.ss.c4.p4p.security.cn.CNException;
import com.ss.c4.p4p.security.cn.dao.CountryDAO;
import com.ss.c4.p4p.security.cn.model.Country;
import com.ss.c4.p4p.security.cn.service.CountryService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CountryServiceImpl implements Serializable, CountryService {
    CountryDAO countryDao;
    private Log logger = LogFactory.getLog(this.getClass());
    
    public void setCountryDao(CountryDAO countryDao){
        this.countryDao = countryDao;
    }
    
    public CountryDAO getCountryDao(){
        return this.countryDao;
    }

    /* (non-Javadoc)
     * @see com.ss.c4.p4p.security.cn.service.CountryService#findCountryByKey(Serializable)
     */
    public Country findCountryByKey(Serializable country){
    	try{
    		return (Country) getCountryDao().findByKey(country);   	
    	}catch(CNException e){
    		logger.warn("!! Country not found :" + e.getMessage());
            return null;
    	}
    }

    /**
     * To list all the Country.
     * @return All stored Country.
     */
    public List listAllCountry(){
    	try{
    		return getCountryDao().findByCriteria(new Country()); 
    	}catch(CNException e){
    		logger.warn("!!List of Country not found :" + e.getMessage());
            // Collections.EMPTY_LIST is immutable, so a caller that adds to the result throws
            // UnsupportedOperationException on this path only.
            return Collections.EMPTY_LIST;
    	}
    }
    
    /**
     * To list Country by specified criteria.
     * @return Country by specified criteria.
     */
    public List listCountryByCriteria(String col, Serializable val){
    	try{
    		return getCountryDao().findByCriteria(col , val); 
    	}catch(CNException e){
    		logger.warn("!!List of Country not found :" + e.getMessage());
            return Collections.EMPTY_LIST;
    	}
    }
    
    public List listCountryByCriteria(Serializable country){
    	try{
    		return getCountryDao().findByCriteria(country); 
    	}catch(CNException e){
    		logger.warn("!!List of Country not found :" + e.getMessage());
            return Collections.EMPTY_LIST;
    	}
    }
    
    /**
     * To count Country by specified criteria.
     * @return Number of Country by specified criteria.
     */
    public Integer countCountryByCriteria(String col, Serializable val){
    	try{
    		return getCountryDao().countByCriteria(col , val); 
    	}catch(CNException e){
    		logger.warn("!!List of Country not found :" + e.getMessage());
            // Zero on failure can't be told apart from a real count of zero.
            return new Integer(0);
    	}
    }
    
    public Integer countCountryByCriteria(Serializable country){
    	try{
    		return getCountryDao().countByCriteria(country); 
    	}catch(CNException e){
    		logger.warn("!!List of Country not found :" + e.getMessage());
            return new Integer(0);
    	}
    }
    
    /**
     * To add a Country.
     * @param country.
     * @return Message Addition is successful/unsuccessful.
     */
    public Serializable addCountry(Serializable country){
    	try{
            return getCountryDao().saveObject(country);
    	}catch(CNException e){
    		logger.warn(e.getMessage());
    		// The cast runs only on failure, so a non-Country argument then throws
    		// ClassCastException from the catch block instead of getting a message.
    		return "Can't add Country :" + ((Country) country).getCountryID();
    	}
    }
    
    /**
     * To edit a Country.
     * @param country.
     * @return Message Update is successful/unsuccessful.
     */
    public Serializable editCountry(Serializable country){
    	try{
            return getCountryDao().editObject(country);
    	}catch(CNException e){
    		logger.warn(e.getMessage());
    		return "Can't Edit Country :" + ((Country) country).getCountryID();
    	}
    }
    
    /**
     * To delete a Country.
     * @param country.
     * @return Message Deletion is successful/unsuccessful.
     */  
    public Serializable deleteCountry(Serializable country){
    	try{
            return getCountryDao().removeObject(country);
    	}catch(CNException e){
    		logger.warn(e.getMessage());
    		return "Can't Delete Country :" + ((Country) country).getCountryID();
    	}
    }
    
    /**
     * To get the country code.
     * @return country code.
     */  
	public String getCountryCode(){
		String code = "";
		// All five constructor arguments are null, so this code sets no field of the criteria
		// object.
		Country country = new Country(null,null,null,null,null);	
		List<Country> countryList = new ArrayList<Country>();
		try {
			// On CNException the stack trace is printed and countryList stays the empty list made
			// above, which the next line maps to an empty code.
			countryList = countryDao.findByCriteria(country);	
		} catch (CNException e) {
			e.printStackTrace();
		}   
		// The code is the ID of the first country in the order findByCriteria returns. For
		// example, two countries yield the first one's ID, and no countries yield an empty string.
		code = countryList.size() == 0 ? "" : countryList.get(0).getCountryID();
		return code;
	}
}
