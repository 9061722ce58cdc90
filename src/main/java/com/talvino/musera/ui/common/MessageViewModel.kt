/*
 * Holds the live message streams (counts, seen, received and removed events) that screens observe,
 * plus the user's subscription status. Each stream is a SignalRLiveData or SignalRTypedLiveData
 * built from a number and an event name; the typed ones also take the payload class. bindSignalR
 * hands every stream the same SignalRService.EventSubscriptions through attach. The subscription
 * status is fetched from SubscriptionApi on an IO thread, stored in AppPreferences on the main
 * thread and then pushed to subscriptionStatusLive. All Rx work shares one CompositeDisposable
 * that onCleared disposes, so none of it outlives the ViewModel.
 */
package com.talvino.musera.ui.common

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.shared.core.api.model.subscription.SubscriptionStatus2
import com.shared.core.tracking.AnalyticsTracker
import com.talvino.musera.api.endpoints.SubscriptionApi
import com.talvino.musera.signalR.ServerSocketActions
import com.talvino.musera.signalR.dto.reponse.ListOwnPrivateMessage
import com.talvino.musera.signalR.dto.reponse.NewListPrivateMessage
import com.talvino.musera.signalR.dto.reponse.NumOfSeenArtistMessages
import com.talvino.musera.signalR.dto.reponse.NumOfSeenPrivateMessages
import com.talvino.musera.signalR.dto.reponse.RemovedLastPrivateMessage
import com.talvino.musera.signalR.dto.reponse.RemovedListArtistMessage
import com.talvino.musera.signalR.dto.reponse.UndeliveredListArtistMessage
import com.talvino.musera.signalR.dto.reponse.UndeliveredListPrivateMessage
import com.talvino.musera.util.AppPreferences

/**
 * application is used only inside init, for the tracker registration and the package lookup.
 * sessionManager is public, so callers reach the same AppPreferences that this class reads and
 * writes.
 */
class MessageViewModel(application: Application, subscriptionUpdater: AnalyticsTracker, private val subscriptionClient: SubscriptionApi, val sessionManager: AppPreferences) : ViewModel() {
    var serverSocketActions: ServerSocketActions? = null

    /**
     * Collects whatever the tracker registers and every request from refreshSubscriptionStatus.
     * Once disposed in onCleared, RxJava disposes anything added to it afterwards right away.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * The class passed as the last argument matches the generic type, so each value these typed
     * streams emit is already of that response type.
     */
    val numOfUndeliveredPrivateMessages: com.talvino.musera.signalR.SignalRTypedLiveData<com.talvino.musera.signalR.dto.reponse.NumOfPrivateMessages> = com.talvino.musera.signalR.SignalRTypedLiveData(1, "NumOfUndeliveredPrivateMessagesUpdated", com.talvino.musera.signalR.dto.reponse.NumOfPrivateMessages::class.java)
    val numOfUndeliveredArtistMessages: com.talvino.musera.signalR.SignalRTypedLiveData<com.talvino.musera.signalR.dto.reponse.NumOfArtistMessages> = com.talvino.musera.signalR.SignalRTypedLiveData(100, "NumOfUndeliveredArtistMessagesUpdated", com.talvino.musera.signalR.dto.reponse.NumOfArtistMessages::class.java)

    val homePrivateMessageSeen: com.talvino.musera.signalR.SignalRTypedLiveData<NumOfSeenPrivateMessages> = com.talvino.musera.signalR.SignalRTypedLiveData(16, "HomePrivateMessageSeen", NumOfSeenPrivateMessages::class.java)
    val homeArtistMessageSeen: com.talvino.musera.signalR.SignalRTypedLiveData<NumOfSeenArtistMessages> = com.talvino.musera.signalR.SignalRTypedLiveData(110, "HomeArtistMessageSeen", NumOfSeenArtistMessages::class.java)

