/*
 * Holds the per-UI settings that the engine reads at start-up: Gear reads the log level and the
 * shield flag, Shield reads the responsive and default-user flags, and LoginPage reads the splash,
 * logo and app name. Every setter returns this, so a whole configuration can be written as one
 * chained call. Because the bean is UI-scoped, each Vaadin UI gets its own instance, and changes
 * made in one UI do not reach another.
 */
package com.almera.core;

import com.almera.commons.logging.LogLevel;
import com.almera.commons.navigation.Navigation;
import com.almera.commons.navigation.ToolsNavigation;
import com.almera.shield.identity.AuthenticationStrategy;
import com.vaadin.server.Resource;
import com.vaadin.server.ThemeResource;
import com.vaadin.spring.annotation.UIScope;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
@UIScope
public class GearConf {

	/**
	 * LoginPage shows this in an HTML-mode label when no splash is set, so any markup in the name
	 * is rendered rather than shown as text.
	 */
	private String appName;
	private String theme;
	private Resource logo;
	private LogLevel logLevel;
	private Navigation sidebarNav;
	private Navigation headerNav;
	private ToolsNavigation toolsNav;
	private String pageTitle;
	private boolean responsive;
	private boolean notificationSoundEnabled;
	/**
	 * When this stays null, the login page shows the logo and app name instead of a splash image.
	 */
	private Resource splash = null;

	/**
	 * Written by both deployShield and setShieldDeployed. It starts false, so by default Gear
	 * builds the skeleton without a login page.
	 */
	private boolean shieldDeployed;
	/**
	 * Starts empty and is never null. Strategies keep the order in which they were added, and
	 * adding the same one twice keeps both copies.
	 */
	private List<AuthenticationStrategy> authenticationStrategies = new ArrayList<>();


	// if Default user is provided, autologin is performed instead
	private String defaultLogin;
	private String defaultPass;
	/**
	 * Only setDefaultUser sets this to true, and nothing here resets it. Shield uses it to choose
	 * auto-authentication over the login form.
	 */
	private boolean providedDefaultUser = false;
	
	
	// GearEngine user default parameters
	private String avatarTargetUri;
	private String avatarCaption;
	private String homeViewUri;
	private boolean headerAvatarVisible;
	private boolean sidebarAvatarVisible;
	private String footerCaption;


	/**
	 * Fields not set here (header and tools navigation, the shield flag, the default credentials)
	 * keep Java defaults: null or false.
	 */
	public GearConf() {
		appName = "No Name";
		theme = "valo";
		logo = new ThemeResource("img/gear_logo.jpg");
		logLevel = LogLevel.DEBUG;
		sidebarNav = null;
		pageTitle = null;
		notificationSoundEnabled = true;
		responsive = false;
		avatarTargetUri = "";
		avatarCaption = "";
		homeViewUri = "";
		headerAvatarVisible = false;
		sidebarAvatarVisible = false;
		footerCaption = "<b>Copyright</b> - Gear Engine \u00a9 2017";

	}

	public GearConf setAppName(String appName) {
		this.appName = appName;
		return this;
	}

	public String getAppName() {
		return appName;
	}

	@Deprecated
	public GearConf setTheme(String theme) {
		this.theme = theme;
		return this;
	}

	public String getTheme() {
		return theme;
	}

	public GearConf setLogo(Resource logo) {
		this.logo = logo;
		return this;
	}

	public Resource getLogo() {
		return logo;
	}

	public LogLevel getLogLevel() {
		return logLevel;
	}

	public GearConf setLogLevel(LogLevel logLevel) {
		this.logLevel = logLevel;
		return this;
	}

	public Navigation getSidebarNav() {
		return sidebarNav;
	}

	public GearConf setSidebarNav(Navigation nav) {
		this.sidebarNav = nav;
		return this;
	}

    public Navigation getHeaderNav() {
        return headerNav;
    }

    public GearConf setHeaderNav(Navigation headerNav) {
        this.headerNav = headerNav;
        return this;
	}
	
