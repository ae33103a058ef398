package com.almera.skeleton.parts.messenger;

import com.almera.commons.util.L;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.UI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@UIScope
public class MessengerPolling extends Thread {

    /**
     * True while polling is off. It is only set inside UI access, under the session lock.
     */
    private boolean disabled = false;

    @Autowired
    private Messenger messenger;

    /**
     * The UI current where this UI-scoped bean is created: run() has no current UI of its own.
     */
    private final UI ui = UI.getCurrent();

    @Override
    public void run() {
        // Ends once its UI is closing (closed, or its session ended) or the thread is interrupted.
        // It checks every 15 s while polling is on and every 300 ms while it is off. A new active
        // entry therefore turns polling back on within about 300 ms.
        while (true){
            if(disabled){
                makeSleep(300);
            }else{
                makeSleep(15000);
            }
            if(ui.isClosing() || isInterrupted())
                return;

            if(messenger.hasActiveEntries()){
                ui.access(new Runnable() {
                    @Override
                    public void run() {
                        UI.getCurrent().setPollInterval(1000);
                        disabled = false;
                    }});
                L.n("Polling thread : interval switched to 1000ms");
            }else {
                ui.access(new Runnable() {
                    @Override
                    public void run() {
                        UI.getCurrent().setPollInterval(-1);
                        disabled = true;
                    }
                });
            }
        }
    }

    public void makeSleep(int delay){
        try {
            sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Keeps the interrupt, so run() ends.
            Thread.currentThread().interrupt();
        }
    }
}
