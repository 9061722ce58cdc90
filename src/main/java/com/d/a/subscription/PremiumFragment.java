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
import androidx.lifecycle.LifecycleOwner;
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
    public ViewModelProvider.Factory viewModelFactory;
    private SubscriptionViewModel viewModel;

    public FragmentNavigator navigator;
    private CardToolbarBinding binding;
    private HashMap viewCache;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.b(inflater, "inflater");
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_premium, container, false);
        Intrinsics.a(inflated, "DataBindingUtil.inflate(\u2026remium, container, false)");
        binding = (CardToolbarBinding) inflated;
        CardToolbarBinding cardToolbarBinding = binding;
        if (cardToolbarBinding == null) {
            Intrinsics.b("binding");
        }
        return cardToolbarBinding.e();
    }


    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);

        ViewModelProvider.Factory factory = viewModelFactory;
        if (factory == null) {
            Intrinsics.b("viewModelFactory");
        }
        ViewModel provided = ViewModelProviders.of(this, factory).get(SubscriptionViewModel.class);
        Intrinsics.a(provided, "ViewModelProviders.of(th\u2026iumViewModel::class.java)");
        viewModel = (SubscriptionViewModel) provided;
        SubscriptionViewModel model = viewModel;
        if (model == null) {
            Intrinsics.b("viewModel");
        }
        model.getState().observe((LifecycleOwner) this, (Observer) new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> it) {
                handleResource(it);
            }

            private final void handleResource(Resource<Void> it) {
                if (it == null) {
                    Intrinsics.a();
                }
                switch (it.status) {
                    case ERROR:
                        if (!Intrinsics.areEqual(it.error, PremiumFragment.this.a(R.string.error_market_not_installed))) {
                            Toast.makeText(p(), it.error, Toast.LENGTH_LONG).show();
                        }
                        break;
                    case SUCCESS:
                        Toast.makeText(p(), PremiumFragment.this.a(R.string.error_subscription_successful), Toast.LENGTH_LONG).show();
                        FragmentActivity activity = p();
                        if (activity == null) {
                            Intrinsics.a();
                        }
                        Intrinsics.a(activity, "activity!!");
                        Intent intent = MainActivity.intentBuilder.buildIntent(activity, Destination.Navigation, NavigationDestination.Home, false);
                        intent.addFlags(67108864);
                        FragmentActivity current = p();
                        if (current == null) {
                            Intrinsics.a();
                        }
                        current.startActivity(intent);
                        break;
                    case LOADING:
                        throw new NotImplementedError();
                    default:
                        break;
                }
            }
        });

        CardToolbarBinding toolbarBinding = binding;
        if (toolbarBinding == null) {
            Intrinsics.b("binding");
        }
        toolbarBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentManager fragmentManager = s();
                if (fragmentManager == null) {
                    Intrinsics.a();
                }
                fragmentManager.c();
            }
        });

        CardToolbarBinding cardToolbarBinding = binding;
        if (cardToolbarBinding == null) {
            Intrinsics.b("binding");
        }
        CardView cardView = cardToolbarBinding.cardCafeBazaar;
        Intrinsics.a(cardView, "binding.cardCafeBazaar");
        cardView.setVisibility(View.VISIBLE);
        CardToolbarBinding cardToolbarBinding2 = binding;
        if (cardToolbarBinding2 == null) {
            Intrinsics.b("binding");
        }
        cardToolbarBinding2.cardCafeBazaar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SubscriptionViewModel model = viewModel;
                if (model == null) {
                    Intrinsics.b("viewModel");
                }
                FragmentActivity activity = p();
                if (activity == null) {
                    Intrinsics.a();
                }
                Intrinsics.a(activity, "activity!!");
                model.startSetup(activity);
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SubscriptionViewModel model = viewModel;
        if (model == null) {
            Intrinsics.b("viewModel");
        }
        model.handleActivityResult(requestCode, resultCode, data);
    }


    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }


    @Override
    public void g() {
        super.g();
        clearViewCache();
    }
}
