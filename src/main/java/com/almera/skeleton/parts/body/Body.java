/*
 * Assembles the body area by adding the layouts of the body header, content and footer parts, in
 * that order.
 */
package com.almera.skeleton.parts.body;

import com.almera.skeleton.parts.SkeletonComponent;
import com.vaadin.spring.annotation.UIScope;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@UIScope
public class Body extends SkeletonComponent{

    @Autowired private BodyHeader header;
    @Autowired private BodyContent content;
    @Autowired private BodyFooter footer;

    @Override
    public void build() {

        // Each addComponent call returns a value that accepts the next call, which lets the three
        // parts be chained in their display order.
        addComponent(header.buildAndGetLayout())
            .addComponent(content.buildAndGetLayout())
            .addComponent(footer.buildAndGetLayout());

    }

}
