/*
 * Pairs each case-sensitivity mode with a fixed boolean: SENSITIVE true, INSENSITIVE false.
 */
package io.realm;

public enum Case {
    SENSITIVE(true),
    INSENSITIVE(false);
    
    private final boolean value;

    private Case(boolean value) {
        this.value = value;
    }

    /**
     * Returns the flag set by the constant's constructor.
     */
    public boolean getValue() {
        return this.value;
    }
}
