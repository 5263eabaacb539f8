/*
 * Keeps persistent app state in one private SharedPreferences file, reached through a lazily
 * created singleton. The access token, its expiration time, the account id and the ETP id are
 * stored as strings encrypted through EncryptionHelper and are decrypted on read. The flags, the
 * app version and the logout time are stored in plain form. The logout time drives canAutoLogin,
 * which allows auto-login only once more than NO_AUTO_LOGIN_DELAY seconds have passed since the
 * recorded logout.
 */
package com.evsavex.crapi;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed._u6d2u6eau6f0u6f2u6d7u6f1u6fcu6f4u6eeu6dbu6dcu6dc;
import unnamed._u6d7_u6f5u6e0u6c1u6d3u6cbu6ea_u6cdu6e2;
import unnamed._u6d7u6e6u6df_u6ee_u6eau6fcu6c4u6c9_u6f4;
import unnamed._u6d9u6fcu6edu6dcu6f7u6eau6cd_u6e5u6ed;
import unnamed._u6dau6edu6fbu6cau6c0u6ca;
import unnamed._u6e4u6dcu6dau6c7u6dfu6c6u6fc;
import unnamed._u6e8u6f2u6dbu6df;
import unnamed._u6eau6cbu6d5u6d5u6e5;
import unnamed._u6f5u6d8u6eau6e1u6ce;
import unnamed._u6f7u6ceu6dfu6e8u6d1u6cau6d1_u6c7;
import unnamed.u6c7__u6d5u6ceu6c7_u6c3u6dcu6eau6e2;
import unnamed.u6c8u6e7u6e1u6cau6fau6e7u6ffu6ce;
import unnamed.u6c8u6edu6d8u6eeu6ecu6eau6e3u6d7u6edu6e8u6e3u6ecu6c7u6c0;
import unnamed.u6cfu6ebu6d5u6c8u6fa_u6e5u6d1u6d5u6d6_u6f3u6ffu6cf;
import unnamed.u6efu6c9u6c2u6dcu6ceu6d6u6e1u6f3u6fcu6d3u6e8;
import unnamed.u6fau6c8u6dau6f8u6dau6efu6fau6c4u6d0u6ffu6cb;

public final class StorageManager
{
    private static final String PREF_NAME = "Crunchyroll";
    private static final String ACCOUNT_ID_KEY = "ACCOUNT_ID";
    private static final String APP_IS_RUNNING_KEY = "APP_IS_RUNNING";
    private static final String APP_VERSION_KEY = "APP_VERSION";
    private static final String ACCESS_TOKEN_KEY = "ACCESS_TOKEN";
    private static final String ACCESS_EXPIRATION_TIME_KEY = "EXPIRATION_TIME";
    private static final String ETP_ID_KEY = "ETP_ID";
    private static final String AUTH_FLOW_KEY = "AUTH_FLOW";
    private static final String LOGOUT_TIME_KEY = "LOGOUT_TIME";

    public static final long UNKNOWN_ACCOUNT_ID = 0L;
    public static final int UNKNOWN_VERSION = 0;
    /**
     * Measured in seconds: 60 * 60 * 24 = 86400.
     */
    public static final int NO_AUTO_LOGIN_DELAY = 60 * 60 * 24; // 24 hours
    /**
     * With this as the logout time, canAutoLogin is true, because the milliseconds since the epoch
     * are far above one day.
     */
    public static final long UNKNOWN_LOGOUT_TIME = 0L;

    private final SharedPreferences preferences;

    /**
     * Created on the first getInstance call and shared afterwards; the context passed on later
     * calls is ignored.
     */
    private static StorageManager instance;

    private StorageManager(Context context)
    {
        preferences = context.getSharedPreferences(_u6dau6edu6fbu6cau6c0u6ca._ۖۂۑۤۼۢ۳ۥۆۓ۷(6242), Context.MODE_PRIVATE);
    }

    private String getDecryptedValue(String key)
    {
        String value = preferences.getString(key, null);
        if (value != null)
            return EncryptionHelper.decrypt(value);
        // null when the key is absent, and decrypt also returns null when it fails, so callers see
        // missing and unreadable values the same way.
        return value;
    }

    public static StorageManager getInstance(Context context)
    {
        if (instance == null)
            instance = new StorageManager(context);
        return instance;
    }

    private long getLogoutTime()
    {
        return preferences.getLong(_u6f7u6ceu6dfu6e8u6d1u6cau6d1_u6c7._ۻ۰__ۣ(6380), UNKNOWN_LOGOUT_TIME);
    }

    private void setEncryptedValue(String key, String value)
    {
        // If encrypt yields null (null input or failure), putString with null removes the key
        // instead of storing a value. apply writes asynchronously.
        preferences.edit().putString(key, EncryptionHelper.encrypt(value)).apply();
    }

    private void setLogoutTime(long value)
    {
        // commit writes synchronously, so the time is persisted before this returns, unlike the
        // apply calls used for encrypted values.
        preferences.edit().putLong(_u6e8u6f2u6dbu6df.یې۸ۄۍێۆ۰۳ۢ۶۴(6380), value).commit();
    }

    public boolean canAutoLogin()
    {
        // The millisecond difference divided by 1000 gives whole seconds, compared strictly. A
        // logout 3,600,000 ms ago gives 3600, not above 86400, so false; after 90,000,000 ms it
        // gives 90000, so true.
        return ((System.currentTimeMillis() - getLogoutTime()) / 1000 > NO_AUTO_LOGIN_DELAY);
    }

