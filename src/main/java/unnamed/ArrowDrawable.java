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
            float a = (float) (arrowWidth * Math.sin(Math.PI / 4));
            float b = (float) (arrowWidth / Math.sin(Math.PI / 4));
            arrowPath.moveTo(w / 2, h);
            arrowPath.lineTo(0, h / 2);
            arrowPath.lineTo(a, h / 2 - a);
            arrowPath.lineTo(w / 2 - arrowWidth / 2, h - b - arrowWidth / 2);
            arrowPath.lineTo(w / 2 - arrowWidth / 2, 0);
            arrowPath.lineTo(w / 2 + arrowWidth / 2, 0);
            arrowPath.lineTo(w / 2 + arrowWidth / 2, h - b - arrowWidth / 2);
            arrowPath.lineTo(w - a, h / 2 - a);
            arrowPath.lineTo(w, h / 2);
            arrowPath.close();
            lastWidth = w;
            lastHeight = h;
        }
        canvas.drawPath(arrowPath, paint);
    }
}
