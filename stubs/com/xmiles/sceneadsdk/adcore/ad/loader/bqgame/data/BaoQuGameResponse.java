package com.xmiles.sceneadsdk.adcore.ad.loader.bqgame.data;

/**
 * Stand-in for the ad SDK's game reward info: the extra reward and what was won today.
 */
public class BaoQuGameResponse {

    private int redPacketCoin;
    private int awardedRedPacketCoin;

    public int getRedPacketCoin() {
        return redPacketCoin;
    }

    public void setRedPacketCoin(int redPacketCoin) {
        this.redPacketCoin = redPacketCoin;
    }

    public int getAwardedRedPacketCoin() {
        return awardedRedPacketCoin;
    }

    public void setAwardedRedPacketCoin(int awardedRedPacketCoin) {
        this.awardedRedPacketCoin = awardedRedPacketCoin;
    }
}
