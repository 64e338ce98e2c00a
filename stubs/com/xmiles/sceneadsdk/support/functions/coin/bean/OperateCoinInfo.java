package com.xmiles.sceneadsdk.support.functions.coin.bean;

/**
 * Stand-in for the ad SDK's user coin info bean.
 */
public class OperateCoinInfo {

    private double actualCoin;

    public double getActualCoin() {
        return actualCoin;
    }

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}
