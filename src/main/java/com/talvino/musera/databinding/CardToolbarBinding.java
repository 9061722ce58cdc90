/*
 * Holds typed references to the views of a toolbar-and-cards layout. A concrete subclass finds the
 * views, casts them and passes them up through the constructor. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores each view in a
 * public final field, so callers reach views through these fields rather than by id lookup.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvino.musera.view.CustomTextView;

public abstract class CardToolbarBinding extends ViewDataBinding {
    public final ImageButton backButton;
    /**
     * First of two CardView slots. A subclass fills them in parameter order, so swapping those
     * arguments would compile but swap the cards.
     */
    public final CardView cardCafeBazaar;
    public final CardView cardCharkhoneh;
    public final ImageView headerImage;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    /**
     * The eight feature fields share one type, so their order depends entirely on the subclass
     * passing slots in the right sequence.
     */
    public final CustomTextView feature1;
    public final CustomTextView feature2;
    public final CustomTextView feature3;
    public final CustomTextView feature4;
    public final CustomTextView feature5;
    public final CustomTextView feature6;
    public final CustomTextView feature7;
    public final CustomTextView feature8;
    public final TextView usernameText;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; AboutAppBinding
     * passes 0.
     */
    protected CardToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, CardView cardCafeBazaar, CardView cardCharkhoneh, ImageView headerImage, TextView subtitleText, Toolbar toolbar, CustomTextView feature1, CustomTextView feature2, CustomTextView feature3, CustomTextView feature4, CustomTextView feature5, CustomTextView feature6, CustomTextView feature7, CustomTextView feature8, TextView usernameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.cardCafeBazaar = cardCafeBazaar;
        this.cardCharkhoneh = cardCharkhoneh;
        this.headerImage = headerImage;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.feature4 = feature4;
        this.feature5 = feature5;
        this.feature6 = feature6;
        this.feature7 = feature7;
        this.feature8 = feature8;
        this.usernameText = usernameText;
    }
}
