/*
 * Stand-in for the maker's components library, written for this project.
 */
package com.almera.components.core.legacy.panels;

import com.almera.commons.util.colors.GearColor;
import com.almera.components.util.Heading;
import com.vaadin.icons.VaadinIcons;
import com.vaadin.shared.ui.ContentMode;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.Label;

/**
 * A panel with a header (title and controls: a button that folds the body), a body and a footer.
 */
public class PlugPanel {

	private final CssLayout panel = new CssLayout();
	private final CssLayout header = new CssLayout();
	private final CssLayout controls = new CssLayout();
	private final CssLayout body = new CssLayout();
	private final CssLayout footer = new CssLayout();

	public PlugPanel() {
		controls.addComponent(new Button(VaadinIcons.MINUS, e -> body.setVisible(!body.isVisible())));
		header.addComponent(controls);
		panel.addComponents(header, body, footer);
		panel.addStyleName("plug-panel");
		header.addStyleName("plug-panel-header");
		controls.addStyleName("plug-panel-controls");
		body.addStyleName("plug-panel-body");
		footer.addStyleName("plug-panel-footer");
	}

	/**
	 * The title is HTML, put in the given heading.
	 */
	public PlugPanel addTitleToHeader(String title, Heading heading) {
		header.addComponent(new Label("<" + heading.getTag() + ">" + title + "</" + heading.getTag() + ">", ContentMode.HTML), 0);
		return this;
	}

	public PlugPanel addToBody(Component component) {
		body.addComponent(component);
		return this;
	}

	public PlugPanel addToFooter(Component component) {
		footer.addComponent(component);
		return this;
	}

	public PlugPanel setControlsVisible(boolean visible) {
		controls.setVisible(visible);
		return this;
	}

	public PlugPanel setHeaderColor(GearColor color) {
		header.addStyleName(color.getBackgroundColorStyleName());
		return this;
	}

	public Component getPanel() {
		return panel;
	}
}
