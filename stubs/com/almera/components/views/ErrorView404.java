/*
 * Stand-in for the maker's components library, written for this project.
 */
package com.almera.components.views;

import com.vaadin.navigator.View;
import com.vaadin.shared.ui.ContentMode;
import com.vaadin.ui.Label;
import com.vaadin.ui.VerticalLayout;

/**
 * The navigator's error view: shown for "404" and for any view name nobody serves.
 */
public class ErrorView404 extends VerticalLayout implements View {

	public ErrorView404() {
		addComponent(new Label("<h2>404</h2>Page not found", ContentMode.HTML));
		addStyleName("error-view-404");
	}
}
