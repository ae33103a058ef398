package com.almera.skeleton.parts;

import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;

/**
 * Interface for any component on the {@link Root} skeleton.
 *
 */
public interface ISkeletonComponent 
{
	/**
	 * Returns the base layout used
	 * @return {@link CssLayout}
	 */
	public CssLayout getBaseCssLayout();
	
	/**
	 * Initiates this layout and build it  by calling {@link ISkeletonComponent#build()}
	 * @return {@link CssLayout}
	 */
	public CssLayout buildAndGetLayout();
	
	/**
	 * Toogles the given style name for this component
	 * @param styleName a String with the style name to toogle. Ex: "minimized"
	 */
	public void toggleStyleName(String styleName);
	
	
	/**
	 * Adds a component to this layout
	 * @param component a {@link Component}
	 * @return this {@link ISkeletonComponent}
	 */
	public ISkeletonComponent addComponent(Component component);
	
	/**
	 * Basically the method where this component will be built in a full
	 * java fashion in order to create the most generic and flexible possible.
	 */
	public void build();
	
	
}
