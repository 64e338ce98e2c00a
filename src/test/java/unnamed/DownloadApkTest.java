package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadApkTest {
    DownloadHelper helper = new DownloadHelper(RuntimeEnvironment.getApplication());

    String destination(long id) {
        DownloadManager.Request request = shadowOf(helper.downloadManager).getRequest(id);
        return shadowOf(request).getDestination().getPath();
    }

    @Test
    public void twoDownloadsGetApkNamesAndRecordTheirKeys() {
        new DownloadTask(helper, "game", "http://localhost/a", "k1", true).run();
        long before = System.currentTimeMillis();
        new DownloadTask(helper, null, "http://localhost/b.apk", "k2", false).run();

        assertTrue(destination(0).endsWith("/Download/game.apk"));
        String timeName = destination(1).replaceAll(".*/Download/(\\d+)\\.apk$", "$1");
        assertTrue(Long.parseLong(timeName) >= before);
        assertEquals("k1", helper.downloadKeys.get(0L));
        assertEquals("k2", helper.downloadKeys.get(1L));
        assertEquals(new HashSet<>(Arrays.asList("k1", "k2")), helper.downloadingKeys);
        assertEquals(new HashSet<>(Arrays.asList("k1")), helper.trackedKeys);
    }

    @Test
    public void failedDownloadRecordsNothingAndTellsTheUser() {
        new DownloadTask(helper, "game", "ftp://localhost/a.apk", "k1", true).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("game下载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(helper.downloadKeys.isEmpty() && helper.downloadingKeys.isEmpty());
    }
}
