/*
 * Serves store-group maintenance to a browser grid over DWR. It answers grid searches, builds rows
 * of stores to add to a group, saves a group's store membership, and drops rows from the loaded
 * grid on delete. Grid calls enter through query, update, save and delete, which hand off to
 * StoreGroupService, StoreService, ParameterService and UserService. Those four services are
 * injected through the setters. A grid row is a map stored under a zero-based Integer key, with
 * string fields such as storeCode, city and storeCategory. Rows already loaded are kept in the DWR
 * script session between calls.
 */
package com.ss.c4.p4p.security.control.dwrcontroller;

import com.ss.c4.p4p.referential.dto.StoreDto;
import com.ss.c4.p4p.referential.model.StoreModel;
import com.ss.c4.p4p.referential.service.StoreService;
import com.ss.c4.p4p.security.cn.model.User;
import com.ss.c4.p4p.security.cn.service.UserService;
import com.ss.c4.p4p.security.dto.StoreGroupDto;
import com.ss.c4.p4p.security.model.StoreGroup;
import com.ss.c4.p4p.security.service.StoreGroupService;
import com.ss.c4.p4p.security.standard.Global;
import com.ss.c4.p4p.util.param.dto.ParameterDto;
import com.ss.c4.p4p.util.param.service.ParameterService;
import com.ss.ext.dwrcontroller.ExtjsDWRController;
import com.ss.util.BeanUtil;
import com.ss.util.SecurityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.directwebremoting.WebContextFactory;

public class StoreGroupDwrController extends ExtjsDWRController {
	Log logger = LogFactory.getLog(this.getClass());					
	/**
	 * Service collaborators are set through their setters and used without null checks, so each
	 * must be set before any DWR method that uses it is called.
	 */
	public StoreGroupService storeGroupService;
	public ParameterService parameterService;
	public StoreService storeService;
	public UserService userService;
	
	/**
	 * Script-session attribute names: the no-argument getQueiredData and setQueiredData use
	 * loadItemList, and getUpdatedData and setUpdatedData use updateItemList.
	 */
	private static final String LOAD_NAME = "loadItemList";
	private static final String UPDATE_NAME = "updateItemList";
	
	public UserService getUserService() {
		return userService;
	}

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	public ParameterService getParameterService() {
		return parameterService;
	}

	public void setParameterService(ParameterService parameterService) {
		this.parameterService = parameterService;
	}
	
	public StoreService getStoreService() {
		return storeService;
	}

	public void setStoreService(StoreService storeService) {
		this.storeService = storeService;
	}
			
	public StoreGroupService getStoreGroupService() {
		return storeGroupService;
	}

	public void setStoreGroupService(StoreGroupService storeGroupService) {
		this.storeGroupService = storeGroupService;
	}
	
