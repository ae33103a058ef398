/*
 * Stand-in for the maker's components library, written for this project.
 */
package com.almera.components.core.legacy.UIcomponents;

import com.vaadin.ui.themes.ValoTheme;

public enum PlugButtonStyle {
	OUTLINED("outlined"),
	INFO(ValoTheme.BUTTON_PRIMARY),
	LARGE(ValoTheme.BUTTON_LARGE);

	private final String styleName;

	PlugButtonStyle(String styleName) {
		this.styleName = styleName;
	}

	public String getStyleName() {
		return styleName;
	}
}
