package com.talvino.musera.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talvino.musera.R;
import com.talvino.musera.api.ErrorHandlingCallback;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.request.OptionalUserInfo;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.util.AppPreferences;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shown once to a newly signed-up user: the optional full name, then on into the app.
 */
public class OptionalProfileActivity extends AppCompatActivity {

    private EditText fullNameText;
    private Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_profile_optional);

        fullNameText = findViewById(R.id.edt_full_name);
        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this::onSaveClicked);
        findViewById(R.id.btn_skip).setOnClickListener(v -> openApp());
    }

    private void onSaveClicked(View view) {
        String fullName = fullNameText.getText().toString().trim();
        if (fullName.isEmpty()) {
            openApp();
            return;
        }
        saveButton.setEnabled(false);
        OptionalUserInfo info = new OptionalUserInfo();
        info.setFullName(fullName);
        RetrofitProvider.create(AccountsApi.class).updateUserOptionalInfo(info).enqueue(new ErrorHandlingCallback<Void>(this) {
            @Override
            protected void onSuccess(Call<Void> call, Response<Void> response) {
                AppPreferences.getInstance().setFullName(fullName);
                openApp();
            }

            @Override
            protected void onError(Call<Void> call, Error error) {
                saveButton.setEnabled(true);
                Toast.makeText(OptionalProfileActivity.this,
                        new ErrorMessageResolver(OptionalProfileActivity.this).resolveMessage(error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * On into the app as for a signed-in user: MainActivity's start route goes to the home screen, or first
     * to the music permissions when the recognition may not read the player notifications or the storage yet.
     */
    private void openApp() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
