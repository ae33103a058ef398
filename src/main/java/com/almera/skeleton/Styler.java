/*
 * Styles the injected skeleton parts and wires their UI behaviour for the current UI. Each part's
 * base layout gets its own style name. The layout is made responsive when configuration asks for
 * it. A menu button flips one shared toggle style on the sidebar, header, body and footer. Windows
 * attached while the browser is narrow get an extra style. A static field ensures that a
 * session-init hook, which edits the bootstrap page of later sessions, is registered only once per
 * service. The toggle methods share the sidebarToggleEnabled flag, so its value must match the
 * style currently on the four layouts.
 */
package com.almera.skeleton;

import com.almera.commons.logging.GearLogger;
import com.almera.commons.logging.LogLevel;
import com.almera.commons.logging.LogType;
import com.almera.core.GearConf;
import com.almera.skeleton.messages.SkeletonMessages;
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
import com.almera.skeleton.util.SkeletonStyleNames;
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
	/**
	 * Tracks whether the toggle style is currently on the four layouts; buildSideBarToggle sets it
	 * to true and each button click inverts it.
	 */
	private boolean sidebarToggleEnabled;
	/** The service whose new sessions already get the bootstrap listener: it is added once. */
	private static VaadinService bootstrapService;
	
	
	/** Applies CSS theme for Skeleton **/
	public Styler applyTheme(String theme) {
		
		log.addLog(SkeletonMessages.SKELETON_STYLER_INIT_MSG, LogLevel.CORE, LogType.INFO);
		
		log.addLog(SkeletonMessages.SKELETON_THEME_SELECTED_MSG + theme, LogLevel.CORE, LogType.INFO);
		
		// Each part receives a distinct style name, which the theme can use to target that region.
		this.root.getBaseCssLayout().addStyleName(SkeletonStyleNames.ROOT_STYLE_NAME);
		
		this.header.getBaseCssLayout().addStyleName(SkeletonStyleNames.HEADER_STYLE_NAME);
		this.headerCtrlsWrapper.getBaseCssLayout().addStyleName(SkeletonStyleNames.HEADER_CONTROLS_WRAPPER_STYLE_NAME);
		this.headerNavWrapper.getBaseCssLayout().addStyleName(SkeletonStyleNames.HEADER_NAV_WRAPPER_STYLE_NAME);
		this.headerNav.getBaseCssLayout().addStyleName(SkeletonStyleNames.HEADER_NAV_STYLE_NAME);
		this.toolsNav.getBaseCssLayout().addStyleName(SkeletonStyleNames.HEADER_TOOLS_NAV_STYLE_NAME);
		this.sidebarAvatar.getBaseCssLayout().addStyleName(SkeletonStyleNames.AVATAR);
		this.headerAvatar.getBaseCssLayout().addStyleName(SkeletonStyleNames.AVATAR_IN_HEADER);
		this.toolbarToggle.getBaseCssLayout().addStyleName(SkeletonStyleNames.HEADER_TOOLBAR_TOGGLE_NAV_STYLE_NAME);
		this.menuToggle.getBaseCssLayout().addStyleName(SkeletonStyleNames.HEADER_MENU_TOGGLE_WRAPPER_STYLE_NAME);
		
		this.sidebar.getBaseCssLayout().addStyleName(SkeletonStyleNames.SIDEBAR_STYLE_NAME);
		
		this.body.getBaseCssLayout().addStyleName(SkeletonStyleNames.BODY_STYLE_NAME);
		this.bodyHeader.getBaseCssLayout().addStyleName(SkeletonStyleNames.BODY_HEADER_STYLE_NAME);
		this.bodyContent.getBaseCssLayout().addStyleName(SkeletonStyleNames.BODY_CONTENT_STYLE_NAME);
		this.bodyFooter.getBaseCssLayout().addStyleName(SkeletonStyleNames.BODY_FOOTER_STYLE_NAME);
		
		this.toolbar.getBaseCssLayout().addStyleName(SkeletonStyleNames.TOOLBAR_STYLE_NAME);
		this.messenger.getBaseCssLayout().addStyleName(SkeletonStyleNames.MESSENGER_STYLE_NAME);
		this.footer.getBaseCssLayout().addStyleName(SkeletonStyleNames.FOOTER_STYLE_NAME);
		this.overlay.getBaseCssLayout().addStyleName(SkeletonStyleNames.OVERLAY_STYLE_NAME);
		this.drawer.getBaseCssLayout().addStyleName(SkeletonStyleNames.DRAWER_STYLE_NAME);
		
		log.addLog(SkeletonMessages.SKELETON_THEME_APPLIED_MSG + theme, LogLevel.CORE, LogType.INFO);
		
		// Responsive mode is applied only when the configuration enables it; otherwise no
		// responsive handling is added here.
		if(conf.isResponsive()) 
			Responsive.makeResponsive(UI.getCurrent(), UI.getCurrent().getContent(), this.root.getBaseCssLayout());
		
		
		/** Make sure that sidebar is always toggle **/
		this.buildSideBarToggle(menuToggle.getToggle());
		// Sidebar starts with the toggle style applied, matching the flag value of true set just
		// above.
		this.toggleSideBar(true);
		
		// Registered on every call, so each UI gets its own listener. Only components whose class
		// is exactly Window match, because getClass().equals rejects subclasses. Width is read at
		// attach time: for example, at 800 pixels the window gets "responsive-window", and at 1024
		// it does not.
		UI.getCurrent().addComponentAttachListener( event -> {
				if(event.getAttachedComponent().getClass().equals(Window.class)) {
					Window w = (Window) event.getAttachedComponent();
					if(UI.getCurrent().getPage().getBrowserWindowWidth() < 900) 
						w.addStyleName("responsive-window");
				}
		} );
		
		// The check compares by identity. The first call on a service stores it and registers the
		// hook. Later calls on the same service return here, after the attach listener is already
		// in place, so no duplicate hooks are added.
		VaadinService service = UI.getCurrent().getSession().getService();
		if(bootstrapService == service)
			return this;
		bootstrapService = service;
		service.addSessionInitListener(new SessionInitListener() {
			
			private static final long serialVersionUID = 3751963083416596756L;

			@Override
			public void sessionInit(SessionInitEvent event) {
				// Fires only for sessions created after registration, so the session already
				// running when this is first registered does not get the bootstrap listener.
				event.getSession().addBootstrapListener(new BootstrapListener() {
					
					private static final long serialVersionUID = 8822850858052722142L;

					@Override
					public void modifyBootstrapPage(BootstrapPageResponse response) {
						// Adds an HTML comment node at the end of the page body; it is not
						// rendered to the user.
						response.getDocument().body().appendChild(new Comment("Powered by Alex Sample!",""));
						
						/** Trigger to force responsive apps adjustment (responsive purposes) **/
						response.getDocument().head().prependElement("meta").attr("name", "viewport")
						.attr("content", "width=device-width");
					}
					
					// Fragment bootstrap responses, such as embedded apps, are left unchanged.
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
		// True adds the same toggle style name to sidebar, header, body and footer, and false
		// removes it from all four, so the four regions always change together.
		if(toggle) {
			this.sidebar.getBaseCssLayout().addStyleName(SkeletonStyleNames.SIDEBAR_TOGGLE_STYLE_NAME);
			this.header.getBaseCssLayout().addStyleName(SkeletonStyleNames.SIDEBAR_TOGGLE_STYLE_NAME);
			this.body.getBaseCssLayout().addStyleName(SkeletonStyleNames.SIDEBAR_TOGGLE_STYLE_NAME);
			this.footer.getBaseCssLayout().addStyleName(SkeletonStyleNames.SIDEBAR_TOGGLE_STYLE_NAME);
		} else {
			this.sidebar.getBaseCssLayout().removeStyleName(SkeletonStyleNames.SIDEBAR_TOGGLE_STYLE_NAME);
			this.header.getBaseCssLayout().removeStyleName(SkeletonStyleNames.SIDEBAR_TOGGLE_STYLE_NAME);
			this.body.getBaseCssLayout().removeStyleName(SkeletonStyleNames.SIDEBAR_TOGGLE_STYLE_NAME);
			this.footer.getBaseCssLayout().removeStyleName(SkeletonStyleNames.SIDEBAR_TOGGLE_STYLE_NAME);
		}
	}
	
	
	/**
	 * Build Sidebar toggle listener
	 * 
	 * @param Button toggler
	 */
	private void buildSideBarToggle(Button toggle) {
		// Each click inverts both the styles and the flag: when the flag is true, the click
		// removes the styles and sets it to false, and the next click restores them.
		toggle.addClickListener ( event -> {
				if(this.sidebarToggleEnabled) {	
					this.toggleSideBar(false);
					sidebarToggleEnabled = false;
				} else { 
					this.toggleSideBar(true);
					sidebarToggleEnabled = true;
				}
		});
		// Sets the initial state to toggled so the first click removes the styles.
		this.toggleSideBar(true);
		sidebarToggleEnabled = true;
	}
	
}
