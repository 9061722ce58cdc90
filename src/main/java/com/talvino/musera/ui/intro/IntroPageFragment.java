/*
 * Shows one onboarding page whose background colour, image and caption are chosen by an IntroPage
 * value. Companion.newInstance stores that value in the fragment arguments under INRTO_PAGE, and
 * onCreate reads it back. A page must therefore be created through newInstance or carry that
 * argument, or onCreate throws. onCreateView inflates the layout, and onActivityCreated, which
 * runs after both, fills it in for the chosen page. onResume reports the screen to Firebase
 * Analytics.
 */
package com.talvino.musera.ui.intro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.FeatureItemBaseBinding;
import com.talvino.musera.enums.IntroPage;

import java.io.Serializable;
import java.util.HashMap;

public final class IntroPageFragment extends androidx.fragment.app.Fragment implements Injectable {
    /**
     * Holds the factory method; the static initializer creates it once.
     */
    public static final Companion Companion;
    private IntroPage introPage;
    private FeatureItemBaseBinding binding;
    private HashMap viewCache;

    static {
        Companion = new Companion(null);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        Bundle arguments = this.getArguments();
        // Missing arguments, or arguments without the page value, throw a NullPointerException
        // here.
        if (arguments == null) {
            Intrinsics.throwNpe();
        }
        Serializable introPage = arguments.getSerializable("INRTO_PAGE");
        if (introPage == null) {
            Intrinsics.throwNpe();
        }
        // The cast requires the stored value to be an IntroPage; any other type throws
        // ClassCastException.
        this.introPage = (IntroPage) introPage;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both getActivity calls must return an attached activity or a NullPointerException is
        // thrown; the screen name and screen class both use the simple class name.
        Context context = this.getActivity();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Activity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Activity activity2 = activity;
        String string = this.getClass().getSimpleName();
        String string2 = this.getClass().getSimpleName();
        firebaseAnalytics.setCurrentScreen(activity2, string, string2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates fragment_intro_page and keeps the binding for onActivityCreated.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro_page, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.inflate(…o_page, container, false)");
        this.binding = (FeatureItemBaseBinding) viewDataBinding;
        FeatureItemBaseBinding featureItemBaseBinding = this.binding;
        if (featureItemBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return featureItemBaseBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // introPage is set in onCreate and binding in onCreateView, both earlier in the lifecycle;
        // the checks throw if either is still unset.
        IntroPage introPage3 = this.introPage;
        if (introPage3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("introPage");
        }
        // Each case sets the background colour, feature image and caption for its page; a value
        // not listed here leaves the layout as inflated.
        switch (introPage3) {
            case Streaming:
                FeatureItemBaseBinding featureItemBaseBinding = this.binding;
                if (featureItemBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                featureItemBaseBinding.rootLayout.setBackgroundResource(R.color.blue);
                featureItemBaseBinding = this.binding;
                if (featureItemBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                featureItemBaseBinding.imgFeature.setImageResource(R.drawable.ic_streaming);
                featureItemBaseBinding = this.binding;
                if (featureItemBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                featureItemBaseBinding.txtFeature.setText(R.string.intro_streaming);
                return;
            case MusicalMatches:
                FeatureItemBaseBinding featureItemBaseBinding2 = this.binding;
                if (featureItemBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                featureItemBaseBinding2.rootLayout.setBackgroundResource(R.color.colorPrimary);
                featureItemBaseBinding2 = this.binding;
                if (featureItemBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                featureItemBaseBinding2.imgFeature.setImageResource(R.drawable.ic_friends);
                featureItemBaseBinding2 = this.binding;
                if (featureItemBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                featureItemBaseBinding2.txtFeature.setText(R.string.intro_matches);
                return;
            case PrivateChat:
                FeatureItemBaseBinding featureItemBaseBinding3 = this.binding;
                if (featureItemBaseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                featureItemBaseBinding3.rootLayout.setBackgroundResource(R.color.green);
                featureItemBaseBinding3 = this.binding;
                if (featureItemBaseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                featureItemBaseBinding3.imgFeature.setImageResource(R.drawable.ic_intro_chat);
                featureItemBaseBinding3 = this.binding;
                if (featureItemBaseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                featureItemBaseBinding3.txtFeature.setText(R.string.intro_chat);
                return;
            case GroupChat:
                FeatureItemBaseBinding featureItemBaseBinding4 = this.binding;
                if (featureItemBaseBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                featureItemBaseBinding4.rootLayout.setBackgroundResource(R.color.orange);
                featureItemBaseBinding4 = this.binding;
                if (featureItemBaseBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                featureItemBaseBinding4.imgFeature.setImageResource(R.drawable.ic_intro_artist_chat);
                featureItemBaseBinding4 = this.binding;
                if (featureItemBaseBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                featureItemBaseBinding4.txtFeature.setText(R.string.intro_group_chat);
        }
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views when the view is destroyed, so a later view starts with an empty
        // cache.
        this.clearViewCache();
    }

    /**
     * The public constructor takes a marker argument and forwards to the private one; the static
     * initializer passes null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Wraps the page value in a Bundle under INRTO_PAGE, the key onCreate reads; a null
         * introPage throws before any fragment is created.
         */
        public final IntroPageFragment newInstance(IntroPage introPage) {
            Intrinsics.checkNotNullParameter(introPage, "introPage");
            IntroPageFragment introPageFragment = new IntroPageFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("INRTO_PAGE", (Serializable) introPage);
            introPageFragment.setArguments(bundle);
            return introPageFragment;
        }
    }
}
