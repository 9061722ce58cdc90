/*
 * Runs the startup sequence shown while the app launches. It checks Google Play services, seeds
 * the country table, collects device info, asks the server whether an update is needed, registers
 * or updates the device, and then hands off to a screen through FragmentNavigator. Control flows
 * from startInitialization to the DeviceInfoTask callback, then to checkForUpdate (which may show
 * an update dialog or a location settings check), then to registerDevice and finally
 * navigateToDestination. Server or network failures end in showNetworkError, whose retry button
 * restarts the chain. onCreate reads the arguments set by newInstance, and every registerDevice
 * call uses deviceInfoJson, which is assigned only in the DeviceInfoTask callback.
 */
package com.talvino.musera.ui.placeholder

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import retrofit2.Call
import retrofit2.Response

import com.google.firebase.analytics.FirebaseAnalytics
import com.talvino.musera.api.endpoints.AccountsApi
import com.talvino.musera.api.endpoints.DeviceApi
import com.talvino.musera.api.endpoints.SongApi
import com.talvino.musera.api.ErrorHandlingCallback
import com.talvino.musera.api.ErrorMessageResolver
import com.talvino.musera.api.RetrofitProvider
import com.talvino.musera.api.jsonModels.request.DeviceInfoJson
import com.talvino.musera.api.jsonModels.request.DownloadSongIds
import com.talvino.musera.api.jsonModels.response.DownloadedSongData
import com.talvino.musera.api.jsonModels.response.UpdateCheckResult
import com.talvino.musera.api.jsonModels.response.UserSyncResult
import com.talvino.musera.databinding.SplashBaseBinding
import com.talvino.musera.enums.Destination
import com.talvino.musera.enums.NavigationDestination
import com.talvino.musera.util.AppPreferences
import com.talvino.musera.util.UserSession
import com.talvino.musera.util.CountryList
import com.talvino.musera.util.DeviceInfoTask
import com.talvino.musera.util.LocationJobScheduler
import com.talvino.musera.util.ResultConsumer
import com.talvino.musera.room.AppDatabase
import com.talvino.musera.ui.common.FragmentNavigator
import com.talvino.musera.activities.LocationSettingsFragment
import com.talvino.musera.activities.LocationSettingsFragment.LocationSettingsListener
import com.talvino.musera.chat.Injectable
import com.talvino.musera.musicRecognition.MusicRecognitionHelper
import com.talvino.musera.R
import com.talvino.musera.api.jsonModels.response.Error
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.appcompat.app.AlertDialog

/**
 * Inherits checkLocationSettings from LocationSettingsFragment, which checkForUpdate uses. The
 * fragment is also the click listener for the retry button.
 */
class SplashFragment : LocationSettingsFragment(), View.OnClickListener, Injectable {


    /**
     * Serves three calls: the update check, first-time device registration, and device updates for
     * logged-in users.
     */
    @Inject
    lateinit var deviceClient: DeviceApi
    @Inject
    lateinit var songClient: SongApi
    @Inject
    lateinit var database: AppDatabase
    @Inject
    lateinit var navigationController: FragmentNavigator

    /**
     * Passed unchanged to the navigator so the target screen knows the launch came from a
     * notification.
     */
    private var fromNotification: Boolean = false
    private var forceUpgrade: Boolean = false

    private lateinit var destination: Destination
    /**
     * May stay null for destinations other than Navigation. For Navigation, navigateToDestination
     * fills it in from the network state.
     */
    private var navigationDestination: NavigationDestination? = null

