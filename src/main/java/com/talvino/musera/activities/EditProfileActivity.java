package com.talvino.musera.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talvino.musera.R;
import com.talvino.musera.api.ErrorHandlingCallback;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.request.EditProfileUpdate;
import com.talvino.musera.api.jsonModels.request.RequiredUserInfo;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.enums.Gender;
import com.talvino.musera.util.AppPreferences;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Edits the full name, gender and birth date. When gender or birth date were never set, they are first sent
 * as the required info. Answers {@link #RESULT_PROFILE_SAVED} (the code DatingSettingFragment waits for) when saved.
 */
public class EditProfileActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    public static final int RESULT_PROFILE_SAVED = 310;

    private AppPreferences preferences;
    private AccountsApi accountsApi;

    private EditText fullNameText;
    private RadioGroup genderGroup;
    private TextView birthDateText;
    private Button saveButton;

    private int birthYear;
    private int birthMonth;
    private int birthDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        preferences = AppPreferences.getInstance();
        accountsApi = RetrofitProvider.create(AccountsApi.class);

        fullNameText = findViewById(R.id.edt_full_name);
        genderGroup = findViewById(R.id.radio_group_gender);
        birthDateText = findViewById(R.id.txt_birth_date);
        saveButton = findViewById(R.id.btn_save);

        fullNameText.setText(preferences.getFullName());
        if (preferences.getGender() == Gender.Male) {
            genderGroup.check(R.id.radio_male);
        } else if (preferences.getGender() == Gender.Female) {
            genderGroup.check(R.id.radio_female);
        }
        birthYear = preferences.getBirthYear();
        birthMonth = preferences.getBirthMonth();
        birthDay = preferences.getBirthDay();
        showBirthDate();

        birthDateText.setOnClickListener(this::onBirthDateClicked);
        saveButton.setOnClickListener(this::onSaveClicked);
    }

    private void onBirthDateClicked(View view) {
        DatePickerFragment picker = birthYear == -1
                ? new DatePickerFragment()
                : DatePickerFragment.newInstance(birthYear, birthMonth - 1, birthDay);
        picker.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        birthYear = year;
        birthMonth = month + 1;
        birthDay = dayOfMonth;
        showBirthDate();
    }

    private void showBirthDate() {
        if (birthYear != -1) {
            birthDateText.setText(String.format(Locale.ENGLISH, "%d/%02d/%02d", birthYear, birthMonth, birthDay));
        }
    }

    private Gender selectedGender() {
        int checked = genderGroup.getCheckedRadioButtonId();
        if (checked == R.id.radio_male) {
            return Gender.Male;
        }
        if (checked == R.id.radio_female) {
            return Gender.Female;
        }
        return null;
    }

    private void onSaveClicked(View view) {
        Gender gender = selectedGender();
        if (gender == null || birthYear == -1) {
            Toast.makeText(this, R.string.message_complete_profile, Toast.LENGTH_LONG).show();
            return;
        }
        saveButton.setEnabled(false);
        if (preferences.getGender() == null || preferences.getBirthYear() == -1) {
            RequiredUserInfo requiredInfo = new RequiredUserInfo();
            requiredInfo.setGender(gender);
            requiredInfo.setBirthYear(birthYear);
            requiredInfo.setBirthMonth(birthMonth);
            requiredInfo.setBirthDay(birthDay);
            accountsApi.updateUserRequiredInfo(requiredInfo).enqueue(new ErrorHandlingCallback<Void>(this) {
                @Override
                protected void onSuccess(Call<Void> call, Response<Void> response) {
                    updateUser(gender);
                }

                @Override
                protected void onError(Call<Void> call, Error error) {
                    showError(error);
                }
            });
        } else {
            updateUser(gender);
        }
    }

    private void updateUser(Gender gender) {
        String fullName = fullNameText.getText().toString().trim();
        EditProfileUpdate update = new EditProfileUpdate();
        update.setFullName(fullName);
        update.setGender(gender);
        update.setBirthYear(birthYear);
        update.setBirthMonth(birthMonth);
        update.setBirthDay(birthDay);
        accountsApi.updateUser(update).enqueue(new ErrorHandlingCallback<Void>(this) {
            @Override
            protected void onSuccess(Call<Void> call, Response<Void> response) {
                preferences.setFullName(fullName);
                preferences.setGender(gender);
                preferences.setBirthDate(birthYear, birthMonth, birthDay);
                Toast.makeText(EditProfileActivity.this, R.string.message_profile_saved, Toast.LENGTH_SHORT).show();
                setResult(RESULT_PROFILE_SAVED);
                finish();
            }

            @Override
            protected void onError(Call<Void> call, Error error) {
                showError(error);
            }
        });
    }

    private void showError(Error error) {
        saveButton.setEnabled(true);
        Toast.makeText(this, new ErrorMessageResolver(this).resolveMessage(error), Toast.LENGTH_LONG).show();
    }
}
