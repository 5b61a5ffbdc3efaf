package com.eltezo.businessweek.reader.data.model.api;

/**
 * What the page asks for when it goes back: action 1 calls event as a JS function.
 */
public class BackResponse {

    private int action;
    private String event;

    public int getAction() {
        return action;
    }

    public String getEvent() {
        return event;
    }
}
