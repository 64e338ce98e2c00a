package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import unnamed.BannerAdRunnable;
import unnamed.ExpressBannerAd;
import unnamed.ExpressInteractionAd;
import unnamed.GameHomeKeyListener;
import unnamed.HomeKeyWatcher;
import unnamed.InterstitialAdView;
import unnamed.NativeBannerAd;
import unnamed.NativeInterAdHolder;

/**
 * Stand-in for the game centre's game page. It creates the page's banner (an express banner when
 * the intent names one), its loading-screen express ad (when the intent names one and the game),
 * its interstitial and its home-key watcher, registers the watcher's receiver, and posts the
 * banner's show. The ad ids and the game come with the intent.
 */
public class H5GameActivity extends Activity {

    /** The express banner, when the page has one. */
    public ExpressBannerAd T;
    /** The loading-screen express ad, when the page has one. */
    public ExpressInteractionAd loadingAd;
    /** The native banner, once {@link #v()} made it. */
    public NativeBannerAd S;
    /** The quit dialog. */
    public Dialog c0;
    /** Whether a reward video is playing. */
    public boolean y;
    /** Whether the reward video page was cleared on a home key. */
    public boolean z;
    public RelativeLayout bannerContainer;
    public InterstitialAdView interstitialView;
    public NativeInterAdHolder interAdHolder;
    /** Whether the interstitial has been shown. */
    public boolean interstitialShown;
    public HomeKeyWatcher homeKeyWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        bannerContainer = new RelativeLayout(this);
        root.addView(bannerContainer);
        interstitialView = new InterstitialAdView(this);
        interstitialView.setVisibility(View.GONE);
        root.addView(interstitialView);
        setContentView(root);

        Intent intent = getIntent();
        String expressBannerId = intent.getStringExtra("express_banner_id");
        if (expressBannerId != null) {
            T = new ExpressBannerAd(bannerContainer);
            T.loadAd(this, expressBannerId);
        }
        String loadingAdId = intent.getStringExtra("loading_ad_id");
        String gameName = intent.getStringExtra("game_name");
        if (loadingAdId != null && gameName != null) {
            loadingAd = new ExpressInteractionAd(this);
            loadingAd.loadAd(loadingAdId, gameName);
        }
        interAdHolder = new NativeInterAdHolder(interstitialView);
        interAdHolder.gameName = gameName;
        String interId = intent.getStringExtra("inter_id");
        interAdHolder.posId = interId != null ? interId : "";
        interAdHolder.loadAd();

        homeKeyWatcher = new HomeKeyWatcher(this);
        homeKeyWatcher.listener = new GameHomeKeyListener(this);
        registerReceiver(homeKeyWatcher.receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        bannerContainer.post(new BannerAdRunnable(this));
    }

    /** Makes the native banner and loads its first ads. */
    public void v() {
        S = new NativeBannerAd(bannerContainer);
        S.loadAd(this, getIntent().getStringExtra("banner_id"), getIntent().getStringExtra("game_id"));
    }

    /** Shows the interstitial, as the game asks; a later showing binds the holder's next ad first. */
    public void showInterstitial() {
        if (interstitialShown) {
            interAdHolder.showNextAd();
        }
        interstitialShown = true;
        interstitialView.show();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(homeKeyWatcher.receiver);
        super.onDestroy();
    }
}
