/*
 * Stores and reads the app's user, session, device and settings values in the default
 * SharedPreferences through one lazily created shared instance. Every setter writes through a
 * single Editor obtained once in the constructor and then calls apply(), so in-memory values
 * change at once and the disk write happens in the background. Getters read straight from the
 * SharedPreferences object and map sentinel defaults such as -1 to null for the nullable ids.
 * Doubles are kept as raw long bits, enums as ordinals or strings, and hint ids as a string set.
 * clearUserSession drops login data, while device, settings and launch keys stay.
 */
package com.talvino.musera.util;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.model.LatLng;
import com.talvino.musera.api.jsonModels.response.UserSyncResult;
import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.enums.DensityBucket;
import com.talvino.musera.enums.Gender;
import com.talvino.musera.enums.SignInMethod;
import com.talvino.musera.enums.SubscriptionStatus;

import java.util.HashSet;
import java.util.Set;

/**
 * Handles access to SharedPreferences for storing user data
 */
public class AppPreferences
{
    /**
     * Set by the first getInstance call; every later call returns this same object, so all callers
     * share one editor and one preferences view.
     */
    private static AppPreferences instance;
    /**
     * One Editor serves every method for the life of the instance; each apply() commits whatever
     * puts it holds at that moment.
     */
    private final SharedPreferences.Editor editor;
    private final SharedPreferences prefs;

    /**
     * The lint suppression covers calling edit() here without committing; changes are committed
     * later by the apply() in each setter.
     */
    @SuppressLint("CommitPrefEdits")
    private AppPreferences()
    {
        prefs = PreferenceManager.getDefaultSharedPreferences(MuseraApplication.getInstance());
        editor =  prefs.edit();
    }

    public static AppPreferences getInstance()
    {
        if(instance == null)
            instance = new AppPreferences();

        return instance;
    }

    /**
     * Removes every key, including first-run, launch counter, device id and intro flag, not only
     * the session keys that clearUserSession removes.
     */
    public void clearAll()
    {
        editor.clear();
        editor.apply();
    }

    /**
     * Before any call, isFirstRun reads its default of true; after this it returns false.
     */
    public void markFirstRunDone()
    {
        editor.putBoolean("KEY_FIRST_RUN", false);
        editor.apply();
    }

    public void setShuffleMode(boolean isShuffle)
    {
        editor.putBoolean("KEY_SHUFFLE_MODE", isShuffle);
        editor.apply();
    }

    /**
     * This boolean is separate from the value stored by setSubscriptionStatus; neither method
     * updates the other.
     */
    public void setSubscribed(boolean isSubscribed)
    {
        editor.putBoolean("IS_SUBSCRIBE", isSubscribed);
        editor.apply();
    }

    public boolean isFirstRun()
    {
        return prefs.getBoolean("KEY_FIRST_RUN", true);
    }

    /**
     * Defaults to true when the key was never written.
     */
    public boolean isSimilarityEnabled()
    {
        return prefs.getBoolean("KEY_SIMILARITY_ENABLED", true);
    }

    public boolean isShuffleMode()
    {
        return prefs.getBoolean("KEY_SHUFFLE_MODE", false);
    }


    public boolean isSubscribed()
    {
        return prefs.getBoolean("IS_SUBSCRIBE", false);
    }

    public void markServiceWithoutNotificationStarted()
    {
        editor.putBoolean("KEY_SERVICE_WITHOUT_NOTIFICATION_STARTED", true);
        editor.apply();
    }

    public void setRefreshTokenRequired(boolean isRequired)
    {
        editor.putBoolean("KEY_REFRESH_TOKEN_REQUIRED", isRequired);
        editor.apply();
    }

    public void setDownloadedFileChecked(boolean isChecked)
    {
        editor.putBoolean("KEY_DOWNLOADED_FILE_CHECKED", isChecked);
        editor.apply();
    }

    public boolean isDownloadedFileChecked()
    {
        return prefs.getBoolean("KEY_DOWNLOADED_FILE_CHECKED", false);
    }

    public boolean isServiceWithoutNotificationStarted()
    {
        return prefs.getBoolean("KEY_SERVICE_WITHOUT_NOTIFICATION_STARTED", false);
    }

    public boolean isServiceWithoutNotificationWorking()
    {
        return prefs.getBoolean("KEY_SERVICE_WITHOUT_NOTIFICATION_WORKING", false);
    }

