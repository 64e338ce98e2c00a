package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xmiles.sceneadsdk.adcore.core.SceneAdParams;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;
import com.xmiles.sceneadsdk.adcore.logout.LogoutHintActivity;
import com.xmiles.sceneadsdk.deviceActivate.DeviceActivateBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric provides a real Application, a main looper and dialog shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOperationManagerTest {

    private final List<String> answers = new ArrayList<>();
    private Application app;

    private final OperationCallback callback = new OperationCallback() {
        public void onResult(boolean blocked) { answers.add(String.valueOf(blocked)); }
        public void onDismiss() { answers.add("dismiss"); }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SceneAdSdk.preInit(app, new SceneAdParams());
        // The managers are static singletons, so they are cleared to keep state from leaking
        // between tests.
        AppOperationManager.instance = null;
        AccountCancelManager.instance = null;
        AppStopManager.instance = null;
    }

    private static DeviceActivateBean bean(int code, boolean notice, boolean cancel) {
        DeviceActivateBean bean = new DeviceActivateBean();
        // In these tests, code 500 answers false even with the notice and cancel flags set, while
        // 200 lets them take effect.
        bean.code = code;
        bean.isShowNotice = notice;
        bean.noticeTitle = "stopped";
        bean.isCancelAccount = cancel;
        bean.isCanCancel = cancel;
        return bean;
    }

    private String shownNotice() {
        // Runs the work posted to the main thread so the dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // This depends on StopNoticeView being the content's first child and on the title being
        // its child 0.
        return ((TextView) ((StopNoticeView) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    private boolean logoutOpened() {
        // getNextStartedActivity consumes the intent, so each call sees only starts that are new.
        android.content.Intent intent = shadowOf(app).getNextStartedActivity();
        return intent != null && intent.getComponent().getClassName().equals(LogoutHintActivity.class.getName());
    }

    @Test
    public void stopNoticeAnswersWaitingCallbacksAndSurvivesNewManager() {
        AppOperationManager.getInstance().checkOperation(callback);
        AppOperationManager.getInstance().checkOperation(callback);
        // Callbacks that arrive before the bean are held, not answered.
        assertTrue(answers.isEmpty());
        AppOperationManager.getInstance().setActivateBean(bean(200, true, false));
        // The bean answers every held callback at once.
        assertEquals("[true, true]", answers.toString());
        assertEquals("stopped", shownNotice());

        AppOperationManager.instance = null;
        // A new manager still sees the stored stop, answers at once and shows the notice again.
        AppOperationManager.getInstance().checkOperation(callback);
        assertEquals("[true, true, true]", answers.toString());
        assertEquals("stopped", shownNotice());
    }

    @Test
    public void logoutOpensScreenAndFinishLogoutDismissesOrStops() {
        AppOperationManager.getInstance().checkOperation(callback);
        AppOperationManager.getInstance().setActivateBean(bean(200, false, true));
        assertEquals("[true]", answers.toString());
        assertTrue(logoutOpened());
        // With no current activity, finishLogout(true) only dismisses.
        AppOperationManager.getInstance().finishLogout(true);
        assertEquals("[true, dismiss]", answers.toString());

        AppOperationManager.instance = null;
        AppOperationManager manager = AppOperationManager.getInstance();
        manager.checkOperation(callback);
        assertEquals("[true, dismiss, true]", answers.toString());
        assertTrue(logoutOpened());
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        manager.currentActivity = activity;
        manager.privacyCallback = () -> answers.add("refused");
        // With an activity present, the same call runs the privacy callback, finishes the activity
        // and stops the app.
        manager.finishLogout(true);
        assertEquals("[true, dismiss, true, refused]", answers.toString());
        assertTrue(activity.isFinishing() && AppStopManager.getInstance().isStopped);
        assertNull(manager.currentActivity);
    }

    @Test
    public void normalOperationAndFailedActivationAnswerFalse() {
        AppOperationManager.getInstance().checkOperation(callback);
        // A null bean, a failed code and a plain 200 all answer false.
        AppOperationManager.getInstance().setActivateBean(null);
        AppOperationManager.getInstance().checkOperation(callback);
        AppOperationManager.getInstance().setActivateBean(bean(500, true, true));
        assertEquals("[false, false]", answers.toString());
        AppOperationManager.getInstance().checkOperation(callback);
        AppOperationManager.getInstance().setActivateBean(bean(200, false, false));
        AppOperationManager.getInstance().checkOperation(callback);
        assertEquals("[false, false, false, false]", answers.toString());
        // Neither the logout screen nor any dialog appeared.
        assertTrue(!logoutOpened() && ShadowDialog.getLatestDialog() == null);
    }
}
