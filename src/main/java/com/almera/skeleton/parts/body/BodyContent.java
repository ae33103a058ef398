/*
 * UI-scoped body content part whose build adds no components, leaving its base layout empty of
 * children.
 */
package com.almera.skeleton.parts.body;

import com.almera.skeleton.parts.SkeletonComponent;
import com.vaadin.spring.annotation.UIScope;

import org.springframework.stereotype.Component;

@Component
@UIScope
public class BodyContent extends SkeletonComponent {

    @Override
    public void build() {
    }

}
