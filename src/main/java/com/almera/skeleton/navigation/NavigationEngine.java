/*
 * Hooks the UI-scoped SpringNavigator to a container and vets each view change with Security when
 * the shield is deployed. After each change it marks the matching sidebar button active.
 * buildNavigator calls init on the navigator, which navigateToHomeView then relies on. Refused
 * views and a missing home route both end on the "404" view.
 */
package com.almera.skeleton.navigation;

import com.almera.commons.logging.GearLogger;
import com.almera.commons.logging.LogLevel;
import com.almera.commons.logging.LogType;
import com.almera.commons.navigation.NavEntry;
import com.almera.components.menus.SideMenu;
import com.almera.components.util.FN;
import com.almera.components.views.ErrorView404;
import com.almera.core.GearConf;
import com.almera.shield.security.Profile;
import com.almera.shield.security.Security;
import com.almera.skeleton.messages.SkeletonMessages;
import com.almera.skeleton.parts.sidebar.Sidebar;
import com.almera.skeleton.util.SkeletonStyleNames;
import com.vaadin.icons.VaadinIcons;
import com.vaadin.navigator.ViewChangeListener;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.spring.navigator.SpringNavigator;
import com.vaadin.ui.ComponentContainer;
import com.vaadin.ui.JavaScript;
import com.vaadin.ui.NativeButton;
import com.vaadin.ui.Notification;
import com.vaadin.ui.UI;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Navigation engine for {@link Root} UI
 *
 */
@Component
@UIScope
public class NavigationEngine 
{

	@Autowired
	private SpringNavigator navigator;
	
	@Autowired
	private GearLogger log;
	
	@Autowired
	private GearConf conf;

	@Autowired
	private Security security;
	
	@Autowired
	private Profile profile;
	
	@Autowired
	private Sidebar sidebar;
	

	/**
	 * Hooks the {@link SpringNavigator} to the given {@link ComponentContainer}
	 *  
	 * @param component a {@link ComponentContainer}
	 */
	public NavigationEngine buildNavigator(ComponentContainer component)
	{
		
		// Binds the navigator to the current UI and shows views inside the given container, so
		// this has to run on a thread where UI.getCurrent() is set.
		navigator.init(UI.getCurrent(), component);
		
		//Navigator error views
		navigator.setErrorView(ErrorView404.class);
		
		//navigator view change listener
		navigator.addViewChangeListener(new ViewChangeListener() {
			
			@Override
			public boolean beforeViewChange(ViewChangeEvent event)
			{
				try
				{
					// With no shield deployed, every view change is allowed and Security is never
					// asked.
					if(!conf.isShieldDeployed())
						return true;//back off if there is no security integrated with skeleton
					
					//Always allow to navigate to the 404 error view otherwise
					//it can become trapped navigating back to the forbidden view
					//that is being shown.
					if(event.getNewView().getClass().equals(ErrorView404.class))
						return true;

					// The check is by view name, the same string navigateTo was given.
					if(security.canAccess(event.getViewName()))
						return true;
					
					// refuseNavigation itself navigates to "404", and that nested change passes
					// the ErrorView404 check above instead of being refused again.
					refuseNavigation(event);
					return false;
				}
				catch(Exception e)
				{
					// Any exception in the checks cancels the change; only its message is passed
					// on.
					FN.w(e.getMessage());
					return false;
				}
			}

			@Override
			public void afterViewChange(ViewChangeEvent event) {
				ViewChangeListener.super.afterViewChange(event);
				// Runs in the browser after every view change and removes the sixth direct div
				// child of body, chosen by position alone.
				JavaScript.eval("document.querySelector(\"body > div:nth-child(6)\").remove();");
				// Highlights the sidebar button for the view just shown, matched by its code or
				// its URI tag.
				setActiveMenuButton(event.getViewName());
			}
		});
		
		
		log.addLog(SkeletonMessages.NAVIGATOR_HOOKED,LogLevel.CORE,LogType.INFO);
		
		return this;
		
	}
	
	/**
	 * Navigate to home view
	 */
	public void navigateToHomeView()
	{
		// The order is: the home view if allowed (always, with the shield off), else the first
		// allowed profile entry, else "404".
		if(security.canAccess(conf.getHomeViewUri()))
		{
			navigator.navigateTo(conf.getHomeViewUri());
			log.addLog("[NavigationEngine] Navigation to home view: \""+conf.getHomeViewUri()+"\"",LogLevel.CORE,LogType.INFO);
			setActiveMenuButton(conf.getHomeViewUri());
		}
		else
		{
			// A null list and an empty list both fall through to the "404" view.
			if(profile.getAllowedEntries() != null && profile.getAllowedEntries().size()>0)
			{
				// The first allowed entry's code is used as the view name, so its order in the
				// profile decides where the user lands.
				String defaultEntry = profile.getAllowedEntries().get(0).getCode();
				navigator.navigateTo(defaultEntry);
				log.addLog("[NavigationEngine] Navigation to redirected view: \""+defaultEntry+"\"",LogLevel.CORE,LogType.INFO);
				setActiveMenuButton(defaultEntry);
			}
			else
			{
				navigator.navigateTo("404");
			}
		}
	}
	
	/**
	 * Scans each sidebar menu for entries whose code or URI tag equals the argument. On a match it
	 * clears the active style from every button in that menu and then marks the match. If two
	 * entries in one menu match, the later one in map order clears the earlier and stays active.
	 * The scan stops after the first menu with a match, and nothing changes when no entry matches.
	 */
	private void setActiveMenuButton(String entryCodeOrUri)
	{
		boolean found = false;
		for(SideMenu menu : sidebar.getMenus())
		{
			for(Map.Entry<NativeButton,NavEntry> btn : menu.getMenuEntries().entrySet())
			{
				
			    if(btn.getValue().getCode().equals(entryCodeOrUri) || btn.getValue().getUriTag().equals(entryCodeOrUri))
				{
					menu.getMenuEntries().entrySet().forEach(ele->ele.getKey().removeStyleName(SkeletonStyleNames.ACTIVE_STYLE_NAME));
					btn.getKey().addStyleName(SkeletonStyleNames.ACTIVE_STYLE_NAME);
					found = true;
				}
			}
			if(found)
				break;
		}
	}
	
	/**
	 * HTML content is enabled so the bold tag renders. The block is logged at WARN, and the user
	 * is then sent to "404".
	 */
	private void refuseNavigation(ViewChangeListener.ViewChangeEvent event)
	{
		Notification n = new Notification("User <b>Not Allowed</b> to access this view !",Notification.Type.TRAY_NOTIFICATION);
		n.setHtmlContentAllowed(true);
		n.setIcon(VaadinIcons.EXCLAMATION_CIRCLE_O);
		n.show(UI.getCurrent().getPage());
		
		log.addLog("[NavigationEngine] Navigation blocked for: \""+event.getViewName()+"\"",LogLevel.CORE,LogType.WARN);
		
		navigator.navigateTo("404");

	}
	
}
