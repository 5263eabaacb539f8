package com.evsavex.crapi;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import unnamed.StringLookupB;
import unnamed.StringLookupFive;
import unnamed.StringTableC;
import unnamed.StringTableD;
import unnamed.MessageStrings;
import unnamed.TooltipStrings;

/**
 * Ease the management of the Application lifecycle from the game.
 *
 * In order to use this class, it has to be declared in the AndroidManifest.xml:
 *
 *   &lt;application ... android:name=&quot;com.evsavex.crapi.CRApplication&quot;&gt;
 */
public class CRApplication extends Application implements DefaultLifecycleObserver {

    /**
     * Static, so it is shared across the process and stays null until setSegment attaches an API.
     * Every analytics call below is guarded, so lifecycle events before attachment send nothing.
     */
    private static SegmentAPI segmentAPI = null;
    /**
     * True until the first onStart. This lets onStart report the first foreground as a fresh open
     * and any later one as a return from the background.
     */
    private boolean firstStart;


    /**
     * The running flag persists through StorageManager. If it is still set when onCreate runs, the
     * previous run ended in the foreground without clearing it, so a closed event is sent for it,
     * but only when a Segment API is already attached.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Get notified about application lifecycle changes
        firstStart = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Detect whether the app is already running
        if (StorageManager.getInstance(this).isAppRunning()) {
            // App was already running: application was restarted
            if (segmentAPI != null) segmentAPI.eventTrackApplicationClosed();
        }
        else {
            // App was not running
            StorageManager.getInstance(this).setAppRunning(true);
        }
    }


    /**
     * @see DefaultLifecycleObserver
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        Log.d("CRAPI", StringLookupB.lookup(6392));
    }

    /**
     * @see DefaultLifecycleObserver
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        Log.d("CRAPI", StringTableC.resolve(6395));
        // The process owner never sends destroy, so onStop is where the running flag is cleared.
        if (segmentAPI != null) {
            // Update Segment Analytics
            segmentAPI.eventTrackApplicationClosed();
            // Update app status
            StorageManager.getInstance(this).setAppRunning(false);
        }
    }

    /**
     * @see DefaultLifecycleObserver
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        Log.d("CRAPI", MessageStrings.fetch(6410));
    }

    /**
     * @see DefaultLifecycleObserver
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        Log.d("CRAPI", StringTableD.decode(6411));
    }

    /**
     * @see DefaultLifecycleObserver
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        Log.d("CRAPI", StringLookupFive.decode(6422));
        if (segmentAPI != null) {
            // Update Segment Analytics
            segmentAPI.eventTrackApplicationOpened(!firstStart);
        }
        // Cleared even when no Segment API is attached. An API attached later therefore never sees
        // a first-open event.
        firstStart = false;
        // In the foreground again: running until the next onStop.
        StorageManager.getInstance(this).setAppRunning(true);
    }

    /**
     * @see DefaultLifecycleObserver
     */
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        Log.d("CRAPI", TooltipStrings.read(6432));
        if (segmentAPI != null) {
            // Update Segment Analytics
            segmentAPI.eventTrackApplicationBackgrounded();
        }
        // A process in the background may be ended without notice, so it no longer counts as
        // running.
        StorageManager.getInstance(this).setAppRunning(false);
    }


    /**
     * Stores the Segment API. Used to send events whenever the application's lifecycle changes.
     *
     * @param segment the API to attach.
     */
    static void setSegment(@Nullable SegmentAPI segment) {
        // Passing null detaches the API and silences all lifecycle events.
        segmentAPI = segment;
    }

}
