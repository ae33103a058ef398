package com.almera.skeleton;

import com.almera.commons.logging.GearLogger;
import com.almera.commons.logging.LogLevel;
import com.almera.commons.logging.LogType;
import com.almera.core.GearConf;
import com.almera.skeleton.parts.Root;
import com.almera.skeleton.parts.avatar.HeaderAvatar;
import com.almera.skeleton.parts.avatar.SideBarAvatar;
import com.almera.skeleton.parts.body.Body;
import com.almera.skeleton.parts.body.BodyContent;
import com.almera.skeleton.parts.body.BodyFooter;
import com.almera.skeleton.parts.body.BodyHeader;
import com.almera.skeleton.parts.drawer.Drawer;
import com.almera.skeleton.parts.footer.Footer;
import com.almera.skeleton.parts.header.Header;
import com.almera.skeleton.parts.header.HeaderControlsWrapper;
import com.almera.skeleton.parts.header.nav.HeaderMenuToggle;
import com.almera.skeleton.parts.header.nav.HeaderNav;
import com.almera.skeleton.parts.header.nav.HeaderNavWrapper;
import com.almera.skeleton.parts.header.nav.HeaderToolbarToggle;
import com.almera.skeleton.parts.header.nav.ToolsNav;
import com.almera.skeleton.parts.messenger.Messenger;
import com.almera.skeleton.parts.overlay.Overlay;
import com.almera.skeleton.parts.sidebar.Sidebar;
import com.almera.skeleton.parts.toolbar.ToolBar;
import com.vaadin.server.BootstrapFragmentResponse;
import com.vaadin.server.BootstrapListener;
import com.vaadin.server.BootstrapPageResponse;
import com.vaadin.server.Responsive;
import com.vaadin.server.SessionInitEvent;
import com.vaadin.server.SessionInitListener;
import com.vaadin.server.VaadinService;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.Button;
import com.vaadin.ui.UI;
import com.vaadin.ui.Window;

import org.jsoup.nodes.Comment;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@UIScope
public class Styler {
	
