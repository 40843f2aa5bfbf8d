/*
 * Static helpers read the logged-in User, its Profile, the language option and the menu list from
 * the HTTP session. They also convert one menu model to another and cache build revision numbers.
 * Instance methods run shell commands locally and over ssh, copy files with sftp and scp, and save
 * uploaded files. Remote work uses hostName and user, which come from the constructor, the
 * setters, or the HOST and USER values that setInterfaceExecuterDao reads. Every command string
 * goes through excuteCommand, which runs it with sh -c, returns its standard output as text and
 * prints failures instead of throwing.
 */
package com.ss.util;

import com.ss.c4.p4p.security.cn.model.AdmsMenu;
import com.ss.c4.p4p.security.cn.model.Profile;
import com.ss.c4.p4p.security.cn.model.User;
import com.ss.c4.p4p.security.cos.dao.InterfaceExecuterDao;
import com.ss.c4.p4p.security.cos.model.AdmMenu;
import com.ss.c4.p4p.security.standard.Global;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.web.multipart.MultipartFile;

/**
 * This helper class is to get user and profile from session, and to run
 * commands and transfer files on a remote host.
 */

public class SecurityUtils {
    /**
     * Holds the DAO whose findCriteria result supplies hostName and user when the DAO is set.
     */
    private InterfaceExecuterDao interfaceExecuterDao;

    public static Logger logger = Logger.getLogger(SecurityUtils.class);

    /**
     * Login host and user name for the ssh, sftp and scp commands. While still null, string
     * concatenation puts the text "null" into those commands.
     */
    private String hostName;
    private String user;

    public SecurityUtils() {
    }

    public SecurityUtils(String hostName, String user) {
        this.hostName = hostName;
        this.user = user;
    }

    /**
     * Method for getting User from session
     */
    public static User getUser(HttpServletRequest request) throws IllegalStateException, NullPointerException {
        // request.getSession() creates a session if none exists, so a new visitor gets null here
        // rather than an error. A session that was already invalidated makes getAttribute throw
        // IllegalStateException.
        User user =
            (User)
                request.getSession().getAttribute(Global.USER_SESSION);

        logger.debug(" User from com.ss.c4.p4p.security.standard.USER_SESSION: " + user);
        return user;

    }

    /**
     * Method for getting User Profile from session
     */
    public static Profile getUserProfile(HttpServletRequest request) throws IllegalStateException {
        Profile prof = null;
        User user =
            (User)
                request.getSession().getAttribute(Global.USER_SESSION);
        // A session without a user yields a null profile instead of an exception.
        if (user != null)
            prof = user.getProfile();
        logger.debug(" User Profile from com.ss.c4.p4p.security.standard.USER_SESSION: " + prof);
        return prof;

    }

    public static String getLanguageDisplayOption(HttpServletRequest request) throws IllegalStateException {
        logger.debug(" language option from com.ss.c4.p4p.security.standard.LANGUAGE_DISPLAY_OPTION");
        // Returns null when the attribute was never stored in this session.
        return (String)
                request.getSession().getAttribute(Global.LANGUAGE_DISPLAY_OPTION);
    }

    /**
     * Maps each AdmsMenu to a new AdmMenu, keeping list order. For example, menuId "12" with
     * parent "3" gives an item with id 12, admMenu 12 and admParent 3. A non-numeric id or parent
     * throws NumberFormatException and aborts the whole copy.
     */
    public static List<AdmMenu> copyP4MenuToCMSMenu(List<AdmsMenu> menus) {
        List<AdmMenu> r = new ArrayList<AdmMenu>(0);
        for (AdmsMenu m : menus) {
            AdmMenu am = new AdmMenu(Integer.parseInt(m.getMenuId()));
            am.setAdmDesc(m.getMenuEngDesc());
            am.setAdmMenu(Integer.parseInt(m.getMenuId()));
            am.setAdmParent(Integer.parseInt(m.getMenuParent()));
            am.setAdmSeq(m.getMenuOrder());
            am.setCred(m.getMenuCre());
            am.setLastUpd(m.getMenuUpd());
            am.setLastUser(m.getMenuUser());
            // The menu URL becomes admProg, whose text before the first ';' is what
            // findPrivilegedMenu matches on.
            am.setAdmProg(m.getMenuUrl());

            r.add(am);
        }
        return r;
    }

    /**
     * Finds the session menu item whose program code matches the given one.
     */
    public static AdmMenu findPrivilegedMenu(String programCode, HttpServletRequest request) {
        // Compares programCode exactly, case included, with the part of admProg before the first
        // ';'. For example, "USR01;edit" matches "USR01". The first match wins, and null means no
        // item matched.
        AdmMenu result = null;
        // Assumes menuData is already in the session. If it is absent, the for loop throws
        // NullPointerException.
        List<AdmMenu> l = (List<AdmMenu>) request.getSession().getAttribute("menuData");
        for (AdmMenu mnItem : l) {
            logger.debug("meItem: "+mnItem.getAdmProg());
            String[] menuItem = mnItem.getAdmProg().split(";");
            if (programCode.equals(menuItem[0])) {
                    result = mnItem;
                    logger.debug("menu found: " + programCode);
                    break;
            }
        }
        logger.debug("result: " + result);
        return result;
    }

