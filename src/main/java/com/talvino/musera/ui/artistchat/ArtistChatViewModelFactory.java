package com.talvino.musera.ui.artistchat;

public final class ArtistChatViewModelFactory implements a.b.c_2 {

    private static final ArtistChatViewModelFactory INSTANCE =
            new ArtistChatViewModelFactory();

    @Override
    public Object b() {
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
