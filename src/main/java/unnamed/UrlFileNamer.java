/*
 * Builds a file name from a URL: the NameProvider name for the full URL plus the last path
 * segment's extension, or ".jpg" when there is none. A null or empty URL gives "null.jpg".
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public class UrlFileNamer extends NameProvider { // File name generator

    @Override
    public String generate(String url) {
        if (url == null || TextUtils.isEmpty(url)) {
            return "null.jpg";
        }
        Uri uri = Uri.parse(url);
        String path = uri.getLastPathSegment();
        if (path != null) {
            String extension = path;
            if (path.length() > 0) {
                // An extension needs a dot that is not the last character. "photo.png" gives
                // ".png", while "photo" and "photo." fall back to ".jpg".
                int lastDot = path.lastIndexOf('.');
                if (lastDot > -1 && lastDot < (path.length() - 1)) {
                    extension = path.substring(lastDot + 1);
                }
            }
            if (extension != null && !extension.equals(path)) {
                url = super.generate(url) + "." + extension;
            } else {
                url = super.generate(url) + ".jpg";
            }
        } else {
            url = super.generate(url) + ".jpg";
        }
        return url;
    }
}
