/*
 * Tests the skeleton's parts after Gear starts: the sidebar and toolbar toggles, the avatars,
 * logout, side-menu stickers, narrow windows and the bootstrap page, and the logger's level
 * filter. Most checks read style names from each part's base layout or find components by style;
 * some reach Vaadin internals by reflection or call listeners by hand.
 */
package com.almera;

import static com.github.mvysny.kaributesting.v8.LocatorJ._click;
import static com.github.mvysny.kaributesting.v8.LocatorJ._get;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.almera.commons.logging.GearLogger;
import com.almera.commons.logging.LogLevel;
import com.almera.commons.logging.LogType;
import com.almera.commons.security.GearRole;
import com.almera.commons.security.GearUser;
import com.almera.commons.util.colors.GearColor;
import com.almera.skeleton.parts.avatar.HeaderAvatar;
import com.almera.skeleton.parts.avatar.SideBarAvatar;
import com.almera.skeleton.parts.body.Body;
import com.almera.skeleton.parts.footer.Footer;
import com.almera.skeleton.parts.header.Header;
import com.almera.skeleton.parts.overlay.Overlay;
import com.almera.skeleton.parts.sidebar.MenuStickers;
import com.almera.skeleton.parts.sidebar.Sidebar;
import com.almera.skeleton.parts.toolbar.ToolBar;
import com.vaadin.event.MouseEvents;
import com.vaadin.server.BootstrapPageResponse;
import com.vaadin.server.SessionInitEvent;
import com.vaadin.server.SessionInitListener;
import com.vaadin.server.VaadinService;
import com.vaadin.server.VaadinSession;
import com.vaadin.server.communication.ServletBootstrapHandler;
import com.vaadin.shared.MouseEventDetails;
import com.vaadin.ui.Button;
import com.vaadin.ui.Image;
import com.vaadin.ui.UI;
import com.vaadin.ui.Window;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jsoup.nodes.Comment;
import org.jsoup.nodes.Document;
import org.junit.jupiter.api.Test;

/** Jobs 10 to 13, 16, 20 and 21: toggles, avatars, logout, stickers, windows and bootstrap, logging. */
class SkeletonPartsTest extends GearTestBase {

	@Test
	void menuToggleFlipsToggleAndTheCogAndArrowFlipActive() {
		start(conf -> {});
		// Sidebar, header, body and footer all start with the toggle style; each click of
		// toggle-btn flips it on all four together.
		assertEquals(List.of(true, true, true, true), toggled());
		_click(_get(Button.class, spec -> spec.withStyles("toggle-btn")));
		assertEquals(List.of(false, false, false, false), toggled());
		_click(_get(Button.class, spec -> spec.withStyles("toggle-btn")));
		assertEquals(List.of(true, true, true, true), toggled());

		_click(_get(Button.class, spec -> spec.withStyles("header-toolbar-toggle-button")));
		// The toolbar toggle makes the toolbar and the overlay active; the collapse button clears
		// both.
		assertEquals(List.of(true, true), active());
		_click(_get(Button.class, spec -> spec.withStyles("toolbar-collapse-btn")));
		assertEquals(List.of(false, false), active());
	}

	private List<Boolean> toggled() {
		return Stream.of(bean(Sidebar.class), bean(Header.class), bean(Body.class), bean(Footer.class))
				.map(part -> part.getBaseCssLayout().getStyleName().contains("toggle")).collect(Collectors.toList());
	}

	private List<Boolean> active() {
		return Stream.of(bean(ToolBar.class), bean(Overlay.class))
				.map(part -> part.getBaseCssLayout().getStyleName().contains("active")).collect(Collectors.toList());
	}

	@Test
	void avatarsShowByTheirFlagsWithTheCaptionAndNavigateToTheTarget() {
		start(conf -> conf.setSidebarNav(sidebarNav()).setHeaderAvatarVisible(true).setAvatarCaption("Ada Admin")
				.setAvatarTargetUri("reports"));
		assertTrue(bean(HeaderAvatar.class).getBaseCssLayout().isVisible());
		// The sidebar avatar was not made visible, so it stays hidden.
		assertFalse(bean(SideBarAvatar.class).getBaseCssLayout().isVisible());
		// The avatar's second child holds the caption.
		assertEquals(List.of("Ada Admin"), captions(bean(HeaderAvatar.class).getBaseCssLayout().getComponent(1)));

		Image img = _get(Image.class, spec -> spec.withStyles("avatar-img"));
		// Each click listener of the avatar image is called with a made-up click event, as a
		// browser click would do.
		for(Object listener : img.getListeners(MouseEvents.ClickEvent.class))
			((MouseEvents.ClickListener) listener).click(new MouseEvents.ClickEvent(img, new MouseEventDetails()));
		// The avatar target is reports, and with the shield off the view opens.
		assertEquals(ReportsView.class, currentView().getClass());
	}

