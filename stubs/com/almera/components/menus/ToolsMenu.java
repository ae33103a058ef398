/*
 * Stand-in for the maker's menus library, written for this project.
 */
package com.almera.components.menus;

import com.almera.commons.navigation.NavEntry;
import com.almera.commons.navigation.ToolsNavigation;
import com.vaadin.spring.annotation.SpringComponent;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.CssLayout;

/**
 * The header tools menu: a button for each tool entry.
 */
@SpringComponent
@UIScope
public class ToolsMenu {

	public CssLayout buildMenu(ToolsNavigation nav) {
		CssLayout menu = new CssLayout();
		menu.addStyleName("tools-menu");
		for(NavEntry entry : nav.getEntries())
			menu.addComponent(SideMenu.entryButton(entry));
		return menu;
	}
}
