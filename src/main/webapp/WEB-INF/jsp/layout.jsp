<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="tiles" uri="http://struts.apache.org/tags-tiles" %>
<html>
<head><title>Security</title></head>
<body>
<tiles:insert attribute="header"/>
<p>Screen: ${screenId} (permission ${userPermission.screenId})
 | Program: ${programId} ${programDesc}
 | <a href="${logoutURL}otherApplication?do=logout">Log out</a></p>
<tiles:insert attribute="content"/>
</body>
</html>
