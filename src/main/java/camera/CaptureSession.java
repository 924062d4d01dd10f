/*
 * Declares a capture session. createSession opens it on a CameraDevice with SessionSettings and an
 * opener callback and returns a PendingResult, and startRepeating also reports through a
 * PendingResult.
 */
package camera;

import android.hardware.camera2.CameraDevice;

import java.util.List;

import app.snapshot.SessionSettings;

import concurrent.PendingResult;

public interface CaptureSession {
    void close();

    PendingResult createSession(SessionSettings dynamicRange, CameraDevice cameraDevice,
            SessionOpener callback);

    void release();

    void setRepeatingRequest(SessionSettings dynamicRange);

    SessionSettings getConfig();

    List getSurfaces();

    PendingResult startRepeating(boolean force);

    void setSurfaces(List surfaces);
}
