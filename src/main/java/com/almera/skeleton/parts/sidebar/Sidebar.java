package com.almera.skeleton.parts.sidebar;

import com.almera.commons.util.colors.GearColor;
import com.almera.components.menus.SideMenu;
import com.almera.core.GearConf;
import com.almera.skeleton.parts.SkeletonComponent;
import com.almera.skeleton.parts.avatar.SideBarAvatar;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.CssLayout;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@UIScope
public class Sidebar extends SkeletonComponent {

    @Autowired
    private SideBarAvatar avatar;
    @Autowired
    private GearConf conf;

    private List<SideMenu> menus = new ArrayList<>();

    @Override
    public void build() {
        addComponent(avatar.buildAndGetLayout());
    }

    /**
     * The menu is built from the configured sidebar navigation and added after the avatar from
     * build.
     */
    public void addMenu(SideMenu menu){
        menus.add(menu);
        CssLayout menuLayout = menu.buildMenu(conf.getSidebarNav());
        addComponent(menuLayout);
    }


    public List<SideMenu> getMenus(){
        return menus;
    }

    /**
     * In every menu, each button whose NavEntry code equals entryCode gets its NavEntry caption
     * followed by a sticker span. The caption is rebuilt from NavEntry, so a second call replaces
     * the earlier sticker rather than stacking.
     */
    public Sidebar addSticker(String value, GearColor color, String entryCode){
        menus.stream().forEach((SideMenu sidemenu) -> {
            sidemenu.getMenuEntries().entrySet().forEach(menuItem -> {

                if(menuItem.getValue().getCode().equals(entryCode)) {
                    String caption = menuItem.getValue().getCaption();
                    menuItem.getKey().setCaption(
                            caption
                            + "<span class=\"sticker "+ color.getBackgroundColorStyleName()+"\">"+value+"</span>"
                    );
                }
            });
        });
        return this;
    }
}
