package com.talvino.musera.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the verification code out of an incoming SMS and hands it to the login screen
 * (local broadcast "RECEIVER_VERIFICATION_CODE", extra "verification_code").
 */
public class SmsReceiver extends BroadcastReceiver {
    private static final Pattern CODE = Pattern.compile("\\b(\\d{6})\\b");

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            Matcher matcher = CODE.matcher(message.getMessageBody());
            if (matcher.find()) {
                Intent codeIntent = new Intent("RECEIVER_VERIFICATION_CODE");
                codeIntent.putExtra("verification_code", matcher.group(1));
                LocalBroadcastManager.getInstance(context).sendBroadcast(codeIntent);
                return;
            }
        }
    }
}
