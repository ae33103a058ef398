/*
 * Shows notification entries in a UI-scoped layout, with an audio cue. build() resets the entry
 * list and the audio player and adds the audio holder. addEntry() then renders an entry, wires its
 * close button to hideEntry(), may play the sound, and starts a MessengerDelay thread that hides
 * the entry later. Hidden entries stay in the list, marked inactive and styled "hide". The delay
 * and polling threads call hasActiveEntries() to decide whether polling stays on.
 */
package com.almera.skeleton.parts.messenger;

import com.almera.core.GearConf;
import com.almera.skeleton.parts.SkeletonComponent;
import com.almera.skeleton.util.SkeletonStyleNames;
import com.vaadin.server.ThemeResource;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.Audio;
import com.vaadin.ui.Button;
import com.vaadin.ui.CssLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@UIScope
public class Messenger extends SkeletonComponent{

    /**
     * Copy-on-write, as the polling thread reads it while a request may add to it.
     */
    private List<MessengerEntry> entries = new CopyOnWriteArrayList<>();

    /* AudioFeedback module */
    private CssLayout audiowrapper = new CssLayout();
    private Audio audio = new Audio("", new ThemeResource("../plug/sound/notif.mp3"));

    @Autowired
    GearConf config;


    @Override
    public void build() {
        // Entries added before build() drop out of this list, so containsEntry() is false for them
        // and hideEntry() ignores them.
        entries = new CopyOnWriteArrayList<>();

        audiowrapper = new CssLayout();
        audio = new Audio("", new ThemeResource("../nebula/sound/notif.mp3"));

        audiowrapper.addStyleName(SkeletonStyleNames.MESSENGER_AUDIO_STYLE_NAME);
        this.addComponent(audiowrapper);
        audiowrapper.addComponent(audio);
    }

    public List<MessengerEntry> getEntries() {
        return entries;
    }

    /**
     * buildEntry() must run before the delay thread starts, because it sets the entry active and
     * the thread exits at once when the entry is not active. The thread's constructor also reads
     * the current UI, so call this method from a request thread.
     */
    public Messenger addEntry(MessengerEntry entry){
        entries.add(entry);
        addComponent(entry.buildEntry());
        entry.getClose().addClickListener(new Button.ClickListener() {
            @Override
            public void buttonClick(Button.ClickEvent clickEvent) {
                hideEntry(entry);
            }
        });
        if(config.isNotificationSoundEnabled())
            playSound();

        /* Start Delay Thread */
        new MessengerDelay(this ,entry).start();

        return this;
    }

    /**
     * MessengerEntry keeps Object's equals, so this matches only the same instance.
     */
    public boolean containsEntry(MessengerEntry entry){
        for (MessengerEntry e : entries)
            if(e.equals(entry)) return true;

        return false;
    }

    public boolean hideEntry(MessengerEntry entry){
        if(containsEntry(entry)) {
            entry.setActive(false);
            entry.getEntry().addStyleName("hide");
            return true;
        }
        return false;
    }

    public void playSound(){
        audio.play();
    }

    public boolean hasActiveEntries(){
        for(MessengerEntry entry : entries){
            if(entry.isActive())
                return true;
        }
        return false;
    }

    public CssLayout getAudiowrapper() {
        return audiowrapper;
    }
}
