/*
 * The InputMapHandler of a device that has the input-mapping service: hands the provider, the
 * remapping listener and the input context to InputMappingManager, with the games client's
 * telemetry for the reports of InputMapProvider2 and RemapListener.
 */
package app.bridge2;

import android.content.Context;

import app.bundle.Folder;
import com.google.android.libraries.play.games.internal.i6_2;
import com.google.android.libraries.play.hpe.InputMappingManager;

public final class SystemFeatureInputMapHandler implements InputMapHandler {
  public final InputMappingManager manager;
  public final i6_2 telemetry;

  public SystemFeatureInputMapHandler(Context context) {
    this.manager = new InputMappingManager(context);
    this.telemetry = new GamesClientProvider(context, PackageHelper.getInstance()).getClient();
  }

  @Override
  public final void setInputMapListener(InputMapListener listener) {
    manager.setRemappingListener(new RemapListener(listener, telemetry));
  }

  @Override
  public final void setInputConfig(Folder inputConfig) {
    manager.setInputContext(inputConfig.toProto().c());
  }

  @Override
  public final void setInputMapProvider(InputMapProvider provider) {
    manager.setMappingProvider(new InputMapProvider2(provider, telemetry));
  }
}
