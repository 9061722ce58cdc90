/*
 * Runs sign-in by phone or email with a one-time code, then sets up the session and decides where
 * the user goes next. The state field controls what the continue button does: in
 * WaitingForPhoneOrEmail it calls requestVerificationCode, and after that call succeeds the screen
 * switches to the code-entry layout and the state becomes WaitingOtpCode. A code can arrive by
 * local broadcast before that switch; it is then kept in prefilledCode and put into the input once
 * the request succeeds. verifyCodeWithUsername trades the code for tokens, and completeLogin
 * chains a device update, a user sync and navigation. Receivers and the timer are registered or
 * started in onActivityCreated and released in onDestroy.
 */
package com.talvino.musera.ui.login

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.talvino.musera.BuildConfig
import com.talvino.musera.R
import com.talvino.musera.activities.OptionalProfileActivity
import com.talvino.musera.api.ErrorHandlingCallback
import com.talvino.musera.api.ErrorMessageResolver
import com.talvino.musera.api.RetrofitProvider
import com.talvino.musera.api.endpoints.AccountsApi
import com.talvino.musera.api.endpoints.DeviceApi
import com.talvino.musera.api.jsonModels.request.DeviceInfoJson
import com.talvino.musera.api.jsonModels.response.BearerToken
import com.talvino.musera.api.jsonModels.response.Error
import com.talvino.musera.api.jsonModels.response.RegistrationStatus
import com.talvino.musera.api.jsonModels.response.UserSyncResult
import com.talvino.musera.app.MuseraApplication
import com.talvino.musera.chat.Injectable
import com.talvino.musera.databinding.PhoneVerificationBindingBase
import com.talvino.musera.enums.Destination
import com.talvino.musera.enums.NavigationDestination
import com.talvino.musera.enums.SignInMethod
import com.talvino.musera.musicRecognition.MusicRecognitionHelper
import com.talvino.musera.receivers.SmsReceiver
import com.talvino.musera.room.AppDatabase
import com.talvino.musera.ui.common.FragmentNavigator
import com.talvino.musera.util.CompactNumberFormatter
import com.talvino.musera.util.ResultConsumer
import com.talvino.musera.util.DeviceInfoTask
import com.talvino.musera.util.RefreshTokenJobScheduler
import com.talvino.musera.util.AppPreferences
import com.talvino.musera.util.hideKeyboard
import retrofit2.Call
import retrofit2.Response
import javax.inject.Inject

class LoginFragment : Fragment() , Injectable {

//region Types

    enum class LoginState{
        /**
         * continueClickListener does nothing in this state.
         */
        GoogleSignIn,
        /**
         * Starting state, and the state restored when changePhoneSpan is clicked.
         */
        WaitingForPhoneOrEmail,
        /**
         * Set only in the success callback of requestVerificationCode; a received code is then
         * written straight into verificationCodeInput.
         */
        WaitingOtpCode
    }

//endregion

//region Fields

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: LoginViewModel
    private lateinit var binding: PhoneVerificationBindingBase
    private lateinit var sessionManager: AppPreferences
    private lateinit var errorDescriptor: ErrorMessageResolver
    @Inject
    lateinit var navigationController: FragmentNavigator
    /**
     * codeReceived and prefilledCode hold a code that arrived before WaitingOtpCode;
     * requestVerificationCode reads them after it switches the layout.
     */
    private var codeReceived : Boolean = false
    /**
     * Taken from the RegistrationStatus response. When true, six digits trigger verification at
     * once and login ends in navigation; when false, a username is asked for first and
     * OptionalProfileActivity opens.
     */
    private var isRegistered = false
    /**
     * Server id of the chosen country from countryDao, set on a background thread.
     * sendVerificationCode and requestLoginToken both read it with !!, so it has to be resolved
     * before the user continues.
     */
    private var countryId: Int? = null
    private var prefilledCode: String? = null

//endregion

//region Properties

