/*
 * Checks that starting the gear with the shield off builds the skeleton screen carrying the
 * configured name, title and footer, and that with the shield on it shows the login panel instead.
 * Each test configures through start, then inspects the current UI's content.
 */
package com.almera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.almera.skeleton.parts.footer.Footer;
import com.almera.skeleton.parts.header.Header;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.PasswordField;
import com.vaadin.ui.TextField;
import com.vaadin.ui.UI;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static com.github.mvysny.kaributesting.v8.LocatorJ._get;

/** Job 1: Gear.start() with the shield off and on. */
class StartTest extends GearTestBase {

	@Test
	void shieldOffBuildsTheSkeletonScreen() throws Exception {
		start(conf -> conf.setAppName("Shop").setPageTitle("Shop title").setFooterCaption("<b>Shop</b> 2026"));

		CssLayout root = (CssLayout) UI.getCurrent().getContent();
		List<String> parts = new ArrayList<>();
		for(Component part : root)
			parts.add(part.getStyleName());
		// The list is compared in order, so changing the order in which skeleton parts are added
		// fails this check.
		assertEquals(List.of("header toggle", "sidebar toggle", "body toggle", "toolbar", "messenger", "footer toggle",
				"overlay", "drawer"), parts);
		assertEquals("root", root.getStyleName());
		// The footer caption is expected back as the raw HTML string given to setFooterCaption.
		assertEquals("<b>Shop</b> 2026", label(bean(Footer.class).getBaseCssLayout().getComponent(0)));
		// Component 2 of the header layout is where the application name is expected.
		assertEquals("Shop", label(bean(Header.class).getBaseCssLayout().getComponent(2)));
		assertEquals("Shop title", pageTitle());
	}

	@Test
	void shieldOnShowsTheLoginPanel() {
		start(conf -> conf.setAppName("Shop").deployShield(true));

		assertEquals("login-container", UI.getCurrent().getContent().getStyleName());
		assertEquals("Login", _get(TextField.class, spec -> spec.withCaption("Login")).getCaption());
		// _get fails unless exactly one component matches, so this call is itself the assertion.
		_get(PasswordField.class, spec -> spec.withCaption("Mot de Passe"));
		assertTrue(_get(Button.class, spec -> spec.withCaption("Sign in")).isEnabled());
	}
}
