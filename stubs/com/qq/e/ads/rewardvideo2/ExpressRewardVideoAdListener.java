package com.qq.e.ads.rewardvideo2;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Stand-in for the second ad network's listener of a reward video's load and play.
 */
public interface ExpressRewardVideoAdListener {

    void onAdLoaded();

    void onVideoCached();

    void onShow();

    void onExpose();

    void onClick();

    void onVideoComplete();

    void onClose();

    void onError(AdError adError);

    void onReward(Map<String, Object> map);
}
