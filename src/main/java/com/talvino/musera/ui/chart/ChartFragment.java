/*
 * Builds the chart screen: a tab strip over a four-page pager, a toolbar installed as the
 * activity's action bar, and a back button, and it reports the screen name to Firebase Analytics
 * on every resume. onCreateView inflates the binding first because setupTabs and the listeners all
 * read it. setupTabs hands the child fragment manager to a ChartPagerAdapter, which owns the
 * pages. Tapping a tab moves the pager to that tab's index.
 */
package com.talvino.musera.ui.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.databinding.TabsPagerBaseBinding;
import com.talvino.musera.ui.common.BasePlayerFragment;

public class ChartFragment extends BasePlayerFragment {

  private TabsPagerBaseBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, not only on first display, so returning to this screen logs it again
    // under the class's simple name.
    FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // attachToRoot is false because the fragment manager adds the returned root itself; the
    // binding is kept in a field for setupTabs and the click listeners.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_songs_chart, container, false);

    setupTabs();

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.WRAP_CONTENT,
      RelativeLayout.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    int margin = Float.valueOf(12 * getResources().getDisplayMetrics().density).intValue();
    params.setMargins(margin, margin, margin, margin);

    ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);

    // Back is delegated to the activity, so this button behaves the same as the system back key.
    binding.backButton.setOnClickListener(this::onBackClick);

    return binding.getRoot();
  }

  private void onBackClick(View view) {
    getActivity().onBackPressed();
  }

  private void setupTabs() {

    // The child fragment manager keeps the page fragments tied to this fragment's lifecycle rather
    // than the activity's.
    ChartPagerAdapter pagerAdapter = new ChartPagerAdapter(getActivity(), getChildFragmentManager());
    binding.viewPager.setAdapter(pagerAdapter);
    // With four pages, a limit of 4 keeps every page alive as the user switches tabs, so lists are
    // not rebuilt and reloaded on each swipe.
    binding.viewPager.setOffscreenPageLimit(4);
    // Tab labels come from the adapter's getPageTitle, so tab order follows the adapter's
    // positions 0 to 3.
    binding.tabLayout.setupWithViewPager(binding.viewPager);

    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        binding.viewPager.setCurrentItem(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

}
