/*
 * Form contract adding onUpdate, which UpdateWindow runs once validate succeeds.
 */
package com.almera.skeleton.util.forms;

public interface UpdateForm extends FormHandler{

    boolean onUpdate();

}
