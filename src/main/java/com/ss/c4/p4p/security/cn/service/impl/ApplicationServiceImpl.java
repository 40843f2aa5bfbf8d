package com.ss.c4.p4p.security.cn.service.impl;

import com.ss.c4.p4p.security.cn.CNException;
import com.ss.c4.p4p.security.cn.dao.ApplicationDAO;
import com.ss.c4.p4p.security.cn.dao.CountryDAO;
import com.ss.c4.p4p.security.cn.dao.FunctionDAO;
import com.ss.c4.p4p.security.cn.model.Application;
import com.ss.c4.p4p.security.cn.model.ApplicationPK;
import com.ss.c4.p4p.security.cn.model.Country;
import com.ss.c4.p4p.security.cn.model.Function;
import com.ss.c4.p4p.security.cn.service.ApplicationService;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every CNException from a DAO is logged at warn and turned into a fallback value instead of being
 * rethrown. Lookups give null, lists give an empty list, counts give zero and writes give a
 * message string.
 */
public class ApplicationServiceImpl implements ApplicationService {
	Log  logger = LogFactory.getLog(this.getClass());
		
	ApplicationDAO applicationDao;
	FunctionDAO functionDao;
	CountryDAO countryDao;

    public void setApplicationDao(ApplicationDAO applicationDao){
        this.applicationDao = applicationDao;
    }
    
    public ApplicationDAO getApplicationDao(){
        return this.applicationDao;
    }
    
    public CountryDAO getCountryDao() {
		return countryDao;
	}

	public void setCountryDao(CountryDAO countryDao) {
		this.countryDao = countryDao;
	}

	public void setFunctionDao(FunctionDAO functionDao) {
		this.functionDao = functionDao;
	}
    
	public FunctionDAO getFunctionDao() {
		return functionDao;
	}

	/**
     * To find the Application.
     * @param application
     * @return Application with the specified key.
     */
    public Application findApplicationByKey(Serializable application){
    	// Returns null when the DAO throws CNException, so callers must check for null.
    	try{
    		return (Application) getApplicationDao().findByKey(application);   
    	}catch(CNException e){
    		logger.warn("!! Application not found :" + application);
    		return null;
    	}
    }
    
    /**
     * To list all the Application.
     * @return All stored Application.
     */
    public List listAllApplication(){
    	try{
    		return getApplicationDao().findByObject(Application.class);  
    	}catch(CNException e){
    		logger.warn("!! List of Application not found :" + e.getMessage());
            // Collections.EMPTY_LIST is immutable, so callers must not add to a list returned on
            // failure.
            return Collections.EMPTY_LIST;
    	}
    }
    
    /**
     * To find Application by specified criteria.
     * @param col, val.
     * @return Application by specified criteria.
     */
	public List listApplicationByCriteria(String col, Serializable val) {
		try{
    		return getApplicationDao().findByCriteria(col , val);  
    	}catch(CNException e){
    		logger.warn("!! List of Application not found :" + e.getMessage());
            return Collections.EMPTY_LIST;
    	}
	}
    
    /**
     * To find Application by specified criteria.
     * @param serializable application.
     * @return Application by specified criteria.
     */
    public List listApplicationByCriteria(Serializable application){
    	try{
    		return getApplicationDao().findByCriteria(application);  
    	}catch(CNException e){
    		logger.warn("!! List of Application not found :" + e.getMessage());
            return Collections.EMPTY_LIST;
    	}
    }
    
    /**
     * To find total number of Application by specified criteria.
     * @param col, val.
     * @return Number of Application by specified criteria.
     */
    public Integer countApplicationByCriteria(String col, Serializable val){
    	try{
    		return getApplicationDao().countByCriteria(col , val);  
    	}catch(CNException e){
    		logger.warn("!! List of Application not found :" + e.getMessage());
            // A failed count returns 0, the same as a count with no matches.
            return Integer.valueOf("0");
    	}
    }
    
    /**
     * To find total number of Application by specified criteria.
     * @param serializable application.
     * @return Number of Application by specified criteria.
     */
    public Integer countApplicationByCriteria(Serializable application){
    	try{
    		return getApplicationDao().countByCriteria(application);  
    	}catch(CNException e){
    		logger.warn("!! List of Application not found :" + e.getMessage());
            return Integer.valueOf("0");
    	}
    }
    
    /* (non-Javadoc)
     * @see com.ss.c4.p4p.security.cn.service.ApplicationService#addApplication(Serializable)
     */
    public Serializable addApplication(Serializable application){
    	// On success this returns the DAO result; on failure it returns a String message in its
    	// place. Callers can only tell the two apart by the returned value.
    	try{
    		return getApplicationDao().saveObject(application);
    	}catch(CNException e){
    		logger.warn("!!Can't save Application : "+application + " " + e.getMessage());
    		return "!!Can't save Application : "+application + " " + e.getMessage();
    	}
    }

    /* (non-Javadoc)
     * @see com.ss.c4.p4p.security.cn.service.ApplicationService#editApplication(Serializable)
     */
    public Serializable editApplication(Serializable application){
        try{
        	return getApplicationDao().editObject(application);  
        }catch(CNException e){
        	logger.warn("!!Can't update Application : "+application + " " + e.getMessage());
        	return "!!Can't update Application : "+application + " " + e.getMessage();
        }    	
    }
    
