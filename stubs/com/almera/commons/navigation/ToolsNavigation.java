/*
 * Stand-in for the maker's navigation library, written for this project.
 */
package com.almera.commons.navigation;

import com.vaadin.spring.annotation.SpringComponent;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.annotation.Scope;

/**
 * The flat list of tool entries shown in the header. As a bean it is injected as a new, empty one.
 */
@SpringComponent
@Scope("prototype")
public class ToolsNavigation {

	private final List<NavEntry> entries = new ArrayList<>();

	public List<NavEntry> getEntries() {
		return entries;
	}

	public ToolsNavigation addEntry(NavEntry entry) {
		entries.add(entry);
		return this;
	}
}