    /**
     * These untyped streams take only a number and an event name, so observers get a signal but no
     * typed payload.
     */
    val newHomePrivateMessageReceived: com.talvino.musera.signalR.SignalRLiveData = com.talvino.musera.signalR.SignalRLiveData(2, "NewHomePrivateMessageReceived")
    val newHomeArtistMessageReceived: com.talvino.musera.signalR.SignalRLiveData = com.talvino.musera.signalR.SignalRLiveData(101, "NewHomeArtistMessageReceived")
    private val newArtistMessageReceived: com.talvino.musera.signalR.SignalRLiveData = com.talvino.musera.signalR.SignalRLiveData(107, "NewArtistMessageReceived")

    val homePrivateMessageRemoved: com.talvino.musera.signalR.SignalRLiveData = com.talvino.musera.signalR.SignalRLiveData(3, "HomePrivateMessageRemoved")
    val homeArtistMessageRemoved: com.talvino.musera.signalR.SignalRLiveData = com.talvino.musera.signalR.SignalRLiveData(102, "HomeArtistMessageRemoved")

    /**
     * Built with Array<...>::class.java, so each emitted value is a whole array of entries rather
     * than one entry per event.
     */
    val undeliveredListPrivateMessages: com.talvino.musera.signalR.SignalRTypedLiveData<Array<UndeliveredListPrivateMessage>> = com.talvino.musera.signalR.SignalRTypedLiveData(4, "UndeliveredListPrivateMessagesUpdated", Array<UndeliveredListPrivateMessage>::class.java)
    val newListPrivateMessage: com.talvino.musera.signalR.SignalRTypedLiveData<NewListPrivateMessage> = com.talvino.musera.signalR.SignalRTypedLiveData(5, "NewListPrivateMessageReceived", NewListPrivateMessage::class.java)
    val listOwnPrivateMessage: com.talvino.musera.signalR.SignalRTypedLiveData<ListOwnPrivateMessage> = com.talvino.musera.signalR.SignalRTypedLiveData(17, "ListOwnPrivateMessageReceived", ListOwnPrivateMessage::class.java)

    val lastPrivateMessageRemoved: com.talvino.musera.signalR.SignalRTypedLiveData<RemovedLastPrivateMessage> = com.talvino.musera.signalR.SignalRTypedLiveData(6, "LastMessageRemoved", RemovedLastPrivateMessage::class.java)
    val listPrivateMessageRemoved: com.talvino.musera.signalR.SignalRTypedLiveData<com.talvino.musera.signalR.dto.reponse.RemovedListPrivateMessage> = com.talvino.musera.signalR.SignalRTypedLiveData(7, "ListMessageRemoved", com.talvino.musera.signalR.dto.reponse.RemovedListPrivateMessage::class.java)
    val listPrivateMessageSeen: com.talvino.musera.signalR.SignalRTypedLiveData<com.talvino.musera.signalR.dto.reponse.SeenListPrivateMessage> = com.talvino.musera.signalR.SignalRTypedLiveData(14, "ListMessageSeen", com.talvino.musera.signalR.dto.reponse.SeenListPrivateMessage::class.java)

    val listArtistMessageRemoved: com.talvino.musera.signalR.SignalRTypedLiveData<RemovedListArtistMessage> = com.talvino.musera.signalR.SignalRTypedLiveData(105, "ListArtistMessageRemoved", RemovedListArtistMessage::class.java)
    val listOwnArtistMessage: com.talvino.musera.signalR.SignalRTypedLiveData<com.talvino.musera.signalR.dto.reponse.ListOwnArtistMessage> = com.talvino.musera.signalR.SignalRTypedLiveData(112, "ListOwnArtistMessageReceived", com.talvino.musera.signalR.dto.reponse.ListOwnArtistMessage::class.java)

    val undeliveredListArtistMessages: com.talvino.musera.signalR.SignalRTypedLiveData<Array<UndeliveredListArtistMessage>> = com.talvino.musera.signalR.SignalRTypedLiveData(103, "UndeliveredListArtistMessagesUpdated", Array<UndeliveredListArtistMessage>::class.java)
    val newListArtistMessage: com.talvino.musera.signalR.SignalRTypedLiveData<com.talvino.musera.signalR.dto.reponse.NewListArtistMessage> = com.talvino.musera.signalR.SignalRTypedLiveData(104, "NewListArtistMessageReceived", com.talvino.musera.signalR.dto.reponse.NewListArtistMessage::class.java)

