/*
 * Builds a modal edit dialog for an UpdateForm: addForm creates a new window with Annuler and
 * Sauvegarder buttons, addContent puts the form's components above them, and show attaches the
 * window to the current UI. Sauvegarder runs validate then onUpdate and closes with success true
 * only if both pass, while Annuler closes with success false. This UI-scoped instance is reused,
 * so addForm must come first each time because it replaces the window, content and result.
 */
package com.almera.skeleton.util.windows;

import com.almera.commons.util.GearStyles;
import com.almera.skeleton.util.forms.UpdateForm;
import com.vaadin.spring.annotation.SpringComponent;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.UI;
import com.vaadin.ui.Window;
import com.vaadin.ui.themes.ValoTheme;

@SpringComponent
@UIScope
public class UpdateWindow {

    /**
     * addForm resets this. It keeps the current dialog's outcome until confirm or cancel.
     */
    private boolean success = false;

    private Window window = new Window("");
    private CssLayout content = new CssLayout();

    public UpdateWindow addForm(UpdateForm form){
        // A new window and layout each time, so components from an earlier dialog do not carry
        // over.
        window = new Window("");
        content = new CssLayout();
        success = false;

        Button confirm = new Button("Sauvegarder", new Button.ClickListener() {
            public void buttonClick(Button.ClickEvent event) {
                // onUpdate runs only when validate passes. If either returns false, the window
                // stays open and success is unchanged.
                if(form.validate() && form.onUpdate()) {
                    success = true;
                    // Closing only after success is set means anything reacting to the close sees
                    // the confirmed result.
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


        // The footer starts as the only child and stays last, since addContent inserts at index 0.
        content.addComponent(footer);


        window.setContent(content);
        window.center();
        window.setCaption("Modifier");
        window.setResizable(false);
        window.setWidth("600px");
        window.setModal(true);
        window.setDraggable(true);

        return this;
    }

    public Window getWindow() {
        return window;
    }

    public void addContent(Component component){

        component.addStyleName(GearStyles.MARGIN_TOP_20_PX.getStyleName());
        component.addStyleName(GearStyles.MARGIN_BOTTOM_10_PX.getStyleName());

        // Later components appear above earlier ones: addContent(a) then addContent(b) gives b, a,
        // footer.
        content.addComponent(component, 0);
    }

    public boolean isSuccess() {
        // True only after a confirmed save; false while open or after Annuler.
        return success;
    }

    public void show() {
        UI.getCurrent().addWindow(window);
    }

    public void setTitle(String title) {
        // Call after addForm, which sets the caption to Modifier and would overwrite an earlier
        // title.
        if(window != null) window.setCaption(title);
    }
}