	// especially for grid search
	@Override
	public Map<Integer, Map> query(Map<String, String> criteria) {
		// The criteria type chooses the search: storeByUser lists the current user's stores,
		// storeGroup lists groups, and storeGroupA lists the stores in one group. A missing or
		// unknown type returns an empty map.
		Map<Integer, Map> gridData = new HashMap<Integer, Map>();
		List<StoreGroupDto> resultList=null;
		logger.debug("type: " + criteria.get("type"));
		if (criteria.get("type") != null) {
			if (criteria.get("type").equals("storeByUser")) {
				// The query text becomes a prefix with a trailing %, so "S01" becomes "S01%". A
				// missing or empty query leaves "%" alone.
				String storeCode = "%";
				User userObject = SecurityUtils.getUser(WebContextFactory.get().getHttpServletRequest());
				// With no user on the request, userId stays empty and is still passed to
				// getStoreByUser.
				String userId="";
				if (!BeanUtil.isNull(userObject)){
					userId = userObject.getUserID();
				}
				if (!BeanUtil.isNull(criteria.get("query"))) {
					storeCode = criteria.get("query").toString().equals("") ? "%": criteria.get("query").toString() + "%";
				}				
				List resultStore = this.getStoreByUser(userId, storeCode);
				if (!BeanUtil.isNull(resultStore)){
					Map<String, String> data = null;
					for (int i = 0;i < resultStore.size(); i++) {
						StoreModel model = (StoreModel) resultStore.get(i);
						data = new HashMap<String, String>();
				        data.put("code", model.getStoreCode());
				        // criteria must contain userLang. Only en_US selects the English
				        // description; any other value selects the local one.
				        if (criteria.get("userLang").toString().equals("en_US")){
				        	data.put("desc", model.getStoreEDesc());
				        }
				        else{
				        	data.put("desc", model.getStoreLDesc());
				        }
				        // Each store row is keyed by its position in the result list, so keys run
				        // from 0 without gaps.
				        gridData.put(i,data);
					}
				}				
			} 
			else if (criteria.get("type").equals("storeGroup")) {

				
				// storeGroupId, storeGroupName and storeCodeId must all be present. Empty strings
				// are turned into null so the service gets null, not "", for filters the user left
				// blank.
				if(criteria.get("storeGroupId").equals(""))
				{					
					
					criteria.put("storeGroupId", null);
				}
				if(criteria.get("storeGroupName").equals(""))
				{					
					criteria.put("storeGroupName", null);
				}				
				if(criteria.get("storeCodeId").equals(""))				
				{					
					criteria.put("storeCodeId", null);
				}
				
				resultList = storeGroupService.getStoreGroupByCriteria(criteria);
				Map<String,Comparable> row = null;						

				int i=0;
				for(StoreGroupDto dto : resultList){
					row = new HashMap<String,Comparable>();			
					// Here id is the same Integer as the map key, while queryStoreGroupDetail
					// stores id as a String.
					row.put("id", i);	
					row.put("storeGroupId", dto.getStoreGroupId()==null?"":dto.getStoreGroupId().toString());
					row.put("storeGroupName", dto.getStoreGroupName()==null?"":dto.getStoreGroupName().toString());
					gridData.put(i++, row);
				}
			} 
			else if (criteria.get("type").equals("storeGroupA")) {
				gridData = queryStoreGroupDetail(criteria);
			}
		}		
		logger.debug(" " + gridData.toString());
		return gridData;
	}

	/**
	 * Refuses with a checked Exception when listUserByCriteria("store", id) returns any user.
	 * Otherwise it detaches the group's stores first and only then deletes the group record.
	 */
	public void removeStoreGroup(String storeGroupId) throws Exception{
		StoreGroup storeGroup = new StoreGroup();
		storeGroup.setStoreGroupId(storeGroupId);
		int cntUsrByStoGrp = userService.listUserByCriteria("store", storeGroupId).size();
		if(cntUsrByStoGrp == 0){
			// The store codes come from the group's current stores, so every store returned for
			// the group is passed to removeStoreFromGroup.
			List<StoreDto> resultList = this.storeGroupService.getStoreByStoreGroup(storeGroup);
			// [Begin]Remove all Store from StoreGroup
			List<String> storeCodeList = new ArrayList<String>();
			for(StoreDto store : resultList) {
				storeCodeList.add(store.getCode());
			}	
			this.removeStoreFromGroup(storeGroupId, storeCodeList);
			// [End]
			System.out.println(">>>>>>>>>>>>>>>>>in DWR<<<<<<<<<<<<<<<<<<<<");
			this.storeGroupService.deleteStoreGroup(storeGroup);
		}else{
			throw new Exception("Error : there are user(s) in this group");
		}
	}
	
