package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void serverTimeAndSlots() {
        // With the bases unset, the server time is the device clock, within 1 s.
        assertTrue(Math.abs(TimeUtils.currentServerTimeMillis() - System.currentTimeMillis()) < 1000);
        TimeUtils.serverTimeBase = 5000;
        // Server time 5000 was taken 200 ms of elapsed time ago, so now it is 5000 + 200 = 5200.
        // Robolectric's SystemClock does not advance by itself, so the equality is exact.
        TimeUtils.elapsedTimeBase = SystemClock.elapsedRealtime() - 200;
        try {
            assertEquals(5200, TimeUtils.currentServerTimeMillis());
        } finally {
            // The bases are static and shared with other tests, so they are reset even when the
            // assertion fails.
            TimeUtils.serverTimeBase = TimeUtils.elapsedTimeBase = Integer.MIN_VALUE;
        }
        long day = TimeUtils.DAY_MILLIS, hour = TimeUtils.HOUR_MILLIS;
        // Day 9, 17:00 and day 10, 10:00 share a slot, while day 9, 15:00 and 17:00 do not, so a
        // slot boundary lies between hours 15 and 17 of a day.
        assertTrue(TimeUtils.isSameTimeSlot(day * 9 + hour * 17, day * 10 + hour * 10));
        assertFalse(TimeUtils.isSameTimeSlot(day * 9 + hour * 15, day * 9 + hour * 17));
    }

    @Test
    public void commonResultParse() {
        // Parsing needs the [common] header and a result key. Without a time line, the object is
        // still returned, with result 0.
        assertEquals(1, CommonResult.parse("[common]\r\nresult=1\r\ntime=99").result);
        assertEquals(0, CommonResult.parse("[common]\r\nresult=1").result);
        // Empty input, another section, or a misspelled key gives null.
        assertNull(CommonResult.parse(""));
        assertNull(CommonResult.parse("[other]\r\nresult=1\r\ntime=99"));
        assertNull(CommonResult.parse("[common]\r\nres=1\r\ntime=99"));
    }

    @Test
    public void fileUtils() throws Exception {
        // FF FE is the UTF-16LE byte order mark. The text is decoded by it, and every line ends
        // with "\n", the last one included.
        byte[] utf16 = {(byte) 0xFF, (byte) 0xFE, 'h', 0, 'i', 0};
        assertEquals("hi\n", FileUtils.readTextStream(new ByteArrayInputStream(utf16)));
        assertEquals("a\nb\n", FileUtils.readTextStream(new ByteArrayInputStream("a\nb".getBytes("utf-8"))));

        assertEquals("512B", FileUtils.formatFileSize(512));
        // 1536 / 1024 = 1.5. The expected text uses the same %.1f format, so the test holds under
        // any locale's decimal sign.
        assertEquals(String.format("%.1fKB", 1.5f), FileUtils.formatFileSize(1536));
        // 150 << 20 bytes is 150 MB, exactly, and is written without a decimal.
        assertEquals("150MB", FileUtils.formatFileSize(150L << 20));

        File dir = tmp.newFolder();
        new File(dir, "sub").mkdir();
        Files.write(new File(dir, "a").toPath(), new byte[3]);
        Files.write(new File(dir, "sub/b").toPath(), new byte[4]);
        // The size of a folder includes subfolders: 3 + 4 = 7 bytes.
        assertEquals(7, FileUtils.getFileSize(dir));
        // A path that does not exist has size 0.
        assertEquals(0, FileUtils.getFileSize(new File(dir, "none")));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bytes);
        gzip.write("zip\nped".getBytes("utf-8"));
        gzip.close();
        // Gzip input is inflated, and its line break is dropped: "zip\nped" gives "zipped". Bytes
        // that are not gzip come back as plain text.
        assertEquals("zipped", FileUtils.decompressText(bytes.toByteArray()));
        assertEquals("plain", FileUtils.decompressText("plain".getBytes("utf-8")));
    }

    @Test
    public void urlFileNames() {
        String png = "http://host/img/a.png?x=1", bare = "http://host/img/a";
        UrlFileNamer namer = new UrlFileNamer();
        // The name is the hash of the whole URL plus the extension of its path; the query is left
        // out of the extension.
        assertEquals(new NameProvider().generate(png) + ".png", namer.generate(png));
        // A URL without an extension gets ".jpg", and a null URL is hashed as the text "null".
        assertEquals(new NameProvider().generate(bare) + ".jpg", namer.generate(bare));
        assertEquals("null.jpg", namer.generate(null));
    }

    @Test
    public void moduleKeyThroughParcel() {
        Parcel parcel = Parcel.obtain();
        new ModuleKey("m1", "").writeToParcel(parcel, 0);
        // The parcel is rewound so that reading starts at the first value written.
        parcel.setDataPosition(0);
        ModuleKey read = ModuleKey.CREATOR.createFromParcel(parcel);
        assertEquals("m1", read.moduleId);
        // An empty activity id comes back as "00000".
        assertEquals("00000", read.activityId);
    }

    @Test
    public void pooledMessageReuse() {
        MessageTarget target = new MessageTarget() { };
        PooledMessage pooled = new PooledMessage("old", null);
        // Next points to the entry itself, so the test also shows that obtain clears the link.
        pooled.next = pooled;
        PooledMessage.sPool.add(pooled);
        PooledMessage reused = PooledMessage.obtain(target, "new");
        assertSame(pooled, reused);
        assertSame(target, reused.target);
        assertEquals("new", reused.obj);
        assertNull(reused.next);
        // A pooled entry is handed out only once; the next obtain gets another object.
        assertTrue(PooledMessage.obtain(target, "x") != pooled);
    }

    @Test
    public void fileFilterAndDataFileConfig() {
        // The prefix check is case-sensitive, and the folder argument is not needed.
        assertTrue(AdCoreExFileFilter.INSTANCE.accept(null, "adcoreEx_1.log"));
        assertFalse(AdCoreExFileFilter.INSTANCE.accept(null, "AdcoreEx_1.log"));
        // A null name falls back to the default file name.
        assertEquals("xmscenesdk_other.txt", new DataFileConfig(null).fileName);
        assertEquals("a.txt", new DataFileConfig("a.txt").fileName);
    }

    static class Base { int a = 1; }

    /**
     * Sub adds a field, so the output shows whether the declared type or the runtime type was
     * written.
     */
    static class Sub extends Base { int b = 2; }

    @Test
    public void runtimeTypeWrapperWritesRuntimeType() {
        Gson gson = new Gson();
        // The reflective adapter for Base is passed over for Sub's runtime type: Sub's own field
        // comes first, then the inherited one.
        assertEquals("{\"b\":2,\"a\":1}",
                new RuntimeTypeWrapper<>(gson, gson.getAdapter(Base.class), Base.class).toJson(new Sub()));
        // A serializer registered for Sub takes precedence over the adapter for the declared type
        // Base.
        gson = new GsonBuilder().registerTypeAdapter(Sub.class,
                (JsonSerializer<Sub>) (sub, type, c) -> new JsonPrimitive("sub")).create();
        assertEquals("\"sub\"",
                new RuntimeTypeWrapper<>(gson, gson.getAdapter(Base.class), Base.class).toJson(new Sub()));
    }
}
