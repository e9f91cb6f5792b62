package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for Firebase JobDispatcher's job service: each start runs onStartJob with the job's tag. */
public abstract class JobService extends Service {
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!onStartJob(new JobParameters(intent.getStringExtra(GooglePlayDriver.EXTRA_TAG)))) {
            stopSelf(startId); // no work left
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The library binds the scheduler here; this stub returns null.
        return null;
    }
}
