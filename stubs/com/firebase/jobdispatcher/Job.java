package com.firebase.jobdispatcher;

import android.app.Service;

/**
 * Stand-in for Firebase JobDispatcher's job. The stand-in driver runs a job once, at once, so of
 * what the builder is given only the service and the tag are kept.
 */
public final class Job {
    final Class<? extends Service> service;
    final String tag;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
    }

    public static final class Builder {
        private Class<? extends Service> service;
        private String tag;

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            return this;
        }

        /**
         * The library's build validates the job and throws when it has no service or tag; this
         * stub checks nothing.
         */
        public Job build() {
            return new Job(this);
        }
    }
}
