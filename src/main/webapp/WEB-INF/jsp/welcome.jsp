<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<h1><spring:message code="welcome.title"/></h1>
<p><spring:message code="welcome.noUser"/></p>
<p>Country: ${applicationScope['com.ss.c4.p4p.security.standard.COUNTRYCODE_SESSION']},
locale: ${applicationScope['com.ss.c4.p4p.security.standard.USER_LOCALE_CODE']},
display option: ${applicationScope['com.ss.c4.p4p.security.standard.LANGUAGE_DISPLAY_OPTION']}</p>
