/*
 * Stand-in for the maker's utility library, written for this project: utility style names, styled
 * by the nebula theme.
 */
package com.almera.commons.util;

public enum GearStyles {
	TEXT_WEIGHT_600("text-weight-600"),
	FLOAT_RIGHT("float-right"),
	MARGIN_20_PX("margin-20-px"),
	MARGIN_TOP_20_PX("margin-top-20-px"),
	MARGIN_BOTTOM_10_PX("margin-bottom-10-px"),
	PADDING_20_PX("padding-20-px");

	private final String styleName;

	GearStyles(String styleName) {
		this.styleName = styleName;
	}

	public String getStyleName() {
		return styleName;
	}
}
