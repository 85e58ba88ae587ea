// Stand-in for UMP FormError.
package com.google.android.ump;

public class FormError {
    public final String message;

    /**
     * The code is dropped; UMP's FormError keeps it for getErrorCode.
     */
    public FormError(int code, String message) {
        this.message = message;
    }
}
