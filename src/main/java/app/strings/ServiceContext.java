/*
 * Each getter forwards to the shared StringDecoder under a different name, e.g. getEventHelper
 * returns getBundleCache and getServiceHelper returns getStore.
 */
package app.strings;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Base for services that reach shared helpers through one StringDecoder.
 */
public abstract class ServiceContext extends ServiceBase
    implements ServiceHost {

  public final StringDecoder context;

  public ServiceContext(StringDecoder context) {

    // A null context fails here with a NullPointerException from getAppContext, before the
    // checkNotNull below runs.
    super(context.getAppContext());

    Preconditions.checkNotNull(context);

    this.context = context;
  }

  public BundleUtils getServiceHelper() {
    return context.getStore();
  }

  public DataService getStoreHelper() {
    return context.getUploader();
  }

  public Database getConfigHelper() {
    return context.getDatabase();
  }

  public AppInfoStore getClientHelper() {
    return context.getAppInfoStore();
  }

  public AppIdentityProvider getEventHelper() {
    return context.getBundleCache();
  }

  public FileHelper getFileHelper() {
    return context.getFileHelper();
  }
}
