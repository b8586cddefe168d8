package com.ixsator.webview.utils;

/**
 * EventBus event telling subscribers what to refresh; the message names the change.
 */
public class upDataEvent {
    private final String message;

    public upDataEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
