package com.talvino.musera.ui.myMusic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.TabbedMusicBinding;
import com.talvino.musera.ui.downloadedSongs.DownloadedSongsFragment;
import com.talvino.musera.ui.favoriteSongs.FavoriteSongsFragment;
import com.talvino.musera.ui.mostListenedSongs.MostListenedSongsFragment;

/**
 * The "my music" tab: the user's favourite, downloaded and most listened songs, one tab each.
 */
public class MyMusicFragment extends Fragment implements Injectable {

    private TabbedMusicBinding binding;

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_music, container, false);
        binding.viewpagerMusic.setAdapter(new MusicPagerAdapter(getChildFragmentManager()));
        binding.viewpagerMusic.setOffscreenPageLimit(2);
        binding.tabsMusic.setupWithViewPager(binding.viewpagerMusic);
        return binding.getRoot();
    }

    private final class MusicPagerAdapter extends FragmentPagerAdapter {

        MusicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new FavoriteSongsFragment();
                case 1:
                    return new DownloadedSongsFragment();
                default:
                    return new MostListenedSongsFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.tab_favorites);
                case 1:
                    return getString(R.string.tab_downloaded);
                default:
                    return getString(R.string.tab_most_listened);
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
