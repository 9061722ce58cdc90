/*
 * Holds the user on a permission screen until storage write permission is granted and, where music
 * recognition is supported, notification listener access too. Then it initialises recognition,
 * downloads missing songs and navigates on. Each resume checks both permissions and either
 * proceeds or refreshes two buttons. One button starts a Dexter storage request and the other
 * opens the system notification-listener settings. A local broadcast receiver, registered in
 * onActivityCreated and unregistered in onDestroy, reacts when notification access is granted, and
 * the `proceeded` flag keeps the resume and Dexter paths from proceeding twice in one resumed
 * period.
 */
package com.talvino.musera.ui.downloads

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.talvino.musera.R
import com.talvino.musera.chat.Injectable
import com.talvino.musera.databinding.MusicAccessBindingBase
import com.talvino.musera.enums.Destination
import com.talvino.musera.enums.NavigationDestination
import com.talvino.musera.musicRecognition.MusicRecognitionHelper
import com.talvino.musera.ui.common.FragmentNavigator
import com.talvino.musera.ui.common.MapViewModelFactory

/**
 * Handles Media Center and File access permission requests
 *
 * @See MusicAccessBindingBase
 */
class MusicPermissionFragment : Fragment(), Injectable {

    /**
     * Assigned externally and read only by navigate for the Navigation destination, so it must be
     * set before any proceed path runs.
     */
    lateinit var navigationController: FragmentNavigator

    private lateinit var binding: MusicAccessBindingBase
    /**
     * Read in onActivityCreated to build the view model, so it must be assigned before that
     * callback or the lateinit access throws.
     */
    lateinit var viewModelFactory: MapViewModelFactory
    private lateinit var viewModel: DownloadViewModel

    /**
     * The three fields below are copied from the arguments bundle in onCreateView and read only by
     * navigate.
     */
    private var fromNotification:Boolean = false
    private lateinit var destination:Destination
    private var navigationDestination: NavigationDestination? = null
    /**
     * Set in onActivityCreated from MusicRecognitionHelper; when false, notification access is not
     * required to proceed and the player button is hidden.
     */
    private var musicRecognitionEnabled:Boolean = false
    /**
     * True once the proceed steps have run during the current resumed period; onResume and the
     * Dexter granted callback check it, and onPause clears it.
     */
    private var proceeded:Boolean = false