    @SuppressLint("UseValueOf")
    public LatLng getLastLocation()
    {
        // If either key was never saved, getDouble returns 0, so with no saved location this
        // yields LatLng(0, 0) rather than null; the recognizer sends those zeros as they are.
        Double lastLatitude = getDouble(prefs, "lastLatitude", new Double(0));
        Double lastLongitude = getDouble(prefs, "lastLongitude", new Double(0));
        return new LatLng(lastLatitude, lastLongitude);
    }

    public void setDeviceId(int deviceId)
    {
        editor.putInt("KEY_DEVICE_ID", deviceId);
        editor.apply();
    }

    public Integer getDeviceId()
    {
        // -1 is the "not set" sentinel, so a device id of -1 that was actually stored also reads
        // back as null.
        int deviceId = prefs.getInt("KEY_DEVICE_ID", -1);
        if(deviceId == -1)
            return null;
        else
            return deviceId;
    }

    public void setFullName(String fullName)
    {
        editor.putString("KEY_FULL_NAME", fullName);
        editor.apply();
    }

    public String getFullName()
    {
        return prefs.getString("KEY_FULL_NAME", null);
    }

    public int getBirthYear()
    {
        return prefs.getInt("KEY_BIRTH_YEAR", -1);
    }

    public int getBirthMonth()
    {
        return prefs.getInt("KEY_BIRTH_MONTH", -1);
    }

    public int getBirthDay()
    {
        return prefs.getInt("KEY_BIRTH_DAY", -1);
    }

    public Gender getGender()
    {
        // The stored int is an index into Gender.values(), so it stays valid only while the enum's
        // constant order is unchanged; the default -1 means no gender was saved.
        int genderEnum = prefs.getInt("KEY_GENDER", -1);
        if(genderEnum == -1)
            return null;
        else
            return Gender.values()[genderEnum];
    }

    public void setProfilePictureUrl(String uri)
    {
        editor.putString("KEY_PROFILE_PICTURE_URL", uri);
        editor.apply();
    }

    public String getProfilePictureUrl()
    {
        return prefs.getString("KEY_PROFILE_PICTURE_URL", null);
    }

    public DensityBucket getDeviceDensity()
    {
        // The default here is 0, not -1, so with nothing saved the first DensityBucket constant is
        // returned; null comes back only when -1 was stored.
        int densityBucket = prefs.getInt("KEY_DEVICE_DENSITY", 0);
        if(densityBucket == -1)
            return null;
        else
            return DensityBucket.values()[densityBucket];
    }

    public int getVersionCode()
    {
        return prefs.getInt("KEY_VERSION_CODE", 0);
    }

    public void setVersionCode(int versionCode)
    {
        editor.putInt("KEY_VERSION_CODE", versionCode);
        editor.apply();
    }

    public String getAdvertisingId()
    {
        return prefs.getString("advertisingId", null);
    }

    public String getRegistrationId()
    {
        return prefs.getString("registrationId", null);
    }

    public String getUsername()
    {
        return prefs.getString("username", null);
    }


    /**
     * Stores the ordinal, so gender must not be null; getGender maps it back by index.
     */
    public void setGender(Gender gender)
    {
        editor.putInt("KEY_GENDER", gender.ordinal());
        editor.apply();
    }

    /**
     * All three parts go through one apply(), so they are written together.
     */
    public void setBirthDate(int year, int month, int day)
    {
        editor.putInt("KEY_BIRTH_YEAR", year);
        editor.putInt("KEY_BIRTH_MONTH", month);
        editor.putInt("KEY_BIRTH_DAY", day);
        editor.apply();
    }


    public String getAccessToken()
    {
        return prefs.getString("KEY_ACCESS_TOKEN", null);
    }

    public void setRefreshToken(String refreshToken)
    {
        editor.putString("KEY_REFRESH_TOKEN", refreshToken);
        editor.apply();
    }

    public void setAccessToken(String accessToken)
    {
        editor.putString("KEY_ACCESS_TOKEN", accessToken);
        editor.apply();
    }

    public Integer getDialingCountryId()
    {
        int dialingCountryId = prefs.getInt("KEY_DIALING_COUNTRY_ID", -1);
        if(dialingCountryId == -1)
            return null;
        else
            return dialingCountryId;
    }

    public String getRefreshToken()
    {
        return prefs.getString("KEY_REFRESH_TOKEN", null);
    }

