/*
 * Stand-in for the maker's security library, written for this project.
 */
package com.almera.commons.security;

import com.almera.commons.navigation.NavEntry;

import java.util.Arrays;
import java.util.List;

/**
 * A role: the navigation entries it grants.
 */
public class GearRole {

	private final List<NavEntry> entries;

	public GearRole(NavEntry... entries) {
		this.entries = Arrays.asList(entries);
	}

	public List<NavEntry> getEntries() {
		return entries;
	}
}
