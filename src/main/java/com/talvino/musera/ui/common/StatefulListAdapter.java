/*
 * Base RecyclerView adapter that shows either a list of content rows or one state row for loading,
 * empty or error. getItemViewType and getItemCount derive the state from errorMessage, isLoading
 * and items: error wins over loading, and loading wins over empty. setLoading, setError and
 * submitList change that state and send the matching notifications. Subclasses supply the content
 * layout id and bindContent and may hook holder creation. A new adapter starts in the loading
 * state with an empty list.
 */
package com.talvino.musera.ui.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.R;
import com.talvino.musera.databinding.EmptyMessageBaseBinding;
import com.talvino.musera.databinding.ErrorViewBaseBinding;
import com.talvino.musera.databinding.LoadingBaseBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class StatefulListAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setItems replaces this list without any notification; submitList also clears loading and
     * error and refreshes the view.
     */
    private List<? extends T> items;
    private String errorMessage;
    private boolean isLoading;
    private final int contentLayout;
    /**
     * View types: content rows use 1, and the three single-row states use 2 to 4.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_BIG_LOADING = 2;
    private static final int TYPE_EMPTY_LIST = 3;
    private static final int TYPE_ERROR = 4;
    public static final StatefulListAdapter.ListAdapterCompanion Companion = new StatefulListAdapter.ListAdapterCompanion((DefaultConstructorMarker) null);

    public final int getContentLayout() {
        return this.contentLayout;
    }

    protected final List<T> getItems() {
        return (List<T>) this.items;
    }

    public final void setItems(List<? extends T> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored, so every row has the same type at any moment. Example: errorMessage
        // "x" with isLoading true gives TYPE_ERROR, and neither set with no items gives
        // TYPE_EMPTY_LIST.
        return this.errorMessage != null ? TYPE_ERROR : (this.isLoading ? TYPE_BIG_LOADING : (this.items.isEmpty() ? TYPE_EMPTY_LIST : TYPE_CONTENT));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(viewType) {
            case TYPE_BIG_LOADING:
                // The loading row gets no creation hook and no binding step.
                LoadingBaseBinding loadingViewBinding = (LoadingBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.loading_item, parent, false);
                return new StatefulListAdapter.LoadingViewHolder(loadingViewBinding);
            case TYPE_EMPTY_LIST:
                EmptyMessageBaseBinding emptyViewBinding = (EmptyMessageBaseBinding)
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_empty_downloaded, parent, false);
                StatefulListAdapter.EmptyViewHolder emptyViewHolder = new StatefulListAdapter.EmptyViewHolder(emptyViewBinding);
                this.onEmptyViewHolderCreated(emptyViewHolder);
                return emptyViewHolder;
            case TYPE_ERROR:
                ErrorViewBaseBinding errorViewBinding = (ErrorViewBaseBinding)
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_error, parent, false);
                StatefulListAdapter.ErrorViewHolder errorViewHolder = new StatefulListAdapter.ErrorViewHolder(errorViewBinding);
                this.onErrorViewHolderCreated(errorViewHolder);
                return errorViewHolder;
            default:
                // TYPE_CONTENT and any unlisted type inflate the subclass's contentLayout into its
                // binding type V.
                V dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), this.contentLayout, parent, false);
                StatefulListAdapter.ContentViewHolder<V> contentViewHolder = new StatefulListAdapter.ContentViewHolder<>(dataBinding);
                this.onContentViewHolderCreated(contentViewHolder);
                return contentViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type; loading and empty rows have nothing to bind. The
        // instanceof checks skip a holder whose class doesn't match its type.
        switch (holder.getItemViewType()) {
            case TYPE_CONTENT:
                if (holder instanceof StatefulListAdapter.ContentViewHolder) {
                    StatefulListAdapter.ContentViewHolder<V> contentViewHolder = (StatefulListAdapter.ContentViewHolder<V>) holder;
                    // Content rows exist only when no state row is shown, so position indexes
                    // items directly.
                    this.bindContent(this.items.get(position), contentViewHolder.getBinding(), position);
                    // executePendingBindings applies the binding now, before the row is laid out,
                    // rather than on the next frame.
                    contentViewHolder.getBinding().executePendingBindings();
                }
                break;
            case TYPE_ERROR:
                if (holder instanceof StatefulListAdapter.ErrorViewHolder) {
                    StatefulListAdapter.ErrorViewHolder errorViewHolder = (StatefulListAdapter.ErrorViewHolder) holder;
                    TextView txtError = errorViewHolder.getBinding().txtError;
                    txtError.setText((CharSequence) this.errorMessage);
                    errorViewHolder.getBinding().executePendingBindings();
                }
        }
    }

    /**
     * Override this when the row's position matters; by default it drops the position and calls
     * the two-argument bindContent.
     */
    protected void bindContent(T item, V binding, int position) {
        bindContent(item, binding);
    }

    public abstract void bindContent(T item, V binding);

    protected void onContentViewHolderCreated(StatefulListAdapter.ContentViewHolder<? extends V> holder) {
    }

    protected void onEmptyViewHolderCreated(StatefulListAdapter.EmptyViewHolder holder) {
    }

    protected void onErrorViewHolderCreated(StatefulListAdapter.ErrorViewHolder holder) {
    }

    // While loading, on error or with an empty list a single state row is shown.
    @Override
    public int getItemCount() {
        // Example: five items with no error and no loading give 5; setting an error then gives 1,
        // and so does an empty list.
        return this.errorMessage != null ? 1 : (this.isLoading ? 1 : (this.items.isEmpty() ? 1 : this.items.size()));
    }

    public final void setLoading() {
        // The old count is taken before the flags change, so the notifications describe the move
        // from the old rows to the single state row. Example: from five content rows, rows 1 to 4
        // are removed (start 1, count 4), and row 0 is changed into the loading row.
        int prevSize = this.getItemCount();
        this.isLoading = true;
        this.errorMessage = null;
        if (prevSize > 1) {
            this.notifyItemRangeRemoved(1, prevSize - 1);
            this.notifyItemChanged(0);
        } else if (prevSize == 0) {
            this.notifyItemInserted(0);
        } else {
            this.notifyItemChanged(0);
        }

    }

    public final void setError(String errorMessage) {
        // Same row transitions as setLoading, ending on the error row that onBindViewHolder fills
        // with this message.
        int prevSize = this.getItemCount();
        this.isLoading = false;
        this.errorMessage = errorMessage;
        if (prevSize > 1) {
            this.notifyItemRangeRemoved(1, prevSize - 1);
            this.notifyItemChanged(0);
        } else if (prevSize == 0) {
            this.notifyItemInserted(0);
        } else {
            this.notifyItemChanged(0);
        }

    }

    public final void submitList(List<? extends T> items) {
        this.isLoading = false;
        this.errorMessage = null;
        this.items = items;
        // A full refresh is used because the row count can change from one state row to any number
        // of items; an empty list shows the single empty row.
        this.notifyDataSetChanged();
    }

    public StatefulListAdapter(int contentLayout) {
        this.contentLayout = contentLayout;
        // A new adapter starts in the loading state, so getItemCount reports one loading row
        // before any data arrives.
        this.items = (List)(new ArrayList());
        this.isLoading = true;
    }

    public static final class ListAdapterCompanion {
        private ListAdapterCompanion() {
        }

        public ListAdapterCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Holds the subclass's binding so that onBindViewHolder can pass it to bindContent.
     */
    public static final class ContentViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final V binding;

        public ContentViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final V getBinding() {
            return this.binding;
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(LoadingBaseBinding binding) {
            super(binding.getRoot());
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        private final EmptyMessageBaseBinding binding;

        public EmptyViewHolder(EmptyMessageBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final EmptyMessageBaseBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Keeps the binding whose txtError view shows the adapter's errorMessage.
     */
    public static final class ErrorViewHolder extends RecyclerView.ViewHolder {
        private final ErrorViewBaseBinding binding;

        public final ErrorViewBaseBinding getBinding() {
            return this.binding;
        }

        public ErrorViewHolder(ErrorViewBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
