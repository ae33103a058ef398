/*
 * Builds the top header bar by adding four children in order: the menu toggle, the logo inside its
 * wrapper, the application name as a title, and the controls wrapper. The title text and the logo
 * source come from the configuration. The toggle and the controls wrapper are other UI-scoped
 * parts, and their layouts are built here on each call to build.
 */
package com.almera.skeleton.parts.header;

import com.almera.core.GearConf;
import com.almera.skeleton.parts.SkeletonComponent;
import com.almera.skeleton.parts.header.nav.HeaderMenuToggle;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.Image;
import com.vaadin.ui.Label;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@UIScope
public class Header extends SkeletonComponent {

    @Autowired private GearConf conf;
    @Autowired private HeaderControlsWrapper ctrlsWrapper;
    @Autowired private HeaderMenuToggle toggle;

    private Label title;
    private Image logo;

    @Override
    public void build() {

        title = new Label(conf.getAppName());
        title.addStyleName("title");

        // The logo starts without a source and then takes its source from the configuration.
        logo = new Image();
            logo.setSource(conf.getLogo());
            logo.addStyleName("logo");

        CssLayout logowrapper = new CssLayout();
            logowrapper.addComponent(logo);
            logowrapper.addStyleName("logo-wrapper");

        // These calls set the child order of the header layout, so rearranging them rearranges the
        // bar.
        addComponent(toggle.buildAndGetLayout());
        addComponent(logowrapper);
        addComponent(title);
        addComponent(ctrlsWrapper.buildAndGetLayout());

    }

}