    private lateinit var binding: SplashBaseBinding
    private lateinit var serverErrorDescriptor: ErrorMessageResolver
    private lateinit var sessionManager: AppPreferences
    private lateinit var mWaveDrawable: com.c.a.a.a
    /**
     * Assigned only when DeviceInfoTask delivers its result. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceInfoJson: DeviceInfoJson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the fragment was created without newInstance. A missing
        // NAVIGATION_DESTINATION key yields null, which the nullable cast accepts.
        fromNotification = arguments!!.getBoolean(FROM_NOTIFICATION)
        destination = arguments!!.getSerializable(DESTINATION) as Destination
        navigationDestination = arguments!!.getSerializable(NAVIGATION_DESTINATION) as NavigationDestination?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)

        serverErrorDescriptor = ErrorMessageResolver(activity!!)
        sessionManager = AppPreferences.getInstance()

        mWaveDrawable = com.c.a.a.a(activity, R.drawable.ic_music_logo_2)
        mWaveDrawable.a(true)
        mWaveDrawable.a(3)

        binding.retryButton.setOnClickListener(this)
        binding.logoImage.setImageDrawable(mWaveDrawable)

        try {
            // Appends a format slot to the localized label. With versionName "1.4", the text
            // becomes the label followed by " 1.4".
            val version = getString(R.string.musera_version) + " %s"
            binding.versionText.text = String.format(version, activity!!.packageManager.getPackageInfo(activity!!.packageName, 0).versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Runs on every view creation, so recreating the view starts the whole asynchronous chain
        // again.
        startInitialization()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so connectivity changes restart initialization
        // only while the fragment is started.
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        activity!!.registerReceiver(networkReceiver, intentFilter)
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(activity!!, javaClass.simpleName, javaClass.simpleName)
    }

    /**
     * Chooses among three paths. With no stored device id, it registers the device and saves the
     * id the server returns. With an id and an access token, it updates the device and, in
     * parallel, fetches recent user info, whose result navigation does not wait for. With an id
     * but no token, it navigates immediately.
     */
    private fun registerDevice(json: DeviceInfoJson) {
        if (sessionManager.deviceId == null) {
            deviceClient.registerDevice(json).enqueue(object : ErrorHandlingCallback<Int>() {
                override fun onSuccess(call: Call<Int>, response: Response<Int>) {
                    // The !! throws if a successful response carries no body.
                    sessionManager.setDeviceId(response.body()!!)
                    // Callbacks can arrive after the user has left this screen, so navigation only
                    // happens while an activity is still attached.
                    if (!this@SplashFragment.isDetached() && activity != null) {
                        navigateToDestination()
                    }
                }

                override fun onError(call: Call<Int>, result: Error) {
                    showNetworkError(serverErrorDescriptor.resolveMessage(result))
                }
            })
        } else {
            if (sessionManager.hasAccessToken()) {
                deviceClient.updateDevice(sessionManager.deviceId, json)
                        .enqueue(object : ErrorHandlingCallback<Void>() {
                            override fun onSuccess(call: Call<Void>, response: Response<Void>) {
                                if (!this@SplashFragment.isDetached() && activity != null) {
                                    navigateToDestination()
                                }

                            }

                            override fun onError(call: Call<Void>, result: Error) {
                                showNetworkError(serverErrorDescriptor.resolveMessage(result))
                            }
                        })

                RetrofitProvider.create(AccountsApi::class.java).getRecentUserInfoCall().enqueue(object : ErrorHandlingCallback<UserSyncResult>() {
                    override fun onSuccess(call: Call<UserSyncResult>, response: Response<UserSyncResult>) {
                        sessionManager.saveUserSyncResult(response.body())
                    }

                    override fun onError(call: Call<UserSyncResult>, result: Error) {

                    }
                })

            } else {
                navigateToDestination()
            }
        }
    }

    /**
     * Leaves the chain stopped. Only the retry button or a connectivity broadcast can start it
     * again.
     */
    private fun showNetworkError(message: String) {
        binding.netErrorText.text = message
        binding.netErrorText.visibility = View.VISIBLE
        binding.retryButton.visibility = View.VISIBLE
        mWaveDrawable.a(false)
    }

