package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xmiles.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdBean;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 互动广告管理器
 */
public class InteractAdManager {

    public static volatile InteractAdManager instance;

    public final InteractAdNetController service; //互动广告服务对象

    public Context context;

    public static InteractAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (InteractAdManager.class) {
                if (instance == null) {
                    instance = new InteractAdManager(context);
                }
            }
        }
        return instance;
    }

    public InteractAdManager(Context context) {
        this.context = context.getApplicationContext();
        this.service = new InteractAdNetController(this.context);
    }

    /**
     * 拉取广告数据
     */
    public void requestInteractAd(String adInteractId, InteractAdListener listener) {
        BaseNetController netController = service;
        //设置回调，然后请求广告配置
        Response.Listener responseListener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                String data = jsonObject.optString("adInteractRuleDto");
                HdAdBean entity = JSON.parseObject(data, HdAdBean.class);
                if (entity == null) {
                    notifyFailure(InteractAdManager.this, listener, "返回互动广告的数据是 null");
                } else if (TextUtils.isEmpty(entity.getJumpProtocol())) {
                    notifyFailure(InteractAdManager.this, listener, "返回互动广告的跳转协议是 null");
                } else {
                    if (listener != null) {
                        DialogManager.runOnUiThread(new InteractAdSuccessTask(listener, entity), true);
                    }
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                notifyFailure(InteractAdManager.this, listener, error.getMessage());
            }
        };
        Objects.requireNonNull(netController);
        String url = netController.buildUrl("/api/adInteract/config/" + adInteractId);
        JSONObject body = new JSONObject();
        NetRequest.Builder builder = netController.newRequestBuilder();
        builder.url = url;
        builder.body = body;
        builder.successListener = responseListener;
        builder.errorListener = errorListener;
        builder.method = Request.Method.GET;
        builder.build().request();
    }

    public static void notifyFailure(InteractAdManager interactAdManager, InteractAdListener listener, String message) {
        Objects.requireNonNull(interactAdManager);
        LogUtils.logi(null, message);
        if (listener != null) {
            DialogManager.runOnUiThread(new InteractAdFailureTask(listener, message), true);
        }
    }
}
