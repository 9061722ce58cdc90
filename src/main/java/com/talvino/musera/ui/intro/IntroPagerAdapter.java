/*
 * Supplies the onboarding pages to the intro ViewPager, building a new IntroPageFragment for each
 * position. Positions 0, 1 and 2 map to MusicalMatches, PrivateChat and GroupChat. Any other
 * position falls through to Streaming, which with a count of 4 means position 3.
 */
package com.talvino.musera.ui.intro;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.talvino.musera.enums.IntroPage;

public final class IntroPagerAdapter extends FragmentPagerAdapter {
    @Override
    public int getCount() {
        // IntroFragment's page listener handles indices 0 to 3, so changing this count also means
        // changing its dot and button switches.
        return 4;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // each call builds a new page.
        return (androidx.fragment.app.Fragment) this.getIntroPageFragment(position);
    }

    public IntroPageFragment getIntroPageFragment(int n) {
        IntroPageFragment introPageFragment;
        switch (n) {
            default:
                introPageFragment = IntroPageFragment.Companion.newInstance(IntroPage.Streaming);
                break;
            case 0:
                introPageFragment = IntroPageFragment.Companion.newInstance(IntroPage.MusicalMatches);
                break;
            case 1:
                introPageFragment = IntroPageFragment.Companion.newInstance(IntroPage.PrivateChat);
                break;
            case 2:
                introPageFragment = IntroPageFragment.Companion.newInstance(IntroPage.GroupChat);
                break;
        }
        return introPageFragment;
    }

    public IntroPagerAdapter(FragmentManager fm) {
        super(fm);
        // Throws if fm is null.
        Intrinsics.checkNotNullParameter(fm, "fm");
    }
}
