package com.talvino.musera.ui.myMusic;

import dagger.internal.Factory;

public final class MyMusicViewModelFactory implements Factory<MyMusicViewModel> {

    private static final MyMusicViewModelFactory INSTANCE = new MyMusicViewModelFactory();

    @Override
    public MyMusicViewModel get() {
        return new MyMusicViewModel();
    }

    public static MyMusicViewModelFactory newViewModel() {
        return INSTANCE;
    }
}
