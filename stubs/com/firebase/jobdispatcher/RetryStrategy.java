package com.firebase.jobdispatcher;

/** Stand-in for Firebase JobDispatcher's retry strategies. */
public final class RetryStrategy {
    /**
     * Carries no backoff values, unlike the library's.
     */
    public static final RetryStrategy DEFAULT_LINEAR = new RetryStrategy();

    private RetryStrategy() {
    }
}
