// Stand-in for the Flutter engine's LifecycleChannel: keeps the app state last reported.
package io.flutter.embedding.engine.systemchannels;

public class LifecycleChannel {

    private String state;

    public String getState() {
        return state;
    }

    public void appIsInactive() {
        state = "AppLifecycleState.inactive";
    }

    public void appIsResumed() {
        state = "AppLifecycleState.resumed";
    }

    public void appIsPaused() {
        state = "AppLifecycleState.paused";
    }

    public void appIsDetached() {
        state = "AppLifecycleState.detached";
    }
}
