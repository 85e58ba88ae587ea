/*
 * Draws a three-by-three grid of circle outlines scaled to size; size and paint must be set before
 * the view draws.
 */
package app.cube;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class DotGridView extends View {

    public int size;

    public Paint paint;

    public DotGridView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With size 400, gap is 100, so centres fall at 100, 200 and 300 on each axis with radius
        // 25.
        int gap = size / 4;
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < 3; i++) {
            for (int j = 1; j < 4; j++) {
                canvas.drawCircle(gap * (i + 1), gap * j, gap / 4, paint);
            }
        }
    }

}
