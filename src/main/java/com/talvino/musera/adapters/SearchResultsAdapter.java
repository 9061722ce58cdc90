/*
 * Shows search results in a RecyclerView, or in their place a single row for an error, for loading
 * or for an empty result. Which one depends on the items list, the isLoading and hasLoaded flags
 * and an optional Error, which getItemCount and getItemViewType read together. showLoading,
 * setItems, showError, onError and clearItems set that state and then notify the view. Row and
 * retry clicks reach the adapter through a static listener on the view holder class, set in the
 * constructor. A row click starts SongDetailActivity, and retry reruns the last query through the
 * hosting SearchTabActivity.
 */
package com.talvino.musera.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.R;
import com.talvino.musera.activities.SearchTabActivity;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.api.ErrorCallback;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.api.jsonModels.response.GenericObjectModel;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.view.CustomImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsAdapter extends RecyclerView.Adapter implements ErrorCallback
{
	private List<GenericObjectModel>	items;
	private final FragmentActivity		activity;
	private boolean						isLoading;
	private boolean						hasLoaded;
	private Error						error;
	private final ErrorMessageResolver	errorFormatter;

	public SearchResultsAdapter(final FragmentActivity activity, final boolean loaded, final Error error)
	{
		super();
		this.activity = activity;
		this.hasLoaded = loaded;
		this.error = error;
		items = new ArrayList<GenericObjectModel>();
		errorFormatter = new ErrorMessageResolver(activity);

		SearchResultViewHolder.setListener(new SearchResultViewHolder.SearchResultClickListener()
		{
			@Override
			public void onItemClick(final int position)
			{
				// The keyboard is hidden only when some view has focus and the service is
				// available; otherwise the detail screen opens with no keyboard change.
				final InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if ((activity.getCurrentFocus() != null) && (inputManager != null))
				{
					inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
				}

				final GenericObjectModel item = items.get(position);
				final Intent intent = new Intent(activity, SongDetailActivity.class);
				intent.putExtra("PlaylistType", PlaylistType.RelatedSongs);
				intent.putExtra("SongId", item.getId());
				activity.startActivity(intent);
			}

			@Override
			public void onRetry()
			{
				resetSearch();
			}
		});
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
	{
		bindItem((SearchResultViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
	{
		return createItemViewHolder(parent, viewType);
	}

	/**
	 * Drops the results and the error and marks nothing as loaded, then reruns
	 * SearchTabActivity.lastQuery; the cast throws ClassCastException unless the activity is a
	 * SearchTabActivity.
	 */
	private void resetSearch()
	{
		items.clear();
		error = null;
		hasLoaded = false;
		notifyItemChanged(0);
		((SearchTabActivity) activity).search(SearchTabActivity.lastQuery);
	}

	@Override
	public int getItemViewType(final int position)
	{
		// An error outranks every other state. An empty list with both flags true, which setItems
		// leaves for an empty result, is type 5; an empty list or one not yet loaded is the
		// loading type 4; otherwise each row is a result, type 1. E.g. setItems with an empty list
		// makes getItemCount return 1 and this return 5, which createItemViewHolder inflates
		// through its default case.
		if (error != null)
		{
			return 2;
		}
		else if ((items.size() == 0) && isLoading && hasLoaded)
		{
			return 5;
		}
		else if ((items.size() == 0) || !hasLoaded)
		{
			return 4;
		}
		else
		{
			return 1;
		}
	}

	public SearchResultViewHolder createItemViewHolder(final ViewGroup parent, final int viewType)
	{
		View view;
		switch (viewType)
		{
			case 1:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_song_item, parent, false);
				break;
			case 2:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_error, parent, false);
				break;
			case 4:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false);
				break;
			default:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_song_nothing, parent, false);
				break;
		}
		return new SearchResultViewHolder(view, viewType);
	}

	public void bindItem(final SearchResultViewHolder holder, final int position)
	{
		switch (holder.getItemViewType())
		{
			case 1:
				final GenericObjectModel item = items.get(position);
				holder.keyText.setText(item.getName());
				GlideHelper.with(activity).asBitmap().placeholder(414).load(item.getImageUrl()).into(holder.coverImage);
				break;
			case 2:
				holder.errorText.setText(errorFormatter.resolveMessage(error));
				break;
		}
	}

	@Override
	public int getItemCount()
	{
		// Counts mirror getItemViewType: one error row; zero rows when idle with nothing loaded,
		// as after clearItems; one empty-result row; one loading row while a search runs before
		// results arrive; otherwise one row per item.
		if (error != null)
		{
			return 1;
		}
		else if (!isLoading && !hasLoaded && (items.size() == 0))
		{
			return 0;
		}
		else if (isLoading && hasLoaded && (items.size() == 0))
		{
			return 1;
		}
		else if (isLoading && !hasLoaded)
		{
			return 1;
		}
		else
		{
			return items.size();
		}
	}

	@Override
	public void onError(final Error error)
	{
		// Rows after the first are reported removed while the count still reflects the old state,
		// before the error turns it into 1, and row 0 is then redrawn as the error; e.g. with 5
		// results, rows 1 to 4 are removed.
		notifyItemRangeRemoved(1, getItemCount() - 1);
		this.error = error;
		notifyItemChanged(0);
	}

	public void clearItems()
	{
		items.clear();
		error = null;
		isLoading = false;
		hasLoaded = false;
		notifyDataSetChanged();
	}

	public void showLoading()
	{
		// An error that is already set is not cleared here, so it still wins over the loading row.
		hasLoaded = false;
		isLoading = true;
		notifyDataSetChanged();
	}

	public void setItems(final List<GenericObjectModel> songs)
	{
		// The given list is stored as is and both flags end true, so a non-empty list shows one
		// row per item and an empty one shows the empty-result row.
		this.items = songs;
		hasLoaded = true;
		isLoading = true;
		error = null;
		notifyDataSetChanged();
	}

	public void showError(final Error lastError)
	{
		error = lastError;
		notifyDataSetChanged();
	}

	public static class SearchResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		private CustomImageView					coverImage;
		private TextView						keyText;
		private TextView						errorText;
		/**
		 * Static, so one listener serves every holder of this class, and each newly constructed
		 * adapter replaces the callbacks of any earlier one.
		 */
		private static SearchResultClickListener	listener;

		SearchResultViewHolder(final View itemView, final int viewType)
		{
			super(itemView);
			// Only result rows and error rows get click handling; loading and empty rows leave all
			// three view fields null.
			switch (viewType)
			{
				case 1:
					itemView.setClickable(true);
					itemView.setOnClickListener(this);
					coverImage = itemView.findViewById(R.id.img_song_cover);
					keyText = itemView.findViewById(R.id.search_song_key_txt);
					break;
				case 2:
					errorText = itemView.findViewById(R.id.txt_error);
					final Button btnRetry = itemView.findViewById(R.id.btn_retry);
					btnRetry.setOnClickListener(this);
					break;
			}

		}

		static void setListener(final SearchResultClickListener listener)
		{
			SearchResultViewHolder.listener = listener;
		}

		@Override
		public void onClick(final View v)
		{
			// Anything but the retry button counts as an item click; in practice that is only a
			// result row's own view.
			if (v.getId() != R.id.btn_retry)
			{
				listener.onItemClick(getAdapterPosition());
			}
			else
			{
				listener.onRetry();
			}
		}

		interface SearchResultClickListener
		{
			void onItemClick(int position);

			void onRetry();
		}
	}
}
