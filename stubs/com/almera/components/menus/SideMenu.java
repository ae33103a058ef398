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
import com.vaadin.ui.Label;
import com.vaadin.ui.NativeButton;
import com.vaadin.ui.UI;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The sidebar menu: each section's caption, then a button for each of its entries.
 */
@SpringComponent
@UIScope
public class SideMenu {

	private final Map<NativeButton, NavEntry> menuEntries = new LinkedHashMap<>();

	public CssLayout buildMenu(Navigation nav) {
		menuEntries.clear();
		CssLayout menu = new CssLayout();
		menu.addStyleName("side-menu");
		for(Section section : nav.getSections()) {
			Label caption = new Label(section.getCaption());
			caption.addStyleName("side-menu-section");
			menu.addComponent(caption);
			for(NavEntry entry : section.getEntries()) {
				NativeButton button = entryButton(entry);
				menuEntries.put(button, entry);
				menu.addComponent(button);
			}
		}
		return menu;
	}

	public Map<NativeButton, NavEntry> getMenuEntries() {
		return menuEntries;
	}

	/**
	 * A button with the entry's caption as HTML; a click navigates to the view named by its code.
	 */
	static NativeButton entryButton(NavEntry entry) {
		NativeButton button = new NativeButton(entry.getCaption(),
				e -> UI.getCurrent().getNavigator().navigateTo(entry.getCode()));
		button.setCaptionAsHtml(true);
		button.addStyleName("menu-entry");
		return button;
	}
}
