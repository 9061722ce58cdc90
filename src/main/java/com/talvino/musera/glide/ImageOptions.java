package com.talvino.musera.glide;

import com.bumptech.glide.load.d.a.t;
import com.talvino.musera.R;
import com.talvino.musera.enums.Gender;

public final class ImageOptions {

    public static com.bumptech.glide.f.e applyPresetOptions(com.bumptech.glide.f.e baseRequestOptions, int placeHolder) {

        // Preset ids; any other value falls back to the default artist image
        switch (placeHolder) {
            case 846:
                return baseRequestOptions
                        .a(R.drawable.ic_musera_invert)
                        .c(R.drawable.ic_error)
                        .b(R.drawable.ic_musera_invert)
                        .a(new t(20));

            case 847:
                return baseRequestOptions
                        .a(R.drawable.ic_musera_invert_big_rounded)
                        .c(R.drawable.ic_error)
                        .b(R.drawable.ic_musera_invert_big_rounded)
                        .a(new t(20));
        }

        return baseRequestOptions
                .a(R.drawable.ic_deezer_default_artist)
                .c(R.drawable.ic_error)
                .b(R.drawable.ic_deezer_default_artist)
                .a(new DrawableTransformation());
    }

    public static com.bumptech.glide.f.e applyGenderOptions(com.bumptech.glide.f.e baseRequestOptions, Gender gender) {
        int drawableRes = gender == Gender.Female ? R.drawable.woman_profile : R.drawable.man_profile;

        return baseRequestOptions
                .a(drawableRes)
                .c(R.drawable.ic_error)
                .b(drawableRes)
                .a(new DrawableTransformation());
    }
}
