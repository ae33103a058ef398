/*
 * Provides the header's icon-only menu button and exposes it through getToggle, so that other code
 * can attach behavior to it. Build itself adds no click listener.
 */
package com.almera.skeleton.parts.header.nav;

import com.almera.skeleton.parts.SkeletonComponent;
import com.almera.skeleton.util.SkeletonStyleNames;
import com.vaadin.icons.VaadinIcons;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.Button;

import org.springframework.stereotype.Component;

@Component
@UIScope
public class HeaderMenuToggle extends SkeletonComponent {

    private Button toggle;

    @Override
    public void build() {
        toggle = new Button();
        toggle.setIcon(VaadinIcons.MENU);
        toggle.addStyleName(SkeletonStyleNames.HEADER_MENU_TOGGLE_BTN_STYLE_NAME);
        addComponent(toggle);
    }

    /**
     * Returns null until build has run, because the field is assigned only there, and each later
     * build replaces it with a new button.
     */
    public Button getToggle(){
        return toggle;
    }

}
