/*
 * Empty AppGlideModule subclass; it overrides nothing, so Glide's default settings apply.
 */
package com.talvino.musera.glide;

public final class YafaGlideModule extends com.bumptech.glide.module.AppGlideModule {}
