/*
 * Wraps N with fixed French messages for add, update and delete outcomes: each error variant goes
 * through N.e and each success variant through N.s, while getFn exposes the same N for other
 * messages.
 */
package com.almera.skeleton.util.forms;

import com.almera.skeleton.util.N;
import com.vaadin.spring.annotation.UIScope;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * fileName: Notifier
 */
@Component
@UIScope
public class Notifier {

    @Autowired
    private N messages;

    public void addErrorMsg(){
        // The HTML markup renders because N builds its notifications with HTML allowed; all three
        // error messages carry the same code.
        messages.e("L'ajout a <b>echoué</b> <br>code erreur: (5001)");
    }

    public void addSuccessMsg(){
        messages.s("Ajout effectué avec succés");
    }


    public void updateErrorMsg(){
        messages.e("La modification a <b>echoué</b> <br>code erreur: (5001)");
    }

    public void updateSuccessMsg(){
        messages.s("Modification effectuée avec succés");
    }

    public void deleteErrorMsg(){
        messages.e("La suppression a <b>echouée</b> <br>code erreur: (5001)");
    }

    public void deleteSuccessMsg(){
        messages.s("Suppression effectuée avec succés");
    }


    /**
     * Returns the injected N itself, so callers share its sound and notification behaviour.
     */
    public N getFn() {
        return messages;
    }
}
