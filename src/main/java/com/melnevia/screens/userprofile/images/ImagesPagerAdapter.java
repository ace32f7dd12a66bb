/*
 * Pages a user's profile images: the GIF page always comes first, followed by one page per extra
 * photo url. FragmentStatePagerAdapter saves and removes off-screen pages, so each page must be
 * able to rebuild itself from its arguments, which the newInstance factories supply.
 */
package com.melnevia.screens.userprofile.images;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melnevia.model.Gender;
import com.melnevia.screens.userprofile.images.gif.GifFragment;

import java.util.ArrayList;
import java.util.List;

public class ImagesPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<String> gifUrls;
    private final List<String> photoUrls;
    private final Gender gender;
    private final boolean blurred;

    public ImagesPagerAdapter(FragmentManager fm, @NonNull ArrayList<String> gifUrls,
                              List<String> photoUrls, Gender gender, boolean blurred) {
        super(fm);
        this.gifUrls = gifUrls;
        this.photoUrls = photoUrls;
        this.gender = gender;
        this.blurred = blurred;
    }

    private boolean hasAdditionalPhotos() {
        return photoUrls != null && !photoUrls.isEmpty();
    }

    @Override
    public int getCount() {
        // A null or empty photoUrls still gives one page, the GIF page; three photos give 1 + 3 =
        // 4 pages.
        return hasAdditionalPhotos() ? 1 + photoUrls.size() : 1;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return GifFragment.newInstance(gifUrls, gender, blurred);
        } else {
            // Positions are shifted by one for the GIF page, so position 1 shows photoUrls.get(0)
            // and position 3 shows photoUrls.get(2).
            return AdditionalPhotoFragment.newInstance(photoUrls.get(position - 1), gender);
        }
    }
}
