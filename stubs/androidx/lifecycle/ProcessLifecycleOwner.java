/*
 * Counts the started and resumed activities of the current application and sends process-wide
 * start, resume, pause and stop to its observers when the first activity starts or resumes and the
 * last pauses or stops.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndroidX's ProcessLifecycleOwner, whose AAR can't be used here. It follows the
 * application's activities and tells its observers when the process is created, comes to the
 * foreground (start, resume) and leaves it (pause, stop). As in AndroidX, destroy is never sent.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {

    private static ProcessLifecycleOwner instance;

    private final Application application;
    private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;
    private int startedCount;
    private int resumedCount;

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
            // A new observer is brought up to the current state, as AndroidX does.
            for (Event event : new Event[]{Event.ON_CREATE, Event.ON_START, Event.ON_RESUME}) {
                if (event.getTargetState().compareTo(state) <= 0) dispatch(observer, event);
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }
    };

    /** One owner per application: the process's own. */
    public static ProcessLifecycleOwner get() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new ProcessLifecycleOwner(application);
        }
        return instance;
    }

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        handle(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void handle(Lifecycle.Event event) {
        state = event.getTargetState();
        for (LifecycleObserver observer : observers) dispatch(observer, event);
    }

    private void dispatch(LifecycleObserver observer, Lifecycle.Event event) {
        // Observers other than DefaultLifecycleObserver get nothing in this stub, unlike AndroidX,
        // which also delivers to LifecycleEventObserver ones.
        if (!(observer instanceof DefaultLifecycleObserver)) return;
        DefaultLifecycleObserver o = (DefaultLifecycleObserver) observer;
        switch (event) {
            case ON_CREATE: o.onCreate(this); break;
            case ON_START: o.onStart(this); break;
            case ON_RESUME: o.onResume(this); break;
            case ON_PAUSE: o.onPause(this); break;
            case ON_STOP: o.onStop(this); break;
            default: break;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedCount == 1) handle(Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (++resumedCount == 1) handle(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pause and stop go out at once here; AndroidX holds them back briefly so a configuration
        // change does not count as leaving the foreground.
        if (--resumedCount == 0) handle(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) handle(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
