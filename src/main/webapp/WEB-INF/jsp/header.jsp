<%@ page contentType="text/html; charset=UTF-8" %>
<p>Applications:
<% java.util.Map appPath = (java.util.Map) session.getAttribute("appPath");
   for (Object id : appPath.keySet()) { %>
 <a href="<%= appPath.get(id) %>"><%= id %></a>
<% } %>
</p>
