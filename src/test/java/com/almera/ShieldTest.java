/*
 * Tests the login page, sign-in through the configured authentication strategies and sign-in with
 * a default user. The content style tells the pages apart: login-container for the login form,
 * root once signed in.
 */
package com.almera;

import static com.github.mvysny.kaributesting.v8.LocatorJ._get;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.almera.commons.security.GearRole;
import com.almera.commons.security.GearUser;
import com.almera.components.views.ErrorView404;
import com.almera.core.GearConf;
import com.vaadin.server.Responsive;
import com.vaadin.server.ThemeResource;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.TextField;
import com.vaadin.ui.UI;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Jobs 2 to 4: the login page, sign in, auto-login. */
class ShieldTest extends GearTestBase {

	/**
	 * Allowed only ORDERS, so once signed in the home view falls to OrdersView.
	 */
	static final GearUser CARL = new GearUser("Carl", "Clerk", new GearRole(ORDERS));
	static final String LOGIN_ERROR = "Incorrect <b>Login</b> or <b>Password</b> !<br> Try again, or contact an administrator.";

	@Test
	void loginPageShowsLogoAndNameOrTheSplashAlone() {
		start(conf -> conf.setAppName("Shop").makeResponsive().deployShield(true));
		CssLayout title = _get(CssLayout.class, spec -> spec.withStyles("login-app-title"));
		// Without a splash the title holds the logo and the app name.
		assertEquals(2, title.getComponentCount());
		assertEquals(bean(GearConf.class).getLogo(), title.getComponent(0).getIcon());
		assertEquals("Shop", label(title.getComponent(1)));
		assertTrue(UI.getCurrent().getExtensions().stream().anyMatch(e -> e instanceof Responsive));

		ThemeResource splash = new ThemeResource("img/splash.jpg");
		start(conf -> conf.setAppSlpash(splash).deployShield(true));
		// With a splash the title gets the splash style and shows the splash alone.
		title = _get(CssLayout.class, spec -> spec.withStyles("login-app-title splash"));
		assertEquals(1, title.getComponentCount());
		assertEquals(splash, title.getComponent(0).getIcon());
	}

	@Test
	void signInTriesEachStrategyInOrderAndKeepsTheFormOnFailure() {
		List<String> tried = new ArrayList<>();
		// tried.add returns true, so the first strategy always refuses; the second refuses any
		// password but secret.
		start(conf -> conf.setSidebarNav(sidebarNav()).deployShield(true)
				.addAuthenticationStrategy((login, pass) -> tried.add("first") && false)
				.addAuthenticationStrategy((login, pass) -> tried.add("second") && accepting(CARL, "secret").authenticate(login, pass)));

		signIn("carl", "wrong");
		// A failed sign-in tries every strategy in order, shows the error once and keeps the typed
		// login.
		assertEquals(List.of("first", "second"), tried);
		assertEquals(List.of(LOGIN_ERROR), notifications());
		assertEquals("login-container", contentStyle());
		assertEquals("carl", _get(TextField.class, spec -> spec.withCaption("Login")).getValue());

		signIn("carl", "secret");
		assertEquals("root", contentStyle());
		// The first strategy is still asked first; the second one accepts.
		assertEquals(List.of("first", "second", "first", "second"), tried);
		assertEquals(List.of("Orders*"), sideMenu());
	}

	@Test
	void signInWithNoStrategyIsBypassedWithAWarning() {
		start(conf -> conf.setSidebarNav(sidebarNav()).deployShield(true));
		signIn("anyone", "anything");
		// With no strategy the sign-in passes with a warning, and the body shows the 404 view.
		assertEquals(List.of("Authentication bypassed !<br> No authentication <b>Strategy</b> was provided!"), notifications());
		assertEquals("root", contentStyle());
		assertEquals(ErrorView404.class, currentView().getClass());
	}

	@Test
	void autoLoginSignsInWithTheDefaultUserOrShowsTheFormWithTheError() {
		// The default user signs in as the UI opens, without the form.
		start(conf -> conf.setDefaultUser("carl", "secret").addAuthenticationStrategy(accepting(CARL, "secret")).deployShield(true));
		assertEquals("root", contentStyle());
		assertEquals(OrdersView.class, currentView().getClass());

		start(conf -> conf.setDefaultUser("carl", "wrong").addAuthenticationStrategy(accepting(CARL, "secret")).deployShield(true));
		// A refused default user leaves the form with the usual error.
		assertEquals("login-container", contentStyle());
		assertEquals(List.of(LOGIN_ERROR), notifications());
	}
}
