/*
 * Stand-in for the maker's navigation library, written for this project.
 */
package com.almera.commons.navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * A captioned group of navigation entries.
 */
public class Section {

	private String caption;
	private final List<NavEntry> entries = new ArrayList<>();

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public List<NavEntry> getEntries() {
		return entries;
	}

	public Section addEntry(NavEntry entry) {
		entries.add(entry);
		return this;
	}
}
