/*
 * Exports the ADMTRANSLATE table as Java properties files. One pass over every row fills an
 * English set and a local set. The English set is written as messages.properties, then the local
 * set as messages_<code>.properties, where the code is the first text value of parameter entry
 * 106/5. The parameter service must be injected before autoGenerateTranslation is called.
 */
package com.ss.c4.p4p.security.service.impl;

import com.ss.c4.p4p.security.service.TranslationService;
import com.ss.c4.p4p.util.param.dto.ParameterDto;
import com.ss.c4.p4p.util.param.service.ParameterService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Writes messages.properties from the English texts of ADMTRANSLATE, and messages_LOCALE.properties
 * from its local texts for the user locale of parameter 106/5; a missing local text is the
 * English one.
 */
public class TranslationServiceImpl extends JdbcDaoSupport implements TranslationService {
	private ParameterService parameterService;

	public void setParameterService(ParameterService parameterService) {
		this.parameterService = parameterService;
	}

	public void autoGenerateTranslation(String exportPathPrefix) throws IOException {
		Properties english = new Properties();
		Properties local = new Properties();
		for (Object o : getJdbcTemplate().queryForList("select TRLKEY, TRLEDESC, TRLLDESC from ADMTRANSLATE")) {
			Map row = (Map) o;
			String text = (String) row.get("TRLEDESC");
			english.setProperty((String) row.get("TRLKEY"), text);
			// A row without local text takes its English text, so both files carry the same keys.
			local.setProperty((String) row.get("TRLKEY"), row.get("TRLLDESC") != null ? (String) row.get("TRLLDESC") : text);
		}
		// The prefix is joined to the file names as is, so it must end with a separator; e.g.
		// prefix "out/WEB-INF/" and code "th_TH" give out/WEB-INF/messages_th_TH.properties.
		new File(exportPathPrefix).mkdirs();
		write(english, exportPathPrefix + "messages.properties");
		// The English file is already written here, so it exists even when entry 106/5 is missing
		// and no local file follows.
		ParameterDto locale = parameterService.findParameterByPk(106, "5");
		if (locale != null) {
			write(local, exportPathPrefix + "messages_" + locale.getStringValue1() + ".properties");
		}
	}

	private void write(Properties messages, String fileName) throws IOException {
		OutputStream out = new FileOutputStream(fileName);
		try {
			messages.store(out, "Generated from ADMTRANSLATE");
		} finally {
			out.close();
		}
	}
}
