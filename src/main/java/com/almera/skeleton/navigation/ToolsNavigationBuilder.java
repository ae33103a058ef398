package com.almera.skeleton.navigation;

import com.almera.commons.logging.GearLogger;
import com.almera.commons.logging.LogLevel;
import com.almera.commons.logging.LogType;
import com.almera.commons.navigation.ToolsNavigation;
import com.almera.components.menus.ToolsMenu;
import com.almera.core.GearConf;
import com.almera.skeleton.messages.SkeletonMessages;
import com.almera.skeleton.parts.header.nav.ToolsNav;
import com.vaadin.spring.annotation.UIScope;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Utility class with methods to use for building a tools navigation
 *
 */
@UIScope
@Component
public class ToolsNavigationBuilder 
{

	@Autowired
	private GearConf conf;
	
	@Autowired
	private ToolsNavigation emptyNav;
	
	@Autowired
	private ToolsMenu menu;
	
	@Autowired
	private ToolsNav toolNav;
	
	@Autowired
	private GearLogger log;
	
	
	/**
	 * Method to build tools menu according to the contents of {@link ToolsNavigation}
	 * from {@link GearConf}.
	 */
	public ToolsNavigationBuilder build()
	{
		
		// Builds the tools menu from conf. It replaces whatever the tools nav layout held and
		// returns this for chaining.
		log.addLog(SkeletonMessages.SKELETON_TOOLS_NAVIGATION_BUILD_START, LogLevel.CORE,LogType.INFO);
		
		//Build tools navigation component
		if(conf.getToolsNav() == null)
		{
			// Writes the empty navigation back into conf, so buildMenu and later readers never get
			// null.
			conf.setToolsNav(emptyNav);
		}
		
		// Clearing before adding keeps a repeated build from showing the tools menu twice. This
		// needs toolNav's base layout to be built already.
		toolNav.getBaseCssLayout().removeAllComponents();
		toolNav.addComponent(menu.buildMenu(conf.getToolsNav()));
		
		log.addLog(SkeletonMessages.SKELETON_TOOLS_NAVIGATION_BUILT, LogLevel.CORE, LogType.INFO);
		
		return this;
	}
	
	
	
}
