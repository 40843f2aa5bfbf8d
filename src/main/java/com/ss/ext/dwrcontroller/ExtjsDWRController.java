package com.ss.ext.dwrcontroller;

import java.util.HashMap;
import java.util.Map;

import org.directwebremoting.WebContextFactory;

/**
 * Base of the controllers that browser grids call through DWR. The rows of a grid are numbered
 * from 0 and kept, per grid id, in the DWR script session of the page.
 */
public abstract class ExtjsDWRController {

	public abstract Map<Integer, Map> query(Map<String, String> criteria);

	public abstract Map<Integer, Map> update(Map<String, String> criteria);

	public abstract void save(Map<Integer, Map> updateMap, Map<String, String> criteria);

	public abstract void delete(Map<String, String> criteria, Map<Integer, Map> loadMap);

	/**
	 * The rows kept for the grid, or an empty map.
	 */
	public Map<Integer, Map> getQueiredData(String id) {
		// This works only inside a DWR call, where WebContextFactory has a current context.
		Map<Integer, Map> data = (Map<Integer, Map>) WebContextFactory.get().getScriptSession().getAttribute(id);
		// The empty map is not stored. Rows put into it are lost unless they are passed to
		// setQueiredData.
		return data != null ? data : new HashMap<Integer, Map>();
	}

	public void setQueiredData(String id, Map<Integer, Map> data) {
		// Replaces any rows kept under this id in this page's script session.
		WebContextFactory.get().getScriptSession().setAttribute(id, data);
	}
}
