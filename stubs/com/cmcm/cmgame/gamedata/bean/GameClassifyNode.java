package com.cmcm.cmgame.gamedata.bean;

/**
 * Stand-in for one node of the game centre's classified game list: a game in a category, the
 * category it moves to when played (goTo) and the one it goes back to (backTo).
 */
public class GameClassifyNode {
    private String uuid;
    private String categoryId;
    private String goTo;
    private String backTo;
    private GameInfo gameInfo;
    private boolean lastPlayed;

    public String getUuid() {
        return uuid;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getGoTo() {
        return goTo;
    }

    public String getBackTo() {
        return backTo;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public boolean isLastPlayed() {
        return lastPlayed;
    }

    public void setLastPlayed(boolean lastPlayed) {
        this.lastPlayed = lastPlayed;
    }
}
