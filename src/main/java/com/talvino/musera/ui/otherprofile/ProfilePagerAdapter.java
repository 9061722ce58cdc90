/*
 * Supplies the two tabs of another user's profile, each a TopSongsFragment for the same user id:
 * index 0 lists common songs and index 1 the user's other songs. Both fragments are created once
 * in the constructor, and getItem returns them as they are. Gender only selects the second tab's
 * title.
 */
package com.talvino.musera.ui.otherprofile;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talvino.musera.R;
import com.talvino.musera.enums.Gender;
import com.talvino.musera.enums.UserProfileListType;
import com.talvino.musera.ui.topsongs.TopSongsFragment;

public class ProfilePagerAdapter extends FragmentPagerAdapter
{
    private final Context context;
    private final TopSongsFragment othersFragment;
    private final TopSongsFragment commonSongsFragment;
    private final Gender gender;

    ProfilePagerAdapter(Context context, FragmentManager manager, Gender gender, String userId)
    {
        super(manager);
        this.context = context;
        this.gender = gender;
        this.othersFragment = TopSongsFragment.newInstance(userId, UserProfileListType.Others);
        this.commonSongsFragment =
                TopSongsFragment.newInstance(userId, UserProfileListType.CommonSongs);
    }

    @Override
    public int getCount()
    {
        return 2;
    }

    @Override
    public Fragment getItem(int index)
    {
        switch (index) {
            case 0:
                return commonSongsFragment;
            case 1:
                return othersFragment;
        }
        // Indexes other than 0 and 1 get null, and getCount keeps the pager within those two.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        String title = "";
        switch (position) {
            case 0:
                title = String.valueOf(context.getString(R.string.common_songs));
                break;
            case 1:
                // Only Female picks the female title; Male, Gender.Gender and null all use the
                // male one. Positions out of range get an empty title.
                if (gender == Gender.Female) {
                    title = String.valueOf(context.getString(R.string.female_other_songs));
                }
                else {
                    title = String.valueOf(context.getString(R.string.male_other_songs));
                }
                break;
        }
        return title;
    }
}
