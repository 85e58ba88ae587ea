/*
 * An immutable value for one editor page, made Parcelable so it can travel in a Bundle or an
 * Intent. writeToParcel and createFromParcel must keep the same order (pos, color, colorAbove), or
 * the values come back swapped.
 */
package com.torrero.cubeSolver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One editor page: face position (U R F D L B = 0..5), its colour drawable and the card colour. */
public class Face implements Parcelable {
    private final int pos;
    private final int color;
    private final int colorAbove;

    public Face(int pos, int color, int colorAbove) {
        this.pos = pos;
        this.color = color;
        this.colorAbove = colorAbove;
    }

    public int getPos() {
        return pos;
    }

    public int getColor() {
        return color;
    }

    public int getColorAbove() {
        return colorAbove;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pos);
        dest.writeInt(color);
        dest.writeInt(colorAbove);
    }

    public static final Creator<Face> CREATOR = new Creator<Face>() {
        @Override
        public Face createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads match the write order
            // above.
            return new Face(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public Face[] newArray(int size) {
            return new Face[size];
        }
    };
}
