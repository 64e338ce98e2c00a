package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * Static helpers for decoding text streams, formatting byte counts, summing file sizes and the
 * game centre's cache files.
 */
public class FileUtils {

    static {
        Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 把输入流当做文本读进来. Returns null when reading fails.
     */
    public static String readTextStream(InputStream inputStream) {
        BufferedReader reader = null;
        String result = "";
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            // The mark lets reset() rewind after the three-byte peek. A UTF-8 BOM is skipped
            // before decoding; other marks stay in the stream and reach the decoder.
            bufferedInputStream.mark(4);
            byte[] first3bytes = new byte[3];
            // A stream shorter than three bytes leaves the remaining slots at zero. That matches
            // no mark, so UTF-8 is used.
            bufferedInputStream.read(first3bytes);//找到文档的前三个字节并自动判断文档类型。  
            bufferedInputStream.reset();
            if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB && first3bytes[2] == (byte) 0xBF) {// utf-8  
                bufferedInputStream.skip(3);
                reader = new BufferedReader(new InputStreamReader(bufferedInputStream, "utf-8"));
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFE) {
                reader = new BufferedReader(new InputStreamReader(bufferedInputStream, "unicode"));
            } else if (first3bytes[0] == (byte) 0xFE && first3bytes[1] == (byte) 0xFF) {
                reader = new BufferedReader(new InputStreamReader(bufferedInputStream, "utf-16be"));
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFF) {
                reader = new BufferedReader(new InputStreamReader(bufferedInputStream, "utf-16le"));
            } else {
                reader = new BufferedReader(new InputStreamReader(bufferedInputStream, "utf-8"));
            }

            String str = reader.readLine();
            while (str != null) {
                result += str + "\n";
                str = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Uses 1024-based units. For example, 1536 gives "1.5KB" and 150 * 1024 * 1024 gives "150MB",
     * because values above 100 drop the decimal. String.format follows the default locale, so the
     * decimal separator can be a comma.
     */
    public static String formatFileSize(long size) {
        String r;
        if (size >= 1 << 30) {
            r = String.format("%.1fGB", size / (float) (1 << 30));
        } else if (size >= 1 << 20) {
            float f = size / (float) (1 << 20);
            r = String.format(f > 100 ? "%.0fMB" : "%.1fMB", f);
        } else if (size >= 1 << 10) {
            float f = size / (float) (1 << 10);
            r = String.format(f > 100 ? "%.0fKB" : "%.1fKB", f);
        } else {
            r = String.format("%dB", size);
        }
        return r;
    }

    /**
     * Sums sizes recursively. A null or missing path counts 0, and so does a directory whose
     * listing returns null.
     */
    public static long getFileSize(File file) {
        long size = 0;
        if (file != null) {
            if (file.exists()) {
                if (!file.isDirectory()) {
                    size = file.length();
                } else {
                    File[] files = file.listFiles((FilenameFilter) null);
                    if (files != null) {
                        for (File child : files) {
                            size += getFileSize(child);
                        }
                    }
                }
            }
        }
        return size;
    }

    /**
     * Reads the bytes as UTF-8 text, gunzipping first when they start with the gzip magic. Line
     * breaks are dropped. At least two bytes are required, because the first two are read outside
     * the try. Returns null when reading or gunzipping fails.
     */
    public static String decompressText(byte[] bytes) {
        byte head[] = new byte[2];
        head[0] = bytes[0];
        head[1] = bytes[1];
        // 0x1f is positive, so no sign bits leak into the result. 0x1f << 8 = 7936, and 7936 |
        // 0x8b (139) = 8075.
        int magic = (head[0] << 8) | (0xff & head[1]);
        // gzip 数据以 0x1f 0x8b 开头
        boolean isGzip = magic == 8075;
        BufferedReader in;
        StringBuilder sb = new StringBuilder();
        try {
            InputStream asset = new ByteArrayInputStream(bytes);
            if (isGzip) {
                asset = new GZIPInputStream(asset);
            }
            in = new BufferedReader(new InputStreamReader(asset, "utf-8"), 1000);

            String line = null;
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
            asset.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return sb.toString();
    }

    public static File getCacheDirectory(Context context) {
        return context.getCacheDir();
    }

    /** Writes the text as UTF-8, replacing the file; its folder is made when missing. */
    public static void writeFile(String path, String content) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }
}