    val lastArtistMessageRemoved: com.talvino.musera.signalR.SignalRTypedLiveData<com.talvino.musera.signalR.dto.reponse.RemovedLastArtistMessage> = com.talvino.musera.signalR.SignalRTypedLiveData(113, "LastArtistMessageRemoved", com.talvino.musera.signalR.dto.reponse.RemovedLastArtistMessage::class.java)

    /**
     * Kept private behind subscriptionStatusLive, so within this class only
     * refreshSubscriptionStatus changes what observers see.
     */
    private val subscriptionStatus = MutableLiveData<com.talvino.musera.enums.SubscriptionStatus>()
    val subscriptionStatusLive: LiveData<com.talvino.musera.enums.SubscriptionStatus>
        get() = subscriptionStatus

    init {
        // Registration shares disposables, so anything the tracker adds there is released in
        // onCleared along with the status requests.
        subscriptionUpdater.register(disposables, application)

        val versionCode: Int

        // If getPackageInfo throws NameNotFoundException, the catch below swallows it and the
        // stored session is left untouched.
        try {
            val pInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            versionCode = pInfo.versionCode

            // Clears the session only when the stored version is nonzero and below 35 and the
            // installed version is 35 or higher. For example, stored 34 with installed 35 clears
            // the session, while stored 0 or stored 35 keeps it.
            if (sessionManager.versionCode != 0 && sessionManager.versionCode < 35 && versionCode >= 35)
                sessionManager.clearUserSession()
        }
        catch (e: PackageManager.NameNotFoundException) { }
    }

    /**
     * Does nothing without an access token. Each call adds a new subscription, and an earlier
     * request still in flight is not cancelled, so two quick calls can both write the status.
     */
    fun refreshSubscriptionStatus() {
        if(sessionManager.hasAccessToken()) {
            disposables.add(subscriptionClient.getSubscriptionStatus()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(io.reactivex.functions.Consumer<SubscriptionStatus2> { it: SubscriptionStatus2 ->
                        sessionManager.setSubscriptionStatus(it.status)
                        // observeOn above puts this on the main thread, which setValue requires.
                        // Writing AppPreferences first means observers reacting to the change
                        // already find the new status stored.
                        subscriptionStatus.setValue(it.status)
                    }, IgnoreErrorConsumer))
        }
    }

    /**
     * Passes the one EventSubscriptions object to every stream field declared above, including the
     * private newArtistMessageReceived. Each stream's own attach decides what it does with that
     * object.
     */
    fun bindSignalR(signalRService: com.talvino.musera.signalR.SignalRService.EventSubscriptions) {
        numOfUndeliveredPrivateMessages.attach(signalRService)
        numOfUndeliveredArtistMessages.attach(signalRService)

        homePrivateMessageSeen.attach(signalRService)
        homeArtistMessageSeen.attach(signalRService)

        newHomePrivateMessageReceived.attach(signalRService)
        newHomeArtistMessageReceived.attach(signalRService)
        newArtistMessageReceived.attach(signalRService)

        homePrivateMessageRemoved.attach(signalRService)
        homeArtistMessageRemoved.attach(signalRService)

        undeliveredListPrivateMessages.attach(signalRService)
        newListPrivateMessage.attach(signalRService)
        listOwnPrivateMessage.attach(signalRService)

        lastPrivateMessageRemoved.attach(signalRService)
        listPrivateMessageRemoved.attach(signalRService)
        listPrivateMessageSeen.attach(signalRService)

        listOwnArtistMessage.attach(signalRService)
        undeliveredListArtistMessages.attach(signalRService)
        newListArtistMessage.attach(signalRService)
        lastArtistMessageRemoved.attach(signalRService)
        listArtistMessageRemoved.attach(signalRService)
    }

    /**
     * super.onCleared runs first, then dispose cancels any pending status request, so its callback
     * cannot touch subscriptionStatus or AppPreferences after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Used as the error handler so a failed status request does not reach RxJava's missing-onError
     * path and crash. subscriptionStatus keeps its last delivered value.
     */
    object IgnoreErrorConsumer : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // errors while refreshing the subscription status are ignored
        }
    }
}
