/*
 * Collects the header's controls in this order: the navigation wrapper, the header avatar, the
 * toolbar toggle and a logout button. The first three are UI-scoped parts whose layouts are built
 * here. The logout button is created anew on each build, and its handler acts on the UI that
 * received the click.
 */
package com.almera.skeleton.parts.header;

import com.almera.core.GearConf;
import com.almera.skeleton.parts.SkeletonComponent;
import com.almera.skeleton.parts.avatar.HeaderAvatar;
import com.almera.skeleton.parts.header.nav.HeaderNavWrapper;
import com.almera.skeleton.parts.header.nav.HeaderToolbarToggle;
import com.almera.skeleton.util.SkeletonStyleNames;
import com.vaadin.icons.VaadinIcons;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.Button;
import com.vaadin.ui.UI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
  * Header controls wrapper.
  */
@Component
@UIScope
public class HeaderControlsWrapper extends SkeletonComponent{

    @Autowired private HeaderNavWrapper navWrapper;
    @Autowired private HeaderToolbarToggle toolbarToggle;
    @Autowired private HeaderAvatar avatar;
    @Autowired private GearConf conf;

    @Override
    public void build(){

        // The add order fixes the display order, and the avatar's own build decides whether it is
        // visible.
        addComponent(navWrapper.buildAndGetLayout());
        addComponent(avatar.buildAndGetLayout());
        addComponent(toolbarToggle.buildAndGetLayout());

        // The button shows only the sign-out icon and has no caption text.
        Button logout = new Button(VaadinIcons.SIGN_OUT);
            logout.addStyleName("quiet");
            logout.addStyleName("danger");
            logout.addStyleName(SkeletonStyleNames.HEADER_LOGOUT_BTN);
            // The handler asks the browser to reload the page and ends the session, so the reload
            // starts signed out.
            logout.addClickListener(
                event -> {
                 // Both calls go through UI.getCurrent(), so they act on the UI and session that
                 // handled this click.
                 UI.getCurrent().getPage().reload();
                 UI.getCurrent().getSession().close(); });

        addComponent(logout);

    }
}
