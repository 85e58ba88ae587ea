/*
 * Gives an image button press feedback: it shrinks to 80% while pressed and grows back when
 * released or cancelled, each animation taking 100 ms.
 */
package com.torrero.cubeSolver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageButton;

public class CustomImageButton extends AppCompatImageButton{
    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animate().scaleX(0.8f).scaleY(0.8f).setDuration(100).start();  // 按下时缩小为原尺寸的80%
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();  // 松开时恢复原尺寸
                break;
        }

        // Passing the event on to the superclass keeps normal click handling, so click listeners
        // still fire after the animation starts.
        return super.onTouchEvent(event);
    }

}
