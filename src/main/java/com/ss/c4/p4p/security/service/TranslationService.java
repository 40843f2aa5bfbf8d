package com.ss.c4.p4p.security.service;

import java.io.IOException;

/**
 * Writes the message files of the application from the translation table.
 */
public interface TranslationService {
	/**
	 * Writes the files into the given folder, which ends with a separator.
	 */
	public void autoGenerateTranslation(String exportPathPrefix) throws IOException;
}
