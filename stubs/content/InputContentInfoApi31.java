// Stand-in for androidx.core ContentInfoCompat.BuilderCompat31Impl under its tidied name; Q0.f is the
// one implementation. It builds like BuilderCompatImpl.
package content;

import androidx.core.view.ContentInfoCompat;

public abstract class InputContentInfoApi31 extends ContentInfoCompat.BuilderCompatImpl {
}