    private var state = LoginState.WaitingForPhoneOrEmail
    /**
     * Clickable "change" link added to phoneOrEmailText; clicking it undoes the code-entry layout,
     * clears both inputs and restores the send-code button label.
     */
    private val changePhoneSpan = object : ClickableSpan(){
        override fun onClick(widget: View) {
            state = LoginState.WaitingForPhoneOrEmail
            binding.timerText.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
            binding.phoneOrEmailInput.setText("")
            binding.timerText.visibility = View.GONE
            binding.phoneOrEmailText.visibility = View.GONE
            binding.verificationCodeInput.visibility = View.GONE
            binding.usernameInput.visibility = View.GONE
            binding.phoneOrEmailInput.visibility = View.VISIBLE
            binding.verificationCodeInput.setText("")
            val constraints = ConstraintSet()
            constraints.clone(binding.rootLayout)
            constraints.clear(R.id.guideline, 3)
            constraints.connect(R.id.edt_full_name, ConstraintSet.TOP, R.id.img_profile_photo, ConstraintSet.BOTTOM, resources.getDimensionPixelSize(R.dimen.spacing_xxlarge))
            constraints.applyTo(binding.rootLayout)
            // Attaches the continue button below the phone/email input again, where it sat before
            // the code was requested.
            val layoutParams = binding.continueButton.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = R.id.edt_phone_number_or_email
            binding.continueButton.setText(R.string.send_code)
        }

    }
    @Inject
    lateinit var database: AppDatabase
    @Inject
    lateinit var accountClient: AccountsApi
    private val smsReceiver = SmsReceiver()
    /**
     * Counts down 60 seconds in 1-second ticks. It starts after each successful request or resend
     * and is cancelled in onDestroy, so onFinish cannot touch the view after the fragment is gone.
     */
    private val resendTimer = object : CountDownTimer(60000, 1000){
        override fun onFinish() {
            // Only after the countdown ends does the timer text become clickable to resend.
            binding.timerText.setOnClickListener(createResendClickListener())
            binding.timerText.setText(R.string.touch_to_resend)
            binding.timerText.setTextColor(ContextCompat.getColor(activity!!, R.color.blue))
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the partial second: 42,500 ms left shows 42.
            binding.timerText.text = getString(R.string.retry_in) + " " + (millisUntilFinished / 1000) + " " + getString(R.string.partial_seconds)
        }

    }
    /**
     * Handles the local broadcast registered in onActivityCreated and reads the code from the
     * verification_code extra.
     */
    private val verificationCodeReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // Guards against broadcasts that arrive while the fragment is detached, when activity
            // is null.
            if (activity != null && isAdded){
                val code = intent.getStringExtra("verification_code")
                // In code-entry mode, setting the text fires the six-character watcher, which may
                // start verification on its own.
                if (state == LoginState.WaitingOtpCode){
                    binding.verificationCodeInput.setText(code)
                } else {
                    // Kept until requestVerificationCode succeeds and fills the input from it.
                    prefilledCode = code
                    codeReceived = true
                }
            }
        }
    }

//endregion

//region Event Handlers

    private fun createResendClickListener(): View.OnClickListener {
        // The listener removes itself after one tap, so a second tap sends nothing until onFinish
        // sets it again.
        return View.OnClickListener {
            resendCode()
            binding.timerText.setOnClickListener(null)
        }
    }

//endregion

