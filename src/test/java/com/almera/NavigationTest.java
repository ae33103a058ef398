/*
 * Tests how a built Profile drives rights, menus, the navigation guard and the home view. Most
 * tests open a UI with the shield on and a signed-in user whose roles allow part of ORDERS,
 * CLIENTS and REPORTS, then read rights from Security, captions from the menus and the class of
 * the view in the body.
 */
package com.almera;

import static com.github.mvysny.kaributesting.v8.LocatorJ._click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.almera.commons.navigation.Navigation;
import com.almera.commons.navigation.ToolsNavigation;
import com.almera.commons.security.Application;
import com.almera.commons.security.GearRole;
import com.almera.commons.security.GearUser;
import com.almera.components.menus.SideMenu;
import com.almera.components.views.ErrorView404;
import com.almera.core.GearConf;
import com.almera.shield.security.Profile;
import com.almera.shield.security.Security;
import com.almera.skeleton.parts.header.nav.HeaderNav;
import com.almera.skeleton.parts.header.nav.ToolsNav;
import com.almera.skeleton.parts.sidebar.Sidebar;
import com.vaadin.ui.UI;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Jobs 5 to 9: profile, security, menus, navigation guard and home view. */
class NavigationTest extends GearTestBase {

	@Test
	void profileAllowsTheUnionOfTheRolesEntriesWithoutRepeats() {
		start(conf -> conf.deployShield(true));
		// The roles share CLIENTS, so the union lists it once, in first-seen order.
		Profile profile = bean(Profile.class).build(
				new GearUser("Ada", "Admin", new GearRole(ORDERS, CLIENTS), new GearRole(CLIENTS, REPORTS)), new Application());
		assertEquals(List.of(ORDERS, CLIENTS, REPORTS), profile.getAllowedEntries());
		// The avatar caption becomes first name, a space, last name.
		assertEquals("Ada Admin", bean(GearConf.class).getAvatarCaption());
		assertEquals(REPORTS, profile.getEntryByCode("reports"));
		assertNull(profile.getEntryByCode("unknown"));
	}

	@Test
	void securityAnswersFromTheProfileWithTheShieldOnAndAllowsAllWithItOff() {
		start(conf -> conf.deployShield(true));
		bean(Profile.class).build(new GearUser("Carl", "Clerk", new GearRole(ORDERS, CLIENTS)), new Application());
		// Order is access, edit, delete, export; an allowed entry returns its own four flags, so
		// ORDERS gives true, true, false, true.
		assertEquals(List.of(true, true, false, true), rights("orders"));
		assertEquals(List.of(true, false, true, false), rights("clients"));
		// An entry in none of the user's roles gives no right.
		assertEquals(List.of(false, false, false, false), rights("reports"));

		// Without deployShield every right is granted, even for an entry outside any profile.
		start(conf -> {});
		assertEquals(List.of(true, true, true, true), rights("reports"));
	}

	private List<Boolean> rights(String code) {
		Security security = bean(Security.class);
		return List.of(security.canAccess(code), security.canEdit(code), security.canDelete(code), security.canExport(code));
	}

	@Test
	void menusShowTheAllowedEntriesOfEachNavigationAndNavigateOnClick() {
		startSignedIn(new GearUser("Carl", "Clerk", new GearRole(ORDERS, CLIENTS)), "orders",
				conf -> conf.setHeaderNav(new Navigation().addSection(section(null, REPORTS, CLIENTS)))
					.setToolsNav(new ToolsNavigation().addEntry(REPORTS).addEntry(ORDERS)));

		// Reads the sidebar's menu layout: the Sales caption and then its two allowed entries.
		assertEquals(List.of("Sales", "Orders", "Clients"), captions(bean(Sidebar.class).getBaseCssLayout().getComponent(1)));
		// The header section has no caption, so only the allowed Clients entry shows, with no
		// caption label.
		assertEquals(List.of("Clients"), captions(bean(HeaderNav.class).getBaseCssLayout().getComponent(0)));
		assertEquals(List.of("Orders"), captions(bean(ToolsNav.class).getBaseCssLayout().getComponent(0)));

		_click(bean(SideMenu.class).getMenuEntries().keySet().stream().filter(b -> b.getCaption().equals("Clients")).findFirst().get());
		assertEquals(ClientsView.class, currentView().getClass());
		// A star marks the active entry; REPORTS stays off the side menu.
		assertEquals(List.of("Orders", "Clients*"), sideMenu());
	}

	@Test
	void guardRefusesAViewTheProfileDoesNotAllowAndMarksAnAllowedOne() {
		startSignedIn(new GearUser("Carl", "Clerk", new GearRole(ORDERS, REPORTS)), "orders", conf -> {});
		assertEquals(List.of("Orders*", "Reports"), sideMenu());

		UI.getCurrent().getNavigator().navigateTo("clients");
		// A disallowed view gives a warning and the 404 view.
		assertEquals(List.of("User <b>Not Allowed</b> to access this view !"), notifications());
		assertEquals(ErrorView404.class, currentView().getClass());

		UI.getCurrent().getNavigator().navigateTo("reports");
		assertEquals(ReportsView.class, currentView().getClass());
		assertEquals(List.of("Orders", "Reports*"), sideMenu());
	}

	@Test
	void homeViewIsTheConfiguredOneIfAllowedElseTheFirstAllowedEntryElse404() {
		start(conf -> conf.setSidebarNav(sidebarNav()).setHomeViewUri("clients"));
		assertEquals(ClientsView.class, currentView().getClass());

		// clients is not allowed, so the first allowed entry is used: the profile's order puts
		// REPORTS first even though the side menu lists Orders before it.
		startSignedIn(new GearUser("Carl", "Clerk", new GearRole(REPORTS, ORDERS)), "clients", conf -> {});
		assertEquals(ReportsView.class, currentView().getClass());
		assertEquals(List.of("Reports*"), sideMenu().subList(1, 2));

		// A user with no roles has no allowed entry, so the home view is the 404 view.
		startSignedIn(new GearUser("Carl", "Clerk"), "clients", conf -> {});
		assertEquals(ErrorView404.class, currentView().getClass());
	}
}
