package com.talvino.musera.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talvino.musera.R;
import com.talvino.musera.databinding.AboutAppBinding;

/**
 * About Musera: the app's features, its version, and the markets it can be rated in.
 */
public class AboutUs extends AppCompatActivity {

    private AboutAppBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_premium);

        binding.usernameText.setText(R.string.musera);
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.subtitleText.setText(getString(R.string.musera_version) + " " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            binding.subtitleText.setText(R.string.musera_version);
        }

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.cardCafeBazaar.setOnClickListener(v -> openMarket("com.farsitel.bazaar"));
        binding.cardCharkhoneh.setOnClickListener(v -> openMarket(null));
    }

    private void openMarket(String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        if (marketPackage != null) {
            intent.setPackage(marketPackage);
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.error_market_not_installed, Toast.LENGTH_LONG).show();
        }
    }
}
