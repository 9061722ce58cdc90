package com.talvino.musera.musicPlayer.cache;

import android.app.Application;

import com.devbrackets.android.playlistcore.d.b_2;
import com.talvino.musera.musicPlayer.model.MusicItem;
import com.talvino.musera.musicPlayer.service.MediaService;

public class MusicPlayerManager extends b_2<MusicItem> {

    public MusicPlayerManager(Application context) {
        super(context, MediaService.class);
    }
}