	@Autowired private Root root;
	@Autowired private Header header;
	@Autowired private HeaderControlsWrapper headerCtrlsWrapper;
	@Autowired private HeaderNavWrapper headerNavWrapper;
	@Autowired private HeaderNav headerNav;
	@Autowired private ToolsNav toolsNav;
	@Autowired private SideBarAvatar sidebarAvatar;
	@Autowired private HeaderAvatar headerAvatar;
	@Autowired private HeaderToolbarToggle toolbarToggle;
	@Autowired private HeaderMenuToggle menuToggle;
	@Autowired private Sidebar sidebar;
	@Autowired private Body body;
	@Autowired private  BodyHeader bodyHeader;
	@Autowired private BodyContent bodyContent;
	@Autowired private BodyFooter bodyFooter;
	@Autowired private ToolBar toolbar;
	@Autowired private Messenger messenger;
	@Autowired private Footer footer;
	@Autowired private Overlay overlay;
	@Autowired private Drawer drawer;
	@Autowired private GearLogger log;
	@Autowired private GearConf conf;
	private boolean sidebarToggleEnabled;
	/** The service whose new sessions already get the bootstrap listener: it is added once. */
	private static VaadinService bootstrapService;
	
	
	/** Applies CSS theme for Skeleton **/
	public Styler applyTheme(String theme) {
		
		log.addLog(" #### [Styler] Begining styler actions", LogLevel.CORE, LogType.INFO);
		
		log.addLog(" #### [Styler] Theme selected for Skeleton : " + theme, LogLevel.CORE, LogType.INFO);
		
		this.root.getBaseCssLayout().addStyleName("root");
		
		this.header.getBaseCssLayout().addStyleName("header");
		this.headerCtrlsWrapper.getBaseCssLayout().addStyleName("header-controls-wrapper");
		this.headerNavWrapper.getBaseCssLayout().addStyleName("header-nav-wrapper");
		this.headerNav.getBaseCssLayout().addStyleName("header-nav");
		this.toolsNav.getBaseCssLayout().addStyleName("header-tools-nav");
		this.sidebarAvatar.getBaseCssLayout().addStyleName("avatar");
		this.headerAvatar.getBaseCssLayout().addStyleName("avatar-in-header");
		this.toolbarToggle.getBaseCssLayout().addStyleName("header-toolbar-toggle");
		this.menuToggle.getBaseCssLayout().addStyleName("header-menu-toggle");
		
		this.sidebar.getBaseCssLayout().addStyleName("sidebar");
		
		this.body.getBaseCssLayout().addStyleName("body");
		this.bodyHeader.getBaseCssLayout().addStyleName("body-header");
		this.bodyContent.getBaseCssLayout().addStyleName("body-content");
		this.bodyFooter.getBaseCssLayout().addStyleName("body-footer");
		
		this.toolbar.getBaseCssLayout().addStyleName("toolbar");
		this.messenger.getBaseCssLayout().addStyleName("messenger");
		this.footer.getBaseCssLayout().addStyleName("footer");
		this.overlay.getBaseCssLayout().addStyleName("overlay");
		this.drawer.getBaseCssLayout().addStyleName("drawer");
		
		log.addLog(" #### [Styler] Theme applied ! " + theme, LogLevel.CORE, LogType.INFO);
		
		if(conf.isResponsive()) 
			Responsive.makeResponsive(UI.getCurrent(), UI.getCurrent().getContent(), this.root.getBaseCssLayout());
		
		
		/** Make sure that sidebar is always toggle **/
		this.buildSideBarToggle(menuToggle.getToggle());
		this.toggleSideBar(true);
		
		UI.getCurrent().addComponentAttachListener( event -> {
				if(event.getAttachedComponent().getClass().equals(Window.class)) {
					Window w = (Window) event.getAttachedComponent();
					if(UI.getCurrent().getPage().getBrowserWindowWidth() < 900) 
						w.addStyleName("responsive-window");
				}
		} );
		
		if(bootstrapService == UI.getCurrent().getSession().getService())
			return this;
		bootstrapService = UI.getCurrent().getSession().getService();
		UI.getCurrent().getSession().getService().addSessionInitListener(new SessionInitListener() {
			
			private static final long serialVersionUID = 3751963083416596756L;

			@Override
			public void sessionInit(SessionInitEvent event) {
				event.getSession().addBootstrapListener(new BootstrapListener() {
					
					private static final long serialVersionUID = 8822850858052722142L;

					@Override
					public void modifyBootstrapPage(BootstrapPageResponse response) {
						response.getDocument().body().appendChild(new Comment("Powered by Alex Sample!",""));
						
						/** Trigger to force responsive apps adjustment (responsive purposes) **/
						response.getDocument().head().prependElement("meta").attr("name", "viewport")
						.attr("content", "width=device-width");
					}
					
					@Override
					public void modifyBootstrapFragment(BootstrapFragmentResponse response) {
					}
				});
			}
		});

		return this;
	}
	
	
	/**
	 * Toggle sidebar display and style
	 * 
	 * @param boolean toggle (true - false)
	 */
	public void toggleSideBar(boolean toggle) {
		if(toggle) {
			this.sidebar.getBaseCssLayout().addStyleName("toggle");
			this.header.getBaseCssLayout().addStyleName("toggle");
			this.body.getBaseCssLayout().addStyleName("toggle");
			this.footer.getBaseCssLayout().addStyleName("toggle");
		} else {
			this.sidebar.getBaseCssLayout().removeStyleName("toggle");
			this.header.getBaseCssLayout().removeStyleName("toggle");
			this.body.getBaseCssLayout().removeStyleName("toggle");
			this.footer.getBaseCssLayout().removeStyleName("toggle");
		}
	}
	
	
	/**
	 * Build Sidebar toggle listener
	 * 
	 * @param Button toggler
	 */
	private void buildSideBarToggle(Button toggle) {
		toggle.addClickListener ( event -> {
				if(this.sidebarToggleEnabled) {	
					this.toggleSideBar(false);
					sidebarToggleEnabled = false;
				} else { 
					this.toggleSideBar(true);
					sidebarToggleEnabled = true;
				}
		});
		this.toggleSideBar(true);
		sidebarToggleEnabled = true;
	}
	
}
