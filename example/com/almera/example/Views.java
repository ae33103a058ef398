/*
 * Supplies one Spring view per navigation code, each a label that shows the name it was entered
 * under.
 */
package com.almera.example;

import com.vaadin.navigator.View;
import com.vaadin.navigator.ViewChangeListener.ViewChangeEvent;
import com.vaadin.spring.annotation.SpringView;
import com.vaadin.ui.Label;

/**
 * One trivial view per navigation entry code: each shows its own name.
 */
public class Views {

	public static class EntryView extends Label implements View {
		@Override
		public void enter(ViewChangeEvent event) {
			// Navigating to orders, for example, shows the text orders.
			setValue(event.getViewName());
		}
	}

	/**
	 * Each name must match a NavEntry code for the navigator to find the view.
	 */
	@SpringView(name = "dashboard")
	public static class Dashboard extends EntryView {
	}

	@SpringView(name = "orders")
	public static class Orders extends EntryView {
	}

	@SpringView(name = "clients")
	public static class Clients extends EntryView {
	}

	@SpringView(name = "reports")
	public static class Reports extends EntryView {
	}

	@SpringView(name = "settings")
	public static class Settings extends EntryView {
	}
}
