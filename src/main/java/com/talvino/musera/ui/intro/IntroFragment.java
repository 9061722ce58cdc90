/*
 * Runs the onboarding carousel from three parts: a ViewPager of four IntroPageFragment pages from
 * IntroPagerAdapter, four dot indicators, and one button. The button first advances pages and, on
 * the last page, finishes the intro. A page-change listener set in onActivityCreated keeps the
 * dots and the button in step with the selected page, swapping the button's click listener and
 * text. Reaching the last page records in AppPreferences that the intro was shown. The finishing
 * tap then picks a destination depending on whether an access token exists.
 */
package com.talvino.musera.ui.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import com.talvino.musera.R;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.OnboardingBinding;
import com.talvino.musera.enums.NavigationDestination;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.util.AppPreferences;

import java.util.HashMap;

public final class IntroFragment extends androidx.fragment.app.Fragment implements Injectable {

    private OnboardingBinding binding;

    /**
     * Public so IntroFragmentInjector can assign it; read only through getNavigationController.
     */
    public FragmentNavigator navigationController;
    public AppPreferences sessionManager;

    private HashMap viewCache;

    // Keeps pages in place and cross-fades them instead of sliding.
    private static final class IntroPageTransformer implements ViewPager.PageTransformer {
        /**
         * One shared instance is enough because the transformer keeps no state between calls.
         */
        static final IntroPageTransformer INSTANCE;
        @Override
        public final void transformPage(final View view, float n) {
            Intrinsics.checkNotNullParameter(view, "view");
            final int width = view.getWidth();
            // Translating by minus the offset cancels the pager's own slide, so every page stays
            // in place; for example, width 1080 and n 0.25 give translationX -270.
            view.setTranslationX(width * -n);
            // Pages one full width or more away are fully transparent.
            if (n <= -1.0f || n >= 1.0f) {
                view.setAlpha(0.0f);
            }
            else if (n == 0.0f) {
                view.setAlpha(1.0f);
            }
            else {
                // Opacity falls linearly with distance; for example, n = -0.3 gives alpha 0.7, so
                // the outgoing and incoming pages cross-fade.
                n = 1.0f - Math.abs(n);
                view.setAlpha(n);
            }
        }

        static {
            INSTANCE = new IntroPageTransformer();
        }
    }

    public IntroFragment() {
    }