	@Test
	void logoutEndsTheSessionAndReloadsIntoTheLoginPage() {
		start(conf -> conf.deployShield(true).addAuthenticationStrategy(accepting(new GearUser("Carl", "Clerk", new GearRole(ORDERS)), "pw")));
		// Signs in through the login form with the password the strategy accepts.
		signIn("carl", "pw");
		UI signedIn = UI.getCurrent();
		VaadinSession session = VaadinSession.getCurrent();
		assertEquals("root", contentStyle());

		_click(_get(Button.class, spec -> spec.withStyles("header-logout-btn")));
		// Logout closes the session and a new UI opens on the login page.
		assertTrue(session.isClosing());
		assertNotSame(signedIn, UI.getCurrent());
		assertEquals("login-container", contentStyle());
	}

	@Test
	void stickersGoOnTheMatchingSideMenuButtonsAndHandlersRunOnRefresh() {
		start(conf -> conf.setSidebarNav(sidebarNav()));
		MenuStickers stickers = bean(MenuStickers.class);
		stickers.addSticker("3", GearColor.DARK_BLUE, "orders");
		String sticker = "<span class=\"sticker bg-dark-blue\">%s</span>";
		// A sticker is appended to the caption of the button whose code matches, as a span with
		// the color's class.
		assertEquals(List.of("Orders" + String.format(sticker, "3"), "Clients", "Reports"), sideMenu());

		stickers.addEntry("clients", id -> stickers.addSticker("5", GearColor.DARK_BLUE, id));
		stickers.addEntry("reports", id -> stickers.addSticker("7", GearColor.DARK_BLUE, id));
		// refresh runs only the handler registered for that code, so Reports has no sticker yet.
		stickers.refresh("clients");
		assertEquals(List.of("Orders" + String.format(sticker, "3"), "Clients" + String.format(sticker, "5"), "Reports"), sideMenu());
		// refreshAll runs every handler; Orders keeps its 3, having no handler.
		stickers.refreshAll();
		assertEquals("Reports" + String.format(sticker, "7"), sideMenu().get(2));
	}

	@Test
	void narrowWindowsGetResponsiveWindowAndNewSessionsTheViewportAndComment() throws Exception {
		start(conf -> {});
		UI ui = UI.getCurrent();
		ui.getPage().updateBrowserWindowSize(800, 600, false);
		Window narrow = new Window();
		ui.addWindow(narrow);
		// An 800 px wide page gives new windows the responsive-window style; at 1200 px they get
		// none.
		assertTrue(narrow.getStyleName().contains("responsive-window"));
		ui.getPage().updateBrowserWindowSize(1200, 800, false);
		Window wide = new Window();
		ui.addWindow(wide);
		assertFalse(wide.getStyleName().contains("responsive-window"));

		// A second UI builds the skeleton again, which adds no second listener.
		ui.getPage().reload();
		VaadinService service = VaadinService.getCurrent();
		// sessionInitListeners is private, so it is read by reflection and each listener is called
		// on the current session.
		Field listeners = VaadinService.class.getDeclaredField("sessionInitListeners");
		listeners.setAccessible(true);
		for(Object listener : (List<?>) listeners.get(service))
			((SessionInitListener) listener).sessionInit(new SessionInitEvent(service, VaadinSession.getCurrent(), null));
		// An empty shell page lets the bootstrap listeners add their head and body nodes.
		Document page = Document.createShell("");
		VaadinSession.getCurrent().modifyBootstrapResponse(
				new BootstrapPageResponse(new ServletBootstrapHandler(), null, VaadinSession.getCurrent(), UI.class, page, new HashMap<>(), null));
		assertEquals("width=device-width", page.head().selectFirst("meta[name=viewport]").attr("content"));
		// Exactly one viewport meta and one body comment: each bootstrap change is made once.
		assertEquals(1, page.head().select("meta[name=viewport]").size());
		assertEquals(1, page.body().childNodes().stream().filter(node -> node instanceof Comment).count());
	}

	@Test
	void loggerPrintsWhatIsWithinTheConfiguredLevelAndALine() {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Captures standard output; the finally block puts the console back even if start fails.
		System.setOut(new PrintStream(out, true));
		try {
			// CORE level: the deploy line prints, the DEBUG entry below does not.
			start(conf -> conf.setLogLevel(LogLevel.CORE));
			bean(GearLogger.class).addLog("a debug detail", LogLevel.DEBUG, LogType.INFO);
		} finally {
			System.setOut(console);
		}
		String printed = out.toString();
		assertTrue(printed.contains("[INFO]  #### //////////> GEAR DEPLOYED >>>>>> "));
		assertTrue(printed.contains("  -----------------------------"));
		assertFalse(printed.contains("a debug detail"));
	}
}
