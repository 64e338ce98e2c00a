package com.cmcm.cmgame.bean;

/**
 * Stand-in for the game centre's login answer: the common result part and the user's login token.
 */
public class LoginInfoBean {
    private RespCommon respCommon;
    private UserInfo userInfo;

    public RespCommon getRespCommon() {
        return respCommon;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class RespCommon {
        private int ret;

        public int getRet() {
            return ret;
        }
    }

    public static class UserInfo {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
