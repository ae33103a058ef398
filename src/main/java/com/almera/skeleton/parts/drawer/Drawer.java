/*
 * UI-scoped drawer part whose build adds no components, leaving its base layout empty of children.
 */
package com.almera.skeleton.parts.drawer;

import com.almera.skeleton.parts.SkeletonComponent;
import com.vaadin.spring.annotation.UIScope;

import org.springframework.stereotype.Component;

@Component
@UIScope
public class Drawer extends SkeletonComponent {

    @Override
    public void build() {
    }

}
