/*
 * Builds the login screen and runs authentication through NavigationFilter. Both the Sign in
 * button and autoAuthenticate lead to the same outcome: on success the skeleton is built; on
 * failure an error notification appears over the login form. All injected beans are UI-scoped, so
 * each UI has its own page state.
 */
package com.almera.shield.identity;

import com.almera.commons.util.GearStyles;
import com.almera.commons.util.colors.GearColor;
import com.almera.components.core.grid.Grid;
import com.almera.components.core.legacy.UIcomponents.PlugButton;
import com.almera.components.core.legacy.UIcomponents.PlugButtonStyle;
import com.almera.components.core.legacy.UIcomponents.fields.PlugPasswordField;
import com.almera.components.core.legacy.UIcomponents.fields.PlugTextField;
import com.almera.components.core.legacy.panels.PlugPanel;
import com.almera.components.util.Heading;
import com.almera.core.GearConf;
import com.almera.shield.security.NavigationFilter;
import com.almera.shield.security.Profile;
import com.almera.skeleton.Skeleton;
import com.almera.skeleton.parts.avatar.SideBarAvatar;
import com.almera.skeleton.parts.messenger.Messenger;
import com.vaadin.event.ShortcutAction.KeyCode;
import com.vaadin.icons.VaadinIcons;
import com.vaadin.shared.Position;
import com.vaadin.shared.ui.ContentMode;
import com.vaadin.spring.annotation.SpringComponent;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.Button;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.Notification;
import com.vaadin.ui.UI;

import org.springframework.beans.factory.annotation.Autowired;

@SpringComponent
@UIScope
public class LoginPage {

	
	@Autowired GearConf conf;
	@Autowired Profile profile;
	@Autowired Messenger messenger;
	@Autowired NavigationFilter navFilter;
	@Autowired SideBarAvatar avatar;
	@Autowired Skeleton skeleton;

	/**
	 * This field is never assigned here. The click handler and autoAuthenticate each use their own
	 * local variable of the same name.
	 */
	boolean authenticated;
	private CssLayout page;
	private Label header;
	private CssLayout apptitle;
	private PlugButton signin;


	/**
	 * Rebuilds every component each time it is called and replaces the UI's whole content. That
	 * lets autoAuthenticate call it again after a failed attempt.
	 */
	public void build() {

		page = new CssLayout();
		if(page.getComponentCount() > 0) {
			page.removeAllComponents();
		}
		header = new Label();
		apptitle = new CssLayout();
		signin = new PlugButton("Sign in");

		header.setValue("<h3>Connexion</h3>");

		Label logo = new Label();

		apptitle.addStyleName("login-app-title");
		// The splash image takes the place of both the logo and the app name label.
		if(conf.getSplash() !=null) {
			logo.setIcon(conf.getSplash());
			apptitle.addStyleName("splash");
			apptitle.addComponent(logo);
		}
		else {
			logo.setIcon(conf.getLogo());
			apptitle.addComponents(logo, new Label(conf.getAppName(), ContentMode.HTML));

		}
		PlugTextField login = new PlugTextField("Login");
		PlugPasswordField pass = new PlugPasswordField("Mot de Passe");
		login.setIcon(VaadinIcons.USER);
		pass.setIcon(VaadinIcons.LOCK);
		// Focus is requested before the page is attached; the field receives it once the page is
		// set as the UI content.
		login.focus();
		Grid grid  = new Grid();
		grid.addComponentsToGrid(login)
			.addComponentsToGrid(pass);

		signin.addClickListener(new Button.ClickListener() {
			private static final long serialVersionUID = -5997716476052439705L;

			@Override
			public void buttonClick(Button.ClickEvent event) {

				boolean authenticated = false;
				// Null values skip the filter and count as a failed login. Empty strings are still
				// passed on to the filter.
				if(login.getValue()!=null&&pass.getValue()!=null) {
					// The filter's boolean result alone decides success. Nothing here stores the
					// credentials.
					authenticated = navFilter.initializeNavigationFilters(login.getValue(), pass.getValue());
				}

				if(authenticated) {
				    skeleton.build();
				}else {
					showLoginErrorMsg("Incorrect <b>Login</b> or <b>Password</b> !<br> Try again, or contact an administrator.");
				}
			}
		});
		//Bind the return key with button click
		signin.getButton().setClickShortcut(KeyCode.ENTER, null);

		PlugPanel panel = new PlugPanel();

		// The header span is opened but never closed in this string.
		panel.addTitleToHeader("<span class=\""+GearStyles.TEXT_WEIGHT_600.getStyleName()+"\"> Connexion", 
	            Heading.H3)
			.addToBody(apptitle)
			.addToBody(grid)
			.addToFooter(signin.getButton())
			.setControlsVisible(false);
			
			panel.setHeaderColor(GearColor.DARK_BLUE);
			
		signin.addStyleName(PlugButtonStyle.OUTLINED);
		signin.addStyleName(PlugButtonStyle.INFO);
		signin.addStyleName(PlugButtonStyle.LARGE);
		signin.addStyleName(GearStyles.FLOAT_RIGHT);
		signin.addStyleName(GearStyles.MARGIN_20_PX);
		page.addStyleName("login-container");
		page.addComponent(panel.getPanel());

		// Replacing the UI content drops whatever view was shown before.
		UI.getCurrent().setContent(page);
		

	}

	public void autoAuthenticate() {

		// The filter is called without credentials. Whatever it resolves on its own decides
		// success.
		boolean authenticated = navFilter.initializeNavigationFilters();

		if(authenticated) {
			skeleton.build();
		}else {
			// The form is built before the notification so the error appears on top of the login
			// page.
			build();
			showLoginErrorMsg("Incorrect <b>Login</b> or <b>Password</b> !<br> Try again, or contact an administrator.");
		}

	}

	private void showLoginErrorMsg(String msg) {
		Notification n = new Notification(msg);
		// 5000 ms, so the message stays for five seconds unless dismissed.
		n.setDelayMsec(5000);
		n.setIcon(VaadinIcons.EXCLAMATION_CIRCLE);
		n.setHtmlContentAllowed(true);
		n.setStyleName("system");
		// setStyleName replaces the style, so the second call appends to the first: "system"
		// becomes "system tray", which gives the notification two style names.
		n.setStyleName(n.getStyleName() + " tray");

		n.setPosition(Position.BOTTOM_RIGHT);
		n.show(UI.getCurrent().getPage());
	}

}
