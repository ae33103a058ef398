/*
 * Makes sure GearConf holds a sidebar navigation, storing the injected empty one when none was
 * set, and then adds the injected SideMenu to the Sidebar. The navigation in conf is not passed to
 * the menu here.
 */
package com.almera.skeleton.navigation;

import com.almera.commons.logging.GearLogger;
import com.almera.commons.logging.LogLevel;
import com.almera.commons.logging.LogType;
import com.almera.commons.navigation.Navigation;
import com.almera.components.menus.SideMenu;
import com.almera.core.GearConf;
import com.almera.skeleton.messages.SkeletonMessages;
import com.almera.skeleton.parts.sidebar.Sidebar;
import com.vaadin.spring.annotation.UIScope;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@UIScope
@Component
public class SidebarNavigationBuilder 
{
	@Autowired
	private GearConf conf;
	
	@Autowired
	private Navigation emptyNav;
	
	@Autowired
	private SideMenu menu;
	
	@Autowired
	private Sidebar sidebar;
	
	@Autowired
	private GearLogger log;
	
	/**
	 * Builds a sidebar navigation according to the provided content object
	 * in the {@link GearConf}.
	 */
	public void build()
	{
		log.addLog(SkeletonMessages.SKELETON_SIDE_NAVIGATION_BUILD_START, LogLevel.CORE,LogType.INFO);
		// A missing sidebar navigation is a warning, not a failure; the empty one is stored so
		// later readers of conf never see null.
		if(conf.getSidebarNav()==null)
		{
			log.addLog(SkeletonMessages.SKELETON_SIDE_NAVIGATION_WAS_NULL, LogLevel.CORE,LogType.WARN);
			conf.setSidebarNav(emptyNav);
		}
		// Runs after the null check, so conf holds a sidebar navigation by the time the menu is
		// added.
		sidebar.addMenu(menu);
		log.addLog(SkeletonMessages.SKELETON_SIDE_NAVIGATION_BUILT, LogLevel.CORE,LogType.INFO);
	}
	
}
