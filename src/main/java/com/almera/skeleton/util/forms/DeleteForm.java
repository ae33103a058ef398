/*
 * Form contract adding onDelete, which DeleteWindow runs after validate succeeds.
 */
package com.almera.skeleton.util.forms;

public interface DeleteForm extends FormHandler{

    boolean onDelete();

}
