// Stand-in for an R8-merged GMA/UMP holder (UMP instance holder; MediaView image scaler for an ImageView value).
package imaging;

import android.widget.ImageView;

public class ImageScaler {
    public Object value;

    public ImageScaler(int kind, Object value) {
        this.value = value;
    }

    public void applyScaleType(ImageView.ScaleType scaleType) {
        if (value instanceof ImageView) {
            ((ImageView) value).setScaleType(scaleType);
        }
    }
}
