/*
 * Draws a white text label near the bottom-left of the view; size and paint must be set before it
 * draws.
 */
package app.cube;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public final class LabelView extends View {

    public String label;
    
    public LabelView(Context context) {
        super(context);
    }

    public int size;

    public Paint paint;

    @Override
    public void onDraw(Canvas canvas) {
        // Text size scales linearly with size using integer division: 1440 gives 80 and 720 gives
        // 40.
        paint.setTextSize(size * 80 / 1440);
        paint.setColor(Color.WHITE);
        canvas.drawText(label, 0, getHeight() * 19 / 20, paint);
    }
}
