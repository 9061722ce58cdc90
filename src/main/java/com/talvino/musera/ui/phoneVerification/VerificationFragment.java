/*
 * Screen for checking a phone number with a one-time code. It reads the dialing country id and
 * number from its arguments, hands them to a PhoneVerificationViewModel, asks for a code at once
 * and then reacts to four LiveData streams. A shared loading overlay is shown on any LOADING and
 * hidden on results, and errors appear as long toasts. A countdown text turns into a resend link
 * when the count ends, and the continue button submits the typed code. The view model factory and
 * navigator must be set, for example by VerificationFragmentInjector, before onActivityCreated,
 * and the fragment must be built through Companion.newInstance so that its arguments exist.
 */
package com.talvino.musera.ui.phoneVerification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.ResourceStatus;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.VerificationLayoutBinding;
import com.talvino.musera.enums.Destination;
import com.talvino.musera.enums.NavigationDestination;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.util.AppPreferences;

import java.util.HashMap;

public final class VerificationFragment extends Fragment implements Injectable {
    /**
     * Set in onCreateView and read by every observer and click handler set up in
     * onActivityCreated.
     */
    private VerificationLayoutBinding binding;
    private PhoneVerificationViewModel viewModel;
    /**
     * Public so they can be assigned from outside; onActivityCreated and getNavigationController
     * throw if they are still null.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public FragmentNavigator navigationController;
    public static final VerificationFragment.Companion Companion = new VerificationFragment.Companion((DefaultConstructorMarker)null);
    private HashMap viewCache;

    @Override
    public void onResume() {
        super.onResume();
        Context var10000 = (Context)this.getActivity();
        if (var10000 == null) {
            Intrinsics.throwNpe();
        }

        // Reports this screen to analytics on each resume, using the class's simple name as both
        // the screen name and the class override; a fragment without an activity throws here.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(var10000);
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        instance.setCurrentScreen((Activity)activity, this.getClass().getSimpleName(), this.getClass().getSimpleName());
    }

    public final FragmentNavigator getNavigationController() {
        FragmentNavigator var10000 = this.navigationController;
        if (this.navigationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationController");
        }

        return var10000;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to the container; the root is returned and the fragment
        // manager adds it.
        ViewDataBinding var10001 = DataBindingUtil.inflate(inflater, R.layout.email_transfer_phone_verification_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(var10001, "DataBindingUtil.inflate(\u2026agment, container, false)");
        this.binding = (VerificationLayoutBinding)var10001;
        VerificationLayoutBinding var4 = this.binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return var4.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Fragment fragment = this;
        ViewModelProvider.Factory var10001 = this.viewModelFactory;
        if (this.viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }

        // Scoped to this fragment, so a recreated view after rotation gets back the same view
        // model and its pending state.
        ViewModel var4 = ViewModelProviders.of(fragment, var10001).get(PhoneVerificationViewModel.class);
        Intrinsics.checkNotNullExpressionValue(var4, "ViewModelProviders.of(th\u2026ionViewModel::class.java)");
        this.viewModel = (PhoneVerificationViewModel)var4;
        PhoneVerificationViewModel var5 = this.viewModel;
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        Bundle var7 = this.getArguments();
        if (var7 == null) {
            Intrinsics.throwNpe();
        }

        // Reads the keys written by Companion.newInstance; a missing bundle or phone throws, while
        // a missing country id reads as 0.
        int var11 = var7.getInt("DIALING_COUNTRY_ID");
        var7 = this.getArguments();
        if (var7 == null) {
            Intrinsics.throwNpe();
        }

        String var9 = var7.getString("PHONE");
        if (var9 == null) {
            Intrinsics.throwNpe();
        }

        var5.setPhoneNumber(var11, var9);
        var5 = this.viewModel;
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // The code is requested before any observer is added; LiveData hands each new observer its
        // latest value, so the current state is still shown, though values replaced in between are
        // not replayed.
        var5.requestCode();
        LifecycleOwner owner = (LifecycleOwner)this;
        var5 = this.viewModel;
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        LiveData data = var5.getRequestCodeResult();
        Observer var10 = new Observer() {
            public void onChanged(Object var1) {
                this.onRequestCodeResult((Resource)var1);
            }

            public final void onRequestCodeResult(Resource it) {
                if (it == null) {
                    Intrinsics.throwNpe();
                }

                ResourceStatus status = it.status;
                // Switches on the status enum; any status other than the three handled cases does
                // nothing.
                switch (status) {
                    case SUCCESS: {
                        // The message is the code-sent text, a space, then the phone number the
                        // view model reports.
                        String var3 = fragment.getString(R.string.txt_code_sent_to_email_or_phone) + " " + viewModel.getPhone();
                        AppCompatTextView var10000 = binding.txtEmail;
                        Intrinsics.checkNotNullExpressionValue(var10000, "binding.txtEmail");
                        var10000.setText((CharSequence)var3);
                        FrameLayout var2 = binding.frameLoading;
                        Intrinsics.checkNotNullExpressionValue(var2, "binding.frameLoading");
                        var2.setVisibility(View.GONE);
                        var10000 = binding.txtTimer;
                        Intrinsics.checkNotNullExpressionValue(var10000, "binding.txtTimer");
                        // Shows the timer text again after the resend handler hid it.
                        var10000.setVisibility(View.VISIBLE);
                        break;
                    }
                    case ERROR: {
                        FrameLayout var2 = binding.frameLoading;
                        Intrinsics.checkNotNullExpressionValue(var2, "binding.frameLoading");
                        var2.setVisibility(View.GONE);
                        Context var5 = (Context)fragment.getActivity();
                        if (var5 == null) {
                            Intrinsics.throwNpe();
                        }

                        // The overlay is hidden first so the screen is usable again, then the
                        // error text from the resource is shown.
                        Toast.makeText(var5, it.error, Toast.LENGTH_LONG).show();
                        break;
                    }
                    case LOADING: {
                        FrameLayout var2 = binding.frameLoading;
                        Intrinsics.checkNotNullExpressionValue(var2, "binding.frameLoading");
                        var2.setVisibility(View.VISIBLE);
                        break;
                    }
                    default:
                        break;
                }

            }
        };
        data.observe(owner, var10);
        var5 = this.viewModel;
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        data = var5.getVerifyResult();
        var10 = new Observer() {
            public void onChanged(Object var1) {
                this.onVerifyResult((Resource)var1);
            }

            public final void onVerifyResult(Resource it) {
                if (it == null) {
                    Intrinsics.throwNpe();
                }

                ResourceStatus status = it.status;
                // Only ERROR and LOADING are handled; a SUCCESS from the code check changes
                // nothing here, and moving on is left to the registration-status stream.
                switch (status) {
                    case ERROR: {
                        FrameLayout var2 = binding.frameLoading;
                        Intrinsics.checkNotNullExpressionValue(var2, "binding.frameLoading");
                        var2.setVisibility(View.GONE);
                        Context var5 = (Context)fragment.getActivity();
                        if (var5 == null) {
                            Intrinsics.throwNpe();
                        }

                        Toast.makeText(var5, it.error, Toast.LENGTH_LONG).show();
                        break;
                    }
                    case LOADING: {
                        FrameLayout var2 = binding.frameLoading;
                        Intrinsics.checkNotNullExpressionValue(var2, "binding.frameLoading");
                        var2.setVisibility(View.VISIBLE);
                        break;
                    }
                    default:
                        break;
                }

            }
        };
        data.observe(owner, var10);
        var5 = this.viewModel;
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        data = var5.getRegistrationStatus();
        var10 = new Observer() {
            public void onChanged(Object var1) {
                this.onRegistrationStatus((Resource)var1);
            }

            public final void onRegistrationStatus(Resource it) {
                if (it == null) {
                    Intrinsics.throwNpe();
                }

                ResourceStatus status = it.status;
                switch (status) {
                    case SUCCESS: {
                        FrameLayout var2 = binding.frameLoading;
                        Intrinsics.checkNotNullExpressionValue(var2, "binding.frameLoading");
                        var2.setVisibility(View.GONE);
                        Context var10000 = (Context)fragment.getActivity();
                        if (var10000 == null) {
                            Intrinsics.throwNpe();
                        }

                        // Greets the user by the name stored in AppPreferences at the moment the
                        // toast is built.
                        String var3 = fragment.getString(R.string.welcome);
                        AppPreferences var6 = AppPreferences.getInstance();
                        Intrinsics.checkNotNullExpressionValue(var6, "SessionManager.getInstance()");
                        Toast.makeText(var10000, (var3 + " " + var6.getUsername()), Toast.LENGTH_LONG).show();
                        // The success payload must be a non-null Boolean; null throws.
                        Object var4 = it.data;
                        if (it.data == null) {
                            Intrinsics.throwNpe();
                        }

                        Intrinsics.checkNotNullExpressionValue(var4, "response.data!!");
                        FragmentNavigator var5;
                        NavigationDestination var10003;
                        // True opens the library screen with Navigation as its destination, false
                        // opens the navigation screen; both calls pass false and Home.
                        if ((Boolean)var4) {
                            var5 = getNavigationController();
                            var10003 = NavigationDestination.Home;
                            var5.showLibrary(false, Destination.Navigation, var10003);
                        } else {
                            var5 = getNavigationController();
                            var10003 = NavigationDestination.Home;
                            var5.showNavigation(false, var10003);
                        }
                        break;
                    }
                    case ERROR: {
                        FrameLayout var2 = binding.frameLoading;
                        Intrinsics.checkNotNullExpressionValue(var2, "binding.frameLoading");
                        var2.setVisibility(View.GONE);
                        Context var10000 = (Context)fragment.getActivity();
                        if (var10000 == null) {
                            Intrinsics.throwNpe();
                        }

                        Toast.makeText(var10000, it.error, Toast.LENGTH_LONG).show();
                        break;
                    }
                    case LOADING: {
                        FrameLayout var2 = binding.frameLoading;
                        Intrinsics.checkNotNullExpressionValue(var2, "binding.frameLoading");
                        var2.setVisibility(View.VISIBLE);
                        break;
                    }
                    default:
                        break;
                }

            }
        };
        data.observe(owner, var10);
        var5 = this.viewModel;
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        data = var5.getCountdown();
        var10 = new Observer() {
            public void onChanged(Object var1) {
                this.onCountdown((Long)var1);
            }

            public final void onCountdown(Long seconds) {
                // A non-null count is the time still left; null marks its end.
                if (seconds != null) {
                    AppCompatTextView var10000 = binding.txtTimer;
                    Intrinsics.checkNotNullExpressionValue(var10000, "binding.txtTimer");
                    var10000.setVisibility(View.VISIBLE);
                    var10000 = binding.txtTimer;
                    Intrinsics.checkNotNullExpressionValue(var10000, "binding.txtTimer");
                    String var3 = fragment.getString(R.string.retry_in);
                    long var4 = seconds.longValue();
                    String var5 = " " + fragment.getString(R.string.partial_seconds);
                    // Example: with 42 seconds left the text is the retry_in string, a space, 42,
                    // a space and the partial_seconds string.
                    var10000.setText((CharSequence)(var3 + " " + var4 + var5));
                } else {
                    AppCompatTextView var2 = binding.txtTimer;
                    Intrinsics.checkNotNullExpressionValue(var2, "binding.txtTimer");
                    // Turns the timer text into a resend link: clickable, resend wording and blue.
                    var2.setClickable(true);
                    binding.txtTimer.setText(R.string.touch_to_resend);
                    var2 = binding.txtTimer;
                    Context var6 = (Context)fragment.getActivity();
                    if (var6 == null) {
                        Intrinsics.throwNpe();
                    }

                    var2.setTextColor(ContextCompat.getColor(var6, R.color.blue));
                }

            }
        };
        data.observe(owner, var10);
        VerificationLayoutBinding var8 = this.binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        var8.txtTimer.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            public final void onClick(View it) {
                // Disables and hides the link before asking for a new code, so repeated taps
                // cannot fire extra requests; it shows again when the request succeeds.
                AppCompatTextView var10000 = binding.txtTimer;
                Intrinsics.checkNotNullExpressionValue(var10000, "binding.txtTimer");
                var10000.setClickable(false);
                var10000 = binding.txtTimer;
                Context var2 = (Context)fragment.getActivity();
                if (var2 == null) {
                    Intrinsics.throwNpe();
                }

                var10000.setTextColor(ContextCompat.getColor(var2, R.color.white));
                var10000 = binding.txtTimer;
                Intrinsics.checkNotNullExpressionValue(var10000, "binding.txtTimer");
                var10000.setVisibility(View.GONE);
                viewModel.requestCode();
            }
        }));
        var8 = this.binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        var8.btnContinue.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            public final void onClick(View it) {
                AppCompatEditText var10000 = binding.edtVerificationCode;
                Intrinsics.checkNotNullExpressionValue(var10000, "binding.edtVerificationCode");
                // Sends the field's text as a string, with no check in this handler.
                viewModel.verifyCode(String.valueOf(var10000.getText()));
            }
        }));
    }

    // Clears the cache of looked-up views.
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache together with the destroyed view.
        this.clearViewCache();
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Stores the phone under PHONE and the country id under DIALING_COUNTRY_ID, the keys
         * onActivityCreated reads back; the bundle is set just before, so both null checks pass.
         */
        public final VerificationFragment newInstance(int dialingCountryId, String phone) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            VerificationFragment var3 = new VerificationFragment();
            var3.setArguments(new Bundle());
            Bundle var4 = var3.getArguments();
            String var6;
            if (var4 != null) {
                var6 = "PHONE";
                var4.putString(var6, phone);
            }

            var4 = var3.getArguments();
            if (var4 != null) {
                var6 = "DIALING_COUNTRY_ID";
                var4.putInt(var6, dialingCountryId);
            }

            return var3;
        }
    }
}
