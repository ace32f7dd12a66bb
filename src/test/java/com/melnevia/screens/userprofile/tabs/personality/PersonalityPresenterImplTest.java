/*
 * Feeds PersonalityPresenterImpl pairs of profiles and checks each slider call it makes on a
 * recording view. The view is a dynamic proxy that writes every call as its method name and
 * argument list into calls, so a whole sequence of calls is compared as strings.
 */
package com.melnevia.screens.userprofile.tabs.personality;

import static org.junit.Assert.assertEquals;

import com.melnevia.network.api_model.search.CharacterEntry;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;

import io.realm.RealmList;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The personality tab puts both users on each trait's three-step slider. */
@RunWith(RobolectricTestRunner.class)
public class PersonalityPresenterImplTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * The handler records the call and returns null whatever add returns, which fits the view's
     * void methods.
     */
    private final PersonalityPresenterImpl presenter = new PersonalityPresenterImpl(
            (PersonalityContract.PersonalityView) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{PersonalityContract.PersonalityView.class},
                    (proxy, method, args) -> calls.add(method.getName() + Arrays.toString(args)) ? null : null));

    /**
     * Traits come in triples of trait name, Float value and label. A count not divisible by three,
     * or a value that is not a Float, fails with an exception.
     */
    private static SearchedUserProfile profile(String name, String gender, Object... traits) {
        SearchedUserProfile profile = new SearchedUserProfile();
        profile.setName(name);
        profile.setGender(gender);
        RealmList<CharacterEntry> entries = new RealmList<>();
        for (int i = 0; i < traits.length; i += 3) {
            CharacterEntry entry = new CharacterEntry();
            entry.setTrait((String) traits[i]);
            entry.setValue((Float) traits[i + 1]);
            entry.setLabel((String) traits[i + 2]);
            entries.add(entry);
        }
        profile.setCharacterTest(entries);
        return profile;
    }

    @Test
    public void traitsLandInThirdsAndTheOwnBadgeNeedsTheOwnQuiz() {
        // Anna's 0.9 lands in the top third, step 2, and her 0.2 in the bottom third, step 0. The
        // viewer's 0.5 lands in the middle, step 1.
        SearchedUserProfile anna = profile("Anna", "F", "extraversion", 0.9f, "Mostly: outgoing",
                "openness_to_experiences", 0.2f, "A little: curious");
        presenter.showComparison(anna, profile("Me", "M", "extraversion", 0.5f, "Kind of: social"));
        // The second comparison gives the viewer no traits, so extraversion carries -1 and an
        // empty own label where the first call had 1 and "You". Openness is -1 both times, since
        // the viewer never had it.
        presenter.showComparison(anna, profile("Me", "M"));

        assertEquals(Arrays.asList(
                "showExtraversion[Mostly: outgoing, 2, 1, Her, You]",
                "showOpenness[A little: curious, 0, -1, Her, ]",
                "showExtraversion[Mostly: outgoing, 2, -1, Her, ]",
                "showOpenness[A little: curious, 0, -1, Her, ]"), calls);
    }

    @Test
    public void aProfileWithoutTheQuizShowsOnlyTheNotice() {
        // A label of " : " on her only trait counts as no quiz taken, and the notice naming her is
        // the only call made.
        presenter.showComparison(profile("Anna", "F", "extraversion", 0.9f, " : "), profile("Me", "M"));

        assertEquals(Arrays.asList("showQuizNotFinished[Anna has not taken the personality quiz yet.]"), calls);
    }
}
