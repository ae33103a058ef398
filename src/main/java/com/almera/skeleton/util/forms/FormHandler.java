package com.almera.skeleton.util.forms;

public interface FormHandler {

    /**
     * A false result keeps an Add, Update or Delete window open and skips the action.
     */
    boolean validate();
    String getTitle();
}
