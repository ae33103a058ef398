/*
 * UI-scoped layout part that builds no content; ToolBar toggles its active style name.
 */
package com.almera.skeleton.parts.overlay;

import com.almera.skeleton.parts.SkeletonComponent;
import com.vaadin.spring.annotation.UIScope;

import org.springframework.stereotype.Component;

@UIScope
@Component
public class Overlay extends SkeletonComponent {

    @Override
    public void build() {

    }
}