    public void saveUserSyncResult(UserSyncResult syncResult)
    {
        //refresh token, deviceId are stored separately
        editor.putString("phone", syncResult.getEmail());
        // Strings are put unconditionally, so a null from the sync result replaces any stored
        // value for these keys.
        editor.putString("KEY_PHONE_NUMBER", syncResult.getPhoneNumber());
        editor.putInt("KEY_DIALING_COUNTRY_ID", syncResult.getDialingCountryId());
        editor.putString("username", syncResult.getUsername());
        editor.putString("KEY_PROFILE_PICTURE_URL", syncResult.getProfilePictureUrl());
        editor.putString("userId", syncResult.getUserId());
        editor.putString("KEY_FULL_NAME", syncResult.getFullName());
        // Birth parts and gender are written only when present, so a sync that omits them keeps
        // the previously stored values instead of clearing them.
        if(syncResult.getBirthDay()!=null)
            editor.putInt("KEY_BIRTH_DAY", syncResult.getBirthDay());

        if(syncResult.getBirthMonth()!=null)
            editor.putInt("KEY_BIRTH_MONTH", syncResult.getBirthMonth());

        if(syncResult.getBirthYear()!=null)
            editor.putInt("KEY_BIRTH_YEAR", syncResult.getBirthYear());

        if(syncResult.getGender()!=null)
            editor.putInt("KEY_GENDER", syncResult.getGender().ordinal());

        editor.apply();
    }

    public String getUserId()
    {
        return prefs.getString("userId", null);
    }

    public long getLastLocationTimeStamp()
    {
        return prefs.getLong("lastLocationTimeStamp", 0);
    }

    public void setRegistrationId(String regId)
    {
        editor.putString("registrationId", regId);
        editor.apply();
    }

    public void setAdvertisingId(String advertisingId)
    {
        editor.putString("advertisingId", advertisingId);
        editor.apply();
    }

    /**
     * Coordinates go in as raw long bits through putDouble; latitude, longitude and timestamp are
     * committed by one apply() and read back exactly by getLastLocation.
     */
    public void saveLastLocation(double lastLatitude, double lastLongitude, long locationTimestamp)
    {
        putDouble(editor, "lastLatitude", lastLatitude);
        putDouble(editor, "lastLongitude", lastLongitude);
        editor.putLong("lastLocationTimeStamp", locationTimestamp);
        editor.apply();
    }

    /**
     * Marks the user logged out by writing IsLoggedIn false rather than removing it, then removes
     * account, token, place-name, area, hint and service keys. Device id, registration and
     * advertising ids, last coordinates, shuffle, subscription, launch counter, version code and
     * intro flags are kept.
     */
    public void clearUserSession()
    {
        editor.putBoolean("IsLoggedIn", false);
        editor.remove("IsVerified");
        editor.remove("username");
        editor.remove("lastCity");
        editor.remove("lastProvince");
        editor.remove("lastCountry");
        editor.remove("userId");
        editor.remove("phone");
        editor.remove("KEY_ACCESS_TOKEN");
        editor.remove("KEY_REFRESH_TOKEN");
        editor.remove("KEY_REFRESH_TOKEN_REQUIRED");
        editor.remove("KEY_PHONE_NUMBER");
        editor.remove("KEY_PROFILE_PICTURE_URL");
        editor.remove("KEY_SIGN_IN_METHOD");
        editor.remove("KEY_BIRTH_DAY");
        editor.remove("KEY_FULL_NAME");
        editor.remove("KEY_BIRTH_MONTH");
        editor.remove("KEY_BIRTH_YEAR");
        editor.remove("KEY_GENDER");
        editor.remove("KEY_NOTIFICATION_ACCESS_SHOWN");
        editor.remove("KEY_SERVICE_WITHOUT_NOTIFICATION_STARTED");
        editor.remove("KEY_SERVICE_WITHOUT_NOTIFICATION_WORKING");
        editor.remove("areaId");
        editor.remove("KEY_USER_HINTS");
        editor.apply();
    }

    public boolean hasPhoneNumber()
    {
        // Checks only that the key holds a string; the value itself is not examined.
        return prefs.getString("KEY_PHONE_NUMBER", null) != null;
    }

    public void setLastCity(String lastCity)
    {
        editor.putString("lastCity", lastCity);
        editor.apply();
    }

