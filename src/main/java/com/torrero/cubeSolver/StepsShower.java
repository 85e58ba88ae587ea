/*
 * A custom view that draws up to two centred lines of text: the current move on the first line and
 * a "current/total" counter on the second. Each setter changes a flag or the text and calls
 * postInvalidate so that the next onDraw shows the change. currentStep and totalSteps are public
 * fields with no setter, so code that changes them must trigger a redraw itself.
 */
package com.torrero.cubeSolver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Shows the current move of a solution and the step count above the cube. */
public class StepsShower extends View {
    public int currentStep;
    public int totalSteps;
    public String currentMove = "";
    public boolean showTopText;
    public boolean showSteps;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepsShower(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        // The size is 24 dp converted to pixels, so the text looks the same size at any screen
        // density.
        paint.setTextSize(24 * getResources().getDisplayMetrics().density);
    }

    public void setShowTopText(boolean show) {
        showTopText = show;
        postInvalidate();
    }

    public void setShowSteps(boolean show) {
        showSteps = show;
        postInvalidate();
    }

    public void setCurrentMove(String move) {
        currentMove = move;
        postInvalidate();
    }

    /** The step text, e.g. "3/20". */
    public String stepText() {
        return currentStep + "/" + totalSteps;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float line = paint.getTextSize() * 1.2f;
        if (showTopText) {
            canvas.drawText(currentMove, getWidth() / 2f, line, paint);
        }
        if (showSteps) {
            canvas.drawText(stepText(), getWidth() / 2f, 2 * line, paint);
        }
    }
}
