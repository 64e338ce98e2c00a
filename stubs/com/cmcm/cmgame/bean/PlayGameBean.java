package com.cmcm.cmgame.bean;

/**
 * Stand-in for the game centre's record of a played game.
 */
public class PlayGameBean {
    private String gameId;

    public String getGameId() {
        return gameId;
    }
}