    /**
     * Creates the view to be inflated
     *
     * @param inflater The LayoutInflater used to inflate the fragment's view
     * @param container The view's container
     * @param savedInstanceState The instance's state
     * @return The new view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.music_permission_fragment,
            container,
            false
        )

        // arguments!! throws if the fragment was not created with arguments, so construct it
        // through newInstance.
        fromNotification = arguments!!.getBoolean("FROM_NOTIFICATION")
        destination = arguments!!.getSerializable("DESTINATION") as Destination
        // The key is absent when newInstance received null, so this cast to a nullable type yields
        // null rather than failing.
        navigationDestination = arguments!!.getSerializable("NAVIGATION_DESTINATION") as NavigationDestination?

        return binding.root
    }

    /** Checks player and file permissions */
    override fun onResume() {
        super.onResume()
        // Reports the class simple name as both the screen name and the screen class.
        FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(activity!!, javaClass.simpleName, javaClass.simpleName)
        // Do we already have required permissions?
        val permissionsGranted = (ContextCompat.checkSelfPermission(activity!!,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        val nlsEnabled = MusicRecognitionHelper.hasNotificationAccess(activity!!)
        // Proceeds only when storage is granted and notification access is either unneeded or
        // enabled; e.g. granted=true, recognition supported, access off gives false, so the
        // buttons are refreshed instead.
        if (permissionsGranted && (!musicRecognitionEnabled || nlsEnabled)) {
            // A second resume without an intervening pause does nothing once the proceed steps
            // have already run.
            if (proceeded) return
            proceeded = true
            viewModel.initMusicRecognition()
            viewModel.downloadMissingSongs()
            // Yes! Navigate
            navigate()
        } else {
            // Verify permissions
            updateMusicAccessButton(permissionsGranted)
            // With recognition unsupported only the storage button matters, so the player button
            // is removed from layout.
            if (!musicRecognitionEnabled) {
                binding.enablePlayerAccessButton.visibility = View.GONE
            } else {
                updatePlayerAccessButton(nlsEnabled)
            }
        }
    }

    /**
     * Sets the view model and the player and file permission listeners
     *
     * @param savedInstanceState The instance's state
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is created here; onResume runs after onActivityCreated in the fragment
        // lifecycle, so it is ready when first used there.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[DownloadViewModel::class.java]

        // Player access permission listener
        binding.enablePlayerAccessButton.setOnClickListener {
            // Notify the OS of the special permission requirement
            startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
            // Display instructions message as a toast to maintain fullscreen mode
            val toast = Toast.makeText(activity!!, getString(R.string.message_help_notification_access), Toast.LENGTH_LONG)
            // The settings screen opened above returns the user here, and the next onResume
            // re-checks access.
            toast.show()
        }
        // Media Center and File access permission listener
        binding.enableMusicAccessButton.setOnClickListener { requestStoragePermission() }

        // Computed here, after the view exists and before the first onResume reads it.
        musicRecognitionEnabled = MusicRecognitionHelper.isRecognitionSupported()
        // Listen for notification access being granted
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(permissionReceiver,IntentFilter("RECEIVER_NOTIFICATION_ACCESS_JUST_GRANTED"))
    }

    /** Unregisters the notification access receiver */
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onActivityCreated, so the receiver also stays registered
        // while the fragment is paused or its view is destroyed.
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(permissionReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag lets the next onResume run the proceed steps again if permissions are
        // still satisfied.
        proceeded = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Checks whether File permission is granted and requests for it if not */
    private fun requestStoragePermission() {
        // Check whether permission is already granted
        Dexter.withActivity(activity!!)
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener( object : PermissionListener {
                // Styles the storage button as granted, then proceeds only if nothing has
                // proceeded yet and notification access is unneeded or enabled; otherwise the
                // receiver or a later resume completes the flow.
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    updateMusicAccessButton(true)
                    if (!proceeded && (!musicRecognitionEnabled || MusicRecognitionHelper.hasNotificationAccess(activity!!))) {
                        proceeded = true
                        viewModel.initMusicRecognition()
                        // Download missing songs and proceed
                        viewModel.downloadMissingSongs()
                        navigate()
                    }
                }

                // Cancel aborts the request, OK lets Dexter show the system prompt, and dismissing
                // the dialog any other way also cancels.
                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                    AlertDialog.Builder(activity!!)
                        .setTitle(R.string.title_musera_permission)
                        .setMessage(R.string.message_file_permission)
                        .setNegativeButton(android.R.string.cancel,
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                                token.cancelPermissionRequest()
                            })
                        .setPositiveButton(android.R.string.ok,
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                                token.continuePermissionRequest()
                            })
                        .setOnDismissListener { token.cancelPermissionRequest() }
                        .show()
                }

                // A denial changes nothing, so the storage button stays clickable for another
                // attempt.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                }
            }).check()
    }

    /** Helper method to update state of player permission style */
    private fun updatePlayerAccessButton(nlsEnabled: Boolean) {
        // Reset activated state of the views
        when {
            // isClickable doubles as the button's state, so each branch fires only on a real
            // change and repeated calls with the same value do nothing; granted plus clickable
            // turns it green and disables it, and not granted plus unclickable restores it.
            nlsEnabled && binding.enablePlayerAccessButton.isClickable -> {
                binding.enablePlayerAccessButton.background.setColorFilter(ContextCompat.getColor(activity!!, R.color.green), PorterDuff.Mode.MULTIPLY)
                binding.enablePlayerAccessButton.setTextColor(ContextCompat.getColor(activity!!,R.color.white))
                binding.enablePlayerAccessButton.text = getString(R.string.thank_you)
                binding.enablePlayerAccessButton.isClickable = false
            }
            !nlsEnabled && !binding.enablePlayerAccessButton.isClickable -> {
                binding.enablePlayerAccessButton.background.setColorFilter(ContextCompat.getColor(activity!!, R.color.white), PorterDuff.Mode.MULTIPLY)
                binding.enablePlayerAccessButton.setTextColor(ContextCompat.getColor(activity!!,R.color.colorPrimary))
                binding.enablePlayerAccessButton.text = getString(R.string.enable_player_access)
                binding.enablePlayerAccessButton.isClickable = true
            }
        }
    }

    /** Helper method to update state of file permission style */
    private fun updateMusicAccessButton(permissionsGranted: Boolean) {
        // Reset activated state of the views
        when {
            // Same transition logic as the player button: clickability records whether the granted
            // style is showing, so no branch matches when the style already fits.
            permissionsGranted && binding.enableMusicAccessButton.isClickable -> {
                binding.enableMusicAccessButton.background.setColorFilter(ContextCompat.getColor(activity!!, R.color.green), PorterDuff.Mode.MULTIPLY)
                binding.enableMusicAccessButton.setTextColor(ContextCompat.getColor(activity!!,R.color.white))
                binding.enableMusicAccessButton.text = getString(R.string.thank_you)
                binding.enableMusicAccessButton.isClickable = false
            }
            !permissionsGranted && !binding.enableMusicAccessButton.isClickable -> {
                binding.enableMusicAccessButton.background.setColorFilter(ContextCompat.getColor(activity!!, R.color.white), PorterDuff.Mode.MULTIPLY)
                binding.enableMusicAccessButton.setTextColor(ContextCompat.getColor(activity!!,R.color.colorPrimary))
                binding.enableMusicAccessButton.text = getString(R.string.enable_music_access)
                binding.enableMusicAccessButton.isClickable = true
            }
        }
    }

    /** Navigates to the next destination */
    private fun navigate() {
        // Chooses the next screen from the destination passed to newInstance.
        when (destination) {
            Destination.Navigation -> {
                // navigationDestination!! throws here if newInstance was given
                // Destination.Navigation with a null navigation destination.
                navigationController.showNavigation(fromNotification, navigationDestination!!)
            }
            Destination.PrivateChat -> {
                // TODO: Implement Navigation
                TODO("Navigate to Private Chat")
            }
            // For Login nothing navigates; only a log line is written.
            Destination.Login -> {
                Log.i("Splash", "Already logged in")
            }
            else -> {}
        }
    }

    private val permissionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Ignores broadcasts once the fragment has been detached from its activity.
            if (isDetached) {
                return
            }
            // Receipt of this broadcast is taken to mean notification access is on, so the player
            // button is switched to its granted style without re-checking.
            updatePlayerAccessButton(true)
            // Storage is checked with the receiver's context, since the proceed decision still
            // needs it.
            val permissionsGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            // Proceeds when recognition is unsupported or storage is already granted; e.g. access
            // just granted but storage still denied leaves the user on this screen.
            if (!musicRecognitionEnabled || permissionsGranted) {
                viewModel.initMusicRecognition()
                // Download missing songs and proceed
                viewModel.downloadMissingSongs()
                navigate()
            }
        }
    }

    companion object {
        /**
         * @param fromNotification Whether app was open via a push notification
         * @param destination The destination if fromNotification
         * @param navigationDestination The location to navigate to if fromNotification
         *
         * @return The new fragment instance
         */
        fun newInstance(fromNotification:Boolean, destination: Destination,navigationDestination: NavigationDestination?): MusicPermissionFragment {
            // Builds the bundle that onCreateView reads back with the same keys.
            val args = Bundle()
            args.putSerializable("DESTINATION",destination)
            // Leaving the key out for null is what makes onCreateView's nullable cast return null.
            if (navigationDestination != null) {
                args.putSerializable("NAVIGATION_DESTINATION",navigationDestination)
            }
            // Stored unconditionally, so onCreateView always gets an explicit value.
            args.putBoolean("FROM_NOTIFICATION", fromNotification)
            val fragment = MusicPermissionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
