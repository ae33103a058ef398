/*
 * Builds a modal add dialog for an AddForm: addForm creates a fresh window with Annuler and
 * Ajouter buttons, addContent puts the form's components above the buttons, and show attaches the
 * window to the current UI. Ajouter runs validate then onAdd and closes, recording success, only
 * when both return true, while Annuler closes with success false. Being UI-scoped, one instance is
 * reused across dialogs, so addForm must come first each time: it replaces window and content, and
 * anything added, titled or listened to before it stays on the discarded window.
 */
package com.almera.skeleton.util.windows;

import com.almera.commons.util.GearStyles;
import com.almera.skeleton.util.N;
import com.almera.skeleton.util.forms.AddForm;
import com.vaadin.spring.annotation.SpringComponent;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.UI;
import com.vaadin.ui.Window;
import com.vaadin.ui.themes.ValoTheme;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * fileName: AddWindow
 */
@SpringComponent
@UIScope
public class AddWindow {

    /**
     * addForm resets this. It holds the outcome of the current dialog until confirm or cancel
     * sets it.
     */
    private boolean success = false;

    /**
     * Replaced on every addForm call; this initial empty window is only a placeholder until then.
     */
    private Window window = new Window("");
    private CssLayout content = new CssLayout();
    @Autowired
    private N messages;

    public AddWindow addForm(AddForm form){
        window = new Window("");
        content = new CssLayout();
        success = false;

        Button confirm = new Button("Ajouter", new Button.ClickListener() {
            public void buttonClick(Button.ClickEvent event) {
                // && short-circuits, so onAdd runs only after validate returns true; a false from
                // either keeps the dialog open.
                if(form.validate() && form.onAdd()){
                    // success must be set before close, because the listener from
                    // showResultMessage reads it when the window closes.
                    success = true;
                    window.close();
                }
            }
        });

        Button cancel = new Button("Annuler", new Button.ClickListener() {
            public void buttonClick(Button.ClickEvent event) {
                success = false;
                window.close();
            }
        });

        confirm.addStyleName(ValoTheme.BUTTON_SMALL);
        confirm.addStyleName(ValoTheme.BUTTON_PRIMARY);
        confirm.addStyleName(GearStyles.FLOAT_RIGHT.getStyleName());

        cancel.addStyleName(ValoTheme.BUTTON_SMALL);

        CssLayout footer = new CssLayout();
        footer.addComponents(cancel, confirm);
        footer.addStyleName("v-window-bottom-toolbar");


        // The footer is the first child, and addContent inserts at index 0, so the footer always
        // stays last.
        content.addComponent(footer);


        window.setContent(content);
        window.center();
        window.setCaption("Nouveau");
        window.setResizable(false);
        window.setWidth("600px");
        window.setModal(true);
        window.setDraggable(true);

        return this;
    }

    public Window getWindow() {
        return window;
    }

    /**
     * Each call inserts at the top, so later components appear above earlier ones: addContent(a)
     * then addContent(b) gives b, a, footer.
     */
    public void addContent(Component component){

        component.addStyleName(GearStyles.MARGIN_TOP_20_PX.getStyleName());
        component.addStyleName(GearStyles.MARGIN_BOTTOM_10_PX.getStyleName());

        // inserted above the footer toolbar
        content.addComponent(component, 0);
    }
    /**
     * Each call adds another close listener to the same window, so calling it twice shows the
     * success message twice.
     */
    public void showResultMessage() {

        // Binds to the current window only, so call it after addForm. Only a confirmed close shows
        // the message, because addForm and cancel set success to false.
        window.addCloseListener(new Window.CloseListener() {
            @Override
            public void windowClose(Window.CloseEvent e) {

                if (success)
                    messages.s(" Operation effectuée avec <b>succés</b>");
            }
        });
    }

    public void setTitle(String title) {
        // Call after addForm, which sets the caption to Nouveau and would overwrite an earlier
        // title.
        if(window != null) window.setCaption(title);
    }

    public void show() {
        // Needs a current UI; each call adds the window to that UI.
        UI.getCurrent().addWindow(window);
    }

    /**
     * Read it after the dialog closes: it is false while open, true after a confirmed close and
     * false after Annuler.
     */
    public boolean isSuccess() {
        return success;
    }
}