    @Deprecated
    public static void findBuildRevision(HttpServletRequest request) {
        String webBasename = "webrev";
        String retailBasename = "retailrev";
        String webRevNo = "";
        String retailRevNo = "";
        
        // The WEB_REV_NO check makes the bundle lookup run at most once per session. Defaults here
        // are empty strings, not the "n/a" used by the ServletContext variant.
        if (request.getSession().getAttribute("WEB_REV_NO") == null) {
            try {
                // Both bundles load before either key is read. A missing retailrev bundle
                // therefore leaves both numbers at their defaults. A missing key in retailrev
                // still keeps the web number already read.
                ResourceBundle rb0 = ResourceBundle.getBundle(webBasename);
                ResourceBundle rb1 = ResourceBundle.getBundle(retailBasename);
                webRevNo = rb0.getString("max.revision");
                logger.debug("web revision: " + webRevNo);
                retailRevNo = rb1.getString("max.revision");
                logger.debug("retail revision: " + retailRevNo);
            }
            catch (NullPointerException e1) {
                logger.error("Can't find key ",e1);
                
            }
            catch (MissingResourceException e2) {
                logger.error("Can't find revision no. ",e2);
            }
            // Stored even after a lookup failure, so later calls in this session see the attribute
            // and do not retry.
            request.getSession().setAttribute("WEB_REV_NO", webRevNo);
            request.getSession().setAttribute("RET_REV_NO", retailRevNo);
        }
    }
    
    /**
     * SecurityApplicationListener calls this during startup. It does the same lookup per
     * application instead of per session, logs at info and warn levels, and falls back to "n/a".
     */
    public static void findBuildRevision(ServletContext servletContext) {        
        String webBasename = "webrev";
        String retailBasename = "retailrev";
        String webRevNo = "n/a";
        String retailRevNo = "n/a";
        
        if (servletContext.getAttribute("WEB_REV_NO") == null) {
            try {
                ResourceBundle rb0 = ResourceBundle.getBundle(webBasename);
                ResourceBundle rb1 = ResourceBundle.getBundle(retailBasename);
                webRevNo = rb0.getString("max.revision");
                logger.info("web revision: " + webRevNo);
                retailRevNo = rb1.getString("max.revision");
                logger.info("retail revision: " + retailRevNo);
            }
            catch (NullPointerException e1) {
                logger.warn("Can't find key ",e1);
                
            }
            catch (MissingResourceException e2) {
                logger.warn("Can't find revision no. ",e2);
            }
            // Once these are set, the null check above turns any later call into a no-op.
            servletContext.setAttribute("WEB_REV_NO", webRevNo);
            servletContext.setAttribute("RET_REV_NO", retailRevNo);
        }
    }

    /**
     * Looks up the value of an environment variable on the remote host.
     */
    public String getEnvRemote(String envName) {

        // Runs env on the remote host filtered by grep with the name as a pattern. It returns the
        // value from the first line whose text before '=' equals envName ignoring case, or "" if
        // none matches. The value keeps any further '=' signs, so "OPTS=a=b" gives "a=b". The
        // name's quotes survive the second quoting done by runRemoteCommand.
        String env = runRemoteCommand("env | grep " + shellQuote(envName));
        String envBuffer[] = env.split("\\n");
        for (int i = 0; i < envBuffer.length; i++) {
            if (envName.equalsIgnoreCase(envBuffer[i].split("=")[0])) {
                return envBuffer[i].split("=", 2)[1];
            }
        }
        return "";

    }

    /**
     * Resolves a leading variable in the path on the remote host. For example, "$DATA/in" splits
     * into ["$DATA","in"]; substring(1) drops the '$', and if DATA=/srv/data remotely the result
     * is "/srv/data/in". If the variable is unknown, the result is "/in". Only the first segment
     * is resolved.
     */
    private String getRealRemotePath(String path) {
        String buffPath[] = path.split(System.getProperty("file.separator"));

        String realRemotePath = getEnvRemote(buffPath[0].substring(1));
        logger.debug("Relate Remote Path:" + realRemotePath);
        for (int i = 1; i < buffPath.length; i++) {
            realRemotePath =
                    realRemotePath + System.getProperty("file.separator") + buffPath[i];
        }
        return realRemotePath;
    }

    public String runRemoteCommand(String command) {

        // Quoting the remote part as one word makes the remote shell source ~/.bash_profile before
        // running the command, so its variables and PATH apply. User and host are inserted without
        // quoting.
        String res = "ssh " + user + "@" + hostName + " " + shellQuote(". ~/.bash_profile;" + command);
        System.out.println("Secure transfer run remote Command:" + res);
        res = excuteCommand(res);

        logger.debug("========= Remote Command =========");
        logger.debug(res);
        logger.debug("======= End Remote Command =======");
        return res;

    }

