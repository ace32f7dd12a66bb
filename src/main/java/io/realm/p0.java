package io.realm;

/**
 * Accessors for the managed fields of a model class.
 */
public interface p0 {

    String E2();

    Long g2();

    void m0(String value);

    void p0(Long value);

    /**
     * mId is a primitive long here, so it can never be null.
     */
    long realmGet$mId();

    void realmSet$mId(long value);
}