//region Life Cycle

    override fun onResume() {
        super.onResume()
        // Reports the class's simple name as the analytics screen name each time the fragment
        // resumes.
        FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(activity!!, javaClass.simpleName, javaClass.simpleName)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.login_fragment, container, false)
        // The login_fragment layout must generate a PhoneVerificationBindingBase; any other
        // binding class makes this cast throw.
        binding = viewDataBinding as PhoneVerificationBindingBase
        return binding.root
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel is scoped to this fragment and built by the injected factory.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
        errorDescriptor = ErrorMessageResolver(activity!!)
        sessionManager = AppPreferences.getInstance()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Listens for the system SMS broadcast; it is paired with unregisterReceiver in
            // onDestroy.
            activity!!.registerReceiver(smsReceiver,  IntentFilter("android.provider.Telephony.SMS_RECEIVED"))
        }
        else {
            activity!!.registerReceiver(smsReceiver, IntentFilter("android.provider.Telephony.SMS_RECEIVED"))
        }
        // Codes reach verificationCodeReceiver through this local action.
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(verificationCodeReceiver, IntentFilter("RECEIVER_VERIFICATION_CODE"))
        val str : String = getString(R.string.already_registered_with_email)
        val alreadyRegisteredText = SpannableString(str)
        // Makes the last five characters of the string bold and white; the same range is used for
        // both spans.
        alreadyRegisteredText.setSpan(StyleSpan(Typeface.BOLD), alreadyRegisteredText.length - 5, alreadyRegisteredText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        alreadyRegisteredText.setSpan(ForegroundColorSpan(Color.WHITE), alreadyRegisteredText.length - 5, alreadyRegisteredText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.alreadyRegisteredText.text = alreadyRegisteredText
        // Tapping the already-registered text calls navigationController.showSearch.
        binding.alreadyRegisteredText.setOnClickListener { navigationController.showSearch() }
        binding.continueButton.setOnClickListener { continueClickListener(it) }
        // The callback looks up the selected country in Room on a new thread, because Room blocks
        // main-thread queries by default, and then updates the label on the UI thread. The dialing
        // code loses its plus sign and is parsed as a Short, so "+44" looks up 44 together with
        // the country's name.
        val picker = com.b.a.d.a().a(activity!!).a(object : com.b.a.a.b{
            override fun a(country: com.b.a.c?) {
                Thread {
                    countryId = database.countryDao().findByDialingCodeAndName(country?.c()!!.replace("+", "").toShort(), country.b()).serverId
                    activity!!.runOnUiThread {
                        binding.countryCodeText.text = country.c()
                    }
                }.start()
            }

        }).a()
        // The label opens the picker for the hosting AppCompatActivity.
        binding.countryCodeText.setOnClickListener { picker.a((activity as AppCompatActivity?)!!) }
        // Resolves the starting country off the main thread: it uses picker.b() if that is
        // non-null, otherwise picker.a with a fixed country name. countryId is assigned before the
        // lifecycle check, so it is set even when the label is not updated.
        Thread {
            val country = picker.b() ?: picker.a("Iran, Islamic Republic of")
            val countryData = database.countryDao().findByDialingCodeAndName(country.c()!!.replace("+", "").toShort(), country.b())
            countryId = countryData.serverId
            if (isRemoving || activity == null)
                return@Thread
            activity!!.runOnUiThread {
                binding.countryCodeText.text = country.c()
            }
        }.start()
        // Only onTextChanged does work here; the other two callbacks stay empty as TextWatcher
        // requires.
        binding.verificationCodeInput.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Exactly six characters count as a complete code; any other length does nothing.
                if (s != null && s.length == 6){
                    if (isRegistered){
                        val phoneOrEmail = binding.phoneOrEmailInput.text.toString()
                        val code = binding.verificationCodeInput.text.toString()
                        verifyCode(phoneOrEmail, code)
                    } else {
                        // Unregistered users get the username field, and continue moves below it.
                        // The WaitingOtpCode branch of continueClickListener then sends code and
                        // username together.
                        val layoutParams = binding.continueButton.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topToBottom = R.id.edt_username
                        binding.usernameInput.visibility = View.VISIBLE
                        binding.continueButton.visibility = View.VISIBLE
                    }
                }
            }
        })
        // Shows the continue button only while the phone/email input is non-empty.
        binding.phoneOrEmailInput.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()){
                    binding.continueButton.visibility = View.VISIBLE
                } else {
                    binding.continueButton.visibility = View.GONE
                }
            }

            override fun afterTextChanged(p0: Editable?) { }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
        })
    }

//endregion

