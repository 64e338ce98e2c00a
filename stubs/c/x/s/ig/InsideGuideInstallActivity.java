package c.x.s.ig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

import unnamed.PackageUtils;

/**
 * Stand-in for the ad SDK's install guide screen: it opens the system installer for the APK and
 * closes.
 */
public class InsideGuideInstallActivity extends Activity {

    public static final String EXTRA_FILE_PATH = "file_path";
    public static final String EXTRA_SOURCE_ID = "source_id";

    public static void guideInstallApp(Context context, String filePath, int sourceId) {
        Intent intent = new Intent(context, InsideGuideInstallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_SOURCE_ID, sourceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageUtils.installApk(this, new File(getIntent().getStringExtra(EXTRA_FILE_PATH)));
        finish();
    }
}
