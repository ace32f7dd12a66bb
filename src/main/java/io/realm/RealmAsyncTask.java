package io.realm;

/**
 * Interface allowing to cancel an operation.
 */
public interface RealmAsyncTask {
    /**
     * Cancels the operation this instance is for.
     */
    void cancel();

    /**
     * Checks whether the operation this instance is for is cancelled or not.
     *
     * @return {@code true} if the operation was cancelled. {@code false} otherwise.
     * @see RealmAsyncTask#cancel()
     */
    boolean isCancelled();
}
