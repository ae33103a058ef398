package com.almera.shield.security;

import com.almera.commons.navigation.NavEntry;
import com.almera.commons.navigation.Navigation;
import com.almera.commons.navigation.Section;
import com.almera.commons.navigation.ToolsNavigation;
import com.almera.core.GearConf;
import com.almera.shield.identity.AuthenticationStrategy;
import com.vaadin.icons.VaadinIcons;
import com.vaadin.shared.Position;
import com.vaadin.spring.annotation.SpringComponent;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.Notification;
import com.vaadin.ui.UI;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@SpringComponent
@UIScope
public class NavigationFilter {
	
	@Autowired private Profile profile;
	@Autowired private GearConf conf;
	
	/**
	 * Creates a new temporary Structure containing just allowed entries
	 * that will be applied upon the navigation sections.
	 * 
	 * @param nav - Current navigation structure supposed to be filtered.
	 * @return new - navigation object with filtered entries.
	 */
	public Navigation filterEntries(Navigation nav) {
		Navigation filteredNav = new Navigation();
		if(nav != null) {
			List<NavEntry> allowedEntries = profile.getAllowedEntries();
			
			for(Section section : nav.getSections()) {
				Section tempSection = new Section();
				tempSection.setCaption(section.getCaption());
				
				for(NavEntry navEntry : section.getEntries()) {
					for(NavEntry entry : allowedEntries) {
						if(entry.getCode().equals(navEntry.getCode()))
							tempSection.addEntry(navEntry);
					}
				}
				if(tempSection.getEntries().size() > 0)
					filteredNav.addSection(tempSection);
			}
		}
		return filteredNav;
	}
	
	
	/**
	 * Creates a new tools navigation containing just allowed entries.
	 * 
	 * @param nav - Current tools nav structure.
	 * @return new - tools navigation object with filtered entries.
	 */
	public ToolsNavigation filterEntries(ToolsNavigation nav) {
		ToolsNavigation filteredNav = new ToolsNavigation();
		if(nav != null) {
			for(NavEntry navEntry : nav.getEntries()) {
				for(NavEntry entry : profile.getAllowedEntries()) {
					if(entry.getCode().equals(navEntry.getCode()))
						filteredNav.addEntry(navEntry);
				}
			}
		}
		return filteredNav;
	}

	
	/**
	 * Applies filtering against each Navigation 
	 * using the default authentication details from configuration.
	 */
	public boolean initializeNavigationFilters() {
		return initializeNavigationFilters(conf.getDefaultLogin(), conf.getDefaultPass());
	}
	
	
	/**
	 * Applies filtering against each Navigation 
	 * depending on the authentication details provided
	 */
	public boolean initializeNavigationFilters(String login, String pass) {
		boolean authenticated = false;
		if(conf.getAuthenticationStrategies().size() != 0) {
			for(AuthenticationStrategy strategy : conf.getAuthenticationStrategies()) {
					if(strategy.authenticate(login, pass)) {
						if(profile.getAllowedEntries() != null) {
							conf.setSidebarNav(filterEntries(conf.getSidebarNav()));
							conf.setHeaderNav(filterEntries(conf.getHeaderNav()));
							conf.setToolsNav(filterEntries(conf.getToolsNav()));
						}
						authenticated = true;
						break;
					}
			}	
		} else { 
			if(profile.getAllowedEntries() != null) {
				conf.setSidebarNav(filterEntries(conf.getSidebarNav()));
				conf.setHeaderNav(filterEntries(conf.getHeaderNav()));
				conf.setToolsNav(filterEntries(conf.getToolsNav()));
			}
			authenticated = true;
			showWarningMsg("Authentication bypassed !<br> No authentication <b>Strategy</b> was provided!");
		}
		return authenticated;
	}
	
	
	private void showWarningMsg(String msg) {
		Notification n = new Notification(msg);
		n.setDelayMsec(5000);
		n.setIcon(VaadinIcons.EXCLAMATION_CIRCLE);
		n.setHtmlContentAllowed(true);
		n.setStyleName("system");
		n.setStyleName(n.getStyleName() + " tray");
		n.setPosition(Position.BOTTOM_RIGHT);
		n.show(UI.getCurrent().getPage());
	}
	
}
