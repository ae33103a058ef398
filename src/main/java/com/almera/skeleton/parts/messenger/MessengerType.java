/*
 * Notification kinds, each carrying the style name that buildEntry() adds to an entry; all three
 * getters return that same value.
 */
package com.almera.skeleton.parts.messenger;

public enum MessengerType {
    DEFAULT(""),
    PRIMARY("primary"),
    INFO("info"),
    WARNING("warning"),
    SUCCESS("success"),
    ERROR("error");

    private String value;

    MessengerType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getMessengerStyle(){
        return value;
    }

    public String getButtonStyle(){
        return value;
    }
}
