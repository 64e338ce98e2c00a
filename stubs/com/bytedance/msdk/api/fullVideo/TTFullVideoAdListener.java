package com.bytedance.msdk.api.fullVideo;

/**
 * Stand-in for the mediation SDK's listener of a full-screen video's show, click, end and close.
 */
public interface TTFullVideoAdListener {

    void onFullVideoAdShow();

    void onFullVideoAdClick();

    void onVideoComplete();

    void onFullVideoAdClosed();
}
