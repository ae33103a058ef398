/*
 * Stand-in for the maker's utility library, written for this project: colours as style names,
 * styled by the nebula theme.
 */
package com.almera.commons.util.colors;

public enum GearColor {
	DARK_BLUE("dark-blue");

	private final String name;

	GearColor(String name) {
		this.name = name;
	}

	public String getBackgroundColorStyleName() {
		return "bg-" + name;
	}
}
