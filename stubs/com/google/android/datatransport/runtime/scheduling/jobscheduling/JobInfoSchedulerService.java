// Stand-in for datatransport JobInfoSchedulerService (no upload here: a started job is reported finished).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import app.cube.TaskRunnable;

public class JobInfoSchedulerService extends JobService {
    public static int p;

    @Override
    public boolean onStartJob(JobParameters params) {
        new TaskRunnable(this, 9, params).run();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
