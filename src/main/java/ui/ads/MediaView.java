/*
 * Displays native ad media inside a FrameLayout. setMediaContent clears the renderer, then gives
 * the content's delegate a MediaViewListener wrapping this view, trying video first and image only
 * when there is no video. If the delegate's call returns true, the current views stay. If it
 * returns false or a RemoteException occurs, all children are removed. The chosen image scale type
 * is stored on the view as well as passed to any scaler present.
 */
package ui.ads;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.IMediaContent;

import nativeads.NativeMediaContent;

import logging.Logger;

import media.EncoderHolder;
import imaging.ImageScaler;
import wrappers.MediaViewListener;

public final class MediaView extends FrameLayout {
 public EncoderHolder mediaViewRenderer;
    public boolean mediaContentSet;
    public ImageScaler imageScaler;
    public boolean scaleTypeSet;
    public ImageView.ScaleType scaleType;

   public void setImageScaleType(ImageView.ScaleType scaleType){
scaleTypeSet = true;
		this.scaleType = scaleType;
		if(imageScaler != null){
		    imageScaler.applyScaleType(scaleType);
		}
	}

public void setMediaContent(NativeMediaContent content){
     mediaContentSet = true;
          if(mediaViewRenderer != null){
                                mediaViewRenderer.clear();
          }

         // Null content only clears the renderer, and a null delegate leaves the existing children
         // in place.
         if(content != null){
		  try{
            IMediaContent media = content.getDelegate();
            if(media != null){
                  if(content.hasVideoContent()){
                        if(media.F(new MediaViewListener(this)))
                                      return;

                    }else if(content.hasImageContent()){
                                if(media.t0(new MediaViewListener(this)))
                                        return;
                             }
                  // 未能显示内容时清空视图
                  removeAllViews();
            }

        }catch(RemoteException e){	
            removeAllViews();
            Logger.logError("", e);
          }
   }
}


 public NativeMediaContent getMediaContent(){
      return null;
	
	} 
    
	public MediaView(Context context){
	
	 super(context);
	 
	}

}
