// Stand-in for androidx.core ContentInfoCompat.BuilderCompat31Impl under its tidied name; Q0.f is the
// one implementation.
package content;

public abstract class InputContentInfoApi31 {
}
