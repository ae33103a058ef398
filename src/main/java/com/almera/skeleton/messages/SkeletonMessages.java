/*
 * Holds the fixed log texts that the skeleton's builders, navigation engine and root pass to
 * GearLogger.addLog as they build the layout. Each text starts with a bracketed tag naming the
 * class that logs it, so the log shows which build step produced a line.
 */
package com.almera.skeleton.messages;

public class SkeletonMessages 
{

	public static final String LOG_LINE = "  -----------------------------";
	
	
	
	public static final String SKELETON_HEADER_NAVIGATION_BUILD_START = " #### [HeaderNavigationBuilder] Header navigation build started";
	
	/**
	 * Logged only when GearConf already holds a header navigation, not when the empty one is put
	 * in its place.
	 */
	public static final String SKELETON_HEADER_NAVIGATION_WAS_FOUND = " #### [HeaderNavigationBuilder] Header navigation was provided!";
	
	public static final String SKELETON_HEADER_NAVIGATION_BUILT = " #### [HeaderNavigationBuilder] Header navigation built";
	
	
	
	public static final String SKELETON_TOOLS_NAVIGATION_BUILD_START = " #### [ToolsNavigationBuilder] Tools navigation build started";
	
	public static final String SKELETON_TOOLS_NAVIGATION_BUILT = " #### [ToolsNavigationBuilder] Tools navigation built";
		
	
	
	public static final String SKELETON_SIDE_NAVIGATION_BUILD_START = " #### [SidebarNavigationBuilder] Side navigation build started";
	
	public static final String SKELETON_SIDE_NAVIGATION_BUILT = " #### [SidebarNavigationBuilder] Side navigation built";
	
	/**
	 * SidebarNavigationBuilder logs this one at WARN level; the other builder texts shown here go
	 * out at INFO.
	 */
	public static final String SKELETON_SIDE_NAVIGATION_WAS_NULL = " #### [SidebarNavigationBuilder] Side navigation was null";
	
	
	
	public static final String SKELETON_STYLER_INIT_MSG = " #### [Styler] Begining styler actions";
	
	/**
	 * Ends in a colon and a space, leaving room for text appended after it.
	 */
	public static final String SKELETON_THEME_SELECTED_MSG =" #### [Styler] Theme selected for Skeleton : ";
	
	public static final String SKELETON_THEME_APPLIED_MSG =" #### [Styler] Theme applied ! ";
	
	
	
	public static final String SKELETON_INIT_MSG =" #### [Skeleton] SKELETON CONSTRUCTION INITIALIZED";
	
	public static final String SKELETON_FINISH_MSG =" #### [Skeleton] SKELETON CONSTRUCTION COMPLETE!";
	
	
	
	public static final String NAVIGATOR_HOOKED =" #### [NavigationEngine] View Navigator Hooked";
	
	public static final String ROOT_BUILT =" #### [Root] Skeleton foundation components built";
	
	
	
}
