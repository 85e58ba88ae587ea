/*
 * Exercises a set of integer-selected dispatch classes in one test: TaskRunnable kinds run a
 * single action each, DispatchTask.create and DispatchingCallback build components from a
 * ComponentContainer, and a deferred is bridged to a future completer. Each block builds its own
 * inputs, runs one kind and asserts the visible effect, so the blocks share only the application
 * and the container. The container is filled step by step, so each later create call sees the
 * Context, FirebaseApp and Executor entries put in before it.
 */
package app.cube;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.res.ResourcesCompat;
import app.purchase.DispatchTask;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import providers.ValueProvider;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.FirebaseApp;

/** L4: Firebase component plumbing merged into TaskRunnable, DispatchTask.create and DispatchingCallback.b/d. */
@RunWith(RobolectricTestRunner.class)
public class ComponentPlumbingTest {
    @Test
    public void tasksFactoriesAndFutures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Typeface[] font = new Typeface[1];
        new TaskRunnable(new ResourcesCompat.FontCallback() {
            public void onFontRetrieved(Typeface typeface) { font[0] = typeface; }
        }, 2, Typeface.SERIF).run();
        assertSame(Typeface.SERIF, font[0]);
        Object[] handed = new Object[1];
        // The constructor callback records the provider it was handed, so the test can check that
        // kind 4 passes its provider through unchanged.
        components.OnceProvider once = new components.OnceProvider(provider -> handed[0] = provider);
        ValueProvider five = () -> 5;
        new TaskRunnable(once, 4, five).run();
        assertEquals(5, once.get());
        assertSame(five, handed[0]);
        // A second kind 4 run on the same OnceProvider throws IllegalStateException, so it can be
        // filled only once.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(once, 4, (ValueProvider) () -> 6).run());
        components.LazyProviderSet lazy = new components.LazyProviderSet();
        // While lazy.values is null the provider is queued in pending; once values is set, kind 5
        // adds the provider's value directly, leaving one pending entry and values [7].
        new TaskRunnable(lazy, 5, (ValueProvider) () -> 6).run();
        lazy.values = new HashSet();
        new TaskRunnable(lazy, 5, (ValueProvider) () -> 7).run();
        assertEquals("1 [7]", lazy.pending.size() + " " + lazy.values);
        int[] priority = new int[1];
        // The factory's second argument is the priority given to the new thread, read back from
        // inside that thread through Process.getThreadPriority.
        Thread thread = new executors.PriorityThreadFactory("p", 10, null).newThread(() -> priority[0] = Process.getThreadPriority(Process.myTid()));
        thread.start();
        thread.join();
        assertEquals(10, priority[0]);
        scheduling.TaskHolder holder = new scheduling.TaskHolder();
        holder.future = new executors.ScheduledFutureTask();
        // Kind 7 runs the Callable and passes its failure to the holder's future, whose get then
        // wraps it in ExecutionException.
        new TaskRunnable((Callable) () -> { throw new IllegalStateException(); }, 7, holder).run();
        assertThrows(ExecutionException.class, () -> ((executors.ScheduledFutureTask) holder.future).get());
        // Kind 8 keeps the serial queue draining after a task throws.
        ArrayDeque<Runnable> jobs = new ArrayDeque<>();
        tasks.SerialRunner serial = new tasks.SerialRunner(jobs::add);
        List<Integer> order = new ArrayList<>();
        serial.execute(() -> { throw new IllegalStateException(); });
        serial.execute(() -> order.add(2));
        // Each execute queues one job on the deque, so two polls are needed; the exception
        // surfaces only from the first.
        assertThrows(IllegalStateException.class, () -> jobs.poll().run());
        jobs.poll().run();
        assertEquals(Arrays.asList(2), order);
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // With null job parameters the service must still finish the job and ask for no
        // reschedule.
        service.onStartJob(null);
        assertTrue(shadowOf(service).getIsJobFinished() && !shadowOf(service).getIsRescheduleNeeded());
        // Kind 10 posts work to the main looper; the next lines measure its delay from now, which
        // must fall between 5 and 6 seconds.
        new TaskRunnable(new androidx.profileinstaller.ProfileInstallerInitializer(), 10, app).run();
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue(delay >= 5000 && delay < 6000);

        ComponentContainer container = new ComponentContainer();
        container.values.put(android.content.Context.class, app);
        container.values.put(FirebaseApp.class, new FirebaseApp("[DEFAULT]", "1:2:android:3"));
        // The watch feature and the installer name feed platform-info kinds 9 and 1; the space in
        // the installer name comes back as an underscore.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android vending");
        StringBuilder versions = new StringBuilder();
        for (int kind : new int[]{7, 8, 9, 1}) {
            // Kinds 7 and 8 give the target and minimum SDK, 9 gives "watch" and 1 the installer
            // name; a space follows each value, hence the trailing space in the expected string.
            versions.append(((version.SystemInfo) new DispatchTask("lib", 5, new cube.PlatformInfoSpec(kind)).create(container)).version).append(' ');
        }
        assertEquals(app.getApplicationInfo().targetSdkVersion + " " + app.getApplicationInfo().minSdkVersion + " watch com.android_vending ", versions.toString());
        // TransactionSpec wraps a lambda, and create returns that lambda's result as is.
        assertEquals("made", new DispatchTask("section", 0, new components.TransactionSpec(c -> "made")).create(container));
        Executor executor = Runnable::run;
        Qualified qualified = Qualified.unqualified(Executor.class);
        container.values.put(qualified, executor);
        // Kind 0 with a Qualified key fetches the Executor stored under that key and builds the
        // heartbeat controller around it.
        assertSame(executor, ((DefaultHeartBeatController) new DispatchingCallback(0, qualified).create(container)).executor);
        // Kind 9 returns its stored argument unchanged.
        assertEquals("kept", new DispatchingCallback(9, "kept").create(container));
        CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
        CallbackToFutureAdapter.Completer future = new CallbackToFutureAdapter.Completer();
        // attachCompleter returns a tag at once and leaves the completer pending; completing the
        // deferred later passes "v" through to future.get.
        assertEquals("Deferred.asListenableFuture", new DispatchingCallback(0, deferred).attachCompleter(future));
        assertFalse(future.isDone());
        deferred.complete("v");
        assertEquals("v", future.get());
    }
}
