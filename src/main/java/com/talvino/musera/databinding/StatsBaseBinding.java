/*
 * Holds the views of a statistics layout, including the rank text, the men and women percentage
 * texts, the age views, a content layout, a loading indicator and the root layout. A subclass
 * passes them in after the constructor forwards the binding component, root and local field count
 * to ViewDataBinding.
 */
package com.talvino.musera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class StatsBaseBinding extends ViewDataBinding {
    public final TextView ageRangeText;
    public final LinearLayout ageStatsLayout;
    /**
     * RankStatsBinding passes its root view here and clears the root's tag through this field.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout linearContent;
    public final TextView menPercentage;
    public final AVLoadingIndicatorView progressLoading;
    public final TextView rankStat;
    public final TextView womenPercentage;

    /**
     * Three LinearLayout parameters sit side by side, so a subclass passing them out of order
     * would compile and bind the wrong views.
     */
    protected StatsBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView ageRangeText, LinearLayout ageStatsLayout, LinearLayout rootLayout, LinearLayout linearContent, TextView menPercentage, AVLoadingIndicatorView progressLoading, TextView rankStat, TextView womenPercentage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageRangeText = ageRangeText;
        this.ageStatsLayout = ageStatsLayout;
        this.rootLayout = rootLayout;
        this.linearContent = linearContent;
        this.menPercentage = menPercentage;
        this.progressLoading = progressLoading;
        this.rankStat = rankStat;
        this.womenPercentage = womenPercentage;
    }
}
