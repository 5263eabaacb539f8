package com.evsavex.be.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The game's settings, read once from the game.properties file in the assets.
 */
public class GameProperties {
    private static final String TAG = "GameProperties";
    private static final String FILE_NAME = "game.properties";

    private static GameProperties instance;

    private final Properties properties = new Properties();

    /**
     * Get the settings, reading them on first use.
     *
     * @param context Any context of the app.
     * @return The settings.
     */
    public static GameProperties getInstance(Context context) {
        if (instance == null) {
            instance = new GameProperties(context);
        }
        return instance;
    }

    private GameProperties(Context context) {
        // A missing or unreadable file leaves every setting unset.
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            properties.load(in);
        } catch (IOException e) {
            Log.e(TAG, "Cannot read " + FILE_NAME, e);
        }
    }

    /**
     * Get a setting.
     *
     * @param key The setting's name.
     * @return The value, or null when it is not set.
     */
    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    /**
     * Get a true/false setting.
     *
     * @param key The setting's name.
     * @return True only when the value is "true", ignoring case.
     */
    public boolean getBooleanProperty(String key) {
        return Boolean.parseBoolean(getProperty(key));
    }
}
