/*
 * Adapts a CameraState to the CaptureResult interface. Snapshot data, timestamp and populate calls
 * are forwarded to the wrapped state. Rotation is fixed at zero, and the transform matrix is a new
 * Matrix on every call.
 */
package app.camera.core;

import android.graphics.Matrix;

import app.snapshot.CameraState;
import app.snapshot.SnapshotData;
import camera.CaptureResult;
import listeners.Listeners;

/**
 * A {@link CaptureResult} backed by a {@link CameraState}.
 */
public final class CameraWrapper implements CaptureResult {

	public final CameraState info;

	public CameraWrapper(CameraState info) {
		this.info = info;
	}

	@Override
	public SnapshotData getSnapshotData() {
		return info.getSnapshotData();
	}

	@Override
	public int getRotationDegrees() {
		return 0;
	}

	@Override
	public void populate(Listeners.Callback callback) {
		info.populate( callback );
	}

	@Override
	public long getTimestamp() {
		return info.getTimestamp();
	}

	@Override
	public Matrix getTransformMatrix() {
		// Returns a fresh Matrix each time, so a caller that modifies it does not affect later
		// calls.
		return new Matrix();
	}

	public CameraState getInfo() {
		return info;
	}
}