    /**
     * Returns a listener that smoothly moves the pager one page forward from the current item; on
     * the last page this listener is replaced in onPageSelected.
     */
    private final View.OnClickListener createNextClickListener() {
        return (View.OnClickListener)new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final ViewPager viewPager = getBinding(IntroFragment.this).viewpagerMusic;
                final ViewPager currentPager = getBinding(IntroFragment.this).viewpagerMusic;
                Intrinsics.checkNotNullExpressionValue(currentPager, "binding.viewpagerMusic");
                viewPager.setCurrentItem(currentPager.getCurrentItem() + 1, true);
            }
        };
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when injection has not
     * assigned the navigator.
     */
    public final FragmentNavigator getNavigationController() {
        FragmentNavigator navigationController = this.navigationController;
        if (navigationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationController");
        }
        return navigationController;
    }

    public final AppPreferences getSessionManager() {
        AppPreferences sessionManager = this.sessionManager;
        if (sessionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        }
        return sessionManager;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates fragment_intro_container through data binding; later steps reach the binding
        // through this field or getBinding.
        final ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_intro_container, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.inflate(…tainer, container, false)");
        this.binding = (OnboardingBinding)viewDataBinding;
        final OnboardingBinding binding = this.binding;
        // The check throws if binding is unset; right after the assignment above it always passes.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        final FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The child fragment manager makes the page fragments children of this fragment, so they
        // are removed along with it.
        final IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter(childFragmentManager);
        final OnboardingBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        final ViewPager viewPager = binding.viewpagerMusic;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewpagerMusic");
        viewPager.setAdapter((androidx.viewpager.widget.PagerAdapter)introPagerAdapter);
        final OnboardingBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // false keeps the default drawing order; the transformer replaces the slide with the
        // in-place cross-fade.
        binding2.viewpagerMusic.setPageTransformer(false, (ViewPager.PageTransformer)IntroPageTransformer.INSTANCE);
        final OnboardingBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The button starts as a Next button; onPageSelected swaps its listener and text
        // afterwards.
        binding3.btnNext.setOnClickListener(createNextClickListener());
        final OnboardingBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding4.viewpagerMusic.addOnPageChangeListener((ViewPager.OnPageChangeListener)new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int mode) {
                super.onPageSelected(mode);
                switch (mode) {
                    case 3: {
                        IntroFragment.getBinding(IntroFragment.this).dotOne.setImageResource(R.drawable.dot_indicator);
                        IntroFragment.getBinding(IntroFragment.this).dotTwo.setImageResource(R.drawable.dot_indicator);
                        IntroFragment.getBinding(IntroFragment.this).dotThree.setImageResource(R.drawable.dot_indicator);
                        IntroFragment.getBinding(IntroFragment.this).dotFour.setImageResource(R.drawable.dot_indicator_selected);
                        break;
                    }
                    case 2: {
                        IntroFragment.getBinding(IntroFragment.this).dotOne.setImageResource(R.drawable.dot_indicator);
                        IntroFragment.getBinding(IntroFragment.this).dotTwo.setImageResource(R.drawable.dot_indicator);
                        IntroFragment.getBinding(IntroFragment.this).dotThree.setImageResource(R.drawable.dot_indicator_selected);
                        IntroFragment.getBinding(IntroFragment.this).dotFour.setImageResource(R.drawable.dot_indicator);
                        break;
                    }
                    case 1: {
                        IntroFragment.getBinding(IntroFragment.this).dotOne.setImageResource(R.drawable.dot_indicator);
                        IntroFragment.getBinding(IntroFragment.this).dotTwo.setImageResource(R.drawable.dot_indicator_selected);
                        IntroFragment.getBinding(IntroFragment.this).dotThree.setImageResource(R.drawable.dot_indicator);
                        IntroFragment.getBinding(IntroFragment.this).dotFour.setImageResource(R.drawable.dot_indicator);
                        break;
                    }
                    case 0: {
                        IntroFragment.getBinding(IntroFragment.this).dotOne.setImageResource(R.drawable.dot_indicator_selected);
                        IntroFragment.getBinding(IntroFragment.this).dotTwo.setImageResource(R.drawable.dot_indicator);
                        IntroFragment.getBinding(IntroFragment.this).dotThree.setImageResource(R.drawable.dot_indicator);
                        IntroFragment.getBinding(IntroFragment.this).dotFour.setImageResource(R.drawable.dot_indicator);
                        break;
                    }
                }
                // A second switch on the same index sets up the button: the last page turns it
                // into the finishing button, and earlier pages restore Next.
                switch (mode) {
                    case 3: {
                        // Recorded as soon as the last page is shown, before the user taps the
                        // button.
                        IntroFragment.this.getSessionManager().markIntroShown();
                        Button button = IntroFragment.getBinding(IntroFragment.this).btnNext;
                        Intrinsics.checkNotNullExpressionValue(button, "binding.btnNext");
                        button.setText((CharSequence)IntroFragment.this.getString(R.string.intro_login));
                        // Replaces the advance listener, so a tap on the last page leaves the
                        // intro instead of paging.
                        IntroFragment.getBinding(IntroFragment.this).btnNext.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                            @Override
                            public final void onClick(final View view) {
                                // With a stored access token the user goes straight to the main
                                // navigation on the Home destination; otherwise the navigator's
                                // showHome is called.
                                if (IntroFragment.this.getSessionManager().hasAccessToken()) {
                                    IntroFragment.this.getNavigationController().showNavigation(false, NavigationDestination.Home);
                                }
                                else {
                                    IntroFragment.this.getNavigationController().showHome();
                                }
                            }
                        });
                        break;
                    }
                    case 0:
                    case 1:
                    case 2: {
                        // Swiping back from the last page needs this to undo the last-page case,
                        // restoring a fresh advance listener and the Next text.
                        IntroFragment.getBinding(IntroFragment.this).btnNext.setOnClickListener(IntroFragment.getNextClickListener(IntroFragment.this));
                        Button button2 = IntroFragment.getBinding(IntroFragment.this).btnNext;
                        Intrinsics.checkNotNullExpressionValue(button2, "binding.btnNext");
                        button2.setText((CharSequence)IntroFragment.this.getString(R.string.intro_next));
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache when the view goes away, so entries do not outlive the view.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Static accessor used by the anonymous listeners; throws instead of returning null while the
     * binding is unset.
     */
    public static final OnboardingBinding getBinding(final IntroFragment introFragment) {
        final OnboardingBinding binding = introFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return binding;
    }

    /**
     * Builds a new advance listener on each call; onPageSelected uses it to restore Next behaviour
     * on pages 0 to 2.
     */
    public static final View.OnClickListener getNextClickListener(final IntroFragment introFragment) {
        return introFragment.createNextClickListener();
    }
}
