package com.cmcm.cmgame.gamedata.bean;

/**
 * Stand-in for the game centre's game description: its id and name.
 */
public class GameInfo {
    public String id;
    public String name;

    public String getGameId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
