package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.xmiles.debugtools.dialog.EditItemDialog;
import com.xmiles.debugtools.model.DebugModel;
import com.xmiles.debugtools.view.EditItemView;
import com.xmiles.sceneadsdk.adcore.ad.reward_download.view.CustomDialog;
import com.xmiles.sceneadsdk.adcore.core.AdWorker;
import com.xmiles.sceneadsdk.adcore.core.SceneAdParams;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;
import com.xmiles.sceneadsdk.adcore.web.BaseWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class SdkGlueTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void webProgressSkipsOnceThenShowsContentOrErrorView() {
        BaseWebViewFragment fragment = new BaseWebViewFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "web").commitNow();
        View loading = new View(activity), error = new View(activity), content = new View(activity), web = new View(activity);
        fragment.loadingView = loading;
        fragment.h = error;
        fragment.e = content;
        fragment.f = web;
        content.setVisibility(View.GONE);
        web.setVisibility(View.INVISIBLE);
        // Posts j 5 s ahead so the test can see whether a finished load removes it.
        fragment.k = new Handler(Looper.getMainLooper());
        fragment.j = () -> { };
        fragment.k.postDelayed(fragment.j, 5000);
        FragmentWebChromeClient client = new FragmentWebChromeClient(fragment);

        // With n set, the first 100 only clears n. Loading stays visible and j stays posted.
        fragment.n = true;
        client.onProgressChanged(null, 100);
        assertFalse(fragment.n);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(fragment.k.hasCallbacks(fragment.j));

        // With a network present, partial progress leaves l false.
        client.onProgressChanged(null, 50);
        assertFalse(fragment.l);
        // A later 100 hides loading and error, shows content and web, and removes j.
        client.onProgressChanged(null, 100);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertFalse(fragment.k.hasCallbacks(fragment.j));

        // With no active network, progress 50 sets l. The next 100 shows the error view instead,
        // leaving content GONE and web INVISIBLE.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        loading.setVisibility(View.VISIBLE);
        fragment.k.postDelayed(fragment.j, 5000);
        client.onProgressChanged(null, 50);
        assertTrue(fragment.l);
        client.onProgressChanged(null, 100);
        assertFalse(fragment.l);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertFalse(fragment.k.hasCallbacks(fragment.j));
    }

    @Test
    public void debugPanelGetsAdModelAndEditItemReportsChangeOrNoChange() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // One run adds exactly one model to the panel kept for the application.
        new AdShowDebugRunnable(new AdDebugEntry(new AdContextHolder(app, new SdkConfig()))).run();
        DebugPanel panel = DebugPanelHelper.getPanel(app);
        assertEquals(1, panel.models.size());
        assertEquals("各种广告类型展示", ((TextView) panel.getChildAt(0)).getText().toString());
        DebugModel model = panel.models.get(0);
        // Four items, with the feed position first and the splash position last.
        assertEquals(4, model.items.size());
        assertEquals("Feed ad position", model.items.get(0).getIDebugModelItemSetting().editDialogTitleShow());
        assertEquals("Splash ad position", model.items.get(3).getIDebugModelItemSetting().editDialogTitleShow());

        // Index 0 counts content changes and index 1 counts no-change reports.
        int[] changes = new int[2];
        EditItemView view = new EditItemView(activity, model.items.get(0), new EditItemView.ItemChangeListener() {
            @Override
            public void onListItemContentChanged() {
                changes[0]++;
            }

            @Override
            public void onNoChange() {
                changes[1]++;
            }
        });
        // The click opens the edit dialog. Confirming "7" updates the view text and reports one
        // change.
        view.setOnClickListener(new EditItemClickListener(view));
        view.performClick();
        EditItemDialog dialog = view.editDialog;
        assertTrue(dialog.isShowing());
        dialog.editText.setText("7");
        dialog.okButton.performClick();
        assertEquals("7", view.getText().toString());
        assertTrue(view.contentChanged);
        assertArrayEquals(new int[]{1, 0}, changes);

        view.performClick();
        // A second click reuses the same dialog instance.
        assertSame(dialog, view.editDialog);
        assertTrue(dialog.isShowing());
        // Empty input is reported as no change, and the change counter stays at 1.
        dialog.editText.setText("");
        dialog.okButton.performClick();
        assertArrayEquals(new int[]{1, 1}, changes);
    }

    @Test
    public void dialogCleanupDismissesAndDropsDialogsAndDestroysWorkerEachRun() {
        RewardDownloadView view = new RewardDownloadView();
        CustomDialog custom = new CustomDialog(activity);
        RewardDownloadView.RewardDialog reward = new RewardDownloadView.RewardDialog(activity);
        custom.show();
        reward.show();
        view.customDialog = custom;
        view.rewardDialog = reward;
        int[] destroyed = new int[1];
        view.adWorker = new AdWorker(activity) {
            @Override
            public void destroy() {
                destroyed[0]++;
            }
        };
        // The first run dismisses and nulls both dialogs. The second run finds them null and must
        // still destroy the worker.
        DialogCleanupTask task = new DialogCleanupTask(view);
        task.run();
        assertFalse(custom.isShowing());
        assertFalse(reward.isShowing());
        assertNull(view.customDialog);
        assertNull(view.rewardDialog);
        assertEquals(1, destroyed[0]);
        task.run();
        assertEquals(2, destroyed[0]);
    }

    @Test
    public void commonUseStoreWritesOnlyInDebugWithStoragePermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        Environment.getExternalStorageDirectory().mkdirs();
        File file = new File(CommonUseStore.commonUseFile);
        SceneAdParams params = new SceneAdParams();
        params.setPrdid("123");
        // Prdid "123" is appended to every key, so "key" is stored as "key123".
        SceneAdSdk.init(app, params);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommonUseStore.getInstance().saveCommonValue("key", "v");
        assertFalse(file.exists());

        params.setDebug(true);
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommonUseStore.getInstance().saveCommonValue("key", "v");
        assertFalse(file.exists());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommonUseStore.getInstance().saveCommonValue("key", "v");
        // A second save keeps the first entry, so the file ends with exactly two.
        CommonUseStore.getInstance().saveCommonValue("other", "w");
        Properties prop = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            prop.load(in);
        }
        assertEquals("v", prop.getProperty("key123"));
        assertEquals("w", prop.getProperty("other123"));
        assertEquals(2, prop.size());
    }
}
