// Stand-in for GMA OnInitializationCompleteListener under its tidied name (twin of OnInitializationCompleteListener).
package adinit;

public interface InitListener extends com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    void onInitialized();

    @Override
    default void onInitializationComplete() {
        onInitialized();
    }
}
