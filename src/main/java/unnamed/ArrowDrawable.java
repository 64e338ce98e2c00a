package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends PaintedDrawable {
    public int lastWidth = 0, lastHeight = 0;
    public Path arrowPath = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();
        if (lastWidth != w || lastHeight != h) {
            int arrowWidth = 30 * w / 225;
            arrowPath.reset();
            float headOffset = (float) (arrowWidth * Math.sin(Math.PI / 4));
            float headBandHeight = (float) (arrowWidth / Math.sin(Math.PI / 4));
            arrowPath.moveTo(w / 2, h);
            arrowPath.lineTo(0, h / 2);
            arrowPath.lineTo(headOffset, h / 2 - headOffset);
            arrowPath.lineTo(w / 2 - arrowWidth / 2, h - headBandHeight - arrowWidth / 2);
            arrowPath.lineTo(w / 2 - arrowWidth / 2, 0);
            arrowPath.lineTo(w / 2 + arrowWidth / 2, 0);
            arrowPath.lineTo(w / 2 + arrowWidth / 2, h - headBandHeight - arrowWidth / 2);
            arrowPath.lineTo(w - headOffset, h / 2 - headOffset);
            arrowPath.lineTo(w, h / 2);
            arrowPath.close();
            lastWidth = w;
            lastHeight = h;
        }
        canvas.drawPath(arrowPath, paint);
    }
}
