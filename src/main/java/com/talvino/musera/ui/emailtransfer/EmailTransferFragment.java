/*
 * Shows a form for email, country dialing code and phone number, and asks the view model whether
 * that account can be transferred. A country picker, plus a background lookup in the local
 * database, turns the chosen country's dial code and name into a server id kept in countryCode;
 * the continue button needs that id before it sends anything. The view model's result LiveData
 * drives a loading overlay, toasts for each ineligible outcome or error, and navigation to sign-up
 * when the account is eligible. The factory, navigator and database are set from outside and must
 * be present before onActivityCreated runs.
 */
package com.talvino.musera.ui.emailtransfer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.country.picker.Country;
import com.country.picker.CountryPicker;
import com.country.picker.listener.CountrySelectListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvino.musera.R;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.jsonModels.response.AccountEligibilityResult;
import com.talvino.musera.chat.Injectable;
import com.talvino.musera.databinding.LoginBinding;
import com.talvino.musera.enums.EligibilityType;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.Country2;
import com.talvino.musera.ui.common.FragmentNavigator;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class EmailTransferFragment extends Fragment implements Injectable {
    private HashMap viewCache;
    private EmailTransferViewModel viewModel;
    public ViewModelProvider.Factory viewModelFactory;
    public FragmentNavigator navigationController;
    public AppDatabase database;

    private LoginBinding binding;

    /**
     * Server id of the selected country, copied from the matching Country2 row; it stays null
     * until a lookup thread finishes, and while it is null the continue button does nothing.
     */
    private Integer countryCode;

    public final FragmentNavigator getNavigationController() {
        return navigationController;
    }

    public final AppDatabase getDatabase() {
        return database;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the eligibility layout and casts the binding to LoginBinding, so btnContinue,
        // edtEmail, edtPhoneNumber, txtCountryCode and frameLoading are all read from that type.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.email_transfer_eligibility_fragment, container, false);
        this.binding = (LoginBinding) viewDataBinding;
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the screen on every resume, using the class's simple name as both the screen
        // name and the class override.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        firebaseAnalytics.setCurrentScreen(getActivity(),
                EmailTransferFragment.this.getClass().getSimpleName(),
                EmailTransferFragment.this.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment and built by the injected factory, so
        // viewModelFactory must already be set here.
        ViewModel viewModelBase = ViewModelProviders.of(this, viewModelFactory).get(EmailTransferViewModel.class);

        viewModel = (EmailTransferViewModel) viewModelBase;

        binding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A tap before any country id has been resolved is dropped silently rather than
                // sent with a missing code.
                if (EmailTransferFragment.this.countryCode == null) {
                    return;
                }
                // Raw field text is passed as is; the view model does the blank check and the
                // trimming.
                viewModel.checkEligibility(String.valueOf(binding.edtEmail.getText()), EmailTransferFragment.this.countryCode, String.valueOf(binding.edtPhoneNumber.getText()));
            }
        });

        CountryPicker.CountryPickerBuilder builder = new CountryPicker.CountryPickerBuilder();
        Context mContext = getActivity();

        //noinspection ConstantConditions
        final CountryPicker picker = builder.context(mContext).listener(new CountrySelectListener() {
            @Override
            public final void onCountrySelected(final Country country) {
                // The DAO query runs on a new thread so the database is not read on the main
                // thread.
                Thread thread = new Thread((Runnable) (new Runnable() {
                    @Override
                    public final void run() {

                        // The dial code loses its plus sign before it is parsed as a short, for
                        // example "+44" becomes 44, and it is matched together with the picker's
                        // country name.
                        Country2 serverCountry = database.countryDao().findByDialingCodeAndName(Short.parseShort(StringsKt.replace(country.getDialCode(), "+", "", false)), country.getName());

                        EmailTransferFragment.this.countryCode = serverCountry.getServerId();

                        // Views may only be touched on the UI thread, so the label update is
                        // posted back to it.
                        getActivity().runOnUiThread((Runnable) (new Runnable() {
                            @Override
                            public final void run() {
                                AppCompatTextView txtCountryCode = binding.txtCountryCode;
                                txtCountryCode.setText((CharSequence) country.getDialCode());
                            }
                        }));
                    }
                }));
                thread.start();
            }
        }).build();

        binding.txtCountryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                picker.showDialog((AppCompatActivity) getActivity());
            }
        });

        // Resolve the initial country in the background and show its dialing code
        Thread thread = new Thread((Runnable) (new Runnable() {
            @Override
            public final void run() {
                // Uses the picker's default country, and looks one up by a fixed name only when
                // the picker has no default.
                Country defaultCountry = picker.getDefaultCountry();

                if (defaultCountry == null) {
                    defaultCountry = picker.getCountryByName("Iran, Islamic Republic of");
                }
                Country2 serverCountry = database.countryDao().findByDialingCodeAndName(Short.parseShort(StringsKt.replace(defaultCountry.getDialCode(), "+", "", false)), defaultCountry.getName());
                EmailTransferFragment.this.countryCode = serverCountry.getServerId();
                // A final copy is needed because the inner Runnable cannot capture defaultCountry,
                // which is reassigned above.
                final Country selectedCountry = defaultCountry;
                getActivity().runOnUiThread((Runnable) (new Runnable() {
                    @Override
                    public final void run() {
                        AppCompatTextView txtCountryCode = binding.txtCountryCode;
                        txtCountryCode.setText((CharSequence) selectedCountry.getDialCode());
                    }
                }));
            }
        }));
        thread.start();

        // Tied to the view lifecycle, so updates stop after onDestroyView and a new observer is
        // added each time the view is rebuilt.
        viewModel.getResult().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                handleResult((Resource<AccountEligibilityResult>) o);
            }

            public final void handleResult(Resource<AccountEligibilityResult> it) {
                Resource<AccountEligibilityResult> resource = it;

                // LOADING shows the overlay; SUCCESS and ERROR both hide it before acting on the
                // result.
                switch (resource.status) {
                    case SUCCESS: {
                        FrameLayout frameLoading = binding.frameLoading;
                        frameLoading.setVisibility(View.GONE);

                        EligibilityType eligibilityType = resource.data.getEligibilityType();

                        // Enum values not listed here leave the screen as it is, with no message
                        // and no navigation.
                        switch (eligibilityType) {
                            case AlreadyConnectedEmail: {
                                Toast.makeText(getActivity(), getString(R.string.error_already_connected_email), Toast.LENGTH_LONG).show();
                            }
                            break;
                            case NotExistingEmail: {
                                Toast.makeText(getActivity(), getString(R.string.error_not_existing_email), Toast.LENGTH_LONG).show();
                            }
                            break;
                            case AlreadyRegisteredPhoneNumber: {
                                Toast.makeText(getActivity(), getString(R.string.error_already_registered_phone_number), Toast.LENGTH_LONG).show();
                            }
                            break;
                            case Eligible: {
                                // Passes the trimmed values the view model stored at request time,
                                // not the current field text.
                                navigationController.showSignUp(viewModel.getEmail(), viewModel.getCountryCode(), viewModel.getPhone());
                            }
                            break;

                        }
                    }
                    break;

                    case ERROR: {
                        FrameLayout frameLoading = binding.frameLoading;
                        frameLoading.setVisibility(View.GONE);
                        // The error is already a readable message, built in the view model from
                        // the API failure or the blank-input check.
                        Toast.makeText(getActivity(), (CharSequence) resource.error, Toast.LENGTH_LONG).show();
                    }
                    break;

                    case LOADING: {
                        FrameLayout frameLoading = binding.frameLoading;
                        frameLoading.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }

        });
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases any cached views along with the fragment's view.
        clearViewCache();
    }
}
