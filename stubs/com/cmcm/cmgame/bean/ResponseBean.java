package com.cmcm.cmgame.bean;

import java.util.Map;

/**
 * Stand-in for the game centre's game token answer: its result code (0 is success) and the
 * tokens by channel.
 */
public class ResponseBean {
    private int ret;
    private Map<String, GameTokenBean> data;

    public boolean isSuccess() {
        return ret == 0;
    }

    public Map<String, GameTokenBean> getData() {
        return data;
    }
}
