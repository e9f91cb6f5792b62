/*
 * Job service the dispatcher runs for the scheduled job; returning false from onStartJob tells the
 * dispatcher the run is already complete, so no jobFinished call is ever needed.
 */
package com.valsator.voicechanger.mychanger.mychanger4;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/** The job scheduled from API 26 on. It has no work of its own, so each run ends at once. */
public class Voice32Service extends JobService {
    @Override
    public boolean onStartJob(JobParameters job) {
        return false; // no more work to do
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false; // nothing to retry
    }
}
