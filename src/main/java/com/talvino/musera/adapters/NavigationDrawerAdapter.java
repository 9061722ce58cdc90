/*
 * Builds the navigation drawer list from a menu. Row 0 is a header with the profile picture and
 * user name; each later row maps to navItems[position - 1], shown as a separator for group entries
 * or as an item whose title and icon are read from the menu by the id the NavItem stores. Clicks
 * go through a static listener on the view holder: the header opens the owner's profile, and the
 * about, match-setting and songs-chart ids open their screens through the navigator or an
 * activity. The header reads the session each time it binds, so refreshHeader is enough to show a
 * login or picture change.
 */
package com.talvino.musera.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.BuildConfig;
import com.talvino.musera.R;
import com.talvino.musera.activities.AboutUs;
import com.talvino.musera.enums.Gender;
import com.talvino.musera.enums.NavItemType;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.model.NavItem;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.util.NavItemFactory;

import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.DrawerViewHolder> {
    /**
     * Index i is drawn at adapter position i + 1 because of the header row.
     */
    private final List<NavItem> navItems;
    private final AppPreferences session = AppPreferences.getInstance();
    private final String username;
    private final Context context;
    /**
     * The drawer menu the items were built from; item rows look up titles and icons in it by id.
     */
    private final Menu menu;



    public NavigationDrawerAdapter(
            MenuBuilder drawerMenu,
            FragmentActivity activity,
            androidx.fragment.app.Fragment fragmentManager,
            FragmentNavigator navigator) {
        navItems = NavItemFactory.buildNavItems(drawerMenu);
        context = activity;
        username = session.getUsername();
        menu = drawerMenu;

        // Kept in a static field, so the adapter constructed last handles clicks for all drawer
        // holders.
        DrawerViewHolder.setDrawerClickListener(new DrawerViewHolder.DrawerClickListener() {
            Intent intent;
            @Override
            public void onHeaderClicked() {
                navigator.showOwnerProfile(true);

            }

            @Override
            public void onItemClicked(int position) {
                // Subtracts one for the header. getPosition holds a menu item id, which is matched
                // against the drawer ids; any other id is ignored.
                NavItem clickedNavItem = navItems.get(position - 1);
                switch (clickedNavItem.getPosition()) {
                    case R.id.drawer_about:
                        intent = new Intent(activity, AboutUs.class);
                        activity.startActivity(intent);
                        break;
                    case R.id.drawer_match_setting:
                        navigator.showDatingSettings(true);
                        break;
                    case R.id.drawer_songs_chart:
                        navigator.showSongsChart(true);
                        break;
                }

            }
        });
    }

    /**
     * Removes list index 0 and the songs-chart menu entry separately, then notifies adapter row 1,
     * where index 0 was shown.
     */
    public void removeFirstItem() {
        navItems.remove(0);
        menu.removeItem(R.id.drawer_songs_chart);
        notifyItemRemoved(1);
    }

    /**
     * 0 is the header, 1 an item, 2 a separator; unknown types fall back to the item layout.
     */
    public DrawerViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType){
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_drawer_item, parent, false);
                break;
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_drawer_header, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_drawer_separator, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_drawer_item, parent, false);
        }
        DrawerViewHolder drawerViewHolder = new DrawerViewHolder(view, viewType);

        return drawerViewHolder;
    }

    public void bindItem(DrawerViewHolder holder, int position) {
        switch (holder.viewType) {
            case 0:
                // A stored picture path is prefixed with the media base URL; with no path, null
                // goes to the loader together with a male placeholder.
                String profileImage = session.getProfilePictureUrl() == null ? null :
                        BuildConfig.APP_MEDIA_URL + session.getProfilePictureUrl();

                GlideHelper.with(context)
                        .asBitmap()
                        .genderPlaceholder(Gender.Male)
                        .load(profileImage)
                        .into(holder.avatarView);
                // The name is read from the session at bind time, not from the username field
                // captured in the constructor.
                if (session.hasAccessToken()) {
                    holder.nameText.setVisibility(View.VISIBLE);
                    holder.nameText.setText(session.getUsername());
                } else {
                    holder.nameText.setVisibility(View.VISIBLE);
                    holder.nameText.setText(context.getResources().getString(R.string.not_log_in));
                }

                break;
            case 1:
                // Looks up the menu item by the stored id to get its current title and icon.
                int positionFromScreen = navItems.get(position - 1).getPosition();
                MenuItem menuItem = menu.findItem(positionFromScreen);
                holder.titleText.setText(menuItem.getTitle());
                // Compares the title with string resources: the recognize entry is tinted with the
                // primary colour, and the similar entry gets the similar_drawer view id.
                if(context.getResources().getString(R.string.recognize).equals(menuItem.getTitle().toString()))
                    holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                if(context.getResources().getString(R.string.similar).equals(menuItem.getTitle().toString()))
                    holder.itemView.setId(R.id.similar_drawer);
                holder.iconView.setImageDrawable(menuItem.getIcon());

        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header.
        return navItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 0;
        } else {
            // Group entries become separators; every other type becomes an item row.
            if (navItems.get(position - 1).getType() == NavItemType.Group) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    /**
     * Rebinds only the header, which re-reads the session.
     */
    public void refreshHeader() {
        notifyItemChanged(0);
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public void onBindViewHolder(@NonNull DrawerViewHolder drawerViewHolder, int i) {
        bindItem(drawerViewHolder, i);
    }

    @NonNull
    @Override
    public DrawerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public static class DrawerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        interface DrawerClickListener {
            void onHeaderClicked();
            void onItemClicked(int position);
        }

        private static DrawerClickListener clickListener;
        private TextView titleText;
        private TextView nameText;
        private ImageView iconView;
        private ImageView avatarView;
        private final int viewType;

        static void setDrawerClickListener(DrawerClickListener clickListener) {
            DrawerViewHolder.clickListener = clickListener;
        }

        @Override
        public void onClick(View view) {
            // Separator rows are clickable but have no branch here, so tapping them does nothing.
            switch (viewType) {
                case 0:
                    clickListener.onHeaderClicked();
                    break;
                case 1:
                    clickListener.onItemClicked(getAdapterPosition());
                    break;
            }
        }

        DrawerViewHolder(View view, int viewType) {
            super(view);
            // Every row, separators included, gets this holder as its click listener.
            view.setClickable(true);
            view.setOnClickListener(this);
            this.viewType = viewType;
            // Separators need no view lookups.
            switch (viewType) {
                case 0:
                    nameText = view.findViewById(R.id.name);
                    avatarView = view.findViewById(R.id.img_user);
                    break;
                case 1:
                    titleText = view.findViewById(R.id.rowText);
                    iconView = view.findViewById(R.id.rowIcon);
                    break;
                //Nothing to bind for Separator.
            }
        }
    }
}
