/*
 * Process-wide singleton that gives ad loaders an eCPM value. A loader's own nonzero eCPM is used
 * as is. A zero value is looked up in two in-memory maps, first by source type and scene ad id and
 * then by position type, and the server list is requested when both lookups miss. requestEcpmList
 * posts that request, merges the reply into the maps and saves the raw reply in MMKV; when the
 * request fails, it replays the saved copy. The constructor restores the show count and the
 * accumulated eCPM and ARPU from a separate cached JSON entry.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.tencent.mmkv.MMKV;
import com.xmiles.sceneadsdk.adcore.ad.controller.PositionConfigController;
import com.xmiles.sceneadsdk.adcore.ad.loader.AdLoader;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;
import com.xmiles.sceneadsdk.base.net.NetSeverUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 全局 ARPU-ECPM数据 管理类
 */
public class ArpuCenter implements EcpmHandler {

    // #region variable
    public final Map<String, Map<String/* sceneAdId */, String/* ecpm */>> positionEcpmMap = new HashMap<>();
    /**
     * positionEcpmMap maps source type to scene ad id to eCPM string. positionTypeEcpmMap maps
     * position type to eCPM and is only read when the first map has no entry.
     */
    public final Map<Integer/* positionType */, String> positionTypeEcpmMap = new HashMap<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Never null after construction: it comes from the cache or falls back to ZERO.
     */
    public BigDecimal accumulativeEcpm;
    public BigDecimal accumulativeArpu; //作为缓存展示, 但不参与计算
    /**
     * -1 means no successful sync yet. 0 means the last sync finished before 12:12 local time. Any
     * other value is the millisecond time of a sync made at or after 12:12.
     */
    public long lastSyncTime = -1;
    /**
     * Produces the day strings compared in isFirstDayToday, in the device's default time zone.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * One MMKV store holds three keys: ARPU_CACHE (accumulated values),
     * REVEAL_ALL_THE_DETAILS_ECPM (the last server eCPM list) and KEY_FIRST_DAY.
     */
    public final MMKV cache = MmkvUtils.getMmkv("ARPU_CENTER_CACHE");
    public String cacheDayArpu;
    /**
     * Starts from the cached show count, or 0 when no cache exists.
     */
    public int showCount = 0; //RAM
    // #endregion

    public static class Holder {
        /**
         * The holder idiom creates the instance the first time Holder is touched. Class
         * initialisation runs once, so there is a single instance.
         */
        public static final ArpuCenter INSTANCE = new ArpuCenter();
    }

    private ArpuCenter() {
        String cacheJsonStr = cache.getString("ARPU_CACHE", null);
        if (!TextUtils.isEmpty(cacheJsonStr)) {
            EcpmCacheBean cacheBean = JSON.parseObject(cacheJsonStr, EcpmCacheBean.class);
            if (cacheBean != null) {
                showCount = cacheBean.currentAdShowCount;
                // Both cached strings must be numeric text, because the BigDecimal string
                // constructor throws on anything else.
                accumulativeEcpm = new BigDecimal(cacheBean.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(cacheBean.accumulativeArpu);
                cacheDayArpu = cacheBean.cacheDayArpu;
            }
        }

        // Covers a missing or unparsable cache, so later arithmetic never sees null.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = BigDecimal.ZERO;
        }

        if (accumulativeArpu == null) {
            accumulativeArpu = BigDecimal.ZERO;
        }
    }

    /**
     * 优先级
     */
    @Override
    public int getPriority() {
        return 10;
    }

    /**
     * 添加广告
     */
    @Override
    public void addAd(AdLoader loader, final EcpmHandler.Callback callback) {
        // With a null loader the callback is never called, so the caller gets no result at all.
        if (loader == null) {
            return;
        }

        final int positionType = loader.getPositionType();
        final String sourceType = loader.getSource().getSourceType();
        final String sceneAdId = loader.getPositionId();

        // A value of 0.0 makes queryEcpm go to the cached or server-issued values instead.
        final double currentEcpm = loader.getEcpm();

        queryEcpm(positionType, sourceType, sceneAdId, currentEcpm, new EcpmCallback() {
            @Override
            public void onResult(BigDecimal ecpm) {

                // Passes the resolved value through unchanged, so callback must not be null.
                callback.onResult(ecpm);

            }
        });

    }

    /**
     * 广告展示
     */
    @Override
    public void onAdShow(EcpmHandler.Callback callback) {
    }

