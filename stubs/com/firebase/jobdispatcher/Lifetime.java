package com.firebase.jobdispatcher;

/** Stand-in for Firebase JobDispatcher's job lifetimes. */
public final class Lifetime {
    public static final int FOREVER = 2;

    private Lifetime() {
    }
}
