package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Robolectric supplies the application and the shadows that record started activities, toasts and
 * installed packages.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityAndroidTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void installIntentGoesThroughFileProvider() throws Exception {
        // The file must exist: for a file that does not exist, the intent comes back without a
        // data URI.
        File apk = new File(app.getCacheDir(), "a.apk");
        apk.createNewFile();
        assertTrue(PackageUtils.installApk(app, apk));
        // The shadow records the activity start in place of performing it, so the intent can be
        // inspected here.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The APK is handed over as a content URI through the file provider, not as a file URI.
        assertEquals("content", started.getData().getScheme());
        assertEquals("com.xmiles.sceneadsdk.sceneadsdk.fileProvider", started.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", started.getType());
        // For a file that does not exist, an intent is still returned, but it carries no data.
        assertNull(PackageUtils.createInstallIntent(app, new File(app.getCacheDir(), "none.apk")).getData());
    }

    @Test
    public void packageLookupsAndLaunch() {
        // The label is set through nonLocalizedLabel so that getAppName can read it without any
        // resources.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.demo";
        info.versionName = "1.2";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.nonLocalizedLabel = "Demo";
        pm.installPackage(info);
        // Registers com.demo.Main as a MAIN/LAUNCHER activity; launchApp is expected to start
        // exactly this component.
        ComponentName main = new ComponentName("com.demo", "com.demo.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, filter);

        assertEquals("Demo", PackageUtils.getAppName(app, "com.demo"));
        assertEquals("1.2", PackageUtils.getAppVersionName(app, "com.demo"));
        assertTrue(PackageUtils.isAppInstalled(app, "com.demo"));
        assertFalse(PackageUtils.isAppInstalled(app, "com.none"));
        // An unknown package gives an empty name, not null.
        assertEquals("", PackageUtils.getAppName(app, "com.none"));
        assertTrue(PackageUtils.launchApp(app, "com.demo"));
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        assertFalse(PackageUtils.launchApp(app, "com.none"));
    }

    @Test
    public void toastRunnableShowsMessage() {
        // A null context shows nothing and must not throw.
        new ToastRunnable(null, "none").run();
        assertEquals(0, ShadowToast.shownToastCount());
        new ToastRunnable(app, "hello").run();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clickIsForwarded() {
        View source = new View(app), target = new View(app);
        // A one-slot array, because the lambda cannot assign a local variable; it holds the view
        // that the target's listener received.
        final View[] clicked = {null};
        target.setOnClickListener(v -> clicked[0] = v);
        source.setOnClickListener(new ViewClickForwarder(target));
        source.performClick();
        // The forwarder hands the target to the target's listener, not the source that was
        // clicked.
        assertSame(target, clicked[0]);
    }

    @Test
    public void arrowFillsBoundsAndFollowsResize() {
        ArrowDrawable arrow = new ArrowDrawable();
        final Path[] drawn = {null};
        // This canvas keeps the last path drawn instead of rendering it, so the path's extent can
        // be measured.
        Canvas canvas = new Canvas() {
            @Override
            public void drawPath(Path path, Paint p) {
                drawn[0] = path;
            }
        };
        RectF box = new RectF();
        arrow.setBounds(0, 0, 225, 450);
        arrow.draw(canvas);
        drawn[0].computeBounds(box, true);
        // A 225 by 450 box is filled exactly: the path touches all four edges.
        assertEquals(new RectF(0, 0, 225, 450), box);
        // 90 by 60 is wider than tall, unlike the first box, so the path must be rebuilt from the
        // new bounds rather than reused.
        arrow.setBounds(0, 0, 90, 60);
        arrow.draw(canvas);
        drawn[0].computeBounds(box, true);
        assertEquals(new RectF(0, 0, 90, 60), box);
    }
}