	/**
	 * Builds one grid row per store in the group, with the parameter codes resolved to English
	 * names. An empty storeGroupId leaves the StoreGroup id unset and puts null into the caller's
	 * criteria map.
	 */
	public Map<Integer, Map> queryStoreGroupDetail(Map<String, String> criteria) {
		//According to the input criteria:<storeGroup> to query grid data
		
		Map<Integer, Map> gridData = new HashMap<Integer, Map>();
		StoreGroup storeGroup = new StoreGroup();
		List<StoreDto> resultList=null;
		String city="";
		String state="";
		String region="";
		String format="";
		String category="";
		
		if(criteria.get("storeGroupId").equals("")){
			criteria.put("storeGroupId", null);
		}
		else{
			storeGroup.setStoreGroupId(criteria.get("storeGroupId")); 									
		}	
		logger.debug("find stores under group: "+storeGroup.getStoreGroupId());
		resultList =storeGroupService.getStoreByStoreGroup(storeGroup);		
		logger.debug("stores under group: "+resultList.size());

		Map<String,Comparable> row = null;					
		
		//Retrieve the query results and save to map
		int i=0;
		// Any exception, including NumberFormatException from parsing a table number, is logged
		// and ends the loop. The rows built up to that point are still returned.
		try{
			for(StoreDto dto : resultList){
				
				row = new HashMap<String,Comparable>();	
				row.put("id", i+"");
				row.put("storeCode", dto.getCode()==null?"":dto.getCode().toString());
				row.put("storeEngName", dto.getNameEng()==null?"":dto.getNameEng().toString());	
				city = "";
				// Each lookup is skipped when the field or its entry code is null. The table
				// number is parsed from a String, and a lookup that finds no parameter gives "".
				// For example, a store whose city has no entry code gets city "".
				if (dto.getCity()!=null && (dto.getCity().getEntryCode()!=null)){
					ParameterDto paramDto = parameterService.findParameterByEntryCode(
							Integer.parseInt(dto.getCity().getTableNo()), dto.getCity().getEntryCode());
					city = paramDto!=null?paramDto.getNameEng():"";
				}
				row.put("city", city);
				state = "";
				if (dto.getState()!=null && (dto.getState().getEntryCode()!=null)){
					ParameterDto paramDto = parameterService.findParameterByEntryCode(
							Integer.parseInt(dto.getState().getTableNo()), dto.getState().getEntryCode());
					state = paramDto!=null?paramDto.getNameEng():"";
				}
				row.put("state", state);
				region = "";
				if (dto.getRegion()!=null && (dto.getRegion().getEntryCode()!=null)){
					ParameterDto paramDto = parameterService.findParameterByEntryCode(
							Integer.parseInt(dto.getRegion().getTableNo()), dto.getRegion().getEntryCode());
					region = paramDto!=null?paramDto.getNameEng():"";
				}
				row.put("region", region);				
				format = "";
				if (dto.getStoreFormat()!=null && (dto.getStoreFormat().getEntryCode()!=null)){
					ParameterDto paramDto = parameterService.findParameterByEntryCode(
							Integer.parseInt(dto.getStoreFormat().getTableNo()), dto.getStoreFormat().getEntryCode());
					format = paramDto!=null?paramDto.getNameEng():"";
				}
				row.put("storeFormat", format);	
				category = "";
				if (dto.getStoreCategory()!=null && (dto.getStoreCategory().getEntryCode()!=null)){
					ParameterDto paramDto = parameterService.findParameterByEntryCode(
							Integer.parseInt(dto.getStoreCategory().getTableNo()), dto.getStoreCategory().getEntryCode());
					category = paramDto!=null?paramDto.getNameEng():"";
				}
				row.put("storeCategory", category);	

				logger.debug("store in list: "+row.toString());
				gridData.put(i++, row);
			}
		}catch(Exception e){logger.error(e, e);}
		
		logger.debug("stores under group: "+gridData.toString());
		return gridData;
	}
	
