/*
 * An empty view model; it adds no state or behavior to ViewModel.
 */
package com.talvino.musera.ui.artistchat;

import androidx.lifecycle.ViewModel;

public class ArtistChatViewModel extends ViewModel {

}
