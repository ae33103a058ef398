/*
 * Starts the example host's UI: it builds five navigation entries, groups them into sidebar,
 * header and tools navigations, defines two roles and two users, and fills the injected GearConf
 * through its chained setters. The sign-in strategy it adds looks the login up in the user map
 * and, on a match, builds the injected Profile for that user. Gear.start() runs last, after every
 * setting and the strategy are in place.
 */
package com.almera.example;

import com.almera.commons.navigation.NavEntry;
import com.almera.commons.navigation.Navigation;
import com.almera.commons.navigation.Section;
import com.almera.commons.navigation.ToolsNavigation;
import com.almera.commons.security.Application;
import com.almera.commons.security.GearRole;
import com.almera.commons.security.GearUser;
import com.almera.core.Gear;
import com.almera.core.GearConf;
import com.almera.shield.security.Profile;
import com.vaadin.annotations.Theme;
import com.vaadin.server.VaadinRequest;
import com.vaadin.spring.annotation.SpringUI;
import com.vaadin.ui.UI;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The host's UI: fills GearConf, adds an authentication strategy for two users, starts Gear.
 */
@SpringUI
@Theme("nebula")
public class ExampleUI extends UI {

	@Autowired private GearConf conf;
	@Autowired private Profile profile;
	@Autowired private Gear gear;

	@Override
	protected void init(VaadinRequest request) {
		// The four flags, as NavigationTest checks them against Security, give access, edit,
		// delete and export in that order; clients, for example, can be opened and edited but not
		// deleted or exported.
		NavEntry dashboard = new NavEntry("dashboard", "Dashboard", true, true, true, true);
		NavEntry orders = new NavEntry("orders", "Orders", true, true, true, true);
		NavEntry clients = new NavEntry("clients", "Clients", true, true, false, false);
		NavEntry reports = new NavEntry("reports", "Reports", true, false, false, true);
		NavEntry settings = new NavEntry("settings", "Settings", true, true, true, true);

		Section sales = new Section();
		sales.setCaption("Sales");
		sales.addEntry(orders).addEntry(clients);
		Section stats = new Section();
		stats.setCaption("Statistics");
		stats.addEntry(reports);
		Section home = new Section();
		// Has no caption; it holds the header's dashboard link.
		home.addEntry(dashboard);

		GearRole clerk = new GearRole(dashboard, orders, clients);
		GearRole manager = new GearRole(dashboard, reports, settings);
		// Admin holds both roles; dashboard is in each, and the profile lists it once.
		Map<String, GearUser> users = Map.of(
				"admin", new GearUser("Ada", "Admin", clerk, manager),
				"clerk", new GearUser("Carl", "Clerk", clerk));

		conf.setAppName("Gear Example")
			.setPageTitle("Gear Example")
			.setSidebarNav(new Navigation().addSection(sales).addSection(stats))
			.setHeaderNav(new Navigation().addSection(home))
			.setToolsNav(new ToolsNavigation().addEntry(settings))
			.setHomeViewUri("dashboard")
			.setHeaderAvatarVisible(true)
			.setSidebarAvatarVisible(true)
			.setAvatarTargetUri("dashboard")
			.setFooterCaption("<b>Gear</b> example")
			.deployShield(true)
			.addAuthenticationStrategy((login, password) -> {
				GearUser user = users.get(login);
				// each example user's password is its login
				if(user == null || !login.equals(password))
					return false;
				// Signing in as clerk with password clerk builds a profile allowing dashboard,
				// orders and clients.
				profile.build(user, new Application());
				return true;
			});
		gear.start();
	}
}
