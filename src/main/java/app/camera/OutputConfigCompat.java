package app.camera;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * OutputConfiguration is new in SDK 24.
 */
public final class OutputConfigCompat {
  public final OutputConfigImpl impl;

  /**
   * Wraps OutputConfiguration objects and returns an OutputConfigCompat that works on
   * all devices running SDK version 24 and above. On devices running SDK version 23 and below,
   * this method will return {@code null}.
   */
  @Nullable
  public static OutputConfigCompat wrap(@Nullable Object outputConfiguration) {
    // A null input returns null before any version check.
    if (outputConfiguration == null) return null;
    OutputConfigImpl impl = null;
    // Checks run from the newest level down, so each device gets the most specific implementation.
    // Below API 24 impl stays null and null is returned.
    if (Build.VERSION.SDK_INT >= 33) {
      // The casts throw ClassCastException for anything that is not an OutputConfiguration.
      impl = OutputConfigImplApi33.wrap4((OutputConfiguration) outputConfiguration);
    } else if (Build.VERSION.SDK_INT >= 28) {
      impl = OutputConfigImplApi28.wrap3((OutputConfiguration) outputConfiguration);
    } else if (Build.VERSION.SDK_INT >= 26) {
      impl = OutputConfigImplApi26.wrap2((OutputConfiguration) outputConfiguration);
    } else if (Build.VERSION.SDK_INT >= 24) {
      impl = OutputConfigImplApi24.wrap((OutputConfiguration) outputConfiguration);
    }

    if (impl == null) return null;
    return new OutputConfigCompat(impl);
  }

  /**
   * Sets the stream use case on the implementation.
   *
   * @param useCase the stream use case to be set.
   */
  public void setStreamUseCase(long useCase) {
    impl.setStreamUseCase(useCase);
  }

  /**
   * Add a surface to this OutputConfigurationCompat.
   */
  public void addSurface(@NonNull Surface surface) {
    impl.addSurface(surface);
  }

  /**
   * Enable multiple surfaces sharing the same OutputConfigurationCompat
   */
  public void enableSurfaceSharing() {
    impl.enableSurfaceSharing();
  }

  /**
   * Set physical camera id.
   */
  public void setPhysicalCameraId(@Nullable String physicalCameraId) {
    impl.setPhysicalCameraId(physicalCameraId);
  }

  /**
   * Get physical camera id.
   */
  @Nullable
  public String getPhysicalCameraId() {
    return impl.getPhysicalCameraId();
  }

  /**
   * Get the surface used by this OutputConfigurationCompat.
   */
  @Nullable
  public Surface getSurface2() {
    return impl.getSurface();
  }

  @Nullable
  public Object getOutputConfiguration() {
    return impl.getOutputConfiguration();
  }

  public OutputConfigCompat(@NonNull OutputConfigImpl impl) {
    this.impl = impl;
  }

  /**
   * Follows the same ladder as wrap, but below API 24 it falls back to OutputConfigImplBase with
   * only the surface instead of returning null; surfaceGroupId is then dropped.
   */
  public OutputConfigCompat(int surfaceGroupId, @NonNull Surface surface) {
    OutputConfigImpl impl;
    if (Build.VERSION.SDK_INT >= 33) {
      impl = new OutputConfigImplApi33(surfaceGroupId, surface);
    } else if (Build.VERSION.SDK_INT >= 28) {
      impl = new OutputConfigImplApi28(surfaceGroupId, surface);
    } else if (Build.VERSION.SDK_INT >= 26) {
      impl = new OutputConfigImplApi26(surfaceGroupId, surface);
    } else if (Build.VERSION.SDK_INT >= 24) {
      impl = new OutputConfigImplApi24(surfaceGroupId, surface);
    } else {
      impl = new OutputConfigImplBase(surface);
    }
    this.impl = impl;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof OutputConfigCompat)) return false;
    // Compares impls only; hashCode uses the same impl, so the two stay consistent.
    return impl.equals(((OutputConfigCompat) other).impl);
  }

  @Override
  public int hashCode() {
    return impl.hashCode();
  }

  /**
   * Implemented once per API level; each level overrides only what changed for it.
   */
  public interface OutputConfigImpl {
    void setStreamUseCase(long streamUseCase);
    void addSurface(@NonNull Surface surface);
    void enableSurfaceSharing();
    void setPhysicalCameraId(@Nullable String physicalCameraId);
    @Nullable
    String getPhysicalCameraId();
    @Nullable
    Surface getSurface();
    @Nullable
    Object getOutputConfiguration();
  }
}
