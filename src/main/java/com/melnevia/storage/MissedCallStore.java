/*
 * Declares storage of MissedCall records, read back synchronously as a plain list rather than
 * through a Single.
 */
package com.melnevia.storage;

import com.melnevia.storage.realm.MissedCall;

import java.util.List;

public interface MissedCallStore {

    List<MissedCall> getMissedCalls();

    void addMissedCall(MissedCall missedCall);

    void clearMissedCalls();
}
