/*
 * Binds listener summaries into the rows of a StatefulListAdapter and forwards clicks to a
 * UsersListener. Row click handlers are set once, when a content holder is created, and look up
 * the item by the holder's position at click time; the error row's retry button calls onRetry.
 * Each row shows the user name, how long ago and where they listened, and a profile image with a
 * placeholder chosen by gender.
 */
package com.talvino.musera.ui.nowlistening;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talvino.musera.R;
import com.talvino.musera.api.jsonModels.response.UserSum;
import com.talvino.musera.databinding.UserItemBaseBinding;
import com.talvino.musera.glide.AppRequestManager;
import com.talvino.musera.ui.common.StatefulListAdapter;

public class UsersAdapter extends StatefulListAdapter
{
    private AppRequestManager glideRequests;
    private UsersAdapter.UsersListener listener;

    /**
     * Callbacks the fragment supplies: a user row was tapped, or the error row's retry button was
     * pressed.
     */
    interface UsersListener
    {
        void onUserClicked(String userId);

        void onRetry();
    }

    @Override
    protected void onContentViewHolderCreated(final ContentViewHolder viewHolder)
    {
        super.onContentViewHolderCreated(viewHolder);

        ((UserItemBaseBinding) viewHolder.getBinding()).relativeRoot.setOnClickListener(view ->
        {
            onUserClicked(viewHolder, view);
        });
    }

    private void onUserClicked(ContentViewHolder viewHolder, View view)
    {
        // Reads the position at click time rather than when the holder was created, since the
        // holder is reused for other items.
        UserSum item = (UserSum) getItems().get(viewHolder.getAdapterPosition());
        listener.onUserClicked(item.getUserId());
    }

    @Override
    protected void onErrorViewHolderCreated(ErrorViewHolder errorHolder)
    {
        super.onErrorViewHolderCreated(errorHolder);

        errorHolder.getBinding().btnRetry.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onRetry();
            }
        });
    }

    @Override
    public void bindContent(Object item, ViewDataBinding binding)
    {
        bindUser((UserSum)item, (UserItemBaseBinding) binding);
    }

    UsersAdapter(AppRequestManager glideRequests, UsersListener listener)
    {
        super(R.layout.item_user);
        this.glideRequests = glideRequests;
        this.listener = listener;
    }

    public void bindUser(UserSum model,UserItemBaseBinding binding)
    {
        binding.txtUsername.setText(model.getUserName());
        // If the formatter returns "2h ago" and the location is "Paris", the row reads "2h ago in
        // Paris".
        String location = com.talvino.musera.util.TimeAgoFormatter.format(model.getListenTimeStamp());
        location = String.format("%s in %s", location, model.getLocation());
        binding.txtLocation.setText(location);

        glideRequests.asDrawable().genderPlaceholder(model.getGender()).load(model.getUserImage()).into(binding.userImageBinding.imgUser);
    }
}
