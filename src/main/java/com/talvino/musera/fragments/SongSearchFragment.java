/*
 * Shows song search results in a vertical list with dividers through a SearchResultsAdapter,
 * passing songs, errors and loading changes on to it. The adapter is created in onCreateView, so
 * the other methods work only after the view exists.
 */
package com.talvino.musera.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.R;
import com.talvino.musera.adapters.SearchResultsAdapter;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.api.jsonModels.response.GenericObjectModel;

import java.util.List;

public class SongSearchFragment extends Fragment {

    private SearchResultsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_song, container, false);
        RecyclerView rv = view.findViewById(R.id.search_view_rv);
        // A new adapter per view creation means earlier results are dropped when the view is
        // rebuilt.
        adapter = new SearchResultsAdapter(getActivity(), false, null);
        rv.setAdapter(adapter);
        rv.addItemDecoration(new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL));

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }


    /**
     * Replaces the adapter's items with the given songs.
     */
    public void showSongs(List<GenericObjectModel> songs) {
       adapter.setItems(songs);
    }

    public void showError(Error error){
        adapter.showError(error);
    }

    /**
     * Loading starts by clearing the list's current items.
     */
    public void showLoading(){
        adapter.clearItems();
    }

    public void hideLoading(){
        adapter.showLoading();
    }
}
