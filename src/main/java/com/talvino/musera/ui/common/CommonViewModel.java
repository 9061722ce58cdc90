/*
 * Shares three event streams between fragments: strings, payload-free signals and
 * ArtistStateUpdate results. Each post method calls setValue on one stream, and the matching
 * getter returns that same stream object. So a fragment observing getStringEvents sees postString
 * values, getVoidEvents sees postVoid values and getResultEvents sees postResult values. The
 * streams are final and created with the view model, so all observers of one getter share one
 * instance for the model's lifetime.
 */
package com.talvino.musera.ui.common;

import androidx.lifecycle.ViewModel;

import com.talvino.musera.ui.artist.ArtistInfoFragment;
import com.talvino.musera.ui.artist.ArtistStateUpdate;
import com.talvino.musera.ui.artistchat.ArtistChatFragment;
import com.talvino.musera.ui.base.MatchesFragment;
import com.talvino.musera.ui.datingsetting.DatingSettingFragment;
import com.talvino.musera.ui.otherprofile.OtherProfileFragment;

public final class CommonViewModel extends ViewModel {

    private final SingleLiveEvent<String> stringEvents = new SingleLiveEvent<String>();
    private final SingleLiveEvent<Void> voidEvents = new SingleLiveEvent<Void>();
    private final SingleLiveEvent<ArtistStateUpdate> resultEvents = new SingleLiveEvent<ArtistStateUpdate>();

    public final SingleLiveEvent<String> getStringEvents(MatchesFragment fragment) {

        return stringEvents;
    }

    public final void postString(OtherProfileFragment fragment, String userId) {

        stringEvents.setValue(userId);
    }

    public final SingleLiveEvent<Void> getVoidEvents(MatchesFragment fragment) {

        return voidEvents;
    }

    public final void postVoid(DatingSettingFragment fragment, Void value) {

        voidEvents.setValue(value);
    }

    public final void postResult(ArtistInfoFragment fragment, ArtistStateUpdate result) {

        resultEvents.setValue(result);
    }

    public final SingleLiveEvent<ArtistStateUpdate> getResultEvents(ArtistChatFragment fragment) {

        return this.resultEvents;
    }
}
