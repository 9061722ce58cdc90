package com.talvino.musera.ui.permission

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.talvino.musera.R
import com.talvino.musera.activities.SearchTabActivity
import com.talvino.musera.chat.Injectable
import com.talvino.musera.databinding.MainActivityBinding
import com.talvino.musera.enums.Destination
import com.talvino.musera.enums.NavigationDestination
import com.talvino.musera.ui.artistchat.ArtistChatFragment
import com.talvino.musera.ui.base.MatchesFragment
import com.talvino.musera.ui.common.BasePlayerFragment
import com.talvino.musera.ui.common.FragmentNavigator
import com.talvino.musera.ui.common.MapViewModelFactory
import com.talvino.musera.ui.common.MessageViewModel
import com.talvino.musera.ui.home.HomeFragment
import com.talvino.musera.ui.myMusic.MyMusicFragment
import com.talvino.musera.ui.privatechat.PrivateChatListFragment
import com.talvino.musera.util.AppPreferences

/**
 * The main screen: drawer, toolbar (drawer toggle, recognise, search), one tab per [NavigationDestination]
 * in the bottom navigation, the tab's screen in `frame_container` and the player bar (from [BasePlayerFragment]).
 */
class NavigationFragment : BasePlayerFragment(), Injectable {

    lateinit var navigator: FragmentNavigator
    lateinit var viewModelFactory: MapViewModelFactory
    lateinit var settings: AppPreferences

    private lateinit var binding: MainActivityBinding
    private lateinit var destination: NavigationDestination
    private var unreadPrivateMessages = 0
    private var unreadArtistMessages = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_navigation, container, false)
        destination = (savedInstanceState?.getSerializable(NAVIGATION_DESTINATION)
                ?: if (::destination.isInitialized) destination else arguments?.getSerializable(NAVIGATION_DESTINATION)) as NavigationDestination? ?: NavigationDestination.Home

        for (tab in NavigationDestination.values()) {
            binding.navigation.menu.add(Menu.NONE, tab.ordinal + 1, tab.ordinal, TAB_TITLES[tab.ordinal]).setIcon(TAB_ICONS[tab.ordinal])
        }
        binding.navigation.setOnNavigationItemSelectedListener { item ->
            showTab(NavigationDestination.values()[item.itemId - 1])
            true
        }
        binding.btnImgNavToggle.setOnClickListener { binding.drawer.openDrawer(GravityCompat.START) }
        binding.btnImgSearch.setOnClickListener { startActivity(Intent(activity, SearchTabActivity::class.java)) }
        binding.btnRecognize.setOnClickListener { navigator.showLibrary(false, Destination.Navigation, destination) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navigation.selectedItemId = destination.ordinal + 1

        val viewModel = ViewModelProviders.of(this, viewModelFactory)[NavigationViewModel::class.java]
        viewModel.unreadMessages.observe(viewLifecycleOwner, Observer { info ->
            unreadPrivateMessages = info.numOfUnreadPrivateMessages
            unreadArtistMessages = info.numOfUnreadArtistMessages
            updateTabTitles()
        })
        if (settings.hasAccessToken()) {
            viewModel.loadUnreadMessages()
        }

        val messageViewModel = ViewModelProviders.of(activity!!, viewModelFactory)[MessageViewModel::class.java]
        messageViewModel.refreshSubscriptionStatus()
        messageViewModel.numOfUndeliveredPrivateMessages.observe(viewLifecycleOwner, Observer { count ->
            unreadPrivateMessages = count.numOfUndeliveredMessages
            updateTabTitles()
        })
        messageViewModel.homePrivateMessageSeen.observe(viewLifecycleOwner, Observer { seen ->
            unreadPrivateMessages -= seen.numOfSeenMessages
            updateTabTitles()
        })
        messageViewModel.numOfUndeliveredArtistMessages.observe(viewLifecycleOwner, Observer { count ->
            unreadArtistMessages = count.numOfUndeliveredArtistMessages
            updateTabTitles()
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(NAVIGATION_DESTINATION, destination)
    }

    private fun showTab(tab: NavigationDestination) {
        destination = tab
        val fragment: Fragment = when (tab) {
            NavigationDestination.Home -> HomeFragment()
            NavigationDestination.Matches -> MatchesFragment()
            NavigationDestination.PrivateChatList -> PrivateChatListFragment()
            NavigationDestination.MyMusic -> MyMusicFragment()
            NavigationDestination.ArtistChatList -> ArtistChatFragment()
        }
        childFragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit()
    }

    /** Shows the number of unread messages beside the titles of the two chat tabs. */
    private fun updateTabTitles() {
        binding.navigation.menu.findItem(NavigationDestination.PrivateChatList.ordinal + 1)
                .title = withCount(TAB_TITLES[NavigationDestination.PrivateChatList.ordinal], unreadPrivateMessages)
        binding.navigation.menu.findItem(NavigationDestination.ArtistChatList.ordinal + 1)
                .title = withCount(TAB_TITLES[NavigationDestination.ArtistChatList.ordinal], unreadArtistMessages)
    }

    private fun withCount(title: String, count: Int) = if (count > 0) "$title ($count)" else title

    companion object {
        private const val NAVIGATION_DESTINATION = "NAVIGATION_DESTINATION"
        private val TAB_TITLES = arrayOf("Home", "Matches", "Chats", "My music", "Artists")
        private val TAB_ICONS = intArrayOf(R.drawable.ic_streaming, R.drawable.ic_friends, R.drawable.ic_intro_chat,
                R.drawable.ic_offline_music, R.drawable.ic_intro_artist_chat)

        fun newInstance(fromNotification: Boolean, destination: NavigationDestination?): NavigationFragment {
            val fragment = NavigationFragment()
            val args = Bundle()
            args.putBoolean("FROM_NOTIFICATION", fromNotification)
            args.putSerializable(NAVIGATION_DESTINATION, destination)
            fragment.arguments = args
            return fragment
        }
    }
}
