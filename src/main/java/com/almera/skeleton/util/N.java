/*
 * Shows user messages in two ways: i and p add an entry of type INFO or PRIMARY to the injected
 * Messenger, while w, e and s play the messenger's sound and then pop a Vaadin notification at the
 * bottom right of the current page. Being UI-scoped, each UI gets its own instance.
 */
package com.almera.skeleton.util;

import com.almera.skeleton.parts.messenger.Messenger;
import com.almera.skeleton.parts.messenger.MessengerEntry;
import com.almera.skeleton.parts.messenger.MessengerType;
import com.vaadin.shared.Position;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.Notification;
import com.vaadin.ui.UI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@UIScope
public class N {

    @Autowired
    private Messenger messenger;

    public void i(String msg) {
        messenger.addEntry(new MessengerEntry(msg, MessengerType.INFO));
    }

    public void p(String msg) {
        messenger.addEntry(new MessengerEntry(msg, MessengerType.PRIMARY));
    }

    public void w(String msg) {
        messenger.playSound();
        // The final true allows HTML in the message, so callers can pass markup such as <b>, and
        // the notification stays up for 10000 ms.
        Notification notification = new Notification("Attention", msg, Notification.Type.WARNING_MESSAGE, true);
        notification.setDelayMsec(10000);
        notification.setPosition(Position.BOTTOM_RIGHT);
        // UI.getCurrent() must be set, as it is while a UI handles a request, or there is no page
        // to show on.
        notification.show(UI.getCurrent().getPage());
    }

    public void e(String msg) {
        messenger.playSound();
        // Unlike w and s, no delay is set, so the error keeps the ERROR_MESSAGE type's default
        // delay.
        Notification notification = new Notification("Echec", msg, Notification.Type.ERROR_MESSAGE, true);
        notification.setPosition(Position.BOTTOM_RIGHT);
        notification.show(UI.getCurrent().getPage());
    }

    public void s(String msg) {
        messenger.playSound();
        Notification notification = new Notification("Confirmation", msg, Notification.Type.TRAY_NOTIFICATION, true);
        notification.setDelayMsec(10000);
        notification.setPosition(Position.BOTTOM_RIGHT);
        notification.show(UI.getCurrent().getPage());

    }

}
