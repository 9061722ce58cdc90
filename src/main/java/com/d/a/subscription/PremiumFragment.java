/*
 * Shows the premium subscription screen and turns the subscription outcome into user feedback.
 * onCreateView inflates the layout into binding. onActivityCreated then obtains a
 * SubscriptionViewModel from the injected viewModelFactory, observes its state, and wires the back
 * button and the store card, so the factory must be set and the view created before it runs.
 * Tapping the card starts billing setup in the view model, and store results arriving in
 * onActivityResult are passed back to it. Each posted state becomes a toast, and success also
 * sends the app to the home screen.
 */
package com.d.a.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import com.talvino.musera.R;
import com.talvino.musera.api.Resource;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.CardToolbarBinding;
import com.talvino.musera.enums.Destination;
import com.talvino.musera.enums.NavigationDestination;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MainActivity;

import java.util.HashMap;

/**
 * مدیریت اشتراک
 */
public final class PremiumFragment extends Fragment implements Injectable {
    /**
     * Set from outside through PremiumFragmentInjector; onActivityCreated throws if it is still
     * null when the fragment reaches it.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private SubscriptionViewModel viewModel;

    public FragmentNavigator navigator;
    /**
     * Assigned in onCreateView and read by onActivityCreated; every read throws
     * UninitializedPropertyAccessException if inflation has not happened yet.
     */
    private CardToolbarBinding binding;
    private HashMap viewCache;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The result is cast to CardToolbarBinding, so the binding generated for fragment_premium
        // must be that class or the cast throws.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_premium, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "DataBindingUtil.inflate(\u2026remium, container, false)");
        binding = (CardToolbarBinding) inflated;
        CardToolbarBinding cardToolbarBinding = binding;
        if (cardToolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return cardToolbarBinding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ViewModelProvider.Factory factory = viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }
        // ViewModelProviders.of scopes the view model to this fragment, so the same instance and
        // its billing helper survive view re-creation until the fragment is gone for good and
        // onCleared runs.
        ViewModel provided = ViewModelProviders.of(this, factory).get(SubscriptionViewModel.class);
        Intrinsics.checkNotNullExpressionValue(provided, "ViewModelProviders.of(th\u2026iumViewModel::class.java)");
        viewModel = (SubscriptionViewModel) provided;
        SubscriptionViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Observing with the view lifecycle owner detaches the observer once the view is
        // destroyed, so a re-created view does not add a second observer.
        model.getState().observe(getViewLifecycleOwner(), (Observer) new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> it) {
                handleResource(it);
            }

            private final void handleResource(Resource<Void> it) {
                if (it == null) {
                    Intrinsics.throwNpe();
                }
                switch (it.status) {
                    case ERROR:
                        // Errors are toasted, except the market-not-installed message that the
                        // view model posts when setup answers with response code 3, which stays
                        // silent. For example, a setup failure with code 3 shows nothing, while a
                        // purchase failure with code 4 toasts the item-unavailable text.
                        if (!Intrinsics.areEqual(it.error, PremiumFragment.this.getString(R.string.error_market_not_installed))) {
                            Toast.makeText(getActivity(), it.error, Toast.LENGTH_LONG).show();
                        }
                        break;
                    case SUCCESS:
                        Toast.makeText(getActivity(), PremiumFragment.this.getString(R.string.error_subscription_successful), Toast.LENGTH_LONG).show();
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            Intrinsics.throwNpe();
                        }
                        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                        // After the confirmation toast, MainActivity is opened at its Home
                        // navigation destination; building and starting the intent both need the
                        // hosting activity, and a detached fragment throws NullPointerException
                        // here.
                        Intent intent = MainActivity.intentBuilder.buildIntent(activity, Destination.Navigation, NavigationDestination.Home, false);
                        intent.addFlags(67108864);
                        FragmentActivity current = getActivity();
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }
                        current.startActivity(intent);
                        break;
                    // The view model shown posts only error and success resources, and a LOADING
                    // value reaching this switch would throw.
                    case LOADING:
                        throw new NotImplementedError();
                    default:
                        break;
                }
            }
        });

        CardToolbarBinding toolbarBinding = binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        toolbarBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Pops the fragment manager's back stack; a null manager, as for a detached
                // fragment, throws.
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null) {
                    Intrinsics.throwNpe();
                }
                fragmentManager.popBackStack();
            }
        });

        CardToolbarBinding cardToolbarBinding = binding;
        if (cardToolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        CardView cardView = cardToolbarBinding.cardCafeBazaar;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.cardCafeBazaar");
        // The store card is made visible regardless of the layout's default, and its click is what
        // begins the purchase.
        cardView.setVisibility(View.VISIBLE);
        CardToolbarBinding cardToolbarBinding2 = binding;
        if (cardToolbarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        cardToolbarBinding2.cardCafeBazaar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Each tap calls startSetup, which creates a new BillingHelper and, once setup
                // succeeds, launches the subscription flow against this activity.
                SubscriptionViewModel model = viewModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                model.startSetup(activity);
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Store results must be routed here so the view model's helper can complete the purchase
        // flow. This throws if onActivityCreated never assigned viewModel, and the handled flag
        // that comes back is ignored.
        SubscriptionViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        model.handleActivityResult(requestCode, resultCode, data);
    }


    /**
     * Null-checked because nothing shown ever assigns viewCache.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
