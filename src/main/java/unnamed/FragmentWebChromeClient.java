/*
 * Drives the fragment's loading and content views from the WebView's load progress. Below 100 it
 * only records in l that the network was unavailable. At 100 it uses l to decide which views to
 * show, unless flag n asks it to skip this one completion. A completion that is handled then
 * removes j's callbacks from k.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.xmiles.sceneadsdk.adcore.web.BaseWebViewFragment;
import com.xmiles.sceneadsdk.base.utils.device.Machine;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

public class FragmentWebChromeClient extends WebChromeClient {

    public final BaseWebViewFragment fragment;

    public FragmentWebChromeClient(BaseWebViewFragment baseWebViewFragment) {
        this.fragment = baseWebViewFragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        LogUtils.logi(fragment.d, "onProgressChanged :" + newProgress);
        if (newProgress >= 100) {
            // n skips exactly one completion and is then cleared, so the next 100 is handled
            // normally.
            if (fragment.n) {
                fragment.n = false;
                return;
            }

            // On a normal completion the loading page and h are hidden and e and f are shown. The
            // visibility checks only avoid redundant calls.
            if (!fragment.l) {
                fragment.hideLoadingPage();

                if (fragment.h != null && fragment.h.getVisibility() != View.GONE) {
                    fragment.h.setVisibility(View.GONE);
                }

                if (fragment.e != null && fragment.e.getVisibility() != View.VISIBLE) {
                    fragment.e.setVisibility(View.VISIBLE);
                }

                if (fragment.f != null && fragment.f.getVisibility() != View.VISIBLE) {
                    fragment.f.setVisibility(View.VISIBLE);
                }
            } else {
                // After a load during which the network dropped, h is shown, d() is called and f
                // becomes invisible. l is then cleared so the next load starts fresh.
                if (fragment.h != null && fragment.h.getVisibility() != View.VISIBLE) {
                    fragment.h.setVisibility(View.VISIBLE);
                }
                fragment.hideLoadingPage();
                fragment.d();
                if (fragment.f != null && fragment.f.getVisibility() != View.INVISIBLE) {
                    fragment.f.setVisibility(View.INVISIBLE);
                }
                fragment.l = false;
            }
            // Runs after both branches, but only when k and j are set.
            if (fragment.k != null && fragment.j != null) {
                fragment.k.removeCallbacks(fragment.j);
            }
        } else if (!Machine.isNetworkOK(fragment.getActivity())) {
            // 加载过程中网络不可用时做标记
            fragment.l = true;
        }
    }
}
