/*
 * Form contract adding onAdd, which AddWindow runs once validate succeeds.
 */
package com.almera.skeleton.util.forms;

public interface AddForm extends FormHandler{

    boolean onAdd();

}
