/*
 * Runs one of several unrelated jobs chosen by kind, casting target and payload to the types that
 * kind expects, so a wrong pairing fails with ClassCastException. Kinds 0 and 3 block on a stored
 * Future, copy its result into the owner and then notify a listener. Kinds 4 and 5 hand a value
 * provider to a one-shot holder or a lazy set under that object's lock. The rest deliver a
 * typeface, post a status, run work at a set thread priority, complete a future, advance a serial
 * queue, finish a job or post a delayed task.
 */
package app.cube;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;

import ads.CursorMapper;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.torrero.cubeSolver.MainActivity;
import com.torrero.cubeSolver.StepsShower;

import java.util.LinkedList;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0..9 have their own cases in run; any other value takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunnable(Object target, int i, Object payload) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                SolveCallback callback = (SolveCallback) payload;
                CubeRenderer solver = (CubeRenderer) target;
                solver.getClass();
                try {
                    if (solver.solveFuture != null) {
                        Log.d("DEBUG", "Waiting for current task to complete");
                        // get blocks the running thread until the solve finishes; a null result
                        // leaves steps and totalSteps unchanged.
                        LinkedList linkedList = (LinkedList) solver.solveFuture.get();
                        if (linkedList != null) {
                            solver.steps = linkedList;
                            StepsShower stepsShower = solver.stepsShower;
                            if (stepsShower != null) {
                                stepsShower.totalSteps = linkedList.size();
                            }
                            Log.d("DEBUG", "Solution updated with result");
                        }
                    }
                    // steps is replaced before pendingFinish is set and before the callback runs,
                    // so onComplete sees the new list; an empty list leaves pendingFinish as it
                    // was.
                    if (!solver.steps.isEmpty()) {
                        solver.pendingFinish = true;
                        Log.d("DEBUG", "Solution is not empty, hasSolution set to true");
                    } else {
                        Log.d("DEBUG", "Solution is empty");
                    }
                    callback.onComplete();
                    return;
                } catch (InterruptedException | ExecutionException e) {
                    // On interruption or a failed solve only the error is logged; onComplete is
                    // not called.
                    Log.e("ERROR", "Exception while waiting for task to complete", e);
                    return;
                }
            case 1:
                // postValue may be called off the main thread; LiveData hands the latest posted
                // string to observers on the main thread.
                MainActivity mainActivity = (MainActivity) this.target;
                ((androidx.lifecycle.MutableLiveData) state.AppState.state.statusData).postValue((String) this.payload);
                return;
            case 2:
                androidx.core.content.res.ResourcesCompat.FontCallback typefaceTarget = (androidx.core.content.res.ResourcesCompat.FontCallback) this.target;
                typefaceTarget.onFontRetrieved((Typeface) payload);
                return;
            case 3:
                app.solver.ui.TaskController controller = (app.solver.ui.TaskController) this.target;
                CursorMapper listener = (CursorMapper) this.payload;
                controller.getClass();
                try {
                    // Same wait-then-notify order as kind 0: a null result keeps the old
                    // controller.result, and onFinished runs only if get returns normally.
                    if (controller.currentTask != null) {
                        Log.d("DEBUG", "Waiting for current task to complete");
                        String str = (String) ((Future) controller.currentTask).get();
                        if (str != null) {
                            controller.result = str;
                        }
                    }
                    listener.onFinished();
                    return;
                } catch (InterruptedException | ExecutionException e) {
                    Log.e("ERROR", "Exception while waiting for task to complete", e);
                    return;
                }
            case 4:
                components.OnceProvider onceProvider = (components.OnceProvider) this.target;
                providers.ValueProvider provider = (providers.ValueProvider) payload;
                // Checked before locking; once delegate is no longer EMPTY any further call
                // throws.
                if (onceProvider.delegate != components.OnceProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler pendingHandler;
                // Taking and clearing the handler and setting the delegate happen in one locked
                // step, so code that locks onceProvider sees all three changes together.
                synchronized (onceProvider) {
                    pendingHandler = onceProvider.handler;
                    onceProvider.handler = null;
                    onceProvider.delegate = provider;
                }
                // The saved handler runs after the lock is released, so its work does not hold
                // onceProvider's lock.
                pendingHandler.handle(provider);
                return;
            case 5:
                components.LazyProviderSet lazySet = (components.LazyProviderSet) this.target;
                providers.ValueProvider lazyProvider = (providers.ValueProvider) payload;
                synchronized (lazySet) {
                    // Before values exists the provider is queued unevaluated in pending;
                    // afterwards get is called at once and its result added, both under the set's
                    // lock.
                    if (lazySet.values == null) {
                        lazySet.pending.add(lazyProvider);
                    } else {
                        lazySet.values.add(lazyProvider.get());
                    }
                }
                return;
            case 6:
                executors.PriorityThreadFactory threadFactory = (executors.PriorityThreadFactory) this.target;
                // Priority and policy are set on the current thread before the payload runs, so
                // the payload executes with them; a null policy keeps the thread's existing one.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) payload).run();
                return;
            case 7:
                Callable callable = (Callable) this.target;
                scheduling.TaskHolder holder = (scheduling.TaskHolder) this.payload;
                futures.ResultFuture taskProvider = (executors.ScheduledFutureTask) holder.future;
                try {
                    // Any Exception from call becomes the future's failure instead of escaping
                    // run; Errors are not caught.
                    Object result = callable.call();
                    taskProvider.setResult(result);
                    return;
                } catch (Exception e) {
                    taskProvider.setFailure(e);
                    return;
                }
            case 8:
                Runnable task = (Runnable) this.payload;
                tasks.SerialRunner service = (tasks.SerialRunner) this.target;
                service.getClass();
                try {
                    // The finally block calls runNext even when the task throws, so the next
                    // queued task still starts; the exception then continues out of run.
                    task.run();
                    return;
                } finally {
                    service.runNext();
                }
            case 9:
                // Passing false to jobFinished tells the job scheduler the job does not need
                // rescheduling.
                int finishedResult = JobInfoSchedulerService.p;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                return;
            default:
                ((ProfileInstallerInitializer) this.target).getClass();
                Handler handler = Build.VERSION.SDK_INT >= 28 ? compat.AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the random part is 0..999 and the delay on the
                // main-looper handler falls between 5000 and 5999 ms.
                int maxDelay = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new tasks.ContextRunnable((Context) this.payload, 1), maxDelay + 5000);
                return;
        }
    }
}
