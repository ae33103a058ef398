/*
 * UI-scoped toolbar with a Settings title and a collapse button. Each click toggles the active
 * style name on both this toolbar and the Overlay, so they open and close together.
 */
package com.almera.skeleton.parts.toolbar;

import com.almera.skeleton.parts.SkeletonComponent;
import com.almera.skeleton.parts.overlay.Overlay;
import com.almera.skeleton.util.SkeletonStyleNames;
import com.vaadin.icons.VaadinIcons;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.Button;
import com.vaadin.ui.Label;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@UIScope
public class ToolBar extends SkeletonComponent {

    @Autowired
    private Overlay overlay;

    @Override
    public void build() {

        Label title = new Label("Settings");
        Button toggle = new Button();

        toggle.addStyleName("borderless");
        toggle.setIcon(VaadinIcons.ARROW_RIGHT);
        toggle.addStyleName("toolbar-collapse-btn");
        title.addStyleName("toolbar-title");

        toggle.addClickListener(new Button.ClickListener() {
            @Override
            public void buttonClick(Button.ClickEvent clickEvent) {
                // ToolBar.this is needed because a plain this is the listener here. Both toggles
                // flip from the current state, so the two stay in step only if they start alike.
                ToolBar.this.toggleStyleName(SkeletonStyleNames.ACTIVE_STYLE_NAME);
                overlay.toggleStyleName(SkeletonStyleNames.ACTIVE_STYLE_NAME);
            }
        });

        addComponent(title);
        addComponent(toggle);
    }
}
