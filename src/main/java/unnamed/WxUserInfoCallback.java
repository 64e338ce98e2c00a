/*
 * Contract for supplying a WxUserInfo and registering a WxLoginResult callback.
 */
package unnamed;

import com.xmiles.sceneadsdk.base.wx.WxUserInfo;

public interface WxUserInfoCallback {
    /**
     * 获取融合sdk 封装的微信用户信息
     */
    WxUserInfo getWxUserInfo();


    /**
     * 设置回调函数
     */
    void setCallback(WxLoginResult callback);
}
