package com.talvino.musera.ui.myMusic;

import androidx.lifecycle.ViewModel;

public class MyMusicViewModel extends ViewModel {

}
