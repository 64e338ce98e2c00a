/*
 * Volley request that sends the body built by BaseRequest in gzip-compressed form and labels it
 * with a custom Content-Encoding header. getBody compresses the parent's bytes through a
 * GZIPOutputStream into an in-memory buffer and returns the buffer's contents. getHeaders adds the
 * encoding header to the parent's header map.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import com.android.volley.Response;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public class GzipRequest extends BaseRequest {

    public GzipRequest(int method, String url, JSONObject params,
                       String tag, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int timeout) {
        super(method, url, params, tag, listener, errorListener,  timeout);
    }

    @Override
    public byte[] getBody() {
        byte[] originBodyBytes = super.getBody();
        byte[] newBody = null;

        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gzipOutputStream = null;

        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(originBodyBytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The gzip stream is closed before the buffer is read. Closing finishes the deflate
            // data and writes the gzip trailer, so reading earlier would return an incomplete
            // stream.
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // ByteArrayOutputStream.close has no effect, so its bytes can still be read after the
        // finally block.
        if (byteArrayOutputStream != null) {
            newBody = byteArrayOutputStream.toByteArray();
        }

        return newBody;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> defaultHeaders = super.getHeaders();
        // Writes into the map returned by the parent, so that map must be mutable. The value
        // "xmzip" is sent as is.
        defaultHeaders.put("Content-Encoding", "xmzip");

        return defaultHeaders;
    }
}
