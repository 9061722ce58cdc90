package com.talvino.musera.ui.artistchat;
import dagger.internal.Factory;

/**
 * A stateless singleton. Each get or create call returns a new ArtistChatViewModel, not a shared
 * one.
 */
public final class ArtistChatViewModelFactory implements Factory {

    private static final ArtistChatViewModelFactory INSTANCE =
            new ArtistChatViewModelFactory();

    @Override
    public Object get() {
        return create();
    }

    /** Creates a new instance of {@link ArtistChatViewModel} */
    public ArtistChatViewModel create() {
        return ArtistChatViewModelFactory.newInstance();
    }

    /** Creates a new instance of {@link ArtistChatViewModel} */
    public static ArtistChatViewModel newInstance() {
        return new ArtistChatViewModel();

    }

    public static ArtistChatViewModelFactory getInstance() {
        return INSTANCE;
    }
}