    /**
     * Runs the string through sh -c, so the local shell parses quotes and operators. Each line of
     * standard output is collected with a trailing "\n". The exit code is never checked, so a
     * failing command just returns whatever output was read, possibly "".
     */
    public String excuteCommand(String cmd) {
        System.out.println("cmd  ::" + cmd);
        StringBuffer sb = new StringBuffer();
        String[] command =
            { "sh", "-c", cmd };
        try {
            // Standard error goes to this JVM's own stderr, so an unread error pipe cannot fill up
            // and stall the child while stdout is being read.
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            InputStream is = process.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = in.readLine()) != null) {
                sb.append(line + "\n");

            }
            in.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * A path containing '$' anywhere is first resolved through getRealRemotePath. sftp with a
     * remote file argument downloads that file into the local working directory. The returned File
     * is relative to that directory and is returned whether or not the transfer succeeded.
     */
    public File getFile(String path, String fileName) {
        String realPath = path;
        if (realPath.indexOf("$") != -1) {
            logger.debug("-- Relate Path --");
            realPath = getRealRemotePath(path);
        }
        String command =
                "sftp " + shellQuote(user + "@" + hostName + ":" + realPath +
                        System.getProperty("file.separator") + fileName);
        excuteCommand(command);
        logger.debug("command :" + command);
        return new File(fileName);
    }

    public void putFile(String path, String fileName) {
        String realPath = path;
        if (realPath.indexOf("$") != -1) {
            logger.debug("-- Relate Path --");
            realPath = getRealRemotePath(path);
        }
        // User, host and the remote path are quoted as one scp target. A relative fileName is read
        // from the JVM's working directory. The scp output is printed to stdout.
        String command = "scp " + shellQuote(fileName) + " " + shellQuote(user + "@" + hostName + ":" + realPath);
        System.out.println(excuteCommand(command));
        logger.debug("command :" + command);

    }

    /**
     * Wraps the value in single quotes and replaces each embedded ' with '\'' (close, escaped
     * quote, reopen), so sh reads it as one literal word. For example, it's becomes 'it'\''s', and
     * null becomes 'null'.
     */
    private static String shellQuote(String value) {
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }
    
    /**
     * The buffer is static, so every instance and thread shares it. The copy loop holds its lock
     * for each read-and-write pair so concurrent uploads never mix data inside it.
     */
    static final int BUFF_SIZE = 5000;
    static final byte[] buffer = new byte[BUFF_SIZE];
    /**
     * Saves the upload in the JVM's working directory under its base name and returns that name,
     * or null if reading or writing fails. Any existing file with that name is overwritten.
     */
    public String createFileBuffer(MultipartFile file) {
        logger.debug("file is name = " + file.getOriginalFilename());
        // the file is kept in the working folder under the last part of the name the client sent
        String name = file.getOriginalFilename();
        // Keeps the text after the last '/' or '\'. "C:\docs\a.csv" and "x/y/a.csv" both give
        // "a.csv"; with no separator, max(-1,-1)+1 is 0 and the whole name is kept.
        name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        
        try (InputStream is = file.getInputStream(); FileOutputStream fout = new FileOutputStream(name)) {
            for (;;) {
                synchronized (buffer) {
                    int amountRead = is.read(buffer);
                    if (amountRead == -1) {
                        break;
                    }
                    fout.write(buffer, 0, amountRead);
                }
            }
        } catch(IOException e) {
            logger.error(e);
            return null;
        }
        logger.debug(name);
        return name;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return this.hostName;
    }

    /**
     * Resolves the remote "scripts" variable with a separate ssh call first, then runs
     * shellCommand as a path under that directory. For example, scripts=/opt/s with "job.sh x"
     * runs "/opt/s/job.sh x", and an unset variable gives "/job.sh x". Returns the command's
     * output.
     */
    public String runCMSCommand(String shellCommand) {
        String res = "ssh " + user + "@" + hostName + " ";
        res =
                excuteCommand(res + shellQuote(". ~/.bash_profile;" + getEnvRemote("scripts") + System.getProperty("file.separator") +
                        shellCommand));
        logger.debug("Command :" + res);
        return res;
    }
    
    public static void main(String[] args) {
    }

    public InterfaceExecuterDao getInterfaceExecuterDao() {
        return interfaceExecuterDao;
    }

    /**
     * Setting the DAO queries it at once and overwrites hostName and user, replacing any values
     * set earlier. It must be called with a non-null DAO, and a missing HOST or USER key becomes
     * the text "null".
     */
    public void setInterfaceExecuterDao(InterfaceExecuterDao interfaceExecuterDao) {
        this.interfaceExecuterDao  = interfaceExecuterDao;
        HashMap host =this.interfaceExecuterDao.findCriteria();
        this.hostName = String.valueOf(host.get("HOST"));
        this.user = String.valueOf(host.get("USER"));
        
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
