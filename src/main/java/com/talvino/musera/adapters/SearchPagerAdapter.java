/*
 * Supplies a two-tab pager for search, with artists at position 0 and songs at position 1, and
 * reads the tab titles from string resources. getItem builds a new fragment on every call and
 * keeps it in a field. The two getters therefore return the latest instance for their tab, or null
 * until getItem has run for it.
 */
package com.talvino.musera.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talvino.musera.R;
import com.talvino.musera.fragments.ArtistSearchFragment;
import com.talvino.musera.fragments.SongSearchFragment;

public class SearchPagerAdapter extends FragmentPagerAdapter
{

	private Context				context;
	private SongSearchFragment		songsFragment;
	private ArtistSearchFragment	artistsFragment;


	public SearchPagerAdapter(final Context context, final FragmentManager fm)
	{
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(final int position)
	{
		// Any position other than 0 yields the songs tab.
		if (position == 0)
		{
			artistsFragment = new ArtistSearchFragment();
			return getArtistsFragment();
		}
		else
		{
			songsFragment = new SongSearchFragment();
			return getSongsFragment();
		}
	}

	@Override
	public CharSequence getPageTitle(final int position)
	{
		switch (position)
		{
			case 0:
				return context.getString(R.string.search_artist_header);
			case 1:
				return context.getString(R.string.search_song_header);
			default:
				return null;
		}

	}

	public ArtistSearchFragment getArtistsFragment()
	{
		return artistsFragment;
	}

	public SongSearchFragment getSongsFragment()
	{
		return songsFragment;
	}

	@Override
	public int getCount()
	{
		return 2;
	}
}
