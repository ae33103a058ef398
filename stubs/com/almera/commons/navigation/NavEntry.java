/*
 * Stand-in for the maker's navigation library, written for this project.
 */
package com.almera.commons.navigation;

/**
 * One navigation entry: its code is also the name of its view (its URI tag), and its rights say
 * what a user holding it may do there.
 */
public class NavEntry {

	private final String code;
	private final String caption;
	private final boolean allowedAccess;
	private final boolean allowedEdit;
	private final boolean allowedDelete;
	private final boolean allowedExport;

	public NavEntry(String code, String caption, boolean access, boolean edit, boolean delete, boolean export) {
		this.code = code;
		this.caption = caption;
		this.allowedAccess = access;
		this.allowedEdit = edit;
		this.allowedDelete = delete;
		this.allowedExport = export;
	}

	public String getCode() {
		return code;
	}

	public String getCaption() {
		return caption;
	}

	public String getUriTag() {
		return code;
	}

	public boolean isAllowedAccess() {
		return allowedAccess;
	}

	public boolean isAllowedEdit() {
		return allowedEdit;
	}

	public boolean isAllowedDelete() {
		return allowedDelete;
	}

	public boolean isAllowedExport() {
		return allowedExport;
	}
}
