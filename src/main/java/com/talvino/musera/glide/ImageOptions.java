/*
 * Builds preset option bundles onto the options passed in and returns the chained result. Each
 * bundle sets a loading placeholder, an error image, a null-model fallback and a transform.
 * Callers reach it through AppRequestOptions and AppRequestBuilder.
 */
package com.talvino.musera.glide;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.talvino.musera.R;
import com.talvino.musera.enums.Gender;

public final class ImageOptions {

    public static BaseRequestOptions<?> applyPresetOptions(BaseRequestOptions<?> baseRequestOptions, int placeHolder) {

        // Preset ids; any other value falls back to the default artist image
        switch (placeHolder) {
            // Both presets share the error image and a 20-pixel rounded-corner transform; they
            // differ only in the placeholder and fallback drawable.
            case 846:
                return baseRequestOptions
                        .placeholder(R.drawable.ic_musera_invert)
                        .error(R.drawable.ic_error)
                        .fallback(R.drawable.ic_musera_invert)
                        .transform(new RoundedCorners(20));

            case 847:
                return baseRequestOptions
                        .placeholder(R.drawable.ic_musera_invert_big_rounded)
                        .error(R.drawable.ic_error)
                        .fallback(R.drawable.ic_musera_invert_big_rounded)
                        .transform(new RoundedCorners(20));
        }

        // The default uses DrawableTransformation, so the artist image is drawn as a circle rather
        // than with rounded corners.
        return baseRequestOptions
                .placeholder(R.drawable.ic_deezer_default_artist)
                .error(R.drawable.ic_error)
                .fallback(R.drawable.ic_deezer_default_artist)
                .transform(new DrawableTransformation());
    }

    public static BaseRequestOptions<?> applyGenderOptions(BaseRequestOptions<?> baseRequestOptions, Gender gender) {
        // Only Female picks the woman image; any other value, null included, gets the man image.
        int drawableRes = gender == Gender.Female ? R.drawable.woman_profile : R.drawable.man_profile;

        return baseRequestOptions
                .placeholder(drawableRes)
                .error(R.drawable.ic_error)
                .fallback(drawableRes)
                .transform(new DrawableTransformation());
    }
}
