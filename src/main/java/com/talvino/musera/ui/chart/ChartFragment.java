package com.talvino.musera.ui.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.d_2;
import androidx.databinding.f;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.databinding.TabsPagerBaseBinding;
import com.talvino.musera.ui.common.BasePlayerFragment;

public class ChartFragment extends BasePlayerFragment {

  private TabsPagerBaseBinding binding;

  @Override
  public void b(Bundle savedInstanceState) {
    super.b(savedInstanceState);

  }

  @Override
  public void E() {
    super.E();
    FirebaseAnalytics.getInstance(p()).setCurrentScreen(p(), getClass().getSimpleName(), getClass().getSimpleName());
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    binding = f.a(inflater, R.layout.fragment_songs_chart, container, false);

    setupTabs();

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.WRAP_CONTENT,
      RelativeLayout.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    int margin = Float.valueOf(12 * r().getDisplayMetrics().density).intValue();
    params.setMargins(margin, margin, margin, margin);

    ((d_2) p()).setSupportActionBar(binding.toolbar);

    binding.backButton.setOnClickListener(this::onBackClick);

    return binding.e();
  }

  private void onBackClick(View view) {
    p().onBackPressed();
  }

  private void setupTabs() {

    ChartPagerAdapter pagerAdapter = new ChartPagerAdapter(p(), u());
    binding.viewPager.setAdapter(pagerAdapter);
    binding.viewPager.setOffscreenPageLimit(4);
    binding.tabLayout.setupWithViewPager(binding.viewPager);

    binding.tabLayout.a(new TabLayout.c_2() {
      @Override
      public void a(TabLayout.f tab) {
        binding.viewPager.setCurrentItem(tab.c());
      }

      @Override
      public void b(TabLayout.f tab) {
      }

      @Override
      public void c(TabLayout.f tab) {
      }
    });
  }

}
