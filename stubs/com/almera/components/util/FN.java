/*
 * Stand-in for the maker's components library, written for this project.
 */
package com.almera.components.util;

import com.vaadin.server.Page;
import com.vaadin.ui.Notification;

public class FN {

	/**
	 * Shows a warning notification on the current page.
	 */
	public static void w(String message) {
		new Notification(message, Notification.Type.WARNING_MESSAGE).show(Page.getCurrent());
	}
}
