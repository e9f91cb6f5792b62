package com.firebase.jobdispatcher;

/** Stand-in for Firebase JobDispatcher's triggers; the stand-in driver runs every job at once. */
public final class Trigger {
    private Trigger() {
    }

    /**
     * Both bounds are ignored; the library keeps them as the job's window.
     */
    public static Trigger executionWindow(int windowStart, int windowEnd) {
        return new Trigger();
    }
}
