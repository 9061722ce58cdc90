/*
 * Bottom sheet with a single delete row whose click is passed on to a DeleteListener supplied by
 * the caller. setDeleteListener has to be called before the row is tapped, because the click goes
 * straight to the listener.
 */
package com.talvino.musera.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talvino.musera.R;

public class ChatListBottomSheet extends BottomSheetDialogFragment {

    private DeleteListener deleteListener;

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.bottom_sheet_chat_list, container, false);
        LinearLayout linearDelete = root.findViewById(R.id.linear_delete);
        linearDelete.setOnClickListener(this::onDeleteClicked);
        return root;
    }

    private void onDeleteClicked(View view) {
        deleteListener.onDeleteClick();
    }

    /**
     * Implemented by the host to act on the delete choice; the sheet itself deletes nothing.
     */
    public interface DeleteListener {
        void onDeleteClick();
    }
}
