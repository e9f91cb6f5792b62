package com.firebase.jobdispatcher;

/** Stand-in for Firebase JobDispatcher: hands jobs to its driver. */
public class FirebaseJobDispatcher {
    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(Job job) {
        if (!driver.schedule(job)) {
            // The library throws its own ScheduleFailedException here; this stub throws
            // IllegalStateException.
            throw new IllegalStateException("Could not schedule the job " + job.tag);
        }
    }
}
