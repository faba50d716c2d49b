/*
 * Cancelling only holds back callbacks, because the write has already run; in Realm it can also
 * stop a pending write.
 */
package io.realm;

/**
 * Stand-in for Realm's RealmAsyncTask: a cancelled task delivers no callbacks.
 */
public class RealmAsyncTask {

    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
