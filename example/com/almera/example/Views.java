package com.almera.example;

import com.vaadin.navigator.View;
import com.vaadin.spring.annotation.SpringView;
import com.vaadin.ui.Label;

/**
 * One trivial view per navigation entry code.
 */
public class Views {

	@SpringView(name = "dashboard")
	public static class Dashboard extends Label implements View {
		public Dashboard() {
			super("Dashboard");
		}
	}

	@SpringView(name = "orders")
	public static class Orders extends Label implements View {
		public Orders() {
			super("Orders");
		}
	}

	@SpringView(name = "clients")
	public static class Clients extends Label implements View {
		public Clients() {
			super("Clients");
		}
	}

	@SpringView(name = "reports")
	public static class Reports extends Label implements View {
		public Reports() {
			super("Reports");
		}
	}

	@SpringView(name = "settings")
	public static class Settings extends Label implements View {
		public Settings() {
			super("Settings");
		}
	}
}
