/*
 * Click handler for the scanner's camera: mode 0 asks for autofocus, and any other mode captures a
 * JPEG photo that goes to the scanner's picture callback.
 */
package app.cube;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.View;

import com.torrero.cubeSolver.CubeScanner;

public final class CaptureListener implements View.OnClickListener {
    
    public final int mode;

    public final CubeScanner scanner;

    public CaptureListener(CubeScanner scanner, int listenerID) {
        mode = listenerID;
        this.scanner = scanner;
    }
    
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Passing null means no focus-result callback is delivered.
                scanner.camera.autoFocus(null);
                break;
            default:
                try {
                    // Parameters are reset on every capture, and any camera exception is printed
                    // while the click is otherwise ignored.
                    Camera.Parameters para = scanner.camera.getParameters();
                    para.setPictureFormat(ImageFormat.JPEG);
                    para.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    scanner.camera.setParameters(para);
                    scanner.camera.takePicture(null, null, scanner.pictureCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
    
}
