/*
 * Mutable set of native ad media options; the no-argument constructor keeps the field defaults
 * shown here.
 */
package ui.ads;

import nativeads.MediaSettings;

public final class MediaOptions {
    public MediaSettings nativeOptions;
public int adChoicesPlacement = 0;
    public int mediaAspectRatioType = 1;
    public int mediaAspectRatio = 1;
    public boolean returnUrlsForImages = false;
    public boolean startMuted = false;
    public boolean requestCustomControls = false;
    public boolean requestMultipleImages = false;
    public int imageOrientation = 0;

	/**
	 * Copies all nine fields. nativeOptions is copied by reference, so both objects share one
	 * MediaSettings, and a null argument throws NullPointerException.
	 */
	public MediaOptions(MediaOptions options){
this.requestCustomControls = options.requestCustomControls;
      this.adChoicesPlacement = options.adChoicesPlacement;
      this.returnUrlsForImages = options.returnUrlsForImages;
      this.mediaAspectRatio = options.mediaAspectRatio;
      this.nativeOptions = options.nativeOptions;
      this.startMuted = options.startMuted;
      this.requestMultipleImages = options.requestMultipleImages;
      this.imageOrientation = options.imageOrientation;
      this.mediaAspectRatioType = options.mediaAspectRatioType;
    }

    public MediaOptions(){
	  }
}
