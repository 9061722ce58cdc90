/*
 * Feeds a RecyclerView from a growing list of items, showing either one status row (error, full
 * loading or empty) or the item rows followed by an optional page-loading row. getItemCount and
 * getItemViewType both derive the layout from the shared fields items, isLoading, hasMore and
 * errorMessage, with error taking priority over loading and loading over empty. Callers append
 * each fetched page through addPage, which clears loading, records whether more pages exist and
 * notifies the changed and inserted rows. Once attached, the adapter installs a scroll listener
 * that asks onNextPageListener for the next page while hasMore is true. Subclasses supply bindItem
 * to fill each item layout.
 */
package com.talvino.musera.ui.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.R;
import com.talvino.musera.databinding.EmptyMessageBaseBinding;
import com.talvino.musera.databinding.ErrorViewBaseBinding;
import com.talvino.musera.databinding.LoadingBaseBinding;
import com.talvino.musera.databinding.PlainBaseBinding;
import com.talvino.musera.view.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple base class for paged lists with loading, empty, error and page loading rows.
 *
 * @param <T> Item type of this paged list.
 */
public abstract class PagedAdapter<T, V extends ViewDataBinding>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * other than the four status types falls into the default branch and inflates layoutRes.
     */
    private static final int VIEW_TYPE_PAGE_LOADING = 5;

    private static final int VIEW_TYPE_BINDING_HOLDER = 1;
    private static final int VIEW_TYPE_LOADING = 2;
    private static final int VIEW_TYPE_EMPTY = 3;
    private static final int VIEW_TYPE_ERROR = 4;

    /**
     * Item row layout inflated for the item view type; its binding must be of type V, since
     * onBindViewHolder casts it so.
     */
    private final int layoutRes;
    private final OnNextPageListener onNextPageListener;

    /**
     * Pages accumulate here in arrival order, and list indexes map one to one onto adapter
     * positions whenever item rows are shown.
     */
    private List<T> items;

    private boolean isLoading;

    private boolean hasMore;

    /**
     * When non-null, the list collapses to one error row showing this text, whatever items holds.
     */
    private String errorMessage;

    public PagedAdapter(int layoutRes, OnNextPageListener onNextPageListener) {
        super();
        this.layoutRes = layoutRes;
        this.onNextPageListener = onNextPageListener;
        items = new ArrayList<>();
    }

    public final OnNextPageListener getOnNextPageListener() {
        return onNextPageListener;
    }

    protected final List<T> getItems() {
        return items;
    }

    /**
     * The hooks for empty, error and item holders run here once per created holder, not on every
     * bind, so they suit listeners and fixed setup rather than position-specific data.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_PAGE_LOADING:
                PlainBaseBinding plainBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_page_loading, parent, false);
                holder = new PageLoadingViewHolder(plainBinding);
                break;
            case VIEW_TYPE_LOADING:
                LoadingBaseBinding bigLoadingViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.loading_item, parent, false);
                holder = new LoadingViewHolder(bigLoadingViewBinding);
                break;
            case VIEW_TYPE_EMPTY:
                EmptyMessageBaseBinding emptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_empty_downloaded, parent, false);
                holder = new EmptyViewHolder(emptyViewBinding);
                onBindEmptyHolder(((EmptyViewHolder) holder));
                break;
            case VIEW_TYPE_ERROR:
                ErrorViewBaseBinding errorViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_list_error, parent, false);
                holder = new ErrorViewHolder(errorViewBinding);
                onBindErrorHolder((ErrorViewHolder) holder);
                break;
            default:
                final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        layoutRes, parent, false);
                holder = new BindingViewHolder<>(binding);
                onBindBindingHolder((BindingViewHolder<? extends V>) holder);
                break;
        }
        return holder;
    }

    protected void onBindBindingHolder(BindingViewHolder<? extends V> holder) {
    }

    protected void onBindEmptyHolder(EmptyViewHolder holder) {
    }

    protected void onBindErrorHolder(ErrorViewHolder holder) {
    }

    /**
     * Only item and error rows change per position; loading, page-loading and empty rows need
     * nothing beyond their inflated layout. Position indexes items directly, which holds because
     * item rows start at position zero.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int itemViewType = holder.getItemViewType();
        if (itemViewType == VIEW_TYPE_BINDING_HOLDER && holder instanceof BindingViewHolder) {
            BindingViewHolder<V> bindingHolder = (BindingViewHolder<V>) holder;
            bindItemAt(items.get(position), bindingHolder.binding, position);
            bindingHolder.binding.executePendingBindings();
        } else if (itemViewType == VIEW_TYPE_ERROR && holder instanceof ErrorViewHolder) {
            ErrorViewHolder errorHolder = (ErrorViewHolder) holder;
            errorHolder.binding.txtError.setText(errorMessage);
            errorHolder.binding.executePendingBindings();
        }
    }

    /**
     * Item rows appear only when there are items and neither error nor loading is set; otherwise
     * there is exactly one status row. Example: 20 items with hasMore gives 21 rows, the last
     * being the page-loading row.
     */
    @Override
    public int getItemCount() {
        if (!items.isEmpty() && errorMessage == null && !isLoading) {
            if (hasMore) {
                return 1 + items.size();
            } else {
                return items.size();
            }
        }
        return 1;
    }

    /**
     * Checks run in priority order, so an error row hides loading and both hide an empty list; the
     * page-loading row is the single position just past the last item.
     */
    @Override
    public int getItemViewType(int position) {
        if (errorMessage != null) {
            return VIEW_TYPE_ERROR;
        } else if (isLoading) {
            return VIEW_TYPE_LOADING;
        } else if (items.isEmpty()) {
            return VIEW_TYPE_EMPTY;
        } else if (hasMore && position == items.size()) {
            return VIEW_TYPE_PAGE_LOADING;
        }
        return VIEW_TYPE_BINDING_HOLDER;
    }

    /**
     * Adds the items to the pagedList
     *
     * @param pageItems items to be obtained
     * @param hasMore has more pages
     */
    public final void addPage(List<? extends T> pageItems, boolean hasMore) {
        isLoading = false;
        this.hasMore = hasMore;

        // Example: with 10 items and hasMore still true, a page of 10 makes firstInsertedIndex 10;
        // row 10, formerly the page-loading row, is reported changed, and rows 11 to 20 are
        // inserted because getItemCount is now 21. With no items, row 0 was the status row and
        // becomes the first item.
        int firstInsertedIndex = items.size();
        items.addAll(pageItems);

        notifyItemChanged(firstInsertedIndex);
        notifyItemRangeInserted(firstInsertedIndex + 1, getItemCount() - firstInsertedIndex - 1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read once at attach time, so it should be set on the RecyclerView
        // before this adapter is attached. hasMore is read at each callback, so no request is made
        // after the last page.
        recyclerView.addOnScrollListener(new EndlessScrollListener(recyclerView.getLayoutManager()) {
            @Override public void onLoadMore(int page, int totalItemsCount) {
                if (hasMore) {
                    onNextPageListener.onLoadNextPage();
                }
            }
        });
    }

    /**
     * Items are bound to the BindingViewHolder.binding by us, but again it's up to you to
     * specify which variable in layout we should set.
     *
     * @param item The item that is bound to the holder.
     * @param binding should use the given binding to bind variables in the layout.
     */
    public abstract void bindItem(T item, V binding);

    /**
     * The default ignores the position; subclasses override this when binding depends on where the
     * item sits in the list.
     */
    protected void bindItemAt(T item, V binding, int position) {
        bindItem(item, binding);
    }

    public interface OnNextPageListener {
        /**
         * This will be called when recyclerview reaches the end of the page.
         */
        void onLoadNextPage();
    }

    /**
     * Holder for item rows; onBindViewHolder reads its binding field directly, which the enclosing
     * class may do despite the field being private.
     */
    public static final class BindingViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final V binding;

        public BindingViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public V getBinding() {
            return binding;
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(LoadingBaseBinding binding) {
            super(binding.getRoot());
        }
    }

    public static final class PageLoadingViewHolder extends RecyclerView.ViewHolder {
        public PageLoadingViewHolder(PlainBaseBinding binding) {
            super(binding.getRoot());
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        private final EmptyMessageBaseBinding binding;

        public EmptyViewHolder(EmptyMessageBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the error binding whose text onBindViewHolder sets on each bind; getBinding exposes it
     * to onBindErrorHolder overrides.
     */
    public static final class ErrorViewHolder extends RecyclerView.ViewHolder {
        private final ErrorViewBaseBinding binding;

        public ErrorViewHolder(ErrorViewBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ErrorViewBaseBinding getBinding() {
            return binding;
        }
    }
}