    /**
     * 获取缓存中的ecpm
     *
     * @param syncIfEmpty  在数据为空时同步 (此时不返回)
     */
    public final BigDecimal getCachedEcpm(int positionType, String sourceType, String sceneAdId, boolean syncIfEmpty) {

        // 如果没有数据, 保底同步一次
        if (syncIfEmpty) {
            // When both maps are empty this fires an asynchronous request and returns null at
            // once. The caller gets nothing from this call even if the request later fills the
            // maps.
            if (positionEcpmMap.isEmpty() && positionTypeEcpmMap.isEmpty()) {
                requestEcpmList(null);
                return null;
            }
        }

        // 跨天
        if (lastSyncTime != -1 &&
                !TimeUtils.isSameTimeSlot(lastSyncTime, System.currentTimeMillis())
                &&
                (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 +
                        Calendar.getInstance().get(Calendar.MINUTE) >= 12 * 60 + 12)
        ) {
            // Resyncs when a stamp exists, now lies outside the stamp's time slot, and the time
            // of day is 12:12 or later. This call then goes on to read the maps as they are now.
            requestEcpmList(null);
        }

        // A source-specific entry wins. For example, if source "X" maps ad "123" to "1.5", that
        // call returns 1.5 even when its position type also has a value.
        if (!positionEcpmMap.isEmpty() && positionEcpmMap.containsKey(sourceType)) {
            Map<String, String> sceneAdEcpmMap = positionEcpmMap.get(sourceType);
            if (sceneAdEcpmMap != null) {
                String ecpmStr = sceneAdEcpmMap.get(sceneAdId);
                if (ecpmStr != null) {
                    // Map values must be numeric text, because BigDecimal throws
                    // NumberFormatException otherwise.
                    return new BigDecimal(ecpmStr);
                }
            }
        }

        // 不依赖广告位 列表里没有, 去查公共
        if (!positionTypeEcpmMap.isEmpty() && positionTypeEcpmMap.containsKey(positionType)) {
            String ecpmStr = positionTypeEcpmMap.get(positionType);
            if (ecpmStr != null) {
                return new BigDecimal(ecpmStr);
            }
        }

        // Null means neither map has a value for this source, ad or position type.
        return null;
    }

