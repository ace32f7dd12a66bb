/*
 * Checks ProfileDraft's completeness rule and its conversion into the basic-info request, using
 * plain JUnit with no Android runtime.
 */
package com.melnevia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnevia.auth.model.UserProfile;
import com.melnevia.model.Gender;
import com.melnevia.network.api_model.search.lookup.Ethnicity;
import com.melnevia.network.api_model.search.lookup.Language;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * The personal-info step enables Next only on a complete draft and sends it as the basic-info
 * request.
 */
public class ProfileDraftTest {

    @Test
    public void completeOnlyWithBirthDateAndAtLeastOneEthnicityAndLanguage() {
        ProfileDraft draft = new ProfileDraft();
        draft.setPreferences(Collections.singletonList(Ethnicity.ASIAN));
        draft.setSearchFilters(Collections.singletonList(Language.ENGLISH));
        // With ethnicity and language set but no birth date, the draft is still incomplete.
        assertFalse(draft.isComplete());

        draft.setBirthDate(new GregorianCalendar(1990, Calendar.MARCH, 5).getTime());
        // The draft is complete without any gender being set, so a new draft must already hold a
        // seeking gender; clearing it below breaks completeness.
        assertTrue(draft.isComplete());

        // Each list is emptied in turn while the others stay filled, so an empty list on its own
        // must fail the check.
        draft.setPreferences(Collections.emptyList());
        assertFalse(draft.isComplete());
        draft.setPreferences(Collections.singletonList(Ethnicity.ASIAN));
        draft.setSearchFilters(Collections.emptyList());
        assertFalse(draft.isComplete());
        draft.setSearchFilters(Collections.singletonList(Language.ENGLISH));
        draft.setSeekingGender(null);
        assertFalse(draft.isComplete());
    }

    @Test
    public void requestCarriesTheDraftWithAOneBasedMonth() {
        ProfileDraft draft = new ProfileDraft();
        draft.setGender(Gender.WOMAN);
        draft.setSeekingGender(Gender.MAN);
        draft.setBirthDate(new GregorianCalendar(1990, Calendar.MARCH, 5).getTime());
        draft.setPreferences(Collections.singletonList(Ethnicity.HISPANIC));
        draft.setSearchFilters(Collections.singletonList(Language.ENGLISH));

        UserProfile.BasicInfo info = draft.buildRequest().getBasicInfo();

        // WOMAN is sent as "F" and MAN as "M".
        assertEquals("F", info.getGender());
        assertEquals("M", info.getSeekingGender());
        assertEquals(1990, info.getBirthDateYear());
        // Calendar.MARCH is 2 because Calendar months start at 0; the request must carry 3, the
        // calendar month.
        assertEquals(3, info.getBirthDateMonth());
        assertEquals(5, info.getBirthDateDay());
        assertEquals(Collections.singletonList(Ethnicity.HISPANIC), info.getEthnicities());
        assertEquals(Collections.singletonList(Language.ENGLISH), info.getLanguages());
    }
}