    /**
     * Returns false for any result other than SUCCESS, and startInitialization then does nothing
     * more. A resolvable problem shows Google's dialog (request code 2404) plus the retry button;
     * an unresolvable one shows an error message instead.
     */
    private fun checkPlayServices(): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(activity)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                binding.retryButton.visibility = View.VISIBLE
                mWaveDrawable.a(false)
                apiAvailability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show()
            } else {
                showNetworkError(resources.getString(R.string.error_unresolveable_google_play_service))
            }

            return false
        }
        return true
    }

    /**
     * If the server asks for local data to be cleared, preferences are wiped before anything else.
     * A forced or recommended upgrade shows the dialog and stops here. Otherwise the location job
     * is scheduled and the device is registered. For a logged-in user with coarse location granted
     * and a due check, the location settings check runs first, and registerDevice runs whatever
     * its result.
     */
    private fun checkForUpdate() {
        deviceClient.checkForUpdate().enqueue(object : ErrorHandlingCallback<UpdateCheckResult>(this) {
            override fun onSuccess(call: Call<UpdateCheckResult>, response: Response<UpdateCheckResult>) {
                // The !! throws if the update check returns an empty body.
                val result = response.body()!!
                if (result.isClearLocalData) {
                    sessionManager.clearAll()
                }
                if (result.isForceUpgrade || result.isRecommendUpgrade) {
                    forceUpgrade = true
                    showUpdateDialog(result)
                } else {
                    LocationJobScheduler.schedule(activity)

                    if (sessionManager.hasAccessToken()
                            && PermissionChecker.checkSelfPermission(activity!!,
                                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                        // This is the only place isUpdateCheckDue is read, and it decides whether
                        // a location settings prompt comes before registration.
                        if (isUpdateCheckDue) {
                            this@SplashFragment.checkLocationSettings(object : LocationSettingsListener {
                                override fun onLocationSettingsResult(result: LocationSettingsFragment.LocationSettingsResult) {
                                    if (result === LocationSettingsFragment.LocationSettingsResult.LocationAlreadyOn || result === LocationSettingsFragment.LocationSettingsResult.SettingRequestApproved) {
                                        registerDevice(deviceInfoJson)
                                    } else {
                                        registerDevice(deviceInfoJson)
                                    }
                                }

                            })
                        } else {
                            registerDevice(deviceInfoJson)
                        }

                    } else {
                        registerDevice(deviceInfoJson)
                    }
                }

            }

            override fun onError(call: Call<UpdateCheckResult>, result: Error) {
                showNetworkError(serverErrorDescriptor.resolveMessage(result))
            }
        })
    }

    /**
     * The dialog can be dismissed neither by back nor by an outside touch. OK opens the store page
     * for this package, and Exit only closes the dialog. For a recommended upgrade, Later
     * continues to registration; a forced upgrade has no button that continues the chain.
     */
    private fun showUpdateDialog(result: UpdateCheckResult) {
        val builder = AlertDialog.Builder(activity!!)
        builder.setCancelable(false)
        builder.setMessage(result.updateMessage)
                .setIcon(ContextCompat.getDrawable(activity!!, R.drawable.ic_update_available))
                .setTitle(result.updateTitle)
        builder.setPositiveButton(R.string.label_ok) { _, _ ->
            val appPackageName = activity!!.packageName
            try {
                // Opens the market URI first. If no activity handles it, ActivityNotFoundException
                // triggers the web store URL instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }
        builder.setNegativeButton(R.string.label_exit) { _, _ -> }

        if (!result.isForceUpgrade)
            builder.setNeutralButton(R.string.label_update_later) { _, _ -> registerDevice(deviceInfoJson) }

        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * For Navigation with no preset target, it defaults to Home when online and MyMusic when
     * offline. A logged-out user with no network gets a connection error. A logged-in user with
     * the required permissions goes to the destination. A logged-in user without them goes to the
     * library. Otherwise the user sees settings until the intro has been shown, then home if
     * online. Example: logged in, permissions granted, offline, Navigation with no target gives
     * showNavigation(fromNotification, MyMusic).
     */
    private fun navigateToDestination() {
        if (destination === Destination.Navigation && navigationDestination == null) {
            navigationDestination = if (UserSession.isNetworkAvailable(activity!!))
                NavigationDestination.Home
            else
                NavigationDestination.MyMusic
        }

        val isLoggedIn = sessionManager.hasAccessToken()
        val hasPermission = hasStoragePermission()

        if (!isLoggedIn && !UserSession.isNetworkAvailable(activity!!)) {
            val errorResult = Error.GetNoConnectionError()
            showNetworkError(serverErrorDescriptor.resolveMessage(errorResult))
            return
        }
        if (!isLoggedIn && !UserSession.isNetworkAvailable(activity!!)) {
            val errorResult = Error.GetNoConnectionError()
            showNetworkError(serverErrorDescriptor.resolveMessage(errorResult))
            return
        }

        if (isLoggedIn && hasPermission) {
            // The recognition service starts only on the fully permitted path, never for the
            // library or logged-out routes.
            if (MusicRecognitionHelper.isRecognitionSupported())
                MusicRecognitionHelper.startRecognitionService(activity)

            when (destination) {
                Destination.Login -> Log.i("Splash", "Already logged in")
                Destination.PrivateChat -> TODO("Navigate to Private Chat")
                // The !! cannot fail here because the first block assigns a value whenever
                // destination is Navigation and the target was null.
                Destination.Navigation -> navigationController.showNavigation(fromNotification, navigationDestination!!)
                else -> {}
            }
        } else if (isLoggedIn && !hasPermission) {
            navigationController.showLibrary(fromNotification, destination, navigationDestination)
        } else {
           // Reached only when there is no access token. When the intro has been shown and there
           // is no network, no navigation happens.
           if (!sessionManager.isIntroShown) {
                navigationController.showSettings()
            } else if (!isLoggedIn && UserSession.isNetworkAvailable(activity!!)) {
                navigationController.showHome()
            }
        }
    }

    /**
     * Clears the error UI before restarting so a later failure can show it again.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.btn_retry) {
            binding.netErrorText.visibility = View.GONE
            binding.retryButton.visibility = View.GONE
            mWaveDrawable.a(true)
            startInitialization()
        }
    }


    /**
     * Where recognition is supported, this also requires notification access as well as write
     * storage. Otherwise write storage alone is enough.
     */
    private fun hasStoragePermission(): Boolean {
        return if (MusicRecognitionHelper.isRecognitionSupported() && MusicRecognitionHelper.hasNotificationAccess(activity!!) && ContextCompat.checkSelfPermission(activity!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            true

        } else {
            !MusicRecognitionHelper.isRecognitionSupported() && ContextCompat.checkSelfPermission(activity!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun startInitialization() {

        // When Play services are missing, nothing below runs, including the offline navigation.
        if (checkPlayServices()) {
            // Seed the country table on first run
            Thread {
                if (database.countryDao().count() == 0)
                    database.countryDao().insertAll(CountryList.getCountries())
            }.start()
            // When online, device info is gathered asynchronously, and then the update check and
            // the song sync start side by side. When offline, it navigates directly without any
            // server call.
            if (UserSession.isNetworkAvailable(activity!!)) {
                DeviceInfoTask(activity, true, object : ResultConsumer<DeviceInfoJson> {
                    override fun accept(json: DeviceInfoJson) {
                        deviceInfoJson = json
                        checkForUpdate()
                        syncDownloadedSongs()
                    }
                }).execute()
            } else
                navigateToDestination()
        }
    }

    /**
     * The observer is bound to the fragment's lifecycle and fires on each emission of downloaded
     * song ids. An empty list is skipped, and the observer keeps waiting for a non-empty one. A
     * successful request removes the observers, so later changes to the table do not resync. A
     * failed request leaves the observer in place, so the next emission tries again.
     */
    private fun syncDownloadedSongs() {
        val songDao = database.downloadedSongDao()
        val songIdsLiveData = songDao.observeIds()
        songIdsLiveData.observe(this, Observer<List<Int>?> { ids ->
            if (ids != null && ids.size == 0)
                return@Observer
            val songIds = DownloadSongIds(ids)

            val call = songClient.getDownloadedSongsData(songIds)

            call.enqueue(object : ErrorHandlingCallback<List<DownloadedSongData>>() {
                override fun onSuccess(call: Call<List<DownloadedSongData>>, response: Response<List<DownloadedSongData>>?) {
                    songIdsLiveData.removeObservers(this@SplashFragment)
                    val songList = response?.body() ?: listOf()
                    // The row updates run off the main thread for the same Room reason as the
                    // country seeding. Each row is matched by songId, and the !! throws if the
                    // server omits it.
                    Thread {
                        for (song in songList) {
                            database.downloadedSongDao().updateSong(song!!.songId!!,
                                    song.isFavorite,
                                    song.numberOfListen,
                                    song.userNumberOfListen,
                                    song.rate, song.isRated, song.userRate)
                        }
                    }.start()
                }

                override fun onError(call: Call<List<DownloadedSongData>>, result: Error) {
                    Log.d("Musera", "failed to sync")
                }
            })
        })
    }

    /**
     * Undoes what onStart registered, together with the installation receiver.
     */
    override fun onStop() {
        super.onStop()
        activity!!.unregisterReceiver(networkReceiver)
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(this.installationReceiver)
    }

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Registering for CONNECTIVITY_ACTION immediately delivers the last sticky broadcast.
            // Ignoring it keeps every onStart from restarting initialization on its own.
            if (isInitialStickyBroadcast) return

            if (intent.extras != null) {
                val hasNetwork = UserSession.isNetworkAvailable(activity!!)
                if (hasNetwork)
                    startInitialization()
            }
        }
    }
    /**
     * A true installationStatus repeats the update check. Otherwise the error code, or -1 if the
     * extra is missing, goes to the Play services dialog.
     */
    private val installationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra("installationStatus", false))
                checkForUpdate()
            else {
                val errorCode = intent.getIntExtra("errorCode", -1)
                showPlayServicesDialog(errorCode)
            }
        }
    }

    /**
     * Uses request code 43344 so its result can be told apart from the checkPlayServices dialog.
     * Cancelling the dialog falls back to the unresolvable message.
     */
    private fun showPlayServicesDialog(errorCode: Int) {
        val apiAvailability = GoogleApiAvailability.getInstance()
        if (apiAvailability.isUserResolvableError(errorCode))
            apiAvailability.getErrorDialog(activity, errorCode, PLAY_SERVICES_DIALOG_RESOLUTION_REQUEST) { showPlayServicesUnavailable() }.show()
        else
            showPlayServicesUnavailable()
    }

    private fun showPlayServicesUnavailable() {
        showNetworkError(resources.getString(R.string.error_unresolveable_google_play_service))
    }

    // True when no location timestamp is stored or the last one is more than three days old
    private val isUpdateCheckDue: Boolean
        get() {
            val currentTime = Calendar.getInstance().timeInMillis
            val lastCheckTime = sessionManager.lastLocationTimeStamp
            if (lastCheckTime == 0L) {
                return true
            }

            // The check needs strictly more than three days. For example, a difference of exactly
            // 259,200,000 ms returns false, and one more millisecond returns true.
            val diff = currentTime - lastCheckTime

            return diff > TimeUnit.DAYS.toMillis(3)
        }

    companion object {
        private const val FROM_NOTIFICATION = "FROM_NOTIFICATION"
        private const val NAVIGATION_DESTINATION = "NAVIGATION_DESTINATION"
        private const val DESTINATION = "DESTINATION"
        /**
         * The two request codes keep the results of the two Play services dialogs distinguishable.
         */
        private const val PLAY_SERVICES_DIALOG_RESOLUTION_REQUEST = 43344
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 2404


        /**
         * The navigation destination is stored only when non-null, so onCreate reads null for a
         * missing key and navigateToDestination then picks the default.
         */
        fun newInstance(fromNotification: Boolean, destination: Destination, navigationDestination: NavigationDestination?): SplashFragment {
            val args = Bundle()
            args.putSerializable(DESTINATION, destination)
            if (navigationDestination != null)
                args.putSerializable(NAVIGATION_DESTINATION, navigationDestination)
            args.putBoolean(FROM_NOTIFICATION, fromNotification)
            val fragment = SplashFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
