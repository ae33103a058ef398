/*
 * Stand-in for the maker's components library, written for this project.
 */
package com.almera.components.core.legacy.UIcomponents;

import com.almera.commons.util.GearStyles;
import com.vaadin.ui.Button;

/**
 * Wraps a Vaadin button, taking the library's style names.
 */
public class PlugButton {

	private final Button button;

	public PlugButton(String caption) {
		button = new Button(caption);
	}

	public PlugButton addClickListener(Button.ClickListener listener) {
		button.addClickListener(listener);
		return this;
	}

	public PlugButton addStyleName(PlugButtonStyle style) {
		button.addStyleName(style.getStyleName());
		return this;
	}

	public PlugButton addStyleName(GearStyles style) {
		button.addStyleName(style.getStyleName());
		return this;
	}

	public Button getButton() {
		return button;
	}
}
