package com.almera.skeleton.parts.messenger;

import com.almera.commons.util.L;
import com.vaadin.ui.UI;

public class MessengerDelay extends Thread {
    private Messenger messenger;
    private MessengerEntry entry;
    /**
     * The UI current where this thread is created: run() has no current UI of its own.
     */
    private UI ui;

    public MessengerDelay(Messenger messenger, MessengerEntry entry) {
        this.entry = entry;
        this.messenger = messenger;
        this.ui = UI.getCurrent();
        // Polling every 1000 ms lets the browser pick up the hide made later from this thread.
        UI.getCurrent().setPollInterval(1000);
    }

    @Override
    public void run() {
        // An entry that is inactive or has a delay of zero or less is never hidden automatically.
        if(!(entry.isActive() && entry.getDelay() > 0)) {
            L.n("Messenger Thread interrupted!");
            interrupt();
            return;
        }

        // Waits the delay plus 1200 ms, so the default of 10 waits 1210 ms.
        addSleep(entry.getDelay()+1200);

        ui.access(new Runnable() {
            @Override
            public void run() {
                messenger.hideEntry(entry);
            }
        });
        // Polling is turned off only when no entry is still active. It sleeps before taking the
        // session lock, so the UI's requests are not held up, and checks the entries under it.
        addSleep(2000);
        ui.access(new Runnable() {
            @Override
            public void run() {
                if(!messenger.hasActiveEntries())
                    UI.getCurrent().setPollInterval(-1);
            }});
    }
    private void addSleep(int delay){
        try {
            sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
