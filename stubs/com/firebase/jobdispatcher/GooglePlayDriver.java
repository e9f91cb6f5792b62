package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the scheduler of Google Play services: scheduling a job starts its service once,
 * with the job's tag (no window, no repeat).
 */
public class GooglePlayDriver {
    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Returns whether the job's service was started. */
    boolean schedule(Job job) {
        Intent intent = new Intent(context, job.service).putExtra(EXTRA_TAG, job.tag);
        return context.startService(intent) != null;
    }
}
