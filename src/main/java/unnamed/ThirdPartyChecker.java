package unnamed;

import android.content.Context;

/**
 * Reports which of the third-party libraries the SDK uses are present.
 */
public final class ThirdPartyChecker extends BaseChecker {

    /**
     * Each pair holds the reported name and a class that exists only when that library is present.
     */
    private static final String[][] LIBRARIES = {
            {"okhttp", "okhttp3.OkHttpClient"},
            {"volley", "com.android.volley.RequestQueue"},
            {"gson", "com.google.gson.Gson"},
            {"fastjson", "com.alibaba.fastjson.JSON"},
            {"lottie", "com.airbnb.lottie.LottieDrawable"},
    };

    public ThirdPartyChecker(BaseChecker next) {
        super(next);
    }

    @Override
    public void check(Context context) {
        for (String[] library : LIBRARIES) {
            String state = "已接入";
            try {
                // This loads and initializes the class; only its absence is caught, and other
                // errors propagate.
                Class.forName(library[1]);
            } catch (ClassNotFoundException e) {
                state = "未接入";
            }
            addCheckResult(library[0], Integer.MIN_VALUE, state);
        }
    }
}
