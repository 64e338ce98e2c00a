/*
 * Turns a Volley error from the bind request into a failed WxBindResult for callback. The error is
 * logged whether or not a callback exists.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;
import com.xmiles.sceneadsdk.base.wx.WxBindResult;

public final class WxBindErrorListener implements Response.ErrorListener {
    public final Response.Listener callback;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (callback != null) {
            WxBindResult wxBindResult = new WxBindResult();
            wxBindResult.setSuccess(false);
            NetworkResponse networkResponse = volleyError.networkResponse;
            // The HTTP status is used when a response exists, and any code still reading 0 becomes
            // -1. For example, a 500 reply gives 500, while status 0 gives -1.
            if (networkResponse != null) {
            	wxBindResult.setCode(networkResponse.statusCode);
            }
            if (wxBindResult.getCode() == 0) {
            	wxBindResult.setCode(-1);
            }
            wxBindResult.setMsg(volleyError.getMessage());
            callback.onResponse(wxBindResult);
        }
        LogUtils.loge(null, StrUtils.newBuilder("bindWeChatInfoToAccount fail : ").append(volleyError.getMessage()).toString());
    }

    public WxBindErrorListener(Response.Listener callback) {
        this.callback = callback;
    }
}
