package com.xmiles.sceneadsdk.adcore.web;

import android.app.Fragment;
import android.os.Handler;
import android.view.View;

/**
 * Stand-in for the ad SDK's web page fragment: its log tag, its views (no-network view h, content
 * view e, web view f, loading page), the load flags and the pending load runnable j on handler k.
 */
public class BaseWebViewFragment extends Fragment {

    public String d = "BaseWebViewFragment";

    /** Set when the next finished load is to be skipped. */
    public boolean n;

    /** Set when the network was lost during the load. */
    public boolean l;

    public View h;
    public View e;
    public View f;
    public View loadingView;

    public Handler k;
    public Runnable j;

    public void hideLoadingPage() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /** Hides the content view. */
    public void d() {
        if (e != null) {
            e.setVisibility(View.GONE);
        }
    }
}
