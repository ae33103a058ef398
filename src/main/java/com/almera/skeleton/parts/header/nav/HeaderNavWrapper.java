/*
 * Groups the header navigation and the tools navigation by adding their layouts, in that order, to
 * this part's layout. Both are the UI-scoped instances that belong to the same UI.
 */
package com.almera.skeleton.parts.header.nav;

import com.almera.skeleton.parts.SkeletonComponent;
import com.vaadin.spring.annotation.UIScope;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
  * Header navigation wrapper.
  */
@Component
@UIScope
public class HeaderNavWrapper extends SkeletonComponent{

    @Autowired private HeaderNav headerNav;
    @Autowired private ToolsNav toolsNav;

    @Override
    public void build(){
        addComponent(headerNav.buildAndGetLayout());
        addComponent(toolsNav.buildAndGetLayout());
    }


}
