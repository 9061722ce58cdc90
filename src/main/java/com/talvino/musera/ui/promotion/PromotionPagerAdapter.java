/*
 * Supplies the three pages of the promotion pager. getCount fixes the range at positions 0 to 2.
 * getItem builds a PromotionFragment for Streaming, Offline or Favorite by position, and
 * getPageTitle returns a fixed title for each position. FragmentPagerAdapter asks getItem only for
 * positions that have no fragment yet.
 */
package com.talvino.musera.ui.promotion;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talvino.musera.enums.PromotionFeature;

import org.jetbrains.annotations.NotNull;

public final class PromotionPagerAdapter extends FragmentPagerAdapter {
    public PromotionPagerAdapter(@NotNull FragmentManager fm) {
        super(fm);
    }

 @Override
 public Fragment getItem(int position) {
  return (Fragment)this.getPromotionFragment(position);
 }

    public PromotionFragment getPromotionFragment(int position) {
        PromotionFragment fragment;
        switch(position) {
            case 0:
                fragment = PromotionFragment.Factory.newInstance(PromotionFeature.Streaming);
                break;
            case 1:
                fragment = PromotionFragment.Factory.newInstance(PromotionFeature.Offline);
                break;
            // The default covers position 2 and also any out-of-range position, so no call returns
            // null.
            default:
                fragment = PromotionFragment.Factory.newInstance(PromotionFeature.Favorite);
        }

        return fragment;
    }

 @Override
 public CharSequence getPageTitle(int position) {
  CharSequence title;
  switch(position) {
 case 0:
    title = (CharSequence)"Favorites";
  break;
  case 1:
    title = (CharSequence)"Most Listened";
  break;
  // The same fallback applies to titles: any position other than 0 or 1 gets the third title.
  default:
    title = (CharSequence)"Downloaded";
 }

  return title;
 }

 @Override
 public int getCount() {
  // Three pages, matching the wrap from 3 back to 0 in PromotionViewModel.
  return 3;
 }
}
