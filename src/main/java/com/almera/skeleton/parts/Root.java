package com.almera.skeleton.parts;

import com.almera.commons.logging.GearLogger;
import com.almera.commons.logging.LogLevel;
import com.almera.commons.logging.LogType;
import com.almera.core.GearConf;
import com.almera.skeleton.messages.SkeletonMessages;
import com.almera.skeleton.parts.body.Body;
import com.almera.skeleton.parts.drawer.Drawer;
import com.almera.skeleton.parts.footer.Footer;
import com.almera.skeleton.parts.header.Header;
import com.almera.skeleton.parts.messenger.Messenger;
import com.almera.skeleton.parts.overlay.Overlay;
import com.almera.skeleton.parts.sidebar.Sidebar;
import com.almera.skeleton.parts.toolbar.ToolBar;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.UI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * This is the root of all. The top container for a complete skeleton,
 * holding the header, sidebar, body, toolbar, messenger, footer, overlay
 * and drawer in its base layout.
 * <br>
 * Once this is built, you can access the layout by using {@link SkeletonComponent#getLayout()}.
 *
 */
@Component
@UIScope
public class Root extends SkeletonComponent {

	
	@Autowired
	GearConf conf;
		
	@Autowired
	Header header;
	
	@Autowired
	Sidebar sidebar;
	
	@Autowired
	Body body;
	
	@Autowired
	ToolBar toolbar;
	
	@Autowired
	Messenger messenger;
	
	@Autowired
	Footer footer;
	
	@Autowired
	Overlay overlay;
	
	@Autowired
	Drawer drawer;
	
	
	@Autowired
	private GearLogger log;
	
	/**
	 * Runs from buildAndGetLayout, after the base layout is created, so addComponent has a target.
	 * Each child builds a fresh layout of its own here.
	 */
	@Override
	public void build() 
	{
		//Add components to base layout
		addComponent(header.buildAndGetLayout());
		// The CssLayout keeps insertion order. Changing the order of these calls changes the order
		// of the parts in the page, which the stylesheet may rely on.
		addComponent(sidebar.buildAndGetLayout());
		addComponent(body.buildAndGetLayout());
		addComponent(toolbar.buildAndGetLayout());
		addComponent(messenger.buildAndGetLayout());
		addComponent(footer.buildAndGetLayout());
		addComponent(overlay.buildAndGetLayout());
		addComponent(drawer.buildAndGetLayout());
		
		

		// With no page title configured, the browser title is left as it is.
		if(conf.getPageTitle()!=null)
			UI.getCurrent().getPage().setTitle(conf.getPageTitle());
		
		log.addLog(SkeletonMessages.ROOT_BUILT ,
						LogLevel.CORE,LogType.INFO);
	}

}
