/*
 * Holds the CSS style names of the page skeleton as public string constants, grouped by the region
 * they mark: the main page layout, header toolbar, messenger, avatar, drawer, header menu toggle
 * and sidebar. Changing a value renames the class for every caller using the constant, so any
 * stylesheet selector written against the old string stops matching.
 */
package com.almera.skeleton.util;

public class SkeletonStyleNames {

    //MAIN PAGE
    public static final String ROOT_STYLE_NAME = "root";
    public static final String HEADER_STYLE_NAME = "header";
    public static final String SIDEBAR_STYLE_NAME = "sidebar";
    public static final String BODY_STYLE_NAME = "body";
    public static final String BODY_HEADER_STYLE_NAME = "body-header";
    public static final String BODY_CONTENT_STYLE_NAME = "body-content";
    public static final String BODY_FOOTER_STYLE_NAME = "body-footer";
    public static final String TOOLBAR_STYLE_NAME = "toolbar";
    /**
     * This value and HEADER_TOOLBAR_TOGGLE_NAV_STYLE_NAME are distinct strings, one with a -button
     * suffix, so they mark different elements.
     */
    public static final String HEADER_TOOLBAR_BUTTON_STYLE_NAME = "header-toolbar-toggle-button";
    public static final String MESSENGER_STYLE_NAME = "messenger";
    public static final String FOOTER_STYLE_NAME = "footer";
    public static final String OVERLAY_STYLE_NAME = "overlay";
    /**
     * A bare state name rather than a region name, meant to be added and removed on an element
     * alongside its region style.
     */
    public static final String ACTIVE_STYLE_NAME = "active";


    //Header Toolbar
    public static final String HEADER_NAV_WRAPPER_STYLE_NAME = "header-nav-wrapper";
    public static final String HEADER_NAV_STYLE_NAME = "header-nav";
    public static final String HEADER_TOOLS_NAV_STYLE_NAME = "header-tools-nav";
    public static final String HEADER_CONTROLS_WRAPPER_STYLE_NAME = "header-controls-wrapper";
    public static final String HEADER_AVATAR_STYLE_NAME = "header-avatar";
    public static final String HEADER_TOOLBAR_TOGGLE_NAV_STYLE_NAME = "header-toolbar-toggle";
    public static final String HEADER_LOGOUT_BTN = "header-logout-btn";

    //Messenger
    public static final String MESSENGER_AUDIO_STYLE_NAME = "messenger-audio";


    //AVATAR COMPONENT
    public static final String AVATAR = "avatar";
    /**
     * The avatar constants share the avatar- prefix, so all parts of the component can be matched
     * under that one prefix.
     */
    public static final String AVATAR_IMG_WRAPPER= "avatar-img-wrapper";
    public static final String AVATAR_DETAILS_WRAPPER= "avatar-details-wrapper";
    public static final String AVATAR_IMG = "avatar-img";
    public static final String AVATAR_CAPTION = "avatar-caption";
    public static final String AVATAR_IN_HEADER = "avatar-in-header";


    //Drawer Menu
    public static final String DRAWER_STYLE_NAME = "drawer";


    //Header Menu Toggle
    public static final String HEADER_MENU_TOGGLE_WRAPPER_STYLE_NAME = "header-menu-toggle";
    /**
     * Unlike most constants here, the value has no region prefix, so it is a generic class name
     * shared with anything else using it.
     */
    public static final String HEADER_MENU_TOGGLE_BTN_STYLE_NAME = "toggle-btn";


    //Side bar
    public static final String SIDEBAR_TOGGLE_STYLE_NAME = "toggle";


}
