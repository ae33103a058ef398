/*
 * Stand-in for the maker's components library, written for this project.
 */
package com.almera.components.util;

public enum Heading {
	H3("h3");

	private final String tag;

	Heading(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}
}
