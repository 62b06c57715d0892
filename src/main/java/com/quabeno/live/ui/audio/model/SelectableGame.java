/*
 * Serializable holder of a game's id, name and selected flag. setSelected is the only mutator, so
 * the id and name keep the values passed to the constructor.
 */
package com.quabeno.live.ui.audio.model;

import java.io.Serializable;

public class SelectableGame implements Serializable {
    private  int gameId;
    private boolean selected;
    private String gameName;
    public int getGameId() {
        return this.gameId;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getGameName() {
        return this.gameName;
    }

    public SelectableGame(int gameId, boolean selected, String gameName) {
        this.gameId = gameId;
        this.selected = selected;
        this.gameName = gameName;
    }
}
