package com.almera;

import static com.github.mvysny.kaributesting.v8.LocatorJ._click;
import static com.github.mvysny.kaributesting.v8.LocatorJ._get;

import com.almera.commons.navigation.NavEntry;
import com.almera.commons.navigation.Navigation;
import com.almera.commons.navigation.Section;
import com.almera.commons.security.Application;
import com.almera.commons.security.GearUser;
import com.almera.components.menus.SideMenu;
import com.almera.core.GearConf;
import com.almera.shield.identity.AuthenticationStrategy;
import com.almera.shield.security.Profile;
import com.almera.skeleton.parts.body.BodyContent;
import com.github.mvysny.kaributesting.v8.MockVaadin;
import com.vaadin.navigator.View;
import com.vaadin.server.Page;
import com.vaadin.shared.ui.ui.PageState;
import com.vaadin.spring.annotation.EnableVaadin;
import com.vaadin.spring.annotation.EnableVaadinNavigation;
import com.vaadin.spring.annotation.SpringView;
import com.vaadin.spring.internal.UIID;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.Notification;
import com.vaadin.ui.PasswordField;
import com.vaadin.ui.TextField;
import com.vaadin.ui.UI;
import com.vaadin.util.CurrentInstance;

import java.lang.reflect.Method;
import java.util.ArrayList;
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

	static Section section(String caption, NavEntry... entries) {
		Section section = new Section();
		section.setCaption(caption);
		for(NavEntry entry : entries)
			section.addEntry(entry);
		return section;
	}

	/** A navigation with a "Sales" section (orders, clients) and a "Stats" section (reports). */
	static Navigation sidebarNav() {
		return new Navigation().addSection(section("Sales", ORDERS, CLIENTS)).addSection(section("Stats", REPORTS));
	}

	/** Opens a UI with the shield on and the sidebar navigation, where the user signs in at once. */
	void startSignedIn(GearUser user, String homeView, Consumer<GearConf> more) {
		start(conf -> {
			conf.setSidebarNav(sidebarNav()).setHomeViewUri(homeView).setDefaultUser("user", "pw")
				.addAuthenticationStrategy(accepting(user, "pw")).deployShield(true);
			more.accept(conf);
		});
	}

	/** The captions of a layout's labels and buttons. */
	static List<String> captions(Component layout) {
		List<String> captions = new ArrayList<>();
		for(Component c : (CssLayout) layout)
			captions.add(c instanceof Label ? ((Label) c).getValue() : c.getCaption());
		return captions;
	}

	/** A strategy that accepts the given password and then builds the user's profile. */
	AuthenticationStrategy accepting(GearUser user, String password) {
		return (login, pass) -> {
			if(!password.equals(pass))
				return false;
			bean(Profile.class).build(user, new Application());
			return true;
		};
	}

	static void signIn(String login, String password) {
		_get(TextField.class, spec -> spec.withCaption("Login")).setValue(login);
		_get(PasswordField.class, spec -> spec.withCaption("Mot de Passe")).setValue(password);
		_click(_get(Button.class, spec -> spec.withCaption("Sign in")));
	}

	static String contentStyle() {
		return UI.getCurrent().getContent().getStyleName();
	}

	/** The view the navigator shows in the body. */
	Component currentView() {
		return bean(BodyContent.class).getBaseCssLayout().getComponent(0);
	}

	/** The side menu's captions, "*" marking the active one. */
	List<String> sideMenu() {
		return bean(SideMenu.class).getMenuEntries().keySet().stream()
				.map(b -> b.getCaption() + (b.getStyleName().contains("active") ? "*" : "")).collect(Collectors.toList());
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
