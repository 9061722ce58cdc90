/*
 * Screen that checks an email with a sent code and moves on to phone verification once the code is
 * accepted. Factory.newInstance stores the email, phone and dialing country id as arguments.
 * onCreateView inflates the binding, and onActivityCreated gets VerificationViewModel, hands it
 * the email, starts checkEmail and observes three LiveData streams. The email-check and code
 * streams toggle the loading overlay and show errors as toasts, while the timer stream drives the
 * resend countdown text. viewModelFactory and navigationController are injected from outside and
 * must be set before the steps that read them.
 */
package com.talvino.musera.ui.emailVerification;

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
import com.talvino.musera.databinding.VerificationBinding;
import com.talvino.musera.ui.common.FragmentNavigator;

import java.util.HashMap;

public final class EmailVerificationFragment extends Fragment implements Injectable {
    /**
     * Holds the Factory that builds instances with their arguments; its public constructor takes a
     * marker that is passed as null here.
     */
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);

    /**
     * Public so EmailVerificationFragmentInjector can assign it; the field is checked for null
     * only when it is read.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public FragmentNavigator navigationController;

    private VerificationBinding binding;
    private VerificationViewModel viewModel;
    private HashMap viewCache;
    /**
     * The last code-verification Resource that led to navigation, compared by identity so the same
     * success object is not acted on twice.
     */
    private Resource<Void> handledCodeStatus;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * email and phone must be non-null, or checkNotNullParameter throws. These bundle keys are
         * plain strings read back in onActivityCreated and in the code-status observer, so the
         * spellings must match.
         */
        public final EmailVerificationFragment newInstance(String email, int dialingCountryId, String phone) {
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(phone, "phone");
            EmailVerificationFragment fragment = new EmailVerificationFragment();
            Bundle arguments = new Bundle();
            arguments.putString("EMAIL", email);
            arguments.putString("PHONE", phone);
            arguments.putInt("DIALING_COUNTRY_ID", dialingCountryId);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    // Reports this screen to Firebase Analytics.
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = this.getActivity();
        // Intrinsics.throwNpe throws NullPointerException when the fragment is not attached to an
        // activity.
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance((Context) activity);
        FragmentActivity screenActivity = this.getActivity();
        if (screenActivity == null) {
            Intrinsics.throwNpe();
        }

        Activity screen = (Activity) screenActivity;
        String screenName = this.getClass().getSimpleName();
        String screenClass = this.getClass().getSimpleName();
        // Both the screen name and the screen class are the simple class name,
        // EmailVerificationFragment.
        analytics.setCurrentScreen(screen, screenName, screenClass);
    }

    /**
     * Throws UninitializedPropertyAccessException if the injector has not set
     * navigationController; it is read only when a code is accepted.
     */
    public final FragmentNavigator getNavigationController() {
        FragmentNavigator navigator = this.navigationController;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationController");
        }
        return navigator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.email_transfer_email_verification_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "DataBindingUtil.inflate(\u2026agment, container, false)");
        // Kept in the field so that getBinding and the listeners below can reach the views.
        this.binding = (VerificationBinding) inflated;
        VerificationBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        View root = currentBinding.getRoot();
        return root;
    }

    // Sets up the view model, its observers and the click listeners.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Fragment fragment = (Fragment) this;
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }

        // Uses the injected factory; a fragment-scoped lookup returns the same
        // VerificationViewModel while this fragment's ViewModelStore is kept.
        ViewModel provided = ViewModelProviders.of(fragment, factory).get(VerificationViewModel.class);
        Intrinsics.checkNotNullExpressionValue(provided, "ViewModelProviders.of(th\u2026ionViewModel::class.java)");
        this.viewModel = (VerificationViewModel) provided;
        VerificationViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        Bundle arguments = this.getArguments();
        if (arguments == null) {
            Intrinsics.throwNpe();
        }

        // The email must have been stored by Factory.newInstance; a missing argument bundle or
        // EMAIL key throws NullPointerException.
        String email = arguments.getString("EMAIL");
        if (email == null) {
            Intrinsics.throwNpe();
        }

        currentViewModel.setEmail(email);
        currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Starts the email check every time this method runs, before any observer is attached; the
        // observers still get the latest state because LiveData delivers its current value on
        // observe.
        currentViewModel.checkEmail();
        currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        LiveData<Resource<Void>> emailCheckStatus = currentViewModel.getEmailCheckStatus();
        // All three observers use the view lifecycle owner, so they are removed when the view is
        // destroyed.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        emailCheckStatus.observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.onEmailCheckChanged((Resource) value);
            }


            // SUCCESS shows the sent message with the stored email, hides the loading overlay and
            // shows the timer; ERROR hides the overlay and shows it.error in a long toast; LOADING
            // shows the overlay. A null Resource throws NullPointerException.
            public final void onEmailCheckChanged(Resource<Void> it) {
                if (it == null) {
                    Intrinsics.throwNpe();
            }

                ResourceStatus status = it.status;
                switch (status) {
                    case SUCCESS:
                        String sentText = EmailVerificationFragment.this.getString(R.string.txt_code_sent_to_email_or_phone) + " "
                                + EmailVerificationFragment.getViewModel(EmailVerificationFragment.this).getEmail();
                        AppCompatTextView txtEmail = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).txtEmail;
                        Intrinsics.checkNotNullExpressionValue(txtEmail, "binding.txtEmail");
                        txtEmail.setText((CharSequence) sentText);
                        FrameLayout successLoading = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).frameLoading;
                        Intrinsics.checkNotNullExpressionValue(successLoading, "binding.frameLoading");
                        successLoading.setVisibility(View.GONE);
                        AppCompatTextView txtTimer = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).txtTimer;
                        Intrinsics.checkNotNullExpressionValue(txtTimer, "binding.txtTimer");
                        // The timer appears only after a successful check, so its countdown shows
                        // together with the sent message.
                        txtTimer.setVisibility(View.VISIBLE);
                        return;
                    case ERROR:
                        FrameLayout errorLoading = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).frameLoading;
                        Intrinsics.checkNotNullExpressionValue(errorLoading, "binding.frameLoading");
                        errorLoading.setVisibility(View.GONE);
                        Context context = (Context)EmailVerificationFragment.this.getActivity();
                        if (context == null) {
                            Intrinsics.throwNpe();
                        }

                        Toast.makeText(context, it.error, Toast.LENGTH_LONG).show();
                        return;
                    case LOADING:
                        FrameLayout loading = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).frameLoading;
                        Intrinsics.checkNotNullExpressionValue(loading, "binding.frameLoading");
                        loading.setVisibility(View.VISIBLE);
                    // LOADING falls through into this empty default, which does nothing more.
                    default:
                }
            }
        }));
        currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        currentViewModel.getCodeStatus().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.onCodeStatusChanged((Resource) value);
            }

            // Handles the overlay and toasts the same way as the email check, but a SUCCESS also
            // moves on to phone verification.
            public final void onCodeStatusChanged(Resource<Void> it) {
                if (it == null) {
                    Intrinsics.throwNpe();
            }

                ResourceStatus status = it.status;
                switch (status) {
                    case SUCCESS:
                        FrameLayout successLoading = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).frameLoading;
                        Intrinsics.checkNotNullExpressionValue(successLoading, "binding.frameLoading");
                        successLoading.setVisibility(View.GONE);
                        // LiveData gives its current value again to a new observer, for example
                        // after the view is recreated; without this identity check the same
                        // success would open phone verification again. A new Resource object
                        // passes, even with the same status.
                        if (it == EmailVerificationFragment.this.handledCodeStatus) {
                            return;
                        }

                        EmailVerificationFragment.this.handledCodeStatus = it;
                        FragmentNavigator navigator = EmailVerificationFragment.this.getNavigationController();
                        Bundle arguments = EmailVerificationFragment.this.getArguments();
                        if (arguments == null) {
                            Intrinsics.throwNpe();
                        }

                        // Bundle.getInt returns 0 when the key is absent, while a missing PHONE
                        // throws NullPointerException.
                        int dialingCountryId = arguments.getInt("DIALING_COUNTRY_ID");
                        arguments = EmailVerificationFragment.this.getArguments();
                        if (arguments == null) {
                            Intrinsics.throwNpe();
                        }

                        String phone = arguments.getString("PHONE");
                        if (phone == null) {
                            Intrinsics.throwNpe();
                        }

                        // Moves on with the dialing country id and phone that were passed to
                        // newInstance.
                        navigator.showPhoneVerification(dialingCountryId, phone);
                        return;
                    case ERROR:
                        FrameLayout errorLoading = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).frameLoading;
                        Intrinsics.checkNotNullExpressionValue(errorLoading, "binding.frameLoading");
                        errorLoading.setVisibility(View.GONE);
                        Context context = (Context)EmailVerificationFragment.this.getActivity();
                        if (context == null) {
                            Intrinsics.throwNpe();
                        }

                        Toast.makeText(context, it.error, Toast.LENGTH_LONG).show();
                        return;
                    case LOADING:
                        FrameLayout loading = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).frameLoading;
                        Intrinsics.checkNotNullExpressionValue(loading, "binding.frameLoading");
                        loading.setVisibility(View.VISIBLE);
                    default:
                }
            }
        }));
        currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        currentViewModel.getTimerSeconds().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.onTimerChanged((Long) value);
            }

            // A non-null value is the seconds left; null turns the timer into a blue, clickable
            // resend prompt. For example, 30 gives the retry_in text, a space, 30, a space and the
            // partial_seconds text.
            public final void onTimerChanged(Long it) {
                if (it != null) {
                    AppCompatTextView txtTimer = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).txtTimer;
                    Intrinsics.checkNotNullExpressionValue(txtTimer, "binding.txtTimer");
                    txtTimer.setVisibility(View.VISIBLE);
                    txtTimer = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).txtTimer;
                    Intrinsics.checkNotNullExpressionValue(txtTimer, "binding.txtTimer");
                    String prefix = EmailVerificationFragment.this.getString(R.string.retry_in) + " ";
                    long seconds = it.longValue();
                    String suffix = " " + EmailVerificationFragment.this.getString(R.string.partial_seconds);
                    txtTimer.setText((CharSequence)(prefix + seconds + suffix));
                } else {
                    AppCompatTextView txtTimer = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).txtTimer;
                    Intrinsics.checkNotNullExpressionValue(txtTimer, "binding.txtTimer");
                    // Clickability is switched on only here; the click listener below switches it
                    // off again.
                    txtTimer.setClickable(true);
                    EmailVerificationFragment.getBinding(EmailVerificationFragment.this).txtTimer.setText(R.string.touch_to_resend);
                    txtTimer = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).txtTimer;
                    Context context = (Context)EmailVerificationFragment.this.getActivity();
                    if (context == null) {
                        Intrinsics.throwNpe();
                    }

                    txtTimer.setTextColor(ContextCompat.getColor(context, R.color.blue));
                }
            }
        }));
        VerificationBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // A tap to resend makes the timer non-clickable, white and hidden, then runs checkEmail
        // again, whose result reaches the email-check observer above.
        currentBinding.txtTimer.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AppCompatTextView txtTimer = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).txtTimer;
                Intrinsics.checkNotNullExpressionValue(txtTimer, "binding.txtTimer");
                txtTimer.setClickable(false);
                txtTimer = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).txtTimer;
                Context context = (Context)EmailVerificationFragment.this.getActivity();
                if (context == null) {
                    Intrinsics.throwNpe();
                }

                txtTimer.setTextColor(ContextCompat.getColor(context, R.color.white));
                txtTimer = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).txtTimer;
                Intrinsics.checkNotNullExpressionValue(txtTimer, "binding.txtTimer");
                txtTimer.setVisibility(View.GONE);
                EmailVerificationFragment.getViewModel(EmailVerificationFragment.this).checkEmail();
            }
        }));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Sends the typed code with no checks here; the outcome arrives through the code-status
        // observer.
        currentBinding.btnContinue.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                VerificationViewModel verificationViewModel = EmailVerificationFragment.getViewModel(EmailVerificationFragment.this);
                AppCompatEditText edtVerificationCode = EmailVerificationFragment.getBinding(EmailVerificationFragment.this).edtVerificationCode;
                Intrinsics.checkNotNullExpressionValue(edtVerificationCode, "binding.edtVerificationCode");
                // String.valueOf turns the editable text into a String, and a null Editable
                // becomes the text "null".
                verificationViewModel.verifyCode(String.valueOf(edtVerificationCode.getText()));
            }
        }));
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Empties viewCache as well when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Used by the listeners; throws UninitializedPropertyAccessException if called before
     * onCreateView has set binding.
     */
    public static final VerificationBinding getBinding(EmailVerificationFragment fragment) {
        VerificationBinding currentBinding = fragment.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return currentBinding;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onActivityCreated has set
     * viewModel.
     */
    public static final VerificationViewModel getViewModel(EmailVerificationFragment fragment) {
        VerificationViewModel currentViewModel = fragment.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return currentViewModel;
    }
}
