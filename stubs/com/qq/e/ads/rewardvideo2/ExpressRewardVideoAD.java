package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the second ad network's reward video ad, together with the network's server: a
 * load for a position id answers with the error put on it (which may be null), or loads the ad
 * with the eCPM and eCPM level put on it (-1 and none when none were put) and caches its video on
 * the main thread afterwards. Its show plays the video to the listener: show, expose, complete,
 * reward, close.
 */
public class ExpressRewardVideoAD {

    static final Map<String, Integer> ecpms = new HashMap<>();
    static final Map<String, String> ecpmLevels = new HashMap<>();
    static final Map<String, AdError> errors = new HashMap<>();

    private final String posId;
    private ExpressRewardVideoAdListener listener;
    private ServerSideVerificationOptions options;
    private int ecpm = -1;
    private String ecpmLevel;
    private boolean shown;

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public static void putAd(String posId, int ecpm, String ecpmLevel) {
        ecpms.put(posId, ecpm);
        ecpmLevels.put(posId, ecpmLevel);
    }

    public static void putError(String posId, AdError error) {
        errors.put(posId, error);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        if (errors.containsKey(posId)) {
            listener.onError(errors.get(posId));
            return;
        }
        if (ecpms.containsKey(posId)) {
            ecpm = ecpms.get(posId);
            ecpmLevel = ecpmLevels.get(posId);
        }
        // Answers before returning, unlike the network's SDK, which loads asynchronously; only the
        // cached call is posted.
        listener.onAdLoaded();
        new Handler(Looper.getMainLooper()).post(() -> listener.onVideoCached());
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD(Activity activity) {
        shown = true;
        listener.onShow();
        listener.onExpose();
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        reward.put("userId", options != null ? options.getUserId() : null);
        listener.onReward(reward);
        listener.onClose();
    }

    public void destroy() {
    }
}
