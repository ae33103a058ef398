/*
 * Tests the messenger and the notification helpers. An added entry shows its caption, text and
 * actions, queues a play call on the audio unless sound is off, and hides on close or after its
 * delay; the UI's poll interval is 1000 ms while entries are active and -1 once they hide. Polling
 * tests release the session lock so background threads can update the UI while the test waits.
 */
package com.almera;

import static com.github.mvysny.kaributesting.v8.LocatorJ._click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.almera.skeleton.parts.messenger.Messenger;
import com.almera.skeleton.parts.messenger.MessengerEntry;
import com.almera.skeleton.parts.messenger.MessengerPolling;
import com.almera.skeleton.parts.messenger.MessengerType;
import com.almera.skeleton.util.N;
import com.almera.skeleton.util.forms.Notifier;
import com.vaadin.server.ClientMethodInvocation;
import com.vaadin.server.VaadinSession;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.Notification;
import com.vaadin.ui.UI;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Jobs 14 and 15: the messenger and the notifications. */
class MessengerTest extends GearTestBase {

	@Test
	void entryShowsWithItsPartsPlaysTheSoundWhenEnabledAndHidesOnClose() {
		start(conf -> {});
		Messenger messenger = bean(Messenger.class);
		MessengerEntry entry = new MessengerEntry("<b>Saved</b>", MessengerType.WARNING);
		entry.setCaption("Orders");
		CssLayout actions = new CssLayout(new Button("Undo"));
		entry.setActions(actions);
		// With a delay of 0 the entry does not hide by itself, as with the pinned entry below, so
		// the hide checked later comes from the close click.
		entry.setDelay(0);
		messenger.addEntry(entry);

		// The entry's layout is the second child of the messenger's base layout.
		CssLayout shown = (CssLayout) messenger.getBaseCssLayout().getComponent(1);
		assertSame(entry.getEntry(), shown);
		// The type adds its own style: WARNING gives warning.
		assertEquals("messenger-entry warning", shown.getStyleName());
		assertEquals(List.of("Orders", "<b>Saved</b>"), List.of(label(shown.getComponent(0)), label(shown.getComponent(1))));
		assertSame(actions, shown.getComponent(2));
		// Sound is on by default, so one play call is queued for the client.
		assertEquals(List.of("play"), audioCalls(messenger));

		_click(entry.getClose());
		assertTrue(shown.getStyleName().contains("hide"));
		assertFalse(messenger.hasActiveEntries());

		// A new UI with sound disabled queues no play call for a new entry.
		start(conf -> conf.setNotificationSoundEnabled(false));
		bean(Messenger.class).addEntry(new MessengerEntry("quiet", MessengerType.INFO));
		assertEquals(List.of(), audioCalls(bean(Messenger.class)));
	}

	private static List<String> audioCalls(Messenger messenger) {
		Component audio = messenger.getAudiowrapper().getComponent(0);
		return ((com.vaadin.ui.Audio) audio).retrievePendingRpcCalls().stream()
				.map(ClientMethodInvocation::getMethodName).collect(Collectors.toList());
	}

	@Test
	void entryHidesByItselfAfterItsDelayAndPollingGoesOff() throws Exception {
		start(conf -> {});
		MessengerEntry entry = new MessengerEntry("Saved", MessengerType.SUCCESS);
		bean(Messenger.class).addEntry(entry);
		UI ui = UI.getCurrent();
		assertEquals(1000, ui.getPollInterval());

		// Waits up to 80 tries of 100 ms, 8 s, for the entry to hide itself and polling to switch
		// off.
		awaitPollInterval(ui, -1, 80);
		assertTrue(entry.getEntry().getStyleName().contains("hide"));
		assertEquals(-1, ui.getPollInterval());
	}

	/**
	 * Frees the session, as between two requests, so other threads can reach the UI, and checks its
	 * poll interval every 100 ms until it is the expected one or the tries run out.
	 */
	private static void awaitPollInterval(UI ui, int expected, int tries) throws InterruptedException {
		VaadinSession session = ui.getSession();
		session.unlock();
		// interval starts at MIN_VALUE so the loop runs at least once; each read is made under the
		// lock.
		for(int i = 0, interval = Integer.MIN_VALUE; i < tries && interval != expected; i++) {
			Thread.sleep(100);
			session.lock();
			interval = ui.getPollInterval();
			session.unlock();
		}
		// Locks again so the test thread holds the session, as it did on entry.
		session.lock();
	}

	@Test
	void pollingThreadSwitchesPollingOnForAnActiveEntryAndEndsWhenInterrupted() throws Exception {
		start(conf -> {});
		MessengerEntry pinned = new MessengerEntry("Pinned", MessengerType.INFO);
		pinned.setDelay(0);
		bean(Messenger.class).addEntry(pinned);
		UI ui = UI.getCurrent();
		// Polling is switched off first, so only the polling thread can set it back to 1000.
		ui.setPollInterval(-1);
		MessengerPolling polling = bean(MessengerPolling.class);

		// Its first check comes after 15 s.
		polling.start();
		// 170 tries of 100 ms give 17 s, enough for the first check at 15 s.
		awaitPollInterval(ui, 1000, 170);
		polling.interrupt();
		polling.join(2000);
		assertEquals(1000, ui.getPollInterval());
		assertFalse(polling.isAlive());
	}

	@Test
	void nAddsMessengerEntriesAndShowsPopupsAsNotifierDoes() {
		start(conf -> {});
		N n = bean(N.class);
		n.i("for info");
		n.p("to note");
		assertEquals(List.of(MessengerType.INFO, MessengerType.PRIMARY),
				bean(Messenger.class).getEntries().stream().map(MessengerEntry::getType).collect(Collectors.toList()));

		n.w("careful");
		n.e("failed");
		n.s("done");
		bean(Notifier.class).addSuccessMsg();
		// i and p add no popup: only the last three shortcuts and addSuccessMsg show
		// notifications.
		assertEquals(List.of("Attention", "Echec", "Confirmation", "Confirmation"), notifications());
		assertEquals(List.of("careful", "failed", "done", "Ajout effectué avec succés"),
				UI.getCurrent().getExtensions().stream().filter(e -> e instanceof Notification)
					.map(e -> ((Notification) e).getDescription()).collect(Collectors.toList()));
	}
}
