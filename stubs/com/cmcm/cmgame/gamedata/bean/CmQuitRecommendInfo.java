package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/**
 * Stand-in for the game centre's quit recommendations: the games offered on quitting and whether
 * they came from the server.
 */
public class CmQuitRecommendInfo {
    private boolean fromRemote;
    private List<QuitRecommendItemBean> quitGameList;

    public void setFromRemote(boolean fromRemote) {
        this.fromRemote = fromRemote;
    }

    public void setQuitGameList(List<QuitRecommendItemBean> quitGameList) {
        this.quitGameList = quitGameList;
    }

    public static class QuitRecommendItemBean {
        private String gameId;
        private String name;
    }
}
