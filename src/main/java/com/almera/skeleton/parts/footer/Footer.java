/*
 * Fills the footer with a single label that shows the footer caption from the configuration.
 */
package com.almera.skeleton.parts.footer;

import com.almera.core.GearConf;
import com.almera.skeleton.parts.SkeletonComponent;
import com.vaadin.shared.ui.ContentMode;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.Label;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@UIScope
public class Footer extends SkeletonComponent{

   @Autowired private GearConf conf;

    @Override
    public void build() {

        // HTML mode makes markup in the configured caption render as formatting instead of literal
        // tags.
        Label title = new Label(
            conf.getFooterCaption(), ContentMode.HTML
        );
        addComponent(title);

    }

}
