/*
 * Builds the sidebar avatar with the same image, click target, caption and style names as the
 * header avatar. It differs only in which configuration flag decides its visibility. The image and
 * caption sit in separate styled CssLayout wrappers that are added in that order, and one instance
 * is kept per browser UI.
 */
package com.almera.skeleton.parts.avatar;

import com.almera.core.GearConf;
import com.almera.skeleton.parts.SkeletonComponent;
import com.almera.skeleton.util.SkeletonStyleNames;
import com.vaadin.server.ThemeResource;
import com.vaadin.shared.ui.ContentMode;
import com.vaadin.spring.annotation.SpringComponent;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.Image;
import com.vaadin.ui.Label;
import com.vaadin.ui.UI;

import org.springframework.beans.factory.annotation.Autowired;

/**
  * Sidebar avatar.
  */
@UIScope
@SpringComponent
public class SideBarAvatar extends SkeletonComponent{

    private Label caption;
    private Image img;
    @Autowired private GearConf conf;

    @Override
    public void build() {

        CssLayout imgWrapper = new CssLayout();
        CssLayout detailsWrapper = new CssLayout();

        // The image has no caption, and its path is resolved against the active theme's folder, so
        // ../ reaches the nebula theme's img folder.
        img = new Image(
                null,
                new ThemeResource("../nebula/img/default.jpg")
        );
        // Same target URI as HeaderAvatar, and the current UI must have a Navigator set.
        img.addClickListener(
                event ->
                UI.getCurrent().getNavigator().navigateTo(conf.getAvatarTargetUri())
        );
        imgWrapper.addComponent(img);

        caption = new Label(conf.getAvatarCaption());
        // HTML mode renders markup in the configured caption instead of showing it as text.
        caption.setContentMode(ContentMode.HTML);
        detailsWrapper.addComponent(caption);


        imgWrapper.addStyleName(SkeletonStyleNames.AVATAR_IMG_WRAPPER);
        detailsWrapper.addStyleName(SkeletonStyleNames.AVATAR_DETAILS_WRAPPER);

        img.addStyleName(SkeletonStyleNames.AVATAR_IMG);
        caption.addStyleName(SkeletonStyleNames.AVATAR_CAPTION);

        addComponent(imgWrapper);
        addComponent(detailsWrapper);

        // The part is hidden first and shown again only when the sidebar avatar flag is true, so
        // the flag alone decides its final visibility on each build.
        getBaseCssLayout().setVisible(false);
        if(conf.isSidebarAvatarVisible()){
            getBaseCssLayout().setVisible(true);
        }

    }

}
