package com.xmiles.sceneadsdk.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.xmiles.sceneadsdk.adcore.core.IAdListener;

import java.util.List;

/**
 * Stand-in for the ad SDK's native ad: one network's native ad object, read through these
 * methods when the host app draws it; its show and click reach the ad's listener.
 */
public abstract class NativeAd<T> {

    public T mNativeAdObj;
    public IAdListener mAdListener;
    public List<String> mImageUrlList;

    public NativeAd(T nativeAdObj, IAdListener listener) {
        this.mNativeAdObj = nativeAdObj;
        this.mAdListener = listener;
    }

    public abstract int getAdTag();

    public abstract List<String> getImageUrlList();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getSource();

    public abstract String getIconUrl();

    public abstract void doRegister(ViewGroup viewGroup, List<View> clickViews);

    public abstract void doRegister(ViewGroup viewGroup, View advancedView);

    public abstract void unRegisterView();

    public abstract String getSourceType();

    public abstract View getAdvancedView();

    public abstract String getBtnText();

    public abstract boolean isIsApp();

    public void notifyAdShow() {
        if (mAdListener != null) {
            mAdListener.onAdShowed();
        }
    }

    public void notifyAdClick() {
        if (mAdListener != null) {
            mAdListener.onAdClicked();
        }
    }
}
