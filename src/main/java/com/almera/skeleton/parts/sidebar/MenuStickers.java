/*
 * UI-scoped facade that forwards sticker registration and refreshes to a MenuStickersHandler and
 * direct sticker placement to Sidebar; each chaining method returns this.
 */
package com.almera.skeleton.parts.sidebar;

import com.almera.commons.util.colors.GearColor;
import com.almera.components.menus.MenuStickersHandler;
import com.vaadin.spring.annotation.SpringComponent;
import com.vaadin.spring.annotation.UIScope;

import org.springframework.beans.factory.annotation.Autowired;

@SpringComponent
@UIScope
public class MenuStickers {

    @Autowired
    private MenuStickersHandler stickerHandler;

    @Autowired
    private Sidebar sidebar;

    public MenuStickers refreshAll(){
        this.stickerHandler.refreshAll();
        return this;
    }

    public MenuStickers addEntry(String EntryID, MenuStickersHandler.IMenuStickerHandler handler){
        this.stickerHandler.addEntry(EntryID, handler);
        return this;
    }

    public MenuStickers refresh(String EntryID){
        this.stickerHandler.refresh(EntryID);
        return this;
    }

    /**
     * Sidebar.addSticker() only reaches menus already added to it, and replaces any earlier
     * sticker on matching entries.
     */
    public MenuStickers addSticker(String value, GearColor color, String entryCode){
        this.sidebar.addSticker(value, color, entryCode);
        return this;
    }

    /**
     * Replaces the injected handler; later calls go to the new one.
     */
    public void setStickerHandler(MenuStickersHandler stickerHandler){
        this.stickerHandler = stickerHandler;
    }
}
