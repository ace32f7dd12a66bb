/*
 * Turns a SearchedUserProfile into the text the About tab shows. loadProfile joins ethnicity and
 * language names, picks headers by whether the profile is the logged-in user's and by gender,
 * formats the current time in the profile's time zone, maps the relationship speed to a label, and
 * builds the four-word block. It then pushes each result into the view. All strings come from the
 * application context, so nothing here depends on the fragment's own context.
 */
package com.melnevia.screens.userprofile.tabs.about;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.model.Gender;
import com.melnevia.network.api_model.search.DescriptiveDegree;
import com.melnevia.network.api_model.search.WordEntry;
import com.melnevia.network.api_model.search.lookup.Ethnicity;
import com.melnevia.network.api_model.search.lookup.Language;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.util.DateUtils2;

import java.util.List;
import java.util.TimeZone;

class AboutMePresenter implements AboutMeContract.Presenter {

    /**
     * Receives every result; the presenter keeps no other state.
     */
    private final AboutMeContract.View2 view;

    AboutMePresenter(AboutMeContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    /**
     * Any degree other than the four named cases gets the not-at-all label; a null degree throws
     * NullPointerException from the enum switch.
     */
    private String getDescriptiveLabel(DescriptiveDegree descriptiveDegree) {
        Context context = MelneviaApplication.getInstance();
        switch (descriptiveDegree) {
            case TOTALLY:
                return context.getString(R.string.user_profile_descriptive_totally);
            case MOSTLY:
                return context.getString(R.string.user_profile_descriptive_mostly);
            case KIND_OF:
                return context.getString(R.string.user_profile_descriptive_kind_of);
            case A_LITTLE:
                return context.getString(R.string.user_profile_descriptive_a_little);
            default:
                return context.getString(R.string.user_profile_descriptive_not_at_all);
        }
    }

    private Spanned buildFourWords(List<WordEntry> fourWords, boolean isCurrentUser) {
        Context context = MelneviaApplication.getInstance();
        // A null list or one with fewer than four entries shows a placeholder instead, with a
        // separate string for one's own profile; a list longer than four is rendered in full.
        if (fourWords == null || fourWords.size() < 4) {
            int emptyStringId;
            if (isCurrentUser) {
                emptyStringId = R.string.user_profile_current_about_four_words_empty;
            } else {
                emptyStringId = R.string.user_profile_about_four_words_empty;
            }
            return new SpannableString(context.getString(emptyStringId));
        }

        StringBuilder builder = new StringBuilder();
        // Each entry becomes one bold label followed by its word and a line break, e.g. a TOTALLY
        // entry with the word "calm" gives "<b>" + totally label + "</b> calm<br/>". Html.fromHtml
        // then turns the tags into bold spans and line breaks.
        for (WordEntry wordEntry : fourWords) {
            builder.append("<b>");
            builder.append(getDescriptiveLabel(wordEntry.getTypedDescriptive()));
            builder.append("</b>");
            builder.append(" ");
            builder.append(wordEntry.getWord());
            builder.append("<br/>");
        }

        return Html.fromHtml(builder.toString());
    }

    // Uses the part before the first '(' as the time zone id; falls back to the device time zone.
    private TimeZone parseTimeZone(String timeZone) {
        try {
            // E.g. "Europe/Paris (GMT+1)" splits to "Europe/Paris ", and removing the spaces gives
            // "Europe/Paris". An unknown id does not throw, because TimeZone.getTimeZone returns
            // GMT for it, so the device zone is used only when an exception occurs, such as with a
            // null string.
            String timeZoneId = timeZone.split("\\(")[0].replace(" ", "");
            return TimeZone.getTimeZone(timeZoneId);
        } catch (Exception e) {
            return TimeZone.getDefault();
        }
    }

    @Override
    public void loadProfile(SearchedUserProfile profile) {
        // Names are joined in list order with ", ", e.g. two ethnicities become "A, B"; an empty
        // list gives an empty string.
        ImmutableList<String> ethnicities = FluentIterable.from(profile.getEthnicityTypedList()).transform(Ethnicity::getName).toList();
        view.setEthnicity(TextUtils.join(", ", ethnicities));

        ImmutableList<String> languages = FluentIterable.from(profile.getLanguageTypedList()).transform(Language::getName).toList();
        view.setLanguages(TextUtils.join(", ", languages));

        boolean isMan = profile.getTypedGender() == Gender.MAN;
        // Being one's own profile takes precedence over gender when the headers are chosen below.
        boolean isCurrentUser = profile.getId() == ProfileManager.getInstance().getUserId();

        Context context = MelneviaApplication.getInstance();
        String timeHeader;
        String fourWordsHeader;
        if (isCurrentUser) {
            timeHeader = context.getString(R.string.user_profile_about_time_your);
            fourWordsHeader = context.getString(R.string.user_profile_about_you_four_words);
        } else if (isMan) {
            timeHeader = context.getString(R.string.user_profile_about_time_his);
            fourWordsHeader = context.getString(R.string.user_profile_about_him_four_words);
        } else {
            timeHeader = context.getString(R.string.user_profile_about_time_her);
            fourWordsHeader = context.getString(R.string.user_profile_about_her_four_words);
        }

        // The time is computed once per loadProfile call, and nothing here updates it later.
        view.setLocalTime(timeHeader, DateUtils2.formatCurrentTime(parseTimeZone(profile.getTimeZone())));

        String speedStringRes;
        // Speeds other than the two named ones fall through to the normal label.
        switch (profile.getTypedRelationshipSpeed()) {
            case DIVE_RIGHT_IN:
                speedStringRes = context.getString(R.string.filter_relationship_dive);
                break;
            case SLOW_AND_STEADY:
                speedStringRes = context.getString(R.string.filter_relationship_slow);
                break;
            default:
                speedStringRes = context.getString(R.string.filter_relationship_normal);
                break;
        }
        view.setRelationshipSpeed(speedStringRes);

        // isCurrentUser is passed on so that an empty or short list picks the own-profile
        // placeholder string.
        view.setFourWords(fourWordsHeader, buildFourWords(profile.getFourWords(), isCurrentUser));

    }
}
