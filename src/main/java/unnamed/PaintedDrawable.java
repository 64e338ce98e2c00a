package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A Drawable that draws with its own paint; alpha and colour filter go to that paint.
 */
public abstract class PaintedDrawable extends Drawable {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent, because alpha below 255 or anti-aliased edges leave pixels only
        // partly covered.
        return PixelFormat.TRANSLUCENT;
    }
}
