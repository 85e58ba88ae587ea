// Stand-in for androidx CardView: a FrameLayout on a rounded background of the card colour.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.material.internal.ViewUtils;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardBackgroundColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The radius is fixed at 2 dp here, while AndroidX uses the card's own corner radius.
        background.setCornerRadius(ViewUtils.dpToPx(getContext(), 2));
        setBackground(background);
    }
}
