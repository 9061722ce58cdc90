package com.talvino.musera.glide;

public final class YafaGlideModule extends com.bumptech.glide.d.a_2 {}
