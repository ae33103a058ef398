package com.almera;

import com.almera.commons.navigation.NavEntry;
import com.almera.commons.navigation.Navigation;
import com.almera.commons.navigation.Section;
import com.almera.core.GearConf;
import com.github.mvysny.kaributesting.v8.MockVaadin;
import com.vaadin.navigator.View;
import com.vaadin.server.Page;
import com.vaadin.shared.ui.ui.PageState;
import com.vaadin.spring.annotation.EnableVaadin;
import com.vaadin.spring.annotation.EnableVaadinNavigation;
import com.vaadin.spring.annotation.SpringView;
import com.vaadin.spring.internal.UIID;
import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.Notification;
import com.vaadin.ui.UI;
import com.vaadin.util.CurrentInstance;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * Runs the real classes in a Spring context, with a mock Vaadin session and a HostUI current.
 */
@SpringJUnitConfig(GearTestBase.Config.class)
public abstract class GearTestBase {

	@Configuration
	@EnableVaadin
	@EnableVaadinNavigation
	@ComponentScan("com.almera")
	static class Config {
	}

	/** One view per entry code of the test navigation. */
	@SpringView(name = "orders")
	public static class OrdersView extends CssLayout implements View {
	}

	@SpringView(name = "clients")
	public static class ClientsView extends CssLayout implements View {
	}

	@SpringView(name = "reports")
	public static class ReportsView extends CssLayout implements View {
	}

	static final NavEntry ORDERS = new NavEntry("orders", "Orders", true, true, false, true);
	static final NavEntry CLIENTS = new NavEntry("clients", "Clients", true, false, true, false);
	static final NavEntry REPORTS = new NavEntry("reports", "Reports", true, true, true, true);

	@Autowired
	ApplicationContext ctx;

	/**
	 * Opens a new UI whose host fills GearConf with the given settings, then calls Gear.start().
	 */
	void start(Consumer<GearConf> host) {
		HostUI.host = host;
		MockVaadin.setup(() -> {
			CurrentInstance.set(UIID.class, new UIID(1));
			return ctx.getBean(HostUI.class);
		});
	}

	@AfterEach
	void tearDown() {
		MockVaadin.tearDown();
	}

	<T> T bean(Class<T> type) {
		return ctx.getBean(type);
	}

	/** A navigation with a "Sales" section (orders, clients) and a "Stats" section (reports). */
	static Navigation sidebarNav() {
		Section sales = new Section();
		sales.setCaption("Sales");
		sales.addEntry(ORDERS).addEntry(CLIENTS);
		Section stats = new Section();
		stats.setCaption("Stats");
		stats.addEntry(REPORTS);
		return new Navigation().addSection(sales).addSection(stats);
	}

	static String pageTitle() throws Exception {
		Method state = Page.class.getDeclaredMethod("getState", boolean.class);
		state.setAccessible(true);
		return ((PageState) state.invoke(UI.getCurrent().getPage(), false)).title;
	}

	static List<String> notifications() {
		return UI.getCurrent().getExtensions().stream().filter(e -> e instanceof Notification)
				.map(e -> ((Notification) e).getCaption()).collect(Collectors.toList());
	}

	static String label(Component label) {
		return ((Label) label).getValue();
	}
}
