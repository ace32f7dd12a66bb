/*
 * Names the preferences key tied to each of three incomplete-profile prompts; callers read the key
 * through getPreferencesKey.
 */
package com.melnevia.dialog.incompleteprofile;

public enum IncompleteProfileDismissKey {
    MAKE_PUBLIC("PREF_INCOMPLETE_PROFILE_PUBLIC_DISMISS"),
    GIF_BOOTH("PREF_INCOMPLETE_GIF_BOOTH_DISMISS"),
    COMPLETE_INFO("PREF_INCOMPLETE_PROFILE_INFO_DISMISS");

    private final String mPreferencesKey;

    IncompleteProfileDismissKey(final String preferencesKey) {
        mPreferencesKey = preferencesKey;
    }

    public String getPreferencesKey() {
        return mPreferencesKey;
    }
}
