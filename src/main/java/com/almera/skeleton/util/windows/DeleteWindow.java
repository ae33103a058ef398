/*
 * Builds a modal delete confirmation dialog for a DeleteForm: addForm creates a new window with
 * Annuler and Supprimer buttons, setMessage and addContent insert components above them, and show
 * attaches the window to the current UI. Supprimer calls validate then onDelete and closes with
 * success true only if both pass, while isSuccess reports the result. addForm must run first,
 * since it replaces the window, content and result.
 */
package com.almera.skeleton.util.windows;

import com.almera.commons.util.GearStyles;
import com.almera.components.typography.H5;
import com.almera.skeleton.util.forms.DeleteForm;
import com.vaadin.spring.annotation.SpringComponent;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.UI;
import com.vaadin.ui.Window;
import com.vaadin.ui.themes.ValoTheme;

/**
 * fileName: DeleteWindow
 */
@SpringComponent
@UIScope
public class DeleteWindow {

    /**
     * addForm resets this. It keeps the current dialog's result until a button sets it.
     */
    private boolean success = false;

    private Window window = new Window("");

    private CssLayout content = new CssLayout();

    public DeleteWindow addForm(DeleteForm form){
        // Fresh window, content and result for each dialog, since this UI-scoped instance is
        // reused.
        window = new Window("");
        content = new CssLayout();
        success = false;

        Button confirm = new Button("Supprimer", new Button.ClickListener() {
            public void buttonClick(Button.ClickEvent event) {
                // onDelete runs only when validate passes; if either returns false, the dialog
                // stays open and success is unchanged.
                if(form.validate() && form.onDelete()) {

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


        content.addComponent(footer);


        window.setContent(content);
        window.center();
        window.setCaption("Supprimer");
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

        // Inserting at index 0 keeps the footer last and puts each new component on top.
        content.addComponent(component, 0);
    }

    public boolean isSuccess() {
        // False while the dialog is open or after Annuler, true only after a confirmed delete.
        return success;
    }

    public void setTitle(String title) {
        // Call after addForm, which sets the caption to Supprimer.
        if(window != null) window.setCaption(title);
    }

    public void setMessage(String msg) {

        H5 h5 = new H5(msg);

        h5.addStyleName(GearStyles.PADDING_20_PX.getStyleName());

        // setMessage and addContent both insert at index 0, so the last one called ends on top:
        // setMessage then addContent(c) gives c, message, footer.
        if(window != null)
            content.addComponent(h5, 0);
    }

    public void show() {
        UI.getCurrent().addWindow(window);
    }
}
