/*
 * Builds the cog button that switches the toolbar between its states. It does this by toggling one
 * shared active style name on both the overlay part and the toolbar part, which are the same
 * UI-scoped instances used elsewhere in this UI.
 */
package com.almera.skeleton.parts.header.nav;

import com.almera.skeleton.parts.SkeletonComponent;
import com.almera.skeleton.parts.overlay.Overlay;
import com.almera.skeleton.parts.toolbar.ToolBar;
import com.almera.skeleton.util.SkeletonStyleNames;
import com.vaadin.icons.VaadinIcons;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.Button;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
  * Header toolbar toggle.
  */
@Component
@UIScope
public class HeaderToolbarToggle extends SkeletonComponent{

    @Autowired private Overlay overlay;
    @Autowired private ToolBar toolbar;

    @Override
    public void build(){

        Button toggle = new Button();
            toggle.setIcon(VaadinIcons.COG);
            toggle.addStyleName(SkeletonStyleNames.HEADER_TOOLBAR_BUTTON_STYLE_NAME);
            // An anonymous listener is used, so the handler captures the injected overlay and
            // toolbar fields of this instance.
            toggle.addClickListener(new Button.ClickListener(){
                @Override
                public void buttonClick(Button.ClickEvent event){
                    // Both parts get the same call with the same style name on every click, so the
                    // overlay and the toolbar always change together.
                    overlay.toggleStyleName(SkeletonStyleNames.ACTIVE_STYLE_NAME);
                    toolbar.toggleStyleName(SkeletonStyleNames.ACTIVE_STYLE_NAME);
                }
            });

        addComponent(toggle);

    }
}
