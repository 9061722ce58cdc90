/*
 * Supplies the four chart pages, a now-playing page followed by sorted song lists for trending,
 * most ranked and most popular, together with their localized tab titles. All fragments are
 * created once in the constructor and getItem returns them by index. getCount, getItem and
 * getPageTitle must agree on positions 0 to 3; any other position gives a null page and an empty
 * title.
 */
package com.talvino.musera.ui.chart;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talvino.musera.R;
import com.talvino.musera.enums.SortType;
import com.talvino.musera.ui.nowplaying.NowPlayingFragment;
import com.talvino.musera.ui.sorted.SortedSongsFragment;

public class ChartPagerAdapter extends FragmentPagerAdapter {

  private final Context context;
  private final NowPlayingFragment nowPlayingFragment;
  private final SortedSongsFragment trendingFragment;
  private final SortedSongsFragment rankFragment;
  private final SortedSongsFragment rateFragment;

  /**
   * Every sorted page is created with a null location, so newInstance stores no LocationId
   * argument and each list is unfiltered by location.
   */
  ChartPagerAdapter(Context context, FragmentManager fm) {
    super(fm);
    this.context = context;
    nowPlayingFragment = new NowPlayingFragment();
    trendingFragment = SortedSongsFragment.newInstance(SortType.MostTrending,null);
    rankFragment = SortedSongsFragment.newInstance(SortType.MostRanked,null);
    rateFragment = SortedSongsFragment.newInstance(SortType.MostPopular,null);
  }

  @Override
  public Fragment getItem(int position) {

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

    // Only reached for positions outside 0 to 3, which a count of 4 keeps the pager from
    // requesting.
    return null;
  }

  @Override
  public CharSequence getPageTitle(int position) {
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
  public int getCount() {
    // Must equal the number of cases in getItem and getPageTitle; raising it without adding cases
    // would hand the pager a null fragment.
    return 4;
  }
}
