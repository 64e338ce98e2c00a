package com.cmcm.cmgame.bean;

/**
 * Stand-in for the game centre's game token entry: the token of one channel and its expiry in
 * seconds.
 */
public class GameTokenBean {
    private String game_token;
    private long expire_time;

    public String getGame_token() {
        return game_token;
    }

    public long getExpire_time() {
        return expire_time;
    }
}
