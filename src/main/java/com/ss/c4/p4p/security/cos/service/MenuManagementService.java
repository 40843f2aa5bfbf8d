package com.ss.c4.p4p.security.cos.service;

/**
 * Menu maintenance as the CMS pages know it.
 */
public interface MenuManagementService {
}
