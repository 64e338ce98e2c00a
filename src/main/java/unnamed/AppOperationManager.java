/*
 * Answers checkOperation callers with whether the app is stopped or logged out, using flags
 * persisted in shared preferences, or queues them until setActivateBean delivers a device
 * activation result. setActivateBean saves the new state, shows the stop notice or logout screen
 * and flushes the queue through notifyPending. Callbacks kept for a cancellable logout wait for
 * finishLogout. One lazily created instance holds all of this state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;
import com.xmiles.sceneadsdk.adcore.logout.LogoutHintActivity;
import com.xmiles.sceneadsdk.base.utils.log.LogUtils;
import com.xmiles.sceneadsdk.deviceActivate.DeviceActivateBean;
import com.xmiles.sceneadsdk.privacyAgreement.IPrivacyAgreementCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppOperationManager {
    public static AppOperationManager instance;

    public DeviceActivateBean activateBean;
    public List<OperationCallback> pendingCallbacks;
    /**
     * Callbacks kept while a cancellable logout is pending; finishLogout calls onDismiss on each
     * one unless currentActivity is set.
     */
    public List<OperationCallback> logoutCallbacks;
    public boolean isStopOperation = false;
    public boolean stopNoticeShown = false;
    //注销相关
    public boolean isLoggedOut;
    public boolean canCancelLogout;
    /**
     * Read by finishLogout: when set, it receives the logout handling instead of the stored
     * callbacks.
     */
    public Activity currentActivity;
    public IPrivacyAgreementCallback privacyCallback;

    public AppOperationManager() {
        // Flags persisted by an earlier run take effect here, so checkOperation can answer before
        // any activation result arrives.
        SharedPreferences sp = SceneAdSdk.getApplication().getSharedPreferences("APP_OPERATION_STATUS", Context.MODE_PRIVATE);
        isStopOperation = sp.getBoolean("APP_IS_OPERATION", false);
        isLoggedOut = sp.getBoolean("ACCOUNT_IS_LOGOUT", false);
        canCancelLogout = sp.getBoolean("ACCOUNT_IS_CAN_CANCEL_LOGOUT", false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        logoutCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    public static AppOperationManager getInstance() {
        if (instance == null) {
            synchronized (AppOperationManager.class) {
                if (instance == null) {
                    instance = new AppOperationManager();
                }
            }
        }
        return instance;
    }

    public void checkOperation(final OperationCallback callback) {
        LogUtils.logi("xm_AppOperation", "appOperationStatus " + isStopOperation);
        // Stop takes precedence over logout: both answer true at once, but only one screen is
        // shown.
        if (isStopOperation) {
            showStopNotice();
            callback.onResult(true);
        } else if (isLoggedOut) {
            //注销状态弹出注销Activity
            if (canCancelLogout) {
                // Only a cancellable logout keeps the callback for finishLogout; otherwise it is
                // answered and not held.
                logoutCallbacks.add(callback);
            }
            LogUtils.logi("xm_AppOperation", "弹出已注销Activity");
            stopNoticeShown = true;
            LogoutHintActivity.b(SceneAdSdk.getApplication());
            callback.onResult(true);
        } else {
            // With no activation result yet, a stopped AppStopManager still lets this answer false
            // at once instead of queueing.
            if (activateBean != null || AppStopManager.getInstance().isStopped) {
                LogUtils.logi("xm_AppOperation", "正常运营，没有停服");
                callback.onResult(false);
            } else {
                pendingCallbacks.add(callback);
                LogUtils.logi("xm_AppOperation", "等待归因结果");
            }
        }
    }

    /**
     * When isPrivacyRefuse is false, the kept callbacks are dropped without being called; in both
     * cases the list and the two references are reset.
     */
    public void finishLogout(boolean isPrivacyRefuse) {
        if (isPrivacyRefuse) {
            if (currentActivity != null) {
                AppStopManager.getInstance().handleLogout(currentActivity, privacyCallback);
            } else {
                for (OperationCallback logoutCallback : logoutCallbacks) {
                    logoutCallback.onDismiss();
                }
            }
        }
        logoutCallbacks.clear();
        currentActivity = null;
        privacyCallback = null;
    }

    public final void showStopNotice() {
        LogUtils.logi("xm_AppOperation", "弹出停服公告Activity");
        stopNoticeShown = true;
        Application application = SceneAdSdk.getApplication();
        StopNoticeView stopNoticeView = new StopNoticeView(application);
        DialogManager.show(stopNoticeView, true);
    }

    public final void notifyPending(boolean result) {
        // Iterating a synchronized list needs its lock held, so concurrent adds wait until every
        // callback has run and the list is cleared.
        synchronized (pendingCallbacks) {
            for (OperationCallback callback : pendingCallbacks) {
                callback.onResult(result);
            }
            pendingCallbacks.clear();
        }
    }

    public void updateAccountCancel(boolean isCancel, boolean canCancel, long applyTime) {
        this.isLoggedOut = isCancel;
        this.canCancelLogout = canCancel;
        AccountCancelManager.getInstance(
                SceneAdSdk.getApplication())
                .update(isCancel, canCancel, applyTime);
    }

    public void setActivateBean(DeviceActivateBean bean) {
        LogUtils.logi("xm_AppOperation", "setDeviceActivateBean");
        // A null bean or a code other than 200 answers every queued caller with false and leaves
        // activateBean null, so later checks still queue unless AppStopManager reports stopped.
        if (bean == null || bean.code != 200) {
            notifyPending(false);
            LogUtils.logi("xm_AppOperation", "获取归因结果出现空或者code = " + (bean == null ? "null" : bean.code));
            return;
        }
        this.activateBean = bean;
        isStopOperation = activateBean.isShowNotice;
        SharedPreferences sp = SceneAdSdk.getApplication().getSharedPreferences("APP_OPERATION_STATUS", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("APP_IS_OPERATION", isStopOperation);
        // The stop flag is written synchronously with commit, while the notice title and content
        // below are saved with apply in separate edits.
        edit.commit();
        sp.edit().putString("APP_STOP_OPERATION_TITLE", activateBean.noticeTitle).apply();
        sp.edit().putString("APP_STOP_OPERATION_CONTENT", activateBean.noticeContent).apply();
        //更新注销逻辑
        updateAccountCancel(
                bean.isCancelAccount,
                bean.isCanCancel,
                //提交注销申请时间
                bean.applyCancelTime != null ? bean.applyCancelTime : 0);
        // With nobody waiting, the state is saved but no notice or logout screen is shown.
        if (pendingCallbacks == null || pendingCallbacks.size() <= 0) {
            return;
        }
        if (bean.isShowNotice) {
            showStopNotice();
        } else if (bean.isCancelAccount) {
            //注销状态弹出注销Activity
            if (canCancelLogout) {
                // Reached only when canCancelLogout, just refreshed by updateAccountCancel, is
                // true; for example isCancelAccount and isCanCancel both true copy every pending
                // callback into logoutCallbacks before they are answered.
                for (OperationCallback callback : pendingCallbacks) {
                    logoutCallbacks.add(callback);
                }
            }
            LogUtils.logi("xm_AppOperation", "弹出已注销Activity");
            stopNoticeShown = true;
            LogoutHintActivity.b(SceneAdSdk.getApplication());
        }
        // Answers true when either a notice or a cancellation is in effect, then clears the queue.
        notifyPending(bean.isShowNotice || bean.isCancelAccount);
    }
}
