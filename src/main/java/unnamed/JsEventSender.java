package unnamed;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Calls a JS function of the game page with the given values as strings, on the main thread.
 */
public class JsEventSender {

    public final WebView webView;
    public final String function;

    public JsEventSender(WebView webView, String function) {
        this.webView = webView;
        this.function = function;
    }

    public void send(Object[] values) {
        StringBuilder js = new StringBuilder(function).append('(');
        for (int i = 0; i < values.length; i++) {
            // quote turns each value into an escaped JS string literal, null into "null". Example:
            // onEvent with start and 7 gives onEvent("start","7").
            js.append(i > 0 ? "," : "").append(JSONObject.quote(String.valueOf(values[i])));
        }
        final String script = js.append(')').toString();
        // evaluateJavascript must run on the WebView's thread.
        DialogManager.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        }, false);
    }
}