    public void setLastProvince(String lastProvince)
    {
        editor.putString("lastProvince", lastProvince);
        editor.apply();
    }

    public void setLastCountry(String lastCountry)
    {
        editor.putString("lastCountry", lastCountry);
        editor.apply();
    }

    public boolean hasAccessToken()
    {
        return prefs.getString("KEY_ACCESS_TOKEN", null) != null;
    }

    public void setSubscribedToTopics(boolean isSubscribed)
    {
        editor.putBoolean("isSubscribedToTopics", isSubscribed);
        editor.apply();
    }

    // A method to easily store a double value
    private void putDouble(final SharedPreferences.Editor edit, final String key, final Double value)
    {
        // Raw bits keep the double exact: for example, 1.0 is stored as the long
        // 0x3FF0000000000000 and decodes back to 1.0.
        edit.putLong(key, Double.doubleToRawLongBits(value));
    }

    // A method to easily retrieve a stored double value
    private Double getDouble(final SharedPreferences prefs, final String key, final Double defaultValue)
    {
        // Needed because longBitsToDouble(0) is 0.0; without this check a missing key could not
        // fall back to the caller's default.
        if ( !prefs.contains(key) )
            return defaultValue;

        return Double.longBitsToDouble(prefs.getLong(key, 0));
    }

    public void setSignInMethod(SignInMethod signInMethod)
    {
        // Saved by name through toString(), not by ordinal, so reordering SignInMethod constants
        // does not change stored values.
        editor.putString("KEY_SIGN_IN_METHOD", signInMethod.toString());
        editor.apply();
    }

    public void setAreaId(int areaId)
    {
        editor.putInt("areaId", areaId);
        editor.apply();
    }

    public Integer getAreaId()
    {
        // -1 means unset; both recognition requests pass the resulting null area id along
        // unchanged.
        int areaId = prefs.getInt("areaId", -1);
        if(areaId == -1)
            return null;
        else
            return areaId;
    }

    public void addUserHint(int hintId)
    {
        // copy the stored set, the instance returned by SharedPreferences must not be modified
        Set<String> hintIds = new HashSet<>(prefs.getStringSet("KEY_USER_HINTS", new HashSet<>()));
        // Ids are kept as decimal strings, and adding one twice leaves a single entry. For
        // example, addUserHint(3) stores "3", which hasUserHint(3) then matches.
        hintIds.add(String.valueOf(hintId));
        editor.putStringSet("KEY_USER_HINTS", hintIds);
        editor.apply();
    }

    public boolean hasUserHint(int hintId)
    {
        return prefs.getStringSet("KEY_USER_HINTS", new HashSet<>()).contains(String.valueOf(hintId));
    }

    public void markIntroShown()
    {
        editor.putBoolean("INTRO_SHOWN",true);
        editor.apply();
    }

    public void incrementLaunchCounter()
    {
        // Reads with a default of 0, so the first increment stores 1. Because apply() updates the
        // in-memory values at once, back-to-back increments each see the one before.
        int currentCount = prefs.getInt("LAUNCH_COUNTER", 0);
        editor.putInt("LAUNCH_COUNTER",currentCount+1);
        editor.apply();
    }

    public void resetLaunchCounter()
    {
        editor.putInt("LAUNCH_COUNTER",0);
        editor.apply();
    }

    public Integer getLaunchCounter()
    {
        // The -1 default turns "never counted" into null. resetLaunchCounter stores 0, so after a
        // reset this returns 0, not null.
        Integer currentCount = prefs.getInt("LAUNCH_COUNTER", -1);
        if(currentCount == -1)
            return null;
        else
            return currentCount;
    }

    public void setSubscriptionStatus(SubscriptionStatus subscriptionStatus)
    {
        editor.putInt("KEY_SUBSCRIPTION_STATUS", subscriptionStatus.ordinal());
        editor.apply();
    }

    public SubscriptionStatus getSubscriptionStatus()
    {
        // With nothing stored, the Unsubscribed ordinal is used; like getGender, this depends on
        // the enum's constant order.
        return SubscriptionStatus.values()[prefs.getInt("KEY_SUBSCRIPTION_STATUS", SubscriptionStatus.Unsubscribed.ordinal())];
    }

    /**
     * Stays false until markIntroShown; clearAll resets it, but clearUserSession does not.
     */
    public boolean isIntroShown() {
        return prefs.getBoolean("INTRO_SHOWN",false);
    }
}
