package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;

import com.cm.base.infoc.for_.for_;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfocReportTest {
    private final MockWebServer server = new MockWebServer();
    private final InfocClient client = InfocClient.getInstance();
    private Context context;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < 8; i++) {
            // Canned replies are served in order, one per request, enough for each test here.
            server.enqueue(new MockResponse().setBody("[common]\r\nresult=1\r\ntime=1700000000\r\n"));
        }
        server.start();
        InfocConfig.reportUrl = server.url("/infoc").toString();
        InfocConfig.analyticsEnabled = true;
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = context;
        WorkerState.started = true;
        new InitTask().run();
        drain(); // InitTask's flush of saved packets runs late on the sender thread otherwise
    }

    @After
    public void tearDown() throws Exception {
        drain();
        server.shutdown();
    }

    /** Waits until the consumer is idle and the sender has sent all it was given. */
    private void drain() throws Exception {
        AsyncQueue<InfocEvent> queue = client.asyncQueue;
        // Gives up after 500 × 20 ms, 10 seconds, and continues.
        for (int i = 0; i < 500; i++) {
            Thread consumer = queue.consumerThread;
            synchronized (queue.queue) {
                // Both checks are made while holding the queue's monitor, so they see one
                // consistent state.
                if (queue.queue.isEmpty() && (consumer == null || consumer.getState() == Thread.State.TIMED_WAITING)) {
                    break;
                }
            }
            Thread.sleep(20);
        }
        // An empty task waited on with get() returns only after sends submitted before it have
        // run.
        ExecutorHolder.getInstance().executor.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get();
    }

    private String nextBody() throws Exception {
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        return request.getBody().readUtf8();
    }

    private static ContentValues values(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return values;
    }

    @Test
    public void statEventsReachReportServerWithTheirFields() throws Exception {
        new AdActionStatEvent().report("csj", "r1", "a b", (byte) 3, "game", "home", "banner", null);
        new GameExitEvent().reportExit((byte) 2, (byte) 1, "snake");

        String ad = nextBody();
        assertTrue(ad, ad.startsWith("table=gamemoneysdk_sdk_ad_action&uptime2="));
        // "a b" is form-encoded as "a+b". adchannel and sdk_ver are sent empty.
        assertTrue(ad, ad.contains("&network=2&posid=app_h5&rawid=r1&adtitle=a+b&apname=csj&position=0"
                + "&version=1&action=3&errcode=0&pagetype=game&pagename=home&adstyle=banner&adchannel=&sdk_ver="
                + "&sessionid=" + client.sessionId));
        String exit = nextBody();
        assertTrue(exit, exit.matches("table=gamemoneysdk_game_exit&uptime2=\\d+&network=2&action=2&type_name=1"
                + "&gamename=snake&sessionid=\\d+"));
    }

    @Test
    public void encryptedEventIsPacketOfKeyIvAndAesGcmCipherText() throws Exception {
        client.addEvent(new InfocEvent("gamemoneysdk_game_exit", values("gamename", "snake"), 5));
        byte[] packet = server.takeRequest(10, TimeUnit.SECONDS).getBody().readByteArray();

        EncryptionKey key = CryptoManager.Holder.INSTANCE.keyProvider.nextKey();
        int keyLength = key.encodedKey.length;
        // This is the length of everything after the 8-byte header, the key included.
        int bodyLength = packet.length - 8;
        // Lengths are little-endian in two bytes, so a 300-byte key is written as 44, 1. 12 and 16
        // match the IV and tag lengths used below.
        assertArrayEquals(new byte[]{1, 1, (byte) keyLength, (byte) (keyLength >> 8), 12, 16,
                (byte) bodyLength, (byte) (bodyLength >> 8)}, Arrays.copyOf(packet, 8));
        assertArrayEquals(key.encodedKey, Arrays.copyOfRange(packet, 8, 8 + keyLength));

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key.secretKey,
                new GCMParameterSpec(128, Arrays.copyOfRange(packet, 8 + keyLength, 20 + keyLength)));
        String plain = new String(cipher.doFinal(Arrays.copyOfRange(packet, 20 + keyLength, packet.length)), "UTF-8");
        // Fields not given to the event are sent empty.
        assertTrue(plain, plain.matches("table=gamemoneysdk_game_exit&uptime2=&network=&action=&type_name="
                + "&gamename=snake&sessionid=\\d+"));
    }

    @Test
    public void closedModeSendsAndSavesNothing() throws Exception {
        client.reportMode = for_.CLOSED;
        try {
            new GameExitEvent().reportExit((byte) 1, (byte) 1, "snake");
            client.addEvent(new InfocEvent("gamemoneysdk_game_exit", null, 5));
            drain();
        } finally {
            // Restored in finally because the client is a shared singleton used by later tests.
            client.reportMode = for_.NORMAL;
        }
        assertEquals(0, server.getRequestCount());
        // list() returns null when the directory does not exist, so nothing was saved.
        assertNull(InfocStorage.getDir(context).list());
    }

    @Test
    public void analyticsOffSkipsServiceActiveEvent() throws Exception {
        InfocConfig.analyticsEnabled = false;
        // With analytics off, service_active is dropped. Only the game exit reaches the server.
        client.addEvent(new InfocEvent("service_active", null, 3));
        new GameExitEvent().reportExit((byte) 1, (byte) 1, "snake");
        assertTrue(nextBody().startsWith("table=gamemoneysdk_game_exit&"));
        drain();
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void offlineEncryptedEventIsSavedAndSentAtNextStart() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the packet is saved under "encrypt", named after its table,
        // instead of sent.
        shadowOf(cm).setActiveNetworkInfo(null);
        client.addEvent(new InfocEvent("gamemoneysdk_game_exit", values("gamename", "snake"), 5));
        drain();
        assertEquals(0, server.getRequestCount());
        File dir = new File(InfocStorage.getDir(context), "encrypt");
        String[] saved = dir.list();
        assertEquals(1, saved.length);
        assertTrue(saved[0].startsWith("gamemoneysdk_game_exit."));

        shadowOf(cm).setActiveNetworkInfo(online);
        // The next start sends the saved packet and deletes its file.
        new InitTask().run();
        drain();
        assertEquals(1, server.getRequestCount());
        assertEquals(0, dir.list().length);
    }

    @Test
    public void initTaskStartsWorkerOnce() throws Exception {
        // With the flag cleared, the first run starts the worker and sends service_active. The
        // second run sends nothing.
        WorkerState.started = false;
        new InitTask().run();
        new InitTask().run();
        assertTrue(nextBody().startsWith("table=service_active&uptime2="));
        drain();
        assertEquals(1, server.getRequestCount());
    }
}
