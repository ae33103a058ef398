/*
 * Stand-in for the maker's components library, written for this project.
 */
package com.almera.components.core.legacy.UIcomponents.fields;

import com.vaadin.ui.TextField;

public class PlugTextField extends TextField {

	public PlugTextField(String caption) {
		super(caption);
	}
}
