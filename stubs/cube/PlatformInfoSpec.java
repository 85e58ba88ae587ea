// Stand-in for an R8-merged lambda holder: the FirebaseCommonRegistrar version extractors (kinds 7, 8, 9,
// other; DispatchTask.create reads kind) and the review flow's completion listener (kind 4: nothing to do).
package cube;

import tasks.CompletionListener;
import com.google.android.gms.tasks.Task;

public final class PlatformInfoSpec implements CompletionListener {
    public final int kind;

    public PlatformInfoSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {}
}