    /**
     * 查询Ecpm
     *
     * @param currentEcpm ECPM
     */
    public void queryEcpm(final int positionType, final String sourceType, final String sceneAdId, double currentEcpm, final EcpmCallback callback) {

        //如果为0 走缓存或服务端下发的ecpm
        if (currentEcpm == 0.0) {
            // 尝试从缓存中获取
            BigDecimal cachedEcpm = getCachedEcpm(positionType, sourceType, sceneAdId, false);
            // Passing false keeps getCachedEcpm from starting its own empty-cache request. The
            // else branch below makes the single request, with a callback.
            if (cachedEcpm != null) {
                callback.onResult(cachedEcpm);
            } else {
                // 缓存中没有, 获取一次数据
                requestEcpmList(new RequestCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer bean) {

                        // 尝试从缓存中获取一次
                        BigDecimal cachedEcpm = getCachedEcpm(positionType, sourceType, sceneAdId, false);
                        if (cachedEcpm != null) {
                            callback.onResult(cachedEcpm);
                        } else {
                            // 缓存中还是没有, 返回默认值
                            callback.onResult(BigDecimal.ZERO);
                        }

                    }

                    @Override
                    public void onFail(String errMsg) {
                        // Reached only when the request failed and no saved reply could be
                        // replayed. A replayed reply goes through onSuccess instead.
                        callback.onResult(BigDecimal.ZERO);
                    }
                });
            }

        } else {
            // Any nonzero eCPM, negative values included, is returned without a lookup.
            callback.onResult(BigDecimal.valueOf(currentEcpm));
        }
    }


    /***
     * 同步请求Ecpm
     */
    public final void requestEcpmList(final RequestCallback<Integer> callback) {
        // The controller is used only for its netController field.
        PositionConfigController controller = PositionConfigController.getInstance(SceneAdSdk.getApplication());
        RequestCallback<EcpmListBean> listener = new RequestCallback<EcpmListBean>() {
            @Override
            public void onSuccess(EcpmListBean data) {

                // Merges the reply into the maps and informs the caller's callback. A null reply
                // is reported as a failure.
                handleResponse(data);

                // 更新缓存
                cache.putString("REVEAL_ALL_THE_DETAILS_ECPM", JSON.toJSONString(data));

                // 记录上次同步时间
                lastSyncTime = 0;
                // The stamp is 0 unless the time of day is 12:12 or later. For example, 14:05
                // stores the current time and 12:05 leaves 0.
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 +
                        Calendar.getInstance().get(Calendar.MINUTE) >= 12 * 60 + 12) {
                    lastSyncTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onFail(String errorMsg) {

                // On failure the last saved reply is parsed and merged as if it had just arrived,
                // so the caller sees success. Only when no saved copy parses does the caller get
                // onFail.
                String cachedItem = cache.getString("REVEAL_ALL_THE_DETAILS_ECPM", null);
                if (!TextUtils.isEmpty(cachedItem)) {
                    EcpmListBean item = JSON.parseObject(cachedItem, EcpmListBean.class);
                    if (item != null) {
                        handleResponse(item);
                        return;
                    }
                }

                handleResponse(null);

            }

            private void handleResponse(EcpmListBean data) {
                if (data == null) {
                    if (callback != null) {
                        callback.onFail("请求失败");
                    }
                    return;
                }

                // 解析
                if (data.positionEcpmList != null) {
                    // Copying into a ConcurrentSkipListSet walks entries in their natural order
                    // and keeps one of any entries that compare equal. The elements must be
                    // non-null and Comparable.
                    ConcurrentSkipListSet<EcpmListBean.PositionEcpm> adPositionEcpmList = new ConcurrentSkipListSet<>(data.positionEcpmList);
                    for (EcpmListBean.PositionEcpm adPositionEcpm : adPositionEcpmList) {
                        if (adPositionEcpm != null && adPositionEcpm.sourceType != null) {

                            //首先处理广告位接口
                            if (positionEcpmMap.containsKey(adPositionEcpm.sourceType)) {
                                Map<String/* sceneAdId */, String/* ecpm */> sceneAdEcpmMap = positionEcpmMap.get(adPositionEcpm.sourceType);

                                // A source type can be mapped to null, so a fresh inner map
                                // replaces it.
                                if (sceneAdEcpmMap == null) {
                                    sceneAdEcpmMap = new HashMap<>();
                                    positionEcpmMap.put(adPositionEcpm.sourceType, sceneAdEcpmMap);
                                }

                                if (!sceneAdEcpmMap.containsKey(adPositionEcpm.adId)) {
                                    sceneAdEcpmMap.put(adPositionEcpm.adId, adPositionEcpm.ecpm);
                                }
                            } else {
                                Map<String/* sceneAdId */, String/* ecpm */> sceneAdEcpmMap = new HashMap<>();
                                positionEcpmMap.put(adPositionEcpm.sourceType, sceneAdEcpmMap);
                            }

                            //填充
                            Map<String/* sceneAdId */, String/* ecpm */> sceneAdEcpmMap = positionEcpmMap.get(adPositionEcpm.sourceType);
                            // Whichever branch ran, the inner map now exists, and this put
                            // overwrites any earlier value, so the newest reply wins. For example,
                            // ad "123" stored at "1.0" becomes "2.0" when the reply says "2.0".
                            // Ads missing from the reply keep their old values, because the maps
                            // are never cleared.
                            sceneAdEcpmMap.put(adPositionEcpm.adId, adPositionEcpm.ecpm);
                        }
                    }
                }

                //再处理的自然量
                if (data.positionTypeEcpmList != null) {
                    ConcurrentSkipListSet<EcpmListBean.PositionTypeEcpm> positionTypeEcpmList = new ConcurrentSkipListSet<>(data.positionTypeEcpmList);
                    for (EcpmListBean.PositionTypeEcpm p : positionTypeEcpmList) {
                        // Each sync replaces the stored value for its position type.
                        positionTypeEcpmMap.put(p.positionType, p.ecpm);
                    }
                }

                if (callback != null) {
                    // 200 is the only value passed to a successful callback.
                    callback.onSuccess(200);
                }
            }
        };
        PositionConfigNetController netController = controller.netController;
        EcpmListResponseListener responseListener = new EcpmListResponseListener(listener);
        EcpmListErrorListener errorListener = new EcpmListErrorListener(listener);
        // Throws NullPointerException before any request is built if the controller has no net
        // controller.
        Objects.requireNonNull(netController);
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost(), "commerce_adp_assist_service", "/api/ad/config/v2/adIdEcpmList");
        BaseNetRequest.Builder builder = NetRequest.builder(SceneAdSdk.getApplication());
        builder.url = url;
        builder.successListener = responseListener;
        builder.errorListener = errorListener;
        builder.method = Request.Method.POST;
        // First timeout of 30 s with up to 3 retries. Volley adds timeout × multiplier on each
        // retry, so a multiplier of 1.0 doubles it: 30, 60, 120 and 240 s.
        builder.retryPolicy = new DefaultRetryPolicy(30000, 3, 1.0F);
        builder.build().request();
    }


    public interface EcpmCallback {
        void onResult(BigDecimal ecpm);
    }

    /**
     * The first call ever stores today's date and returns true. Later calls return true only while
     * the formatted day equals that stored day.
     */
    public final boolean isFirstDayToday() {
        String firstDayStr = cache.getString("KEY_FIRST_DAY", null);
        if (TextUtils.isEmpty(firstDayStr)) {
            firstDayStr = dateFormat.format(System.currentTimeMillis());
            cache.putString("KEY_FIRST_DAY", firstDayStr);
            return true;
        }

        String todayStr = dateFormat.format(System.currentTimeMillis());
        return firstDayStr.equals(todayStr);
    }

    public static class EcpmCacheBean {

        /**
         * <pre>
         *     "accumulativeEcpm": string
         *     "accumulativeARPU": string
         *     "currentAdShowCount": int
         *     "cacheDayARPU" : string   当日缓存展示用
         * </pre>
         */
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;
    }


}