	/**
	 * Wraps any service failure in a RuntimeException, so the DWR caller receives the error rather
	 * than a silent return.
	 */
	public void removeStoreFromGroup(String storeGroupId, List storeCodeList) {
		StoreGroup storeGroup = new StoreGroup();
		storeGroup.setStoreGroupId(storeGroupId);
		try {
			storeGroupService.removeStoreFromGroup(storeGroup, storeCodeList);
		} catch (Exception e) {
			logger.error(e);
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public Map<Integer, Map> update(Map<String, String> criteria) {		
		List storeCodeList = null;
		
		// A single storeCode must match at least one store through findStore, or the call throws.
		// Without storeCode, every store matching the combo filters from getStoreList becomes a
		// candidate.
		if (criteria.get("storeCode") != null){
			storeCodeList = new ArrayList<String>();
			StoreDto s = new StoreDto();
			s.setCode(criteria.get("storeCode"));
			List storeList = this.storeService.findStore(s);
			if (storeList.size() > 0){
				storeCodeList.add(criteria.get("storeCode"));	
			}
			else{
				throw new RuntimeException("Can't generate Store code " + criteria.get("storeCode"));
			}

		}else{
			// get store list with additional criteria
			logger.info("...none criteria...");
			List<StoreDto> dtoLs = getStoreList(criteria);
			logger.debug("Total store found: " + dtoLs.size());
			storeCodeList = new ArrayList<String>();
			for(int i=0;i<dtoLs.size();i++){
				storeCodeList.add(dtoLs.get(i).getCode());
			}					
		}
		
		Map<String,String> row = null;					
		List<String> storeCodeGridList = new ArrayList<String>(); 
		Map<Integer, Map> gridData = new HashMap<Integer, Map>();	
		StoreDto dto = null;
		String city = "";
		String state = "";
		String region = "";
		String category = "";
		String format = "";
		int j = 0;
		try{
			// Reads the loaded grid rows through the one-argument getQueiredData that this class
			// inherits. Their store codes are collected so that stores already in the grid are not
			// added twice.
			Map<Integer, Map> grid = this.getQueiredData("storeCode");
			Iterator t = grid.values().iterator();
			
			while(t.hasNext()){
				Map<String,String> map = (Map<String,String>)t.next();
				String storeCode = map.get("storeCode");
				logger.debug("Store Code in Grid >> " + storeCode);
				storeCodeGridList.add(storeCode);
			}
			
			boolean duplicate;
			// Worked example: candidates [A, B, C] with B already in the grid produce rows for A
			// and C under keys 0 and 1. Their id fields are "0" and "2", because id uses the
			// candidate index i while the key uses j.
			for(int i=0;i<storeCodeList.size();i++){
				duplicate = false;
				logger.debug("Grid Size : " + grid.size());
				String stoCode = (String) storeCodeList.get(i);
				for(int k=0;k<storeCodeGridList.size();k++){

					if(stoCode.equals(storeCodeGridList.get(k))) {
						logger.debug("Store Code Have duplicate : " + stoCode);
						duplicate = true;
						break;
					}				
				}
				
				if(!duplicate){
					// When findStoreByStoreCode returns null, an empty row map is still added
					// under the next key.
					dto = this.getStoreService().findStoreByStoreCode(stoCode);
					row = new HashMap<String,String>();
					if(dto!=null){
						row.put("id", i+"");
						row.put("storeCode", dto.getCode()==null?"":dto.getCode().toString());
						row.put("storeEngName", dto.getNameEng()==null?"":dto.getNameEng().toString());
						city = "";
						if (dto.getCity()!=null && (dto.getCity().getEntryCode()!=null)){
							ParameterDto paramDto = parameterService.findParameterByEntryCode(
									Integer.parseInt(dto.getCity().getTableNo()), dto.getCity().getEntryCode());
							city = paramDto!=null?paramDto.getNameEng():"";
						}
						row.put("city", city);
						state = "";
						if (dto.getState()!=null && (dto.getState().getEntryCode()!=null)){
							ParameterDto paramDto = parameterService.findParameterByEntryCode(
									Integer.parseInt(dto.getState().getTableNo()), dto.getState().getEntryCode());
							state = paramDto!=null?paramDto.getNameEng():"";
						}
						row.put("state", state);
						region = "";
						if (dto.getRegion()!=null && (dto.getRegion().getEntryCode()!=null)){
							ParameterDto paramDto = parameterService.findParameterByEntryCode(
									Integer.parseInt(dto.getRegion().getTableNo()), dto.getRegion().getEntryCode());
							region = paramDto!=null?paramDto.getNameEng():"";
						}
						row.put("region", region);				
						format = "";
						if (dto.getStoreFormat()!=null && (dto.getStoreFormat().getEntryCode()!=null)){
							ParameterDto paramDto = parameterService.findParameterByEntryCode(
									Integer.parseInt(dto.getStoreFormat().getTableNo()), dto.getStoreFormat().getEntryCode());
							format = paramDto!=null?paramDto.getNameEng():"";
						}
						row.put("storeFormat", format);
						category = "";
						if (dto.getStoreCategory()!=null && (dto.getStoreCategory().getEntryCode()!=null)){
							ParameterDto paramDto = parameterService.findParameterByEntryCode(
									Integer.parseInt(dto.getStoreCategory().getTableNo()), dto.getStoreCategory().getEntryCode());
							category = paramDto!=null?paramDto.getNameEng():"";
						}
						row.put("storeCategory", category);

						logger.debug("store in list: "+row.toString());
						}
					// j counts only non-duplicate candidates, so the returned keys run 0 to n-1
					// with no gaps.
					gridData.put(j++, row);
				}
			}
			
		}catch(Exception e){logger.error(e, e);}
		
		logger.debug("Size > " + gridData.size());
		
		return gridData;		
		
	}

	/**
	 * Wraps each code in a StoreModel that has only storeCode set. Every list element must be a
	 * String, because of the cast. A service failure is rethrown as a RuntimeException.
	 */
	public void assignStoreGroup(String storeGroupId, List storeCodeList) {
		StoreGroup storeGroup = new StoreGroup();
		storeGroup.setStoreGroupId(storeGroupId);
		
		List<StoreModel> list=new ArrayList<StoreModel>();
		StoreModel storeModel=null;
		String stoCode = "";		
		for (int i = 0; i < storeCodeList.size(); i++){
			storeModel = new StoreModel();
			stoCode = (String) storeCodeList.get(i);
			logger.debug("store code : " + stoCode);
			storeModel.setStoreCode(stoCode);
			list.add(storeModel);
		}
		
		try {
			storeGroupService.assignStoreGroup(list, storeGroup);
		} catch (Exception e) {
			logger.error(e,e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each combo key that is present and non-empty adds a ParameterDto carrying only that entry
	 * code. Absent or empty combos leave the field unset, so with no combos findStoreList gets a
	 * bare StoreDto.
	 */
	public List getStoreList(Map<String, String> criteria){
		
		StoreDto storeDto = new StoreDto();
		ParameterDto storeCity = new ParameterDto();
		ParameterDto storeState = new ParameterDto();
		ParameterDto storeRegion = new ParameterDto();
		ParameterDto storeFormat = new ParameterDto();
		ParameterDto storeCategory = new ParameterDto();
		ParameterDto marketPotential = new ParameterDto();		

		try{
			if(criteria.get("cityCombo") != null && !criteria.get("cityCombo").equals("")){
				storeCity.setEntryCode(criteria.get("cityCombo"));
				storeDto.setCity(storeCity);
			}
			if(criteria.get("stateCombo") != null && !criteria.get("stateCombo").equals("")){
	        	storeState.setEntryCode(criteria.get("stateCombo"));
	        	storeDto.setState(storeState);
	        }
			if(criteria.get("regionCombo") != null && !criteria.get("regionCombo").equals("")){
				storeRegion.setEntryCode(criteria.get("regionCombo"));
				storeDto.setRegion(storeRegion);
			}
			if(criteria.get("storeFormatCombo") != null && !criteria.get("storeFormatCombo").equals("")){
				storeFormat.setEntryCode(criteria.get("storeFormatCombo"));
				storeDto.setStoreFormat(storeFormat);
			}
			if(criteria.get("storeCategoryCombo") != null && !criteria.get("storeCategoryCombo").equals("")){
				storeCategory.setEntryCode(criteria.get("storeCategoryCombo"));
				storeDto.setStoreCategory(storeCategory);
			}
			if(criteria.get("marketPotentialCombo") != null && !criteria.get("marketPotentialCombo").equals("")){
				marketPotential.setEntryCode(criteria.get("marketPotentialCombo"));		
				storeDto.setMarketPotential(marketPotential);
			}	
		}catch(NullPointerException e){
			logger.error(e);
		}
				
		return storeService.findStoreList(storeDto);
	}

	/**
	 * Needs a User in the HTTP session under Global.USER_SESSION. The creation and last-update
	 * times are both set to now, and the creator and last user are both the current user.
	 */
	public void addStoreGroup(String storeGroupId, String storeGroupName){
		User u = (User)WebContextFactory.get().getSession().getAttribute(Global.USER_SESSION);
		StoreGroup storeGroup = new StoreGroup();
		storeGroup.setStoreGroupId(storeGroupId);
		storeGroup.setStoreGroupName(storeGroupName);		
		storeGroup.setCred(new Date());
		storeGroup.setLastUpd(new Date());
		storeGroup.setCreUser(u.getUserID());
		storeGroup.setLastUser(u.getUserID());
		try {
			storeGroupService.createStoreGroup(storeGroup);
		} catch (Exception e) {
			logger.error(e);
			throw new RuntimeException(e);
		}
	}
	
	public void updateStoreGroup(String storeGroupId, String storeGroupName){
		User u = (User)WebContextFactory.get().getSession().getAttribute(Global.USER_SESSION);
		Map criteria = new HashMap();
		criteria.put("storeGroupId", storeGroupId);
		// Looks up the existing group only to carry over its creation date. get(0) requires at
		// least one group to match the id.
		StoreGroupDto storeGroupDto = storeGroupService.getStoreGroupByCriteria(criteria).get(0);
		StoreGroup storeGroup = new StoreGroup();
		storeGroup.setStoreGroupId(storeGroupId);
		storeGroup.setStoreGroupName(storeGroupName);
		storeGroup.setLastUpd(new Date());
		// The creator field is set to the current user on every update, while the creation date
		// keeps the stored value.
		storeGroup.setCreUser(u.getUserID());
		storeGroup.setLastUser(u.getUserID());
		storeGroup.setCred(storeGroupDto.getCred());
		try {
			storeGroupService.updateStoreGroup(storeGroup);
		} catch (Exception e) {
			logger.error(e);
			throw new RuntimeException(e);
		}
	}
		
	/**
	 * Returns a new empty map when nothing is stored; that map is not written back to the session.
	 */
	public Map<Integer, Map> getQueiredData(){
		Map<Integer, Map> queriedData = (Map<Integer, Map>)WebContextFactory.get().getScriptSession().getAttribute(LOAD_NAME);
		return queriedData!=null?queriedData:(new HashMap<Integer, Map>());
	}
	
	public Map<Integer, Map> getUpdatedData(){
		Map<Integer, Map> updatedData = (Map<Integer, Map>)WebContextFactory.get().getScriptSession().getAttribute(UPDATE_NAME);
		return updatedData!=null?updatedData:(new HashMap<Integer, Map>());
	}
	
	/**
	 * Copies each record into both maps under the same key, replacing any row already there, then
	 * writes both maps back to the script session.
	 */
	private void updateSession(Map<Integer, Map> recordList, Map<Integer, Map> loadMap, Map<Integer, Map> updateMap){
		for (Map.Entry<Integer, Map> o : recordList.entrySet()){
			loadMap.put(o.getKey(), o.getValue());
			updateMap.put(o.getKey(), o.getValue());
		}
		setQueiredData(loadMap);
		setUpdatedData(updateMap);
	}
	
	public void setQueiredData(Map<Integer, Map> queriedData){
		WebContextFactory.get().getScriptSession().setAttribute(LOAD_NAME, queriedData);
	}
	
	public void setUpdatedData(Map<Integer, Map> updatedData){
		WebContextFactory.get().getScriptSession().setAttribute(UPDATE_NAME, updatedData);
	}

	/**
	 * Sends the reference store code, the new store code and the session user's id to the service
	 * in one parameter map, and returns the service's int unchanged.
	 */
	public int autoAssignNewStore(String referenceStoreCd, String newStoreCd) throws Exception {
		User u = (User)WebContextFactory.get().getSession().getAttribute(Global.USER_SESSION);
		Map parameter = new HashMap();
		parameter.put("refStoreCd", referenceStoreCd);
		parameter.put("newStoreCd", newStoreCd);
		parameter.put("user", u.getUserID());
		return storeGroupService.autoAssignNewStore(parameter);
	}
	
	public List getStoreByUser(String userId, String storeCode){
		// storeCode is passed to the service as built in query, usually a prefix ending in %.
		return this.storeGroupService.getUserStoreGroup(userId, storeCode);
	}
	
	/**
	 * Reads the loaded rows through the inherited one-argument getQueiredData, keyed by criteria
	 * "id". It then calls removeStoreFromGroup with only the group id, and assigns every storeCode
	 * found in those rows. When no rows are loaded, only the removal runs.
	 */
	@Override
	public void save(Map<Integer, Map> updateMap, Map<String, String> criteria){
		
		Map<String,String> row = null; 
		List storeCodeList = new ArrayList();		
		String storeGroupId = criteria.get("storeGroupId");	
		String sessionId = criteria.get("id");
		
		Map<Integer, Map> loadMap = this.getQueiredData(sessionId);		
		logger.debug("loadMap Size : " + loadMap.size());
		
		Map<String,String> parameter=new HashMap<String,String>();
		parameter.put("storeGroupId",storeGroupId);
		storeGroupService.removeStoreFromGroup(parameter);	
		
		if(BeanUtil.isNotEmpty(loadMap)){
			Iterator t = loadMap.values().iterator();			
			while(t.hasNext()){
				row=(Map<String,String>)t.next();
				logger.debug("Update StoreCode : " + row.get("storeCode"));
				storeCodeList.add(row.get("storeCode"));
			}
			this.assignStoreGroup(storeGroupId, storeCodeList);
		}		
	}
	
	@Override
	public void delete(Map<String, String> criteria, Map<Integer, Map> loadMap){
		
		// criteria storeId holds comma-separated store codes. A row is dropped when its storeCode
		// equals one of them exactly, and every row must have a storeCode.
		logger.debug(criteria.get("storeId"));
		String sessionId = criteria.get("id");
		
		Set<Integer> keyset = loadMap.keySet();
		Iterator<Integer> t = keyset.iterator();
		Integer keyMap = null;
		// Keys are collected first and removed after the loop, because removing from the map while
		// iterating its key set would throw ConcurrentModificationException.
		List<Integer> deleteKey = new ArrayList<Integer>();		
		logger.debug("Length :: " + loadMap.keySet().toArray().length);
		while(t.hasNext()){
				keyMap = t.next();
				if(Arrays.asList(criteria.get("storeId").split(",")).contains(loadMap.get(keyMap).get("storeCode").toString())){
					logger.debug("Del :: " + keyMap);
					deleteKey.add(keyMap);
				}
		}
		
		for(int i=0;i<deleteKey.size();i++){
			loadMap.remove(deleteKey.get(i));		
		}
		
		// renumber the remaining rows in key order, starting from 0
		Set<Integer> setKey = loadMap.keySet();
		Object[] keyArr = setKey.toArray();
		// Sorting keeps the rows in their original order while renumbering. Each new key i is
		// never larger than the old key at position i, and all smaller old keys are already
		// removed, so a put cannot overwrite an unprocessed row. For example, keys 0 and 2 become
		// 0 and 1.
		Arrays.sort(keyArr);
		for (int i=0;i<keyArr.length;i++){
			Map data = loadMap.remove(Integer.valueOf(Integer.parseInt(keyArr[i].toString())));
			// The row's id is updated to match its new key.
			data.put("id", i);
			loadMap.put(i, data);
			logger.debug("delete key : " + Integer.parseInt(keyArr[i].toString()) + " insert key : " +  i);		
			logger.debug("delete key : " + data);
		}
		
		logger.debug("Length :: " + loadMap.keySet().toArray().length);
		// Writes the renumbered rows back through the inherited two-argument setQueiredData, keyed
		// by the same criteria "id" used in save.
		setQueiredData(sessionId,loadMap);	
	}

}
