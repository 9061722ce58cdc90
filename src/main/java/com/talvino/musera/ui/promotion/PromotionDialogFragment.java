/*
 * Shows a promotion dialog with a pager of three feature pages that advances on its own, plus a
 * subscribe button. onCreateView inflates the layout, gets a fragment-scoped PromotionViewModel
 * and adjusts the dialog window. onActivityCreated then attaches a PromotionPagerAdapter, starts
 * the view model's timer and observes its page LiveData, moving the pager with animation on each
 * value. Tapping subscribe opens the premium screen through the navigator and closes the dialog.
 * Fields are checked before each use, and an unset one throws at once.
 */
package com.talvino.musera.ui.promotion;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvino.musera.R;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.SubscribeBaseBinding;
import com.talvino.musera.ui.common.FragmentNavigator;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PromotionDialogFragment extends DialogFragment implements Injectable {
    /**
     * Public so that PromotionDialogFragmentInjector can assign it before onCreateView reads it.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public FragmentNavigator navigationController;
    private SubscribeBaseBinding binding;

    private PromotionViewModel viewModel;
    private HashMap cache;

    /**
     * Returns the injected navigator; when it is unset, Intrinsics throws an
     * uninitialized-property exception naming the field, so callers never receive null.
     */
    @NotNull
    public final FragmentNavigator getNavigationController() {
        FragmentNavigator navigator = this.navigationController;
        if (navigator != null) {
            return navigator;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigationController");
            navigator = this.navigationController;
            return navigator;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_promotion, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "DataBindingUtil.inflate(\u2026motion, container, false)");
        // The cast requires the layout to bind to SubscribeBaseBinding, otherwise a
        // ClassCastException is thrown.
        this.binding = (SubscribeBaseBinding)inflated;

        // Scoped to this fragment, so the timer inside the view model is cancelled when this scope
        // is cleared.
        ViewModel model = ViewModelProviders.of((Fragment)this, this.viewModelFactory).get(PromotionViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th\u2026logViewModel::class.java)");
        this.viewModel = (PromotionViewModel)model;
        // A DialogFragment shown as a dialog already has its Dialog by onCreateView; when there is
        // none, throwNpe stops creation here.
        Dialog dialog = this.getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
        }
        
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        if (window == null) {
            Intrinsics.throwNpe();
        }
        
        // Window.requestFeature must run before the window's content is set, which is why the
        // window is adjusted here in onCreateView.
        window.requestFeature(1);
        dialog = this.getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
        }
        
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        window = dialog.getWindow();
        if (window == null) {
            Intrinsics.throwNpe();
        }
        
        window.setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
        SubscribeBaseBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        
        View root = currentBinding.getRoot();
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The child manager keeps the page fragments nested inside this dialog's lifecycle.
        FragmentManager fragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        PagerAdapter pagerAdapter = new PromotionPagerAdapter(fragmentManager);
        
        SubscribeBaseBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        
        ViewPager viewPager = currentBinding.featurePager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewPagerFeature");
        viewPager.setAdapter((PagerAdapter) pagerAdapter);
        PromotionViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        
        // The timer starts before the observer is registered, and its first tick is delayed.
        model.startAutoScroll();
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        
        // Observed with the fragment as owner, so page values reach the pager only while the
        // fragment's lifecycle is active.
        model.getPageLiveData().observe((LifecycleOwner)this, (Observer)(new Observer() {
            @Override
            public final void onChanged(Object it) {
                this.setPage((Integer)it);
            }

            public final void setPage(Integer it) {

                SubscribeBaseBinding pageBinding = PromotionDialogFragment.this.binding;
                if (pageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                
                ViewPager pager = pageBinding.featurePager;
                Integer page = it;

                // A null page value throws instead of moving the pager.
                if(page == null) {
                    Intrinsics.throwNpe();
                }
                // Passing true animates the scroll to the new page.
                pager.setCurrentItem(page.intValue(), true);
            }
        }));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        
        currentBinding.subscribeButton.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Opens the premium screen first, then dismisses this dialog.
                PromotionDialogFragment.this.getNavigationController().showPremium();
                PromotionDialogFragment.this.dismiss();
            }
        }));
    }

    /**
     * Empties the cache map when it exists; a null cache is left as it is.
     */
    public void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }
}
