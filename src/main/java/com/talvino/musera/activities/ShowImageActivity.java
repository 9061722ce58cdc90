/*
 * Full-screen photo viewer. It reads the userName and userImage extras from the launching intent,
 * shows the name, and loads the image into photoView through GlideHelper. The back button acts
 * like the system back.
 */
package com.talvino.musera.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talvino.musera.R;
import com.talvino.musera.databinding.PhotoBaseBinding;
import com.talvino.musera.glide.GlideHelper;

public class ShowImageActivity extends AppCompatActivity
{

    private PhotoBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_image);
        // The extras bundle is dereferenced directly, so the intent must carry extras.
        String userName = getIntent().getExtras().getString("userName");
        String userImage = getIntent().getExtras().getString("userImage");
        binding.userName.setText(userName);
        GlideHelper.with(this)
                .asDrawable()
                .load(userImage)
                .into(binding.photoView);

        binding.backButton.setOnClickListener(this::onBackClicked);
    }


    private void onBackClicked(View view)
    {
        onBackPressed();
    }
}
