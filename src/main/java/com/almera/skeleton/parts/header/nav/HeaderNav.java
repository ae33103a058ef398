/*
 * Header navigation part that shows only a fixed text label.
 */
package com.almera.skeleton.parts.header.nav;

import com.almera.skeleton.parts.SkeletonComponent;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.Label;

import org.springframework.stereotype.Component;

@UIScope
@Component
public class HeaderNav extends SkeletonComponent {

    @Override
    public void build() {
        // The label text is written directly in the code and is not read from the configuration.
        Label title = new Label("Header Nav");
        addComponent(title);
    }

}
