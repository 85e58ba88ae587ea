// Stand-in for GMA OnInitializationCompleteListener under its tidied name (twin of s1.b_2).
package adinit;

public interface InitListener extends s1.b_2 {
    void onInitialized();

    @Override
    default void a() {
        onInitialized();
    }
}
