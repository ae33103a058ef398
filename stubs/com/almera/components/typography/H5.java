/*
 * Stand-in for the maker's components library, written for this project.
 */
package com.almera.components.typography;

import com.vaadin.shared.ui.ContentMode;
import com.vaadin.ui.Label;

/**
 * An HTML level-5 heading.
 */
public class H5 extends Label {

	public H5(String text) {
		super("<h5>" + text + "</h5>", ContentMode.HTML);
	}
}
