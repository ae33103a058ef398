/*
 * Stand-in for the maker's security library, written for this project.
 */
package com.almera.commons.security;

import java.util.Arrays;
import java.util.List;

/**
 * A signed-in user: names and roles.
 */
public class GearUser {

	private final String fName;
	private final String lName;
	private final List<GearRole> roles;

	public GearUser(String fName, String lName, GearRole... roles) {
		this.fName = fName;
		this.lName = lName;
		this.roles = Arrays.asList(roles);
	}

	public String getfName() {
		return fName;
	}

	public String getlName() {
		return lName;
	}

	public List<GearRole> getRoles() {
		return roles;
	}
}