	public ToolsNavigation getToolsNav() {
        return toolsNav;
    }

    public GearConf setToolsNav(ToolsNavigation toolsNav) {
        this.toolsNav = toolsNav;
        return this;
	}
	

	/**
	 * Any non-null resource switches the login page to splash mode, where only the image is shown,
	 * without the app name.
	 */
	public GearConf setAppSlpash(Resource splash) {
		this.splash = splash;
		return this;
	}

	public Resource getSplash() {
		return splash;
	}

	public String getPageTitle() {
		return this.pageTitle;
	}

	/**
	 * Set the page title
	 * @param pageTitle the page title
	 * @return this configuration
	 */
	public GearConf setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
		return this;
	}



	public boolean isNotificationSoundEnabled() {
		return notificationSoundEnabled;
	}



	public GearConf setNotificationSoundEnabled(boolean notificationSoundEnabled) {
		this.notificationSoundEnabled = notificationSoundEnabled;
		return this;
	}


	public boolean isResponsive() {
		return responsive;
	}


	/**
	 * One-way: no method here sets responsive back to false.
	 */
	public GearConf makeResponsive() {
		responsive = true;
		return this;
	}



	/**
	 * Same effect as setShieldDeployed. Shield.deploy also sets the flag to true itself.
	 */
	public GearConf deployShield(boolean deployed) {
		this.shieldDeployed = deployed;
		return this;
	}


	public boolean isShieldDeployed() {
		return shieldDeployed;
	}



	/**
	 * Returns the backing list itself, so changes made through it change this configuration.
	 */
	public List<AuthenticationStrategy> getAuthenticationStrategies() {
		return authenticationStrategies;
	}

	public GearConf addAuthenticationStrategy(AuthenticationStrategy strategy) {
		this.authenticationStrategies.add(strategy);
		return this;
	}



	/**
	 * Marks the default user as provided even if login or pass is null. Only the flag, not the
	 * values, decides the path Shield takes.
	 */
	public GearConf setDefaultUser(String login, String pass) {
		this.providedDefaultUser = true;
		this.defaultLogin = login;
		this.defaultPass = pass;
		return this;
	}

	
	public String getDefaultLogin()	{		
		return this.defaultLogin;		
	}

	public String getDefaultPass()	{		
		return this.defaultPass;		
	}

	public boolean isDefaultUserProvided() {
		return this.providedDefaultUser;
	}

	public GearConf setShieldDeployed(boolean shieldDeployed) {
		this.shieldDeployed = shieldDeployed;
		return this;
	}

	public String getAvatarTargetUri() {
		return avatarTargetUri;
	}

	public GearConf setAvatarTargetUri(String avatarTargetUri) {
		this.avatarTargetUri = avatarTargetUri;
		return this;
	}

	public GearConf setAvatarCaption(String avatarCaption) {
		this.avatarCaption = avatarCaption;
		return this;
	}

	public String getAvatarCaption() {
		return avatarCaption;
	}

	public String getHomeViewUri() {
		return homeViewUri;
	}

	public GearConf setHomeViewUri(String homeViewUri) {
		this.homeViewUri = homeViewUri;
		return this;
	}

	public boolean isHeaderAvatarVisible() {
		return headerAvatarVisible;
	}
	
	public boolean isSidebarAvatarVisible() {
		return this.sidebarAvatarVisible;
	}

	public GearConf setSidebarAvatarVisible(boolean sidebarAvatarVisible) {
		this.sidebarAvatarVisible = sidebarAvatarVisible;
		return this;
	}

	public GearConf setHeaderAvatarVisible(boolean headerAvatarVisible) {
		this.headerAvatarVisible = headerAvatarVisible;
		return this;
	}

	public String getFooterCaption() {
		return footerCaption;
	}

	public GearConf setFooterCaption(String footerCaption) {
		this.footerCaption = footerCaption;
		return this;
	}

	
}
