// Stand-in for GMA MediaContent.
package nativeads;

public interface NativeMediaContent {
    com.google.android.gms.internal.ads.IMediaContent getDelegate();

    boolean hasVideoContent();

    boolean hasImageContent();
}
