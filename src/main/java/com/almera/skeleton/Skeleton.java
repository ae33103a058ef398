/*
 * Builds the per-UI page scaffolding in a fixed order: log a start banner, build the root layout,
 * build the sidebar, header and tools navigation, create the navigator over the body content
 * layout, apply the configured theme, install the root layout as the UI content, log a finish
 * banner, then open the home view. Opening the home view comes last, after the layout is the UI
 * content.
 */
package com.almera.skeleton;

import com.almera.commons.logging.GearLogger;
import com.almera.commons.logging.LogLevel;
import com.almera.commons.logging.LogType;
import com.almera.core.GearConf;
import com.almera.skeleton.messages.SkeletonMessages;
import com.almera.skeleton.navigation.HeaderNavigationBuilder;
import com.almera.skeleton.navigation.NavigationEngine;
import com.almera.skeleton.navigation.SidebarNavigationBuilder;
import com.almera.skeleton.navigation.ToolsNavigationBuilder;
import com.almera.skeleton.parts.Root;
import com.almera.skeleton.parts.body.BodyContent;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.UI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@UIScope
public class Skeleton {
	
	@Autowired private Styler styler;
	@Autowired private GearConf conf;
	@Autowired private SidebarNavigationBuilder sidebarNavigationBuilder;
	@Autowired private HeaderNavigationBuilder headerNavigationBuilder;
	@Autowired private ToolsNavigationBuilder toolsNavigationBuilder;
	@Autowired private NavigationEngine navEngine;
	@Autowired private Root root;
	@Autowired private BodyContent bodyContent;
	@Autowired private GearLogger log; 
	
	
	/* Builds Skeleton Object */
	public Skeleton build() {
		log.addLine();
		log.addLog(SkeletonMessages.SKELETON_INIT_MSG, LogLevel.CORE, LogType.INFO);
		log.addLine();
		
		 // The returned root layout is held here and only becomes the UI content after navigation
		 // and theming are set up.
		 CssLayout content = root.buildAndGetLayout();
		
		/*** Navigation builders **/
		this.sidebarNavigationBuilder.build();
		this.headerNavigationBuilder.build();
		this.toolsNavigationBuilder.build();
		
		/*** Navigator (navigation Engine) **/
		this.navEngine.buildNavigator(bodyContent.getBaseCssLayout());
		
		/*** Apply style and theme ***/
		this.styler.applyTheme(conf.getTheme());
		
		/*** Add Root Layout to UI ***/
		UI.getCurrent().setContent(content);
		
		// The finish banner mirrors the start banner: a line, the message at CORE level, a line.
		log.addLine();
		log.addLog(SkeletonMessages.SKELETON_FINISH_MSG, LogLevel.CORE, LogType.INFO);
		log.addLine();
		
		/** Navigate to home View **/
		this.navEngine.navigateToHomeView();
		
		// Returns the same instance so the call can be chained.
		return this;
		
		
	}
	
	
	
}
