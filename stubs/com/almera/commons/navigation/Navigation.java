/*
 * Stand-in for the maker's navigation library, written for this project.
 */
package com.almera.commons.navigation;

import com.vaadin.spring.annotation.SpringComponent;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.annotation.Scope;

/**
 * A menu structure: sections of entries. As a bean it is injected as a new, empty navigation.
 */
@SpringComponent
@Scope("prototype")
public class Navigation {

	private final List<Section> sections = new ArrayList<>();

	public List<Section> getSections() {
		return sections;
	}

	public Navigation addSection(Section section) {
		sections.add(section);
		return this;
	}
}