    /* (non-Javadoc)
     * @see com.ss.c4.p4p.security.cn.service.ApplicationService#deleteApplication(Serializable)
     */
    public Serializable deleteApplication(Serializable application){
    	try{
    		return getApplicationDao().removeObject(application);
    	}catch(CNException e){
    		logger.warn("!!Can't delete Application : "+application + " " + e.getMessage());
    		return "!!Can't delete Application : "+application + " " + e.getMessage();
    	}
    }  

	/**
	 * To Add a Function into Application.
	 * @param application, function.
	 * @return Message Addition is successful/unsuccessful.
	 */
	public Serializable addFunctionToApplication(Serializable application, Serializable function){
		try{
			// The stored application is reloaded by its key, so only the key of the argument is
			// used. The argument must be an Application, and a ClassCastException is not caught
			// here.
			Application app = (Application)getApplicationDao().findByKey(((Application)application).getApplicationPK());
			// The functions are copied into a TreeSet, so they must be mutually comparable.
			// Entries that compare equal are kept once. The new set replaces the application's set
			// before saving.
			Set functionSet = new TreeSet(app.getFunction());
				functionSet.add(function);
				app.setFunction(functionSet);
				getApplicationDao().editObject(app);
			// On success the application's string form is returned as the message.
			return app + "";
		}catch(CNException e){
			logger.warn("!! Can't add Function to Application :" + function);
			return "!! Can't add Function to Application :" + function;
		}
	}
	
	/**
	 * To Add a List of Functions into Application.
	 * @param application, functionList.
	 * @return Message Addition is successful/unsuccessful.
	 */
	public Serializable addFunctionListToApplication(Serializable application, List functionList){
		try{
			Application app = (Application)getApplicationDao().findByKey(((Application)application).getApplicationPK());
			Set functionSet = new TreeSet(app.getFunction());
				// Functions already in the set are skipped by the TreeSet.
				functionSet.addAll(functionList);
				app.setFunction(functionSet);
            getApplicationDao().editObject(app);
			return app + "";
		}catch(CNException e){
			logger.warn("!! Can't add Function to Application :" + functionList);
			return "!! Can't add FunctionList to Application :" + functionList;
		}
	}
    
    /**
     * To Remove a Function from Application.
     * @param application, function.
     * @return Message Removal is successful/unsuccessful.
     */
    public Serializable removeFunctionFromApplication(Serializable application, Serializable function){
        try{
            Application app = (Application)getApplicationDao().findByKey(((Application)application).getApplicationPK());
            Set functionSet = new TreeSet(app.getFunction()); 
                // The argument must be a Function; a ClassCastException is not caught here.
                functionSet.remove((Function)function);
                app.setFunction(functionSet);
            getApplicationDao().editObject(app);
            return app + "";
        }catch(CNException e){
            logger.warn("!! Can't add Function to Application :" + function);
            return "!! Can't remove Function to Application :" + function;
        }
    }
    
    /**
     * To Remove a List of Functions from Application.
     * @param application, functionList.
     * @return Message Removal is successful/unsuccessful.
     */
    public Serializable removeFunctionListFromApplication(Serializable application, List functionList){
        try{
            Application app = (Application)getApplicationDao().findByKey(((Application)application).getApplicationPK());
            Set functionSet = new TreeSet(app.getFunction());
                // The list is wrapped in a TreeSet, so a function is removed when it compares
                // equal to a stored one, not only when it is the same object.
                functionSet.removeAll(new TreeSet(functionList));
                app.setFunction(functionSet);
            getApplicationDao().editObject(app);
            return app + "";
        }catch(CNException e){
            logger.warn("!! Can't add Function to Application :" + functionList);
            return "!! Can't remove FunctionList to Application :" + functionList;
        }
    }
	
	/**
	 * Add Function into Function Table.
	 * @param function.
	 * @return Message Addition is successful/unsuccessful.
	 */
	public Serializable addFunction(Serializable function){
		try{
			return getFunctionDao().saveObject(function);
		}catch(CNException e){
			logger.warn("!! Can't Add Function :" + e.getMessage());
			// The failure message names the function by its ID, so the argument must be a
			// Function.
			return "Can't add Function :" + ((Function) function).getFunctionID();
		}
	}
    
    /**
     * Update Function in Function Table.
     * @param function.
     * @return Message Update is successful/unsuccessful.
     */
    public Serializable editFunction(Serializable function){
        try{
            return getFunctionDao().editObject(function);
        }catch(CNException e){
            logger.warn("!! Can't Update Function :" + e.getMessage());
            return "Can't Update Function :" + ((Function) function).getFunctionID();
        }
    }
    
    /**
     * Delete Function in Function Table.
     * @param function.
     * @return Message Deletion is successful/unsuccessful.
     */
    public Serializable removeFunction(Serializable function){
        try{
            return getFunctionDao().removeObject(function);
        }catch(CNException e){
            logger.warn("!! Can't Delete Function :" + e.getMessage());
            return "Can't Delete Function :" + ((Function) function).getFunctionID();
        }
    }
	
	/**
	 * To find the application URL by application ID.
	 * @param applicationID,countryID
	 * @return application url.
	 */
	public String getApplicationURL(String applicationID, String countryID){
		// The link stays the empty string if any exception occurs, including when the country or
		// application cannot be loaded.
		String link = "";
		try{
			Country country = (Country)countryDao.findByKey(countryID);
			// The application key pairs the application ID with the loaded Country entity, not
			// with the country ID string.
			ApplicationPK appPk = new ApplicationPK(applicationID, country);
			Application app = findApplicationByKey(appPk);
			link = app.getAppLink();
		}catch(Exception e){
			e.printStackTrace();
			logger.warn(e.getMessage());
		}
		return link;
	}
}
