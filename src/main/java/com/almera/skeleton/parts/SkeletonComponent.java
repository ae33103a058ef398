package com.almera.skeleton.parts;

import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;

import java.util.Arrays;

/**
 * Base abstract class for any component on the {@link Root} skeleton.
 * This implements {@link ISkeletonComponent} in a simple way
 * 
 * 
 */
public abstract class SkeletonComponent implements ISkeletonComponent
{
	/**
	 * Null until buildAndGetLayout runs. Every other method here dereferences it, so none may be
	 * called before that.
	 */
	private CssLayout layout;
		
	@Override
	public CssLayout buildAndGetLayout() {
		// Each call replaces the layout with a new one. Layouts handed out before stay with their
		// old content.
		layout = new CssLayout();
		layout.removeAllComponents();
		// build runs after the assignment above, so its addComponent calls fill this new layout.
		build();
		
		return layout;
	}
	
	@Override
	public ISkeletonComponent addComponent(Component component) {
		layout.addComponent(component);
		return this;
	}
	
	@Override
	public CssLayout getBaseCssLayout()
	{
		return layout;
	}
	
	@Override
	public void toggleStyleName(String styleName)
	{
		if(Arrays.asList(layout.getStyleName().split(" ")).contains(styleName)) {
			layout.removeStyleName(styleName);
		}
		else
		{
			layout.addStyleName(styleName);
		}
	}

	
	/**
	 * Same as {@link SkeletonComponent#getBaseCssLayout()}, returns the base layout
	 * for this skeleton component.
	 * @return {@link CssLayout}
	 */
	public CssLayout getLayout()
	{
		return layout;
	}
	
	

	
}
