/*
 * Builds a user's security model and moves users to and from a Base64 text form. findUserFromId
 * loads a user through UserService, and prepareUserModel then attaches menu permissions,
 * privileged menu functions and the MD list from MenuDAO and TreeMenuDao. genPostRequest
 * serializes a User to MIME Base64 text. genModelFromRequest reads that text back through
 * UserTokenInputStream, and getUserFromRequest applies it to the userServer request parameter. The
 * three collaborators are injected through setters.
 */
package com.ss.c4.p4p.security.cn.service.impl;

import com.ss.c4.p4p.security.cn.dao.MenuDAO;
import com.ss.c4.p4p.security.cn.dao.TreeMenuDao;
import com.ss.c4.p4p.security.cn.model.AdmMenuPF;
import com.ss.c4.p4p.security.cn.model.User;
import com.ss.c4.p4p.security.cn.service.SecurityService;
import com.ss.c4.p4p.security.cn.service.UserService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SecurityServiceImpl implements SecurityService{
	/**
	 * Reads a user token. Only the classes a user is made of are resolved: any other class in
	 * the stream fails with InvalidClassException before it is created.
	 */
	public static class UserTokenInputStream extends ObjectInputStream {
		public UserTokenInputStream(InputStream in) throws IOException {
			super(in);
		}

		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
			// The whole class name must match. It must be a name under java.lang., java.util.,
			// java.sql. or com.ss.c4.p4p.security.cn.model., or an object array of one written as
			// [L...;. So [Ljava.lang.String; passes, while a primitive array such as [B, having no
			// [L prefix, is rejected.
			if (!desc.getName().matches("(\\[L)?(java\\.(lang|util|sql)\\.|com\\.ss\\.c4\\.p4p\\.security\\.cn\\.model\\.)[^;]*;?")) {
				throw new InvalidClassException(desc.getName(), "not part of a user token");
			}
			return super.resolveClass(desc);
		}
	}

	private Log logger = LogFactory.getLog(this.getClass());
	private MenuDAO menuDao;
	private TreeMenuDao treeDao;
	private UserService userService;
    
    /**
     * Find menu permission mapping of the user's profile
     * @return map of menu permissions.
     */
	public Map findMenuPermission(User user){
		Map<String, AdmMenuPF> m = getMenuDao().findPrivilegedMenu(user.getProfile().getProfileID());
        logger.debug("Finding menu permissions: " + (m != null ? m.size() : 0));
		return m;
	}
	
	/**
	 * find user from userID
	 * @param userId
	 * @return user with user detail
	 */
	public User findUserFromId(String userId){
		User u = getUserService().findUserByKey(userId);
        logger.debug(" user?: " + u);
		// A null from findUserByKey is passed straight to prepareUserModel, which needs a user
		// with a profile.
		return prepareUserModel(u);
	}

    /* (non-Javadoc)
     * @see com.ss.c4.p4p.security.cn.service.SecurityService#genModelFromRequest(java.lang.String)
     */
    public User genModelFromRequest(String encryptedString){
        User user = null;
        // The MIME decoder skips characters outside the Base64 alphabet, so the line breaks
        // inserted by genPostRequest's MIME encoder are accepted.
        Base64.Decoder dec = Base64.getMimeDecoder();
        ObjectInputStream oIs = null;
        ByteArrayInputStream bIs = null;
        try{
            bIs = new ByteArrayInputStream(dec.decode(encryptedString));
            oIs = new UserTokenInputStream(bIs);
            
            // A rejected class surfaces as InvalidClassException, which is an IOException, and bad
            // Base64 as IllegalArgumentException. Both are logged below and leave user null, while
            // a stream holding some other allowed type throws ClassCastException to the caller.
            user = (User) oIs.readObject();
            oIs.close();
        }catch(UnsupportedEncodingException e){
            logger.error(e,e);
        }catch(IOException | IllegalArgumentException e){
            logger.error(e,e);
        }catch(ClassNotFoundException e){
            logger.error(e,e);
        }finally{
            try{
                if (bIs != null){
                    bIs.close();
                }
                if (oIs != null){
                    oIs.close();
                }
            }catch(IOException e){
                logger.error(e,e);
            }
        }
        logger.debug("object: " + user);
        return user;
    }
    
    /* (non-Javadoc)
     * @see com.ss.c4.p4p.security.cn.service.SecurityService#genPostRequest(com.ss.c4.p4p.security.cn.model.User)
     */
    public String genPostRequest(User user){
        String result = "";
        // The MIME encoder breaks output into lines of 76 characters joined by CRLF. For example,
        // 100 serialized bytes give 136 Base64 characters plus one line break, 138 in all.
        Base64.Encoder enc = Base64.getMimeEncoder();
        ByteArrayOutputStream bAo = null;ObjectOutputStream oOs = null;
        try{
            bAo = new ByteArrayOutputStream();
            oOs = new ObjectOutputStream(bAo);
            oOs.writeObject(user);
            // Closing flushes the object stream's buffered bytes into bAo, and reading bAo before
            // this could return an incomplete stream.
            oOs.close();
            
            if (bAo != null){
                result = enc.encodeToString(bAo.toByteArray());
                logger.debug("encrypted info length: " + result.length());
            }
        }catch(UnsupportedEncodingException e){
            logger.error(e,e);
        }catch(IOException e){
            logger.error(e,e);
        }finally{
            try{
                oOs.flush();
                oOs.close();
                bAo.close();
            }catch(IOException e){
                logger.error(e,e);
            }
        }
        // Returns an empty string when serialization fails with IOException, for example when the
        // user graph holds an object that is not Serializable.
        return result;
    }  
    /**
     * @return the menuDao
     */
    public MenuDAO getMenuDao(){
        return menuDao;
    }

    /**
     * @return treeDao TreeMenuDao
     */
    public TreeMenuDao getTreeDao(){
        return treeDao;
    }

    /**
     * @return User
     * To retrieve user model from request
     */
    public User getUserFromRequest(HttpServletRequest request){
        String userServer = request.getParameter("userServer");
        User u = null;
        if (userServer != null && userServer.trim().length() > 0){
            // A fresh instance without DAOs is enough because genModelFromRequest uses none of
            // them. The user comes back as decoded, without prepareUserModel.
            SecurityServiceImpl s = new SecurityServiceImpl();
            if (userServer.trim().length() > 0){
                u = s.genModelFromRequest(userServer);
            }
        }
        return u;
    }

    /**
     * @return the userService
     */
    public UserService getUserService(){
        return userService;
    }
    
    /**
     * @return User model
     * @param blank definition User model
     * */
    public User prepareUserModel(User user){
        // Fills the profile first with menu permissions, then with the privileged menu functions,
        // then sets the MD list on the user. The same object is changed and returned.
        Map m = findMenuPermission(user);
        user.getProfile().setMenuPermission(m);
        user.getProfile().setAdmsMenuList(getTreeDao().getPrivilegedMenuFunction(user.getProfile().getProfileID()));
        List mdList = findUserMST(user);
        user.setMdList(mdList);
        return user;
    }
    
    /**
     * @param menuDao the menuDao to set
     */
    public void setMenuDao(MenuDAO menuDao){
        this.menuDao = menuDao;
    }

    /**
     * @param treeDao the treeDao to set
     */
    public void setTreeDao(TreeMenuDao treeDao){
        this.treeDao = treeDao;
    }

    /**
     * @param userService the userService to set
     */
    public void setUserService(UserService userService){
        this.userService = userService;
    }

    /**
     * find MD list of the user
     * @param user
     * @return list of MD for the user model
     */
    public List findUserMST(User user){
        List mdList = getTreeDao().listAllMdForUserModel(user.getUserID());
        logger.debug("Finding MST..." + (mdList != null ? mdList.size() : 0));
        return mdList;
    }
    
}
