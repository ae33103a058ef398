/*
 * Holds one notification's caption, HTML message, optional action layout, type and auto-hide
 * delay, plus the layout and close button shown for it. Callers set the fields, then Messenger
 * calls buildEntry(), which fills the reused layout and marks the entry active.
 * Messenger.hideEntry() later clears that flag.
 */
package com.almera.skeleton.parts.messenger;

import com.almera.commons.util.colors.GearColor;
import com.vaadin.icons.VaadinIcons;
import com.vaadin.shared.ui.ContentMode;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.NativeButton;

public class MessengerEntry {
    private String caption;
    private String message;
    private CssLayout actions;
    private MessengerType type = MessengerType.INFO;
    private boolean active = false;
    private GearColor color;
    /**
     * MessengerDelay sleeps this many milliseconds plus 1200 before hiding the entry, so the
     * default hides it after 1210 ms. Zero or less means the entry is never hidden automatically.
     */
    private int delay = 10;
    /**
     * Created once per entry and reused on each build, so a close listener added by Messenger
     * stays attached.
     */
    private NativeButton close = new NativeButton();
    private CssLayout entry = new CssLayout();

    public MessengerEntry() {
    }

    public MessengerEntry(String message, MessengerType type) {
        this.message = message;
        this.type = type;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CssLayout getActions() {
        return actions;
    }

    public void setActions(CssLayout actions) {
        this.actions = actions;
    }

    public MessengerType getType() {
        return type;
    }

    public void setType(MessengerType type) {
        this.type = type;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public GearColor getColor() {
        return color;
    }

    public void setColor(GearColor color) {
        this.color = color;
    }

    public CssLayout getEntry() {
        return entry;
    }


    /**
     * Clears earlier children first so a rebuild does not duplicate them. It then adds the
     * caption, message, actions, a spinner and the close button in that order, skipping any part
     * that is null.
     */
    public CssLayout buildEntry(){
        if(entry.getComponentCount() > 0)
            entry.removeAllComponents();

        if(caption != null) {
            Label cap = new Label(caption);
            cap.addStyleName("caption");
            entry.addComponent(cap);
        }

        if(message != null){
            // ContentMode.HTML renders the message's markup rather than showing it as text.
            Label msg = new Label(message, ContentMode.HTML);
            msg.addStyleName("message-inner");
            entry.addComponent(msg);
        }

        if(actions != null) {
            entry.addComponent(actions);
            actions.addStyleName("messenger-actions");
        }

        CssLayout spinner = new CssLayout();
        spinner.addStyleName("messenger-spinner");
        entry.addComponent(spinner);

        close.setIcon(VaadinIcons.CLOSE);
        close.addStyleName("messenger-close");
        entry.addComponent(close);

        entry.addStyleName("messenger-entry");
        entry.addStyleName(type.getValue());

        // MessengerDelay and hasActiveEntries() read this flag.
        active = true;

        return entry;
    }


    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public NativeButton getClose() {
        return close;
    }
}