//region Methods

    private fun continueClickListener(view: View){
        // The separator and the already-registered text are hidden on the first press and never
        // shown again here.
        binding.separatorView.visibility = View.GONE
        binding.alreadyRegisteredText.visibility = View.GONE
        when (state) {
            LoginState.WaitingForPhoneOrEmail -> {
                val phoneOrEmail = binding.phoneOrEmailInput.text.toString()
                if (phoneOrEmail.isEmpty()){
                    Toast.makeText(activity!!, getString(R.string.error_empty_phone_or_email), Toast.LENGTH_LONG).show()
                } else {
                    activity!!.hideKeyboard()
                    // Builds whose MARKET_TYPE is "GooglePlay" request the code at once; other
                    // builds go through the RECEIVE_SMS permission check first.
                    if(BuildConfig.MARKET_TYPE == "GooglePlay")
                        requestVerificationCode(binding.phoneOrEmailInput.text.toString())
                    else requestSmsPermission()
                }
            }
            // Sends the username too, because unregistered users reach this step after filling
            // usernameInput.
            LoginState.WaitingOtpCode -> {
                val phone = binding.phoneOrEmailInput.text.toString()
                val code = binding.verificationCodeInput.text.toString()
                val username = binding.usernameInput.text.toString()
                verifyCodeWithUsername(phone, code, username)
            }
            LoginState.GoogleSignIn -> {}
        }
    }

    /**
     * Calls the same endpoint as requestVerificationCode but only restarts the countdown. State,
     * layout and isRegistered stay unchanged.
     */
    private fun resendCode() {
        accountClient.sendVerificationCode(countryId!!, CompactNumberFormatter.toAsciiDigits(binding.phoneOrEmailInput.text.toString()).toString()).enqueue(object : ErrorHandlingCallback<RegistrationStatus>() {
            override fun onSuccess(call: Call<RegistrationStatus>, response: Response<RegistrationStatus>) {
                // A response can arrive after the fragment is removed; it is then ignored.
                if (isRemoving || activity == null)
                    return
                binding.timerText.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
                resendTimer.start()
            }
            override fun onError(call: Call<RegistrationStatus>, error: Error) {
                if (isRemoving || activity == null)
                    return
                Toast.makeText(activity!!, errorDescriptor.resolveMessage(error), Toast.LENGTH_LONG).show()
            }
        })
    }
    /**
     * Shows the loading overlay, asks the server to send a code to the given phone or email, and
     * on success rebuilds the layout for code entry.
     */
    private fun requestVerificationCode(phoneOrEmail: String) {
        binding.loadingFrame.visibility = View.VISIBLE
        accountClient.sendVerificationCode(countryId!!, CompactNumberFormatter.toAsciiDigits(phoneOrEmail).toString()).enqueue(object : ErrorHandlingCallback<RegistrationStatus>() {
            override fun onSuccess(call: Call<RegistrationStatus>, response: Response<RegistrationStatus>) {
                // The overlay is hidden before the lifecycle check so it never stays visible when
                // the request ends.
                binding.loadingFrame.visibility = View.GONE
                if (isRemoving || activity == null)
                    return
                state = LoginState.WaitingOtpCode
                binding.continueButton.visibility = View.GONE
                binding.phoneOrEmailInput.visibility = View.GONE
                val constraints = ConstraintSet()
                constraints.clone(binding.rootLayout)
                constraints.clear(R.id.guideline, 3)
                // Anchors the phone/email text under the logo in place of the input that was just
                // hidden.
                constraints.connect(R.id.txt_phone_or_email, ConstraintSet.TOP, R.id.img_musera_logo, ConstraintSet.BOTTOM, resources.getDimensionPixelSize(R.dimen.spacing_xxlarge))
                constraints.applyTo(binding.rootLayout)
                resendTimer.start()
                // Label in the form "<dial code> <input>   (<change>)"; its last character is the
                // closing parenthesis.
                val str = binding.countryCodeText.text.toString() + " " + binding.phoneOrEmailInput.text + "   (" + getString(R.string.change) + ")"
                val phoneOrEmail = SpannableString(str)
                // The span covers exactly the change word. With a 30-character label and a
                // 6-character word it runs from 23 to 29 and leaves out the final ")".
                phoneOrEmail.setSpan(changePhoneSpan, phoneOrEmail.length - getString(R.string.change).length - 1, phoneOrEmail.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                phoneOrEmail.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity!!, R.color.blue)), phoneOrEmail.length - getString(R.string.change).length - 1, phoneOrEmail.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A successful callback is taken to carry a non-null body.
                val registrationStatus = response.body()!!
                isRegistered = registrationStatus.isRegistered()
                binding.phoneOrEmailText.text = phoneOrEmail
                // LinkMovementMethod is needed for changePhoneSpan to receive clicks.
                binding.phoneOrEmailText.movementMethod = LinkMovementMethod.getInstance()
                binding.timerText.visibility = View.VISIBLE
                binding.phoneOrEmailText.visibility = View.VISIBLE
                binding.verificationCodeInput.visibility = View.VISIBLE
                val layoutParams = binding.continueButton.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = R.id.edt_verification_code
                binding.continueButton.text = getString(R.string.done)
                // Applies a code that arrived earlier, which in turn fires the six-character
                // watcher.
                if(codeReceived)
                    binding.verificationCodeInput.setText(prefilledCode)
            }
            override fun onError(call: Call<RegistrationStatus>, error: Error) {
                binding.loadingFrame.visibility = View.GONE
                if (isRemoving || activity == null)
                    return
                Toast.makeText(activity, errorDescriptor.resolveMessage(error), Toast.LENGTH_LONG).show()
            }
        })
    }
    /**
     * Undoes both receiver registrations from onActivityCreated and stops the countdown. Both
     * calls use activity!!, so the fragment must still be attached here.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(verificationCodeReceiver)
        activity!!.unregisterReceiver(smsReceiver)
        resendTimer.cancel()
    }
    /**
     * When RECEIVE_SMS is already granted, requests the code directly. Otherwise it asks for the
     * permission, showing a rationale dialog first if the system advises one; the code request
     * then happens in onRequestPermissionsResult.
     */
    private fun requestSmsPermission() {
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            // Permission is missing and must be requested.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity!!, Manifest.permission.RECEIVE_SMS)) {
                // Logs which branch the rationale check chose.
                Log.d("Permission","shouldShowRequestPermissionRationale : true")
                // Show an AlertDialog
                AlertDialog.Builder(activity!!)
                    .setMessage(getString(R.string.label_read_sms_permission))
                    .setPositiveButton(getString(R.string.dialog_positive)) { _, _ ->
                        // User clicked OK, so request the permission.
                        requestPermissions(arrayOf(Manifest.permission.RECEIVE_SMS), 844)
                    }
                    .create().show()
            } else {
                Log.d("Permission","shouldShowRequestPermissionRationale : false")
                // No explanation needed, we can request the permission.
                requestPermissions(arrayOf(Manifest.permission.RECEIVE_SMS), 844)
            }
        } else {
            // The permission is already held, so nothing needs to be asked.
            requestVerificationCode(binding.phoneOrEmailInput.text.toString())
        }
    }
    /**
     * Only results for request code 844 are handled, the same code passed to requestPermissions
     * above.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 844) {
            // Check if the only required permission has been granted;
            // the code is requested either way.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // With the permission denied the code can still be typed into
                // verificationCodeInput, so the flow continues in both branches.
                requestVerificationCode(binding.phoneOrEmailInput.text.toString())

            } else {
                requestVerificationCode(binding.phoneOrEmailInput.text.toString())
            }
        }
    }
    /**
     * Used by the six-character watcher for registered users, who send no username.
     */
    private fun verifyCode(phoneNumber: String, code: String) {
        verifyCodeWithUsername(phoneNumber, code, null)
    }
    /**
     * Shows the loading overlay and exchanges the code for a bearer token. It needs
     * sessionManager.deviceId and countryId to be non-null, because both are read with !!.
     */
    private fun verifyCodeWithUsername(phoneOrEmail: String, code: String, username: String?) {
        binding.loadingFrame.visibility = View.VISIBLE
        val bearerTokenCall = accountClient.requestLoginToken("verification", sessionManager.deviceId!!, CompactNumberFormatter.toAsciiDigits(phoneOrEmail).toString(), countryId!!, username, CompactNumberFormatter.toAsciiDigits(code).toString(), "<client-id>", "<client-secret>")
        bearerTokenCall.enqueue(object : ErrorHandlingCallback<BearerToken>(this){
            override fun onSuccess(call: Call<BearerToken>, response: Response<BearerToken>) {
                val bearerToken = response.body()!!
                // Stores the tokens and the sign-in method before scheduling the refresh, which is
                // given the token's expires_in.
                sessionManager.accessToken = bearerToken.accessToken
                sessionManager.refreshToken = bearerToken.refreshToken
                sessionManager.setSignInMethod(SignInMethod.PhoneNumberOrEmail)
                sessionManager.setRefreshTokenRequired(false)
                val app = MuseraApplication.getInstance()
                RefreshTokenJobScheduler.scheduleLocationJob(app, bearerToken.expires_in)
                // The overlay stays visible here; completeLogin hides it when the chain finishes
                // or fails.
                completeLogin()
            }
            // On failure the overlay is hidden and the resolved error message is shown; the user
            // can edit the code to retry.
            override fun onError(call: Call<BearerToken>, error: Error) {
                binding.loadingFrame.visibility = View.GONE
                Toast.makeText(activity!!, errorDescriptor.resolveMessage(error), Toast.LENGTH_LONG).show()
            }
        })
    }
    /**
     * Runs DeviceInfoTask, sends its result through updateDevice, and only after that succeeds
     * fetches recent user info. Every failure hides the overlay and shows the resolved error.
     */
    private fun completeLogin(){
        val task = DeviceInfoTask(activity!!, false, ResultConsumer<DeviceInfoJson> { deviceInfo ->
            RetrofitProvider.create(DeviceApi::class.java)
                    .updateDevice(sessionManager.deviceId, deviceInfo)
                    .enqueue(object : ErrorHandlingCallback<Void>(){
                override fun onSuccess(call: Call<Void>, response: Response<Void>) {
                    accountClient.getRecentUserInfoCall().enqueue(object : ErrorHandlingCallback<UserSyncResult>() {
                        override fun onSuccess(call: Call<UserSyncResult>, response: Response<UserSyncResult>) {
                            // The sync result is saved before the lifecycle check, so it persists
                            // even if the fragment is gone.
                            binding.loadingFrame.visibility = View.GONE
                            val syncResult = response.body()
                            sessionManager.saveUserSyncResult(syncResult)
                            if (isRemoving || activity == null)
                                return
                            // sessionManager.fullName is read after saveUserSyncResult, so the
                            // welcome text uses the freshly synced data.
                            Toast.makeText(activity!!, getString(R.string.welcome) + " " + sessionManager.fullName, Toast.LENGTH_LONG).show()
                            MuseraApplication.getInstance().connectSignalR()
                            // Registered users go to the home navigation. If music recognition is
                            // supported but notification access is missing, showLibrary is shown
                            // first instead, with the navigation destination passed along.
                            if (isRegistered) {
                                if (MusicRecognitionHelper.isRecognitionSupported()) {
                                    if (MusicRecognitionHelper.hasNotificationAccess(activity!!)) {
                                        MusicRecognitionHelper.startRecognitionService(activity!!)
                                        navigationController.showNavigation(false, NavigationDestination.Home)
                                    } else {
                                        navigationController.showLibrary(false, Destination.Navigation, NavigationDestination.Home)
                                    }
                                } else {
                                    navigationController.showNavigation(false, NavigationDestination.Home)
                                }
                            } else {
                                // New users complete their profile first
                                val intent = Intent(activity!!, OptionalProfileActivity::class.java)
                                // NEW_TASK together with CLEAR_TOP makes the profile screen start
                                // a fresh task rather than sit on top of the login stack.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                            }
                        }
                        override fun onError(call: Call<UserSyncResult>, error: Error) {
                            binding.loadingFrame.visibility = View.GONE
                            Toast.makeText(activity!!, errorDescriptor.resolveMessage(error), Toast.LENGTH_LONG).show()
                        }
                    })
                }
                override fun onError(call: Call<Void>, error: Error) {
                    binding.loadingFrame.visibility = View.GONE
                    Toast.makeText(activity!!, errorDescriptor.resolveMessage(error), Toast.LENGTH_LONG).show()
                }
            })
        })
        // The DeviceInfoTask callback starts the chain; nothing runs until execute.
        task.execute()
    }

//endregion
}
