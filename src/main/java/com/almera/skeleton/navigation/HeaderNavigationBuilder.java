package com.almera.skeleton.navigation;

import com.almera.commons.logging.GearLogger;
import com.almera.commons.logging.LogLevel;
import com.almera.commons.logging.LogType;
import com.almera.commons.navigation.Navigation;
import com.almera.components.menus.NavMenu;
import com.almera.core.GearConf;
import com.almera.skeleton.messages.SkeletonMessages;
import com.almera.skeleton.parts.header.nav.HeaderNav;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.CssLayout;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Utility class with methods to use for building a header navigation
 *
 */
@UIScope
@Component
public class HeaderNavigationBuilder 
{

	@Autowired
	private GearConf conf;
	
	@Autowired
	private Navigation emptyNav;
	
	@Autowired
	private NavMenu menu;
	
	@Autowired
	private HeaderNav headerNav;
	
	@Autowired
	private GearLogger log;
	
	/**
	 * Method to build header navigation menu according to the 
	 * {@link Navigation} object from {@link GearConf}
	 */
	public HeaderNavigationBuilder build()
	{

		// Builds the header menu from the header navigation in GearConf. Any earlier content of
		// the header nav's base layout is replaced. Returns this so calls can be chained.
		log.addLog(SkeletonMessages.SKELETON_HEADER_NAVIGATION_BUILD_START,LogLevel.CORE,LogType.INFO);
		
		//Build header navigation component
		if(conf.getHeaderNav() == null)
		{
			// Stores the injected empty navigation back into conf, so later readers of the header
			// navigation see it instead of null.
			conf.setHeaderNav(emptyNav);
		}
		else
		{
			log.addLog(SkeletonMessages.SKELETON_HEADER_NAVIGATION_WAS_FOUND, LogLevel.CORE,LogType.INFO);
		}
		
		CssLayout menuLayout = menu.buildMenu(conf.getHeaderNav());
		
		// Clears first so that calling build again replaces the menu instead of stacking a second
		// one. This needs headerNav's base layout to exist already.
		headerNav.getBaseCssLayout().removeAllComponents();
		headerNav.addComponent(menuLayout);
		
		log.addLog(SkeletonMessages.SKELETON_HEADER_NAVIGATION_BUILT, LogLevel.CORE,LogType.INFO);
		
		return this;
	}
	
	
	
}