    public void clear()
    {
        // Only these three entries are removed; any other stored key is left as it is.
        String[] keys = {
                _u6d2u6eau6f0u6f2u6d7u6f1u6fcu6f4u6eeu6dbu6dcu6dc._۱_ہ۴۲ێۂۀ۲(6381),
                _u6d7u6e6u6df_u6ee_u6eau6fcu6c4u6c9_u6f4._ۻ۰__ۣ(6393),
                _u6e4u6dcu6dau6c7u6dfu6c6u6fc.ۺ۷۴(6394)
        };
        SharedPreferences.Editor editor = preferences.edit();
        for (String key: keys)
            editor.remove(key);
        // One commit applies all removals synchronously.
        editor.commit();
    }

    public long getAccessExpirationTime()
    {
        long accessExpirationTime = 0L;
        String value = getDecryptedValue(_u6f5u6d8u6eau6e1u6ce._۪ۿ۲۲ۿ_ېۤې۱ۃۍ(6396));
        // Stays 0 when the value is missing or unreadable; parseLong throws NumberFormatException
        // if the decrypted text is not a number.
        if (value != null)
            accessExpirationTime = Long.parseLong(value);
        return accessExpirationTime;
    }

    public String getAccessToken()
    {
        return getDecryptedValue(u6efu6c9u6c2u6dcu6ceu6d6u6e1u6f3u6fcu6d3u6e8.ۿۀۅ(6381));
    }

    public long getAccountId()
    {
        long accountId = UNKNOWN_ACCOUNT_ID;
        String value = getDecryptedValue(_u6eau6cbu6d5u6d5u6e5._ۻ۰__ۣ(6393));
        // Missing or unreadable values give UNKNOWN_ACCOUNT_ID; non-numeric decrypted text makes
        // parseLong throw.
        if (value != null)
            accountId = Long.parseLong(value);
        return accountId;
    }

    public int getAppVersion()
    {
        return preferences.getInt(u6c8u6e7u6e1u6cau6fau6e7u6ffu6ce.ۥ۵ۿ_ۆ۹(6414), UNKNOWN_VERSION);
    }

    public String getETPId()
    {
        return getDecryptedValue(_u6d7u6e6u6df_u6ee_u6eau6fcu6c4u6c9_u6f4._ۖۂۑۤۼۢ۳ۥۆۓ۷(6394));
    }

    public boolean isAppRunning()
    {
        // false when the flag has never been written.
        return preferences.getBoolean(_u6d2u6eau6f0u6f2u6d7u6f1u6fcu6f4u6eeu6dbu6dcu6dc.ۥ۵ۿ_ۆ۹(6415), false);
    }

    public boolean isInAuthFlow()
    {
        return preferences.getBoolean(_u6f5u6d8u6eau6e1u6ce.ۥ۵ۿ_ۆ۹(6416), false);
    }

    public void resetLogoutTime()
    {
        setLogoutTime(UNKNOWN_LOGOUT_TIME);
    }

    public void setAccessExpirationTime(long expirationTime)
    {
        setEncryptedValue(u6fau6c8u6dau6f8u6dau6efu6fau6c4u6d0u6ffu6cb._۪ۿ۲۲ۿ_ېۤې۱ۃۍ(6396), Long.toString(expirationTime));
    }

    public void setAccessToken(String accessToken)
    {
        setEncryptedValue(u6c8u6edu6d8u6eeu6ecu6eau6e3u6d7u6edu6e8u6e3u6ecu6c7u6c0._ۣۨێ۵۪ۡۋۢ(6381), accessToken);
    }

    public void setAccountId(long accountId)
    {
        setEncryptedValue(u6c7__u6d5u6ceu6c7_u6c3u6dcu6eau6e2.ۥ۵ۿ_ۆ۹(6393), Long.toString(accountId));
    }

    public void setAppRunning(boolean enabled)
    {
        // Written with commit so the flag is on disk before this returns; setAppVersion and
        // setInAuthFlow use apply instead.
        preferences.edit().putBoolean(u6cfu6ebu6d5u6c8u6fa_u6e5u6d1u6d5u6d6_u6f3u6ffu6cf._۱_ہ۴۲ێۂۀ۲(6415), enabled).commit();
    }

    public void setAppVersion(int value)
    {
        preferences.edit().putInt(u6cfu6ebu6d5u6c8u6fa_u6e5u6d1u6d5u6d6_u6f3u6ffu6cf.یې۸ۄۍێۆ۰۳ۢ۶۴(6414), value).apply();
    }

    public void setETPId(String etpId)
    {
        setEncryptedValue(_u6d9u6fcu6edu6dcu6f7u6eau6cd_u6e5u6ed._۪ۿ۲۲ۿ_ېۤې۱ۃۍ(6394), etpId);
    }

    public void setInAuthFlow(boolean enabled)
    {
        preferences.edit().putBoolean(_u6d7_u6f5u6e0u6c1u6d3u6cbu6ea_u6cdu6e2._۲_ۑۤ۶_ۯ_ۿۭۙ(6416), enabled).apply();
    }

    public void setLogoutTime()
    {
        setLogoutTime(System.currentTimeMillis());
    }
}
