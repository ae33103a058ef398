/*
 * Stand-in for the maker's components library, written for this project.
 */
package com.almera.components.core.grid;

import com.vaadin.ui.Component;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.VerticalLayout;

/**
 * Lays out components in rows, one row for each call.
 */
public class Grid extends VerticalLayout {

	public Grid() {
		setMargin(false);
	}

	public Grid addComponentsToGrid(Component... components) {
		addComponent(new HorizontalLayout(components));
		return this;
	}
}
