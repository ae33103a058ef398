/*
 * Stand-in for the maker's components library, written for this project.
 */
package com.almera.components.core.legacy.UIcomponents.fields;

import com.vaadin.ui.PasswordField;

public class PlugPasswordField extends PasswordField {

	public PlugPasswordField(String caption) {
		super(caption);
	}
}
