// Stand-in for Material ContentViewCallback: the type of the snackbar content handed to the bar
// (its content animations are not run here).
package com.google.android.material.snackbar;

/**
 * Empty here; Material's declares animateContentIn and animateContentOut.
 */
public interface ContentViewCallback {
}
