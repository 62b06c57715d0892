/*
 * Holds the text of a call evaluation: setContent stores it and getText returns it, null until
 * set.
 */
package com.quabeno.live.zego.ui.event;

/**
 * The text written for a call evaluation in the editor screen, posted to the open rating dialog.
 */
public class EvaluateEvent {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getText() {
        return content;
    }
}
