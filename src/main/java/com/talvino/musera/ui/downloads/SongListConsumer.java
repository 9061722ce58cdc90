/*
 * Receives the song list from the sync request on the main thread and starts one new thread per
 * song, each running a SongSaveRunnable that reads this consumer's view model and folder path.
 */
package com.talvino.musera.ui.downloads;

import kotlin.jvm.internal.Intrinsics;

import com.talvino.musera.api.jsonModels.response.SongInfoModel;

import java.util.List;
import io.reactivex.functions.Consumer;

final class SongListConsumer<T> implements Consumer {
    final DownloadViewModel viewModel;
    final String downloadPath;

    @Override
    public void accept(Object obj) {
        startSongDownloads((List) obj);
    }

    public final void startSongDownloads(List<SongInfoModel> list) {
        // A null list throws here before any thread starts, and an empty list starts none.
        Intrinsics.checkNotNullExpressionValue(list, "response");
        for (SongInfoModel songInfoModel : list) {
            new Thread(new SongSaveRunnable(songInfoModel, this)).start();
        }
    }

    SongListConsumer(DownloadViewModel downloadViewModel, String str) {
        this.viewModel = downloadViewModel;
        this.downloadPath = str;
    }
}
