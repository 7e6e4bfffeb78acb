package com.valdevex.www.Util;

/**
 * A WeChat payment's outcome, posted on EventBus to the screen that waits for it: "success" when
 * paid.
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
