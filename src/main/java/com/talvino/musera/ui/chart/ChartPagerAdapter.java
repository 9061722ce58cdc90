package com.talvino.musera.ui.chart;

import android.content.Context;

import androidx.fragment.app.d_2;
import androidx.fragment.app.j;
import androidx.fragment.app.n;

import com.talvino.musera.R;
import com.talvino.musera.enums.SortType;
import com.talvino.musera.ui.nowplaying.NowPlayingFragment;
import com.talvino.musera.ui.sorted.SortedSongsFragment;

public class ChartPagerAdapter extends n {

  private final Context context;
  private final NowPlayingFragment nowPlayingFragment;
  private final SortedSongsFragment trendingFragment;
  private final SortedSongsFragment rankFragment;
  private final SortedSongsFragment rateFragment;

  ChartPagerAdapter(Context context, j fm) {
    super(fm);
    this.context = context;
    nowPlayingFragment = new NowPlayingFragment();
    trendingFragment = SortedSongsFragment.newInstance(SortType.MostTrending,null);
    rankFragment = SortedSongsFragment.newInstance(SortType.MostRanked,null);
    rateFragment = SortedSongsFragment.newInstance(SortType.MostPopular,null);
  }

  @Override
  public d_2 a(int position) {

    switch (position) {
      case 0:
        return nowPlayingFragment;
      case 1:
        return trendingFragment;
      case 2:
        return rankFragment;
      case 3:
        return rateFragment;
    }

    return null;
  }

  @Override
  public CharSequence c(int position) {
    switch (position) {
      case 0:
        return String.valueOf(context.getString(R.string.tab_now_playing));
      case 1:
        return String.valueOf(context.getString(R.string.tab_trending));
      case 2:
        return String.valueOf(context.getString(R.string.tab_rank));
      case 3:
        return String.valueOf(context.getString(R.string.tab_rate));
    }
    return "";
  }

  @Override
  public int b() {
    return 4;
  }
}
