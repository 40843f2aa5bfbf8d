/*
 * Integration tests of the tree-menu service, fetched by bean name and run against the seeded
 * database, where menus 1001 to 1004 sit under the MenuShow root and functions SEC0001 and SEC0002
 * hang under 1002 and 1003. They read the menu and application trees, save whole trees built from
 * AsyncTreeNodeView nodes, derive the next menu and submenu ids, and read and write per-profile
 * rights and the drop-down menu bar. saveTreemenu takes the complete tree, so saving seedTree()
 * again drops anything an earlier save added. Several tests put changed rows back, mostly in
 * finally blocks, because later assertions in the shared database expect the seed layout.
 */
package com.ss.c4.p4p.security.cn.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.c4.p4p.security.RootContext;
import com.ss.c4.p4p.security.cn.dao.TreeMenuDao;
import com.ss.c4.p4p.security.cn.model.Application;
import com.ss.c4.p4p.security.cn.model.Profile;
import com.ss.c4.p4p.security.cn.service.TreeMenuService;
import com.ss.c4.p4p.security.cn.view.AsyncTreeNode;
import com.ss.c4.p4p.security.cn.view.AsyncTreeNodeMenu;
import com.ss.c4.p4p.security.cn.view.AsyncTreeNodeView;
import com.ss.c4.p4p.security.cn.view.MenuExt;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TreeMenuServiceImplTest {
	/**
	 * JUnit builds a new test instance for each test method, so this lookup runs once per test.
	 */
	private TreeMenuService service = (TreeMenuService) RootContext.bean("treeMenuService");

	/**
	 * A parent of "MenuShow" makes the node a top-level menu. Each node carries ADMIN1 as its
	 * user.
	 */
	static AsyncTreeNodeView node(String id, String text, String parent) {
		AsyncTreeNodeView node = new AsyncTreeNodeView();
		node.setId(id);
		node.setText(text);
		node.setParentNode(parent);
		node.setUserId("ADMIN1");
		return node;
	}

	/**
	 * Throws ClassCastException if the child is another node kind and IndexOutOfBoundsException if
	 * the index is missing.
	 */
	static AsyncTreeNodeMenu child(AsyncTreeNode node, int index) {
		return (AsyncTreeNodeMenu) node.getChildren().get(index);
	}

	/**
	 * Mirrors the seeded layout: numeric ids are menus and SEC ids are functions. Saving this list
	 * is how the tests restore the tree after moving or adding nodes.
	 */
	private List<AsyncTreeNodeView> seedTree() {
		List<AsyncTreeNodeView> tree = new ArrayList<AsyncTreeNodeView>();
		tree.add(node("1001", "Administration", "MenuShow"));
		tree.add(node("1002", "Users", "1001"));
		tree.add(node("SEC0001", "User maintenance", "1002"));
		tree.add(node("1003", "Menus", "1001"));
		tree.add(node("SEC0002", "Menu maintenance", "1003"));
		tree.add(node("1004", "Reports", "MenuShow"));
		return tree;
	}

	@Test
	public void menuTreeHoldsMenusAndTheirFunctions() throws Exception {
		// Only the two top-level menus come back, in the order 1001 then 1004, with submenus and
		// functions nested below them.
		List tree = service.ListAllMenu("any");
		assertEquals(2, tree.size());
		AsyncTreeNodeMenu admin = (AsyncTreeNodeMenu) tree.get(0);
		assertEquals("1001", admin.getId());
		assertEquals("1002", child(admin, 0).getId());
		assertEquals("SEC0001", child(child(admin, 0), 0).getId());
		assertTrue(child(child(admin, 0), 0).isLeaf());
		assertEquals("1004", ((AsyncTreeNodeMenu) tree.get(1)).getId());

		// Only the SEC application is checked. If no application has id SEC, the loop asserts
		// nothing.
		for (Object o : service.ListAllApplication()) {
			AsyncTreeNode app = (AsyncTreeNode) o;
			if (app.getId().equals("SEC")) {
				assertEquals(1, app.getChildren().size());
				assertEquals("SEC0003", ((AsyncTreeNode) app.getChildren().get(0)).getId());
			}
		}

		// A menu's URL is built from its function's link. Menu 1001, which holds only submenus,
		// gives the empty string rather than null.
		assertEquals("http://localhost:8080/security/app/+user.htm", service.getURLfromMenuId("1002"));
		assertEquals("", service.getURLfromMenuId("1001"));
		Application app = service.getApplication("1003");
		assertEquals("SEC", app.getApplicationPK().getApplicationID());
		assertEquals("menu.htm", service.getFunction(app, service.getMenuFunction("1003")).getFunctionLink());
		assertNull(service.getMenuFunction("1001"));
		assertEquals("CMS", service.getApplicationByFunctionId("CMS0001").getApplicationPK().getApplicationID());
	}

	@Test
	public void savingTheTreeAddsMovesAndDropsMenus() throws Exception {
		List<AsyncTreeNodeView> tree = seedTree();
		tree.add(node("1005", "Audit", "MenuShow"));
		tree.add(node("SEC0003", "Country maintenance", "1005"));
		// The list adds menu 1005 and places SEC0003 under it, so the function's mapping moves to
		// 1005.
		service.saveTreemenu(tree, "ADMIN1");

		List menus = service.ListAllMenu("any");
		// The new menu comes third, after 1001 and 1004.
		AsyncTreeNodeMenu audit = (AsyncTreeNodeMenu) menus.get(2);
		assertEquals("Audit", audit.getText());
		assertEquals("SEC0003", child(audit, 0).getId());
		assertEquals("1005", service.getMenuFunctionByFunction("SEC0003").getAdmfnpk().getMenuId());
		// The next id is the highest menu id plus one: 1005 + 1 gives 1006.
		assertEquals("1006", service.getMaxMenuId());

		// An empty return means success. Saving the plain seed removes 1005 and SEC0003's mapping,
		// so the next id falls back to 1004 + 1 = 1005.
		assertEquals("", service.saveTreemenu(seedTree(), "ADMIN1"));
		assertEquals(2, service.ListAllMenu("any").size());
		assertNull(service.getMenuFunctionByFunction("SEC0003"));
		assertEquals("1005", service.getMaxMenuId());

		tree = seedTree();
		// XXX0001 is an unknown function, so the save returns a non-empty message.
		tree.add(node("XXX0001", "Unknown function", "1004"));
		try {
			assertTrue(service.saveTreemenu(tree, "ADMIN1").length() > 0);
		} finally {
			// Removes any mapping row for XXX0001 whatever the outcome, so later tests see only
			// the seed mappings.
			RootContext.jdbc().update("delete from ADMMENUFN where AMFFUNC = 'XXX0001'");
		}
	}

	@Test
	public void newIdsFollowTheHighestNumber() {
		// The ids are compared as numbers, not as text. By string order, '999' would beat '1004'
		// and '9' would beat '10'. The expected results, 1005 and 11, are the numeric highest
		// values plus one.
		RootContext.jdbc().update("insert into ADMSMENU (ADMID, ADMEDESC, ADMPARENT) values ('999', 'Old', '-1')");
		RootContext.jdbc().update("insert into ADMSUBMENU (ADSMMENU, ADSMMENUID) values ('1004', '9')");
		RootContext.jdbc().update("insert into ADMSUBMENU (ADSMMENU, ADSMMENUID) values ('1004', '10')");
		try {
			assertEquals("1005", service.getMaxMenuId());
			assertEquals("11", service.getMaxSMenuId());
		} finally {
			RootContext.jdbc().update("delete from ADMSMENU where ADMID = '999'");
			RootContext.jdbc().update("delete from ADMSUBMENU where ADSMMENU = '1004'");
		}
	}

	@Test
	public void movedFunctionsAndMenusKeepTheirMappingAndTheAncestorsRights() throws Exception {
		List<AsyncTreeNodeView> tree = seedTree();
		// Index 4 is SEC0002, moved under 1002. Index 1 is menu 1002, moved under 1004.
		tree.get(4).setParentNode("1002");
		tree.get(1).setParentNode("1004");
		service.saveTreemenu(tree, "ADMIN1");
		try {
			assertEquals("1002", service.getMenuFunctionByFunction("SEC0002").getAdmfnpk().getMenuId());
			// Moving 1002 under 1004 gives ADMIN a rights row on the new ancestor 1004, with
			// ADFACL "0".
			assertEquals("0", RootContext.jdbc().queryForObject(
					"select ADFACL from ADMMENUPF where ADFPROF = 'ADMIN' and ADFPARENT = '1004'", String.class));
		} finally {
			service.saveTreemenu(seedTree(), "ADMIN1");
			// Restores the seed tree and deletes any CLERK row on 1004 that the move left.
			RootContext.jdbc().update("delete from ADMMENUPF where ADFPROF = 'CLERK' and ADFPARENT = '1004'");
		}
		assertEquals("1003", service.getMenuFunctionByFunction("SEC0002").getAdmfnpk().getMenuId());
	}

	@Test
	public void profileTreeShowsTheProfilesRights() throws Exception {
		// CLERK's tree marks the menus it holds rights on as checked, with their read-only flag
		// and parameter. Submenu index 1 of Users and menu 1003 stay unchecked for this profile.
		AsyncTreeNodeMenu admin = (AsyncTreeNodeMenu) service.listAllMenuForProfileMenu("CLERK").get(0);
		assertTrue(admin.isChecked());
		AsyncTreeNodeMenu users = child(admin, 0);
		assertTrue(users.isChecked());
		assertTrue(users.getIsReadonly());
		assertEquals("OWN", users.getMenuParameter());
		assertFalse(((AsyncTreeNodeMenu) users.getSubMenu().get(1)).isChecked());
		assertFalse(child(admin, 1).isChecked());

		// Writes CLERK's rights for 1001 and 1002. Flipping 1001 to writable shows up in the
		// profile tree, and the finally block puts read-only back.
		List<AsyncTreeNodeView> rights = new ArrayList<AsyncTreeNodeView>();
		rights.add(node("1001", "Administration", "MenuShow"));
		rights.get(0).setIsReadonly(false);
		rights.add(node("1002", "Users", "1001"));
		rights.get(1).setIsReadonly(true);
		rights.get(1).setMenuParameter("OWN");
		service.saveTreeProfileMenu(rights, "CLERK");
		try {
			assertFalse(((AsyncTreeNodeMenu) service.listAllMenuForProfileMenu("CLERK").get(0)).getIsReadonly());
		} finally {
			rights.get(0).setIsReadonly(true);
			service.saveTreeProfileMenu(rights, "CLERK");
		}
		// ADMIN holds submenu index 1 of Users, unlike CLERK.
		AsyncTreeNodeMenu adminUsers = child((AsyncTreeNode) service.listAllMenuForProfileMenu("ADMIN").get(0), 0);
		assertTrue(((AsyncTreeNodeMenu) adminUsers.getSubMenu().get(1)).isChecked());
	}

	@Test
	public void profileIsInsertedAndSavedWithItsMenus() throws Exception {
		// The AUDIT profile is created with rights on 1001 (writable, parameter AUD) and 1004, so
		// listMenuProfile gives two rows.
		Profile audit = new Profile("AUDIT", "Auditor", "ADMIN1", null);
		audit.setSuperUserManagable(Profile.SUPERUSER_UNMANAGABLE);
		List<AsyncTreeNodeView> menus = new ArrayList<AsyncTreeNodeView>();
		menus.add(node("1001", "Administration", "MenuShow"));
		menus.get(0).setIsReadonly(false);
		menus.get(0).setMenuParameter("AUD");
		menus.add(node("1004", "Reports", "MenuShow"));
		service.insertProfileAndTheirMenu(menus, audit);

		AsyncTreeNodeMenu admin = (AsyncTreeNodeMenu) service.listAllMenuForProfileMenu("AUDIT").get(0);
		assertTrue(admin.isChecked());
		assertFalse(admin.getIsReadonly());
		assertEquals("AUD", admin.getMenuParameter());
		assertEquals(2, service.listMenuProfile(audit).size());

		audit.setProfileDesc("Internal auditor");
		// Saving with only 1001 replaces the profile's rights: 1004's row goes, 1001's stays, and
		// the description is updated in ADMPROFILE.
		service.saveProfileAndTheirMenu(menus.subList(0, 1), audit);
		assertEquals(1, service.listMenuProfile(audit).size());
		assertEquals("1001", service.findMenuPF(service.listMenuProfile(audit), "1001").getAdmpfpk().getAdfparent());
		assertNull(service.findMenuPF(service.listMenuProfile(audit), "1004"));
		assertEquals("Internal auditor", RootContext.jdbc().queryForObject(
				"select ADPDESC from ADMPROFILE where ADPPROF = 'AUDIT'", String.class));
	}

	@Test
	public void submenusAndTheirRightsPerProfile() {
		// Submenu nodes need no parent. saveSubMenu stores them under menu 1002 in list order, and
		// the next submenu id is the highest, 3, plus one.
		List<AsyncTreeNodeView> subs = new ArrayList<AsyncTreeNodeView>();
		subs.add(node("1", "Add user", null));
		subs.add(node("2", "Remove user", null));
		subs.add(node("3", "Reset password", null));
		service.saveSubMenu(subs, "1002", "ADMIN1");
		assertEquals(3, service.getSubMenu("1002").size());
		assertEquals("Reset password", ((AsyncTreeNode) service.getSubMenu("1002").get(2)).getText());
		assertEquals("4", service.getMaxSMenuId());

		// Checked takes the strings "true" and "false". The two saveSubMenuPF calls write separate
		// slices, and each slice's flags read back per submenu position.
		subs.get(0).setChecked("false");
		subs.get(1).setChecked("false");
		subs.get(2).setChecked("true");
		service.saveSubMenuPF("CLERK", subs.subList(0, 2));
		service.saveSubMenuPF("CLERK", subs.subList(2, 3));
		List rights = service.getSubMenuByProfile("CLERK", "1002");
		assertFalse(((AsyncTreeNodeMenu) rights.get(0)).isChecked());
		assertTrue(((AsyncTreeNodeMenu) rights.get(2)).isChecked());
	}

	@Test
	public void menuBarOfAProfileInEnglishOrLocalTexts() {
		// The boolean picks local texts over English ones. Hrefs are built like getURLfromMenuId's
		// URLs.
		List bar = service.getDropDownMenu("ADMIN", false);
		MenuExt admin = (MenuExt) bar.get(0);
		assertEquals("Administration", admin.getText());
		assertEquals("Users", ((MenuExt) admin.getMenu().get(0)).getText());
		assertEquals("http://localhost:8080/security/app/+user.htm", ((MenuExt) admin.getMenu().get(0)).getHref());
		assertEquals("Reports", ((MenuExt) bar.get(1)).getText());

		MenuExt local = (MenuExt) service.getDropDownMenu("ADMIN", true).get(0);
		assertEquals("Kan borihan", local.getText());
		assertEquals("<Menus>", ((MenuExt) local.getMenu().get(1)).getText());
		// CLERK sees only one submenu under Administration.
		assertEquals(1, ((MenuExt) service.getDropDownMenu("CLERK", false).get(0)).getMenu().size());

		// A profile whose only right is on submenu 1002, without its parent 1001, gets an empty
		// menu bar from the DAO.
		RootContext.jdbc().update("insert into ADMMENUPF (ADFPROF, ADFPARENT) values ('ORPHAN', '1002')");
		try {
			assertEquals(0, ((TreeMenuDao) RootContext.bean("treeMenuDao")).getDropDownMenu("ORPHAN").size());
		} finally {
			RootContext.jdbc().update("delete from ADMMENUPF where ADFPROF = 'ORPHAN'");
		}
	}
}
