/*
 * UI-scoped tools navigation part whose build adds no components, leaving its base layout empty of
 * children.
 */
package com.almera.skeleton.parts.header.nav;

import com.almera.skeleton.parts.SkeletonComponent;
import com.vaadin.spring.annotation.UIScope;

import org.springframework.stereotype.Component;

@UIScope
@Component
public class ToolsNav extends SkeletonComponent {

    @Override
    public void build() {
    }

}
