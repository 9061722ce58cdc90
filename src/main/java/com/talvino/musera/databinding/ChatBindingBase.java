/*
 * Holds final public references to the sixteen chat-screen views, each set once from the protected
 * constructor's arguments. ChatBinding calls that constructor after casting each mapped view.
 * Subclasses must supply the views in exactly this parameter order. Several parameters share a
 * type, such as sendImage and userImage (both ImageView) or lastSeenText and usernameText (both
 * TextView), so a swapped call still compiles but points a field at the wrong view.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andremion.counterfab.CounterFab;
import com.talvino.musera.view.SquareFrameLayout;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ChatBindingBase extends ViewDataBinding {
    public final ImageButton backButton;
    /**
     * This is the root of the layout, taken from slot 0 in ChatBinding, which clears its tag after
     * this constructor returns.
     */
    public final CoordinatorLayout rootLayout;
    public final CounterFab fastScrollFab;
    public final FrameLayout playingBarFrame;
    public final SquareFrameLayout userImageFrame;
    public final ImageView sendImage;
    public final ImageView userImage;
    public final LinearLayout userInfoLayout;
    /**
     * Both loading indicators share a type. ChatBinding fills progressLoading from
     * R.id.progress_loading in slot 9 and sendingProgress from R.id.progress_sending_message in
     * slot 13.
     */
    public final AVLoadingIndicatorView progressLoading;
    public final AVLoadingIndicatorView sendingProgress;
    public final RecyclerView messagesList;
    public final RelativeLayout sendLayout;
    public final Toolbar toolbar;
    public final TextView lastSeenText;
    /**
     * An EditText, so ChatBinding's cast of slot 12 fails unless R.id.txt_message_input is an
     * EditText or a subclass of it.
     */
    public final EditText messageInput;
    public final TextView usernameText;

    protected ChatBindingBase(DataBindingComponent bindingComponent, View view, int localFieldCount, ImageButton backButton, CoordinatorLayout rootLayout, CounterFab fastScrollFab, FrameLayout playingBarFrame, SquareFrameLayout userImageFrame, ImageView sendImage, ImageView userImage, LinearLayout userInfoLayout, AVLoadingIndicatorView progressLoading, AVLoadingIndicatorView sendingProgress, RecyclerView messagesList, RelativeLayout sendLayout, Toolbar toolbar, TextView lastSeenText, EditText messageInput, TextView usernameText) {
        // localFieldCount sizes the base binding's storage for observed objects. ChatBinding
        // passes 0 because it observes none.
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.fastScrollFab = fastScrollFab;
        this.playingBarFrame = playingBarFrame;
        this.userImageFrame = userImageFrame;
        this.sendImage = sendImage;
        this.userImage = userImage;
        this.userInfoLayout = userInfoLayout;
        this.progressLoading = progressLoading;
        this.sendingProgress = sendingProgress;
        this.messagesList = messagesList;
        this.sendLayout = sendLayout;
        this.toolbar = toolbar;
        this.lastSeenText = lastSeenText;
        this.messageInput = messageInput;
        this.usernameText = usernameText;
    }
}
