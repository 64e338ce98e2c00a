package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.xmiles.sceneadsdk.base.net.NetSeverUtils;
import com.xmiles.sceneadsdk.base.services.IModuleSceneAdService;
import com.xmiles.sceneadsdk.base.services.function.insideguide.InsideGuideDetail;
import com.xmiles.sceneadsdk.base.services.function.insideguide.InsideGuideDownloadListener;
import com.xmiles.sceneadsdk.base.services.function.insideguide.InsideGuideError;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadGuideTest implements InsideGuideDownloadListener {
    MockWebServer server = new MockWebServer();
    Application app = RuntimeEnvironment.getApplication();
    InsideGuideManager manager;
    float percent;
    InsideGuideDetail finished;
    InsideGuideError error;

    @Before
    public void setUp() throws Exception {
        server.start();
        NetSeverUtils.host = server.url("/").toString();
        InsideGuideManager.instance = null;
        manager = InsideGuideManager.getInstance(app);
        manager.setDownloadListener(this);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    void await(BooleanSupplier done) throws Exception {
        for (int i = 0; !done.getAsBoolean() && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    void configure(int maxCount) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"open\":true,\"maxCount\":" + maxCount
                + ",\"interval\":0,\"sourceId\":7,\"apps\":[{\"packageName\":\"com.demo.game\",\"downloadUrl\":\""
                + server.url("/game.apk") + "\"}]}"));
        manager.onAppState(1);
        await(() -> manager.currentConfig != null);
        assertEquals("/scenead_config_service/api/ad/guideDownload/getConfig", server.takeRequest().getPath());
    }

    void download() throws Exception {
        server.enqueue(new MockResponse().setBody("APK-BYTES"));
        manager.download();
        await(() -> finished != null || error != null);
    }

    @Test
    public void fetchesConfigDownloadsTheApkAndInstallsThroughTheIntentOnQuit() throws Exception {
        configure(3);
        download();
        File apk = new File(manager.currentConfig.filePath);
        assertEquals("APK-BYTES", new String(Files.readAllBytes(apk.toPath())));
        assertEquals(manager.currentConfig, finished);
        assertEquals(100f, percent, 0f);
        assertEquals("/game.apk", server.takeRequest().getPath());

        manager.onAppState(0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(1, GuideSpHelper.getInstallCount(app));
        assertEquals(7, manager.config.installedSourceId);
    }

    @Test
    public void failedDownloadReachesTheListener() throws Exception {
        configure(3);
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{}"));
        manager.download();
        await(() -> error != null);
        assertEquals(1, error.code);
        assertEquals(false, manager.downloaded);
    }

    @Test
    public void refusesWhenNotDownloadedOrOverTheCountUnlessCalledFromOutside() throws Exception {
        manager.install("com.demo.game");
        assertNull(shadowOf(app).getNextStartedActivity());
        configure(0);
        manager.tryInstall(false);
        assertNull(shadowOf(app).getNextStartedActivity());

        download();
        app.getSharedPreferences(GuideSpHelper.SP_NAME, Context.MODE_PRIVATE).edit().putInt("key_quit_app_download_cost_num", 1).commit();
        ModuleServiceManager.services.put(IModuleSceneAdService.class.getCanonicalName(), new IModuleSceneAdService() {
            public String getAk() { return ""; }
            public String getSk() { return ""; }
            public boolean isDebug() { return true; }
        });
        manager.tryInstall(false);
        assertNull(shadowOf(app).getNextStartedActivity());

        manager.install("com.demo.game");
        assertTrue(shadowOf(app).getNextStartedActivity().getData() != null);
    }

    @Override
    public void downloading(InsideGuideDetail detail, float percent) {
        this.percent = percent;
    }

    @Override
    public void downloadFinish(InsideGuideDetail detail) {
        finished = detail;
    }

    @Override
    public void downloadNeed(InsideGuideDetail detail, InsideGuideError error) {
        this.error = error;
    }
}
