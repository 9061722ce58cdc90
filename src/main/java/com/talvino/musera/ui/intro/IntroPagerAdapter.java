package com.talvino.musera.ui.intro;

import androidx.fragment.app.j;
import androidx.fragment.app.n;

import b.c.b.h;

import com.talvino.musera.enums.IntroPage;

public final class IntroPagerAdapter extends n {
    @Override
    public int b() {
        return 4;
    }

    @Override
    public androidx.fragment.app.d_2 a(int position) {
        return (androidx.fragment.app.d_2) this.getIntroPageFragment(position);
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

    public IntroPagerAdapter(j fm) {
        super(fm);
        h.b(fm, "fm");
    }
}
