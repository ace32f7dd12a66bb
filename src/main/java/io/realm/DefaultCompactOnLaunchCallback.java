package io.realm;

/**
 * Compacts the Realm file on launch when the file is larger than 50 MB and less than
 * half of it is in use.
 */
public class DefaultCompactOnLaunchCallback implements CompactOnLaunchCallback {

    /**
     * MAX_SIZE_MB holds bytes: 50 × 1024 × 1024 = 52,428,800. For example, a 100 MB file with 40
     * MB in use gives a ratio of 0.4 and returns true. A total of zero fails the size test, so the
     * result is false.
     */
    @Override
    public boolean shouldCompact(long totalBytes, long usedBytes) {
        final long MAX_SIZE_MB = 50 * 1024 * 1024;
        final double MAX_RATIO = 0.5;

        double ratio = usedBytes / (double) totalBytes;

        return (totalBytes > MAX_SIZE_MB) && (ratio < MAX_RATIO);
    }
}
