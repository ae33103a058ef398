/*
 * Stand-in for the maker's menus library, written for this project.
 */
package com.almera.components.menus;

import com.almera.commons.navigation.NavEntry;
import com.almera.commons.navigation.Navigation;
import com.almera.commons.navigation.Section;
import com.vaadin.spring.annotation.SpringComponent;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.CssLayout;

/**
 * The header menu: a button for each entry of every section.
 */
@SpringComponent
@UIScope
public class NavMenu {

	public CssLayout buildMenu(Navigation nav) {
		CssLayout menu = new CssLayout();
		menu.addStyleName("nav-menu");
		for(Section section : nav.getSections())
			for(NavEntry entry : section.getEntries())
				menu.addComponent(SideMenu.entryButton(entry));
		return menu;
	}
}
