/*
 * Loads a named class from the Google Play services remote context, creates an instance of it, and
 * hands that instance as an IBinder to a subclass's wrapBinder, caching whatever wrapBinder
 * returns. The first successful call to loadService does the loading. Later calls return the
 * cached object without using the context. Each failure (no remote context, class not found,
 * cannot instantiate, no access) becomes a ServiceLoadException carrying a message built at
 * runtime and, where there is one, the underlying cause.
 */
package service.binder;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.internal.Preconditions;

public abstract class BinderServiceLoader {
  /**
   * Fully qualified class name that is looked up in the remote context's class loader.
   */
  public final String interfaceName;
  /**
   * Holds the result of wrapBinder. It stays null until a load succeeds with a non-null result.
   */
  public Object cachedService;

  public BinderServiceLoader(String name) {
    this.interfaceName = name;
  }

  /**
   * The context is used only on the first call, or when the cache is still null.
   */
  public final Object loadService(Context context) throws ServiceLoadException {
    // If wrapBinder returned null earlier, this check repeats the whole lookup on the next call.
    if (cachedService == null) {
      final Class<?> serviceClass;
      Preconditions.checkNotNull(context);
      // A null remote context means the Play services code could not be reached, so loading stops
      // here.
      final Context gmsContext = GooglePlayServicesUtilLight.getRemoteContext(context);
      if (gmsContext == null) {
        // The exception message is assembled char by char through XOR chains. Each entry depends
        // on one assigned above it, so reordering these lines changes the text.
        char[] chars = new char[29];
        chars[6] = (char) (0x2e5c ^ 0x2e32);
        chars[8] = (char) (chars[6] ^ 0x1a);
        chars[4] = (char) (chars[6] ^ 0xa);
        chars[22] = (char) (chars[6] ^ 1);
        chars[28] = (char) (chars[6] ^ 0x40);
        chars[13] = (char) (chars[4] ^ 0x44);
        chars[20] = (char) (chars[4] ^ 0x44);
        chars[3] = (char) (chars[22] ^ 3);
        chars[23] = (char) (chars[4] ^ 0xa);
        chars[1] = (char) (chars[8] ^ 0x1b);
        chars[21] = (char) (chars[8] ^ 0x17);
        chars[18] = (char) (chars[23] ^ 0x1a);
        chars[26] = (char) (chars[21] ^ 0x1b);
        chars[19] = (char) (chars[18] ^ 0x11);
        chars[0] = (char) (chars[6] ^ 0x2d);
        chars[16] = (char) (chars[3] ^ 1);
        chars[7] = (char) (chars[23] ^ 1);
        chars[15] = (char) (chars[1] ^ 0xa);
        chars[9] = (char) (chars[21] ^ 0x43);
        chars[5] = (char) (chars[7] ^ 0x4f);
        chars[11] = (char) (chars[9] ^ 0x45);
        chars[17] = (char) (chars[26] ^ 0x17);
        chars[25] = (char) (chars[16] ^ 8);
        chars[27] = (char) (chars[19] ^ 0x11);
        chars[14] = (char) (chars[5] ^ 0x52);
        chars[24] = (char) (chars[17] ^ 0x1b);
        chars[2] = (char) (chars[1] ^ 0x1a);
        chars[12] = (char) (chars[28] ^ 0x5a);
        chars[10] = (char) (chars[21] ^ 4);
        String message = new String(chars).intern();
        throw new ServiceLoadException(message);
      }
      // Loading through this class loader finds classes shipped in the remote package, not in the
      // calling app.
      final ClassLoader classLoader = gmsContext.getClassLoader();
      try {
        serviceClass = classLoader.loadClass(interfaceName);
        // newInstance needs an accessible no-argument constructor. An instance that is not an
        // IBinder makes the cast throw ClassCastException, which none of the handlers below catch,
        // so it reaches the caller.
        cachedService = wrapBinder((IBinder) serviceClass.newInstance());
      } catch (ClassNotFoundException e) {
        // The message is built the same way as above, and the ClassNotFoundException is kept as
        // the cause.
        char[] chars = new char[29];
        chars[8] = (char) (0x3328 ^ 0x335c);
        chars[27] = (char) (chars[8] ^ 7);
        chars[12] = (char) (chars[27] ^ 0x12);
        chars[3] = (char) (chars[27] ^ 0x1f);
        chars[10] = (char) (chars[27] ^ 0x1f);
        chars[24] = (char) (chars[8] ^ 0x18);
        chars[7] = (char) (chars[10] ^ 3);
        chars[13] = (char) (chars[10] ^ 8);
        chars[2] = (char) (chars[27] ^ 6);
        chars[9] = (char) (chars[27] ^ 0x53);
        chars[16] = (char) (chars[9] ^ 0x52);
        chars[14] = (char) (chars[13] ^ 0x44);
        chars[0] = (char) (chars[14] ^ 0x63);
        chars[20] = (char) (chars[12] ^ 0xe);
        chars[23] = (char) (chars[24] ^ 0xf);
        chars[26] = (char) (chars[0] ^ 0x30);
        chars[17] = (char) (chars[12] ^ 4);
        chars[25] = (char) (chars[26] ^ 0x12);
        chars[4] = (char) (chars[16] ^ 0x16);
        chars[28] = (char) (chars[10] ^ 0x42);
        chars[22] = (char) (chars[27] ^ 0x53);
        chars[15] = (char) (chars[16] ^ 0x11);
        chars[6] = (char) (chars[10] ^ 2);
        chars[1] = (char) (chars[12] ^ 0xe);
        chars[5] = (char) (chars[12] ^ 0x41);
        chars[19] = (char) (chars[24] ^ 0x18);
        chars[18] = (char) (chars[12] ^ 0);
        chars[21] = (char) (chars[23] ^ 0x11);
        chars[11] = (char) (chars[18] ^ 0xe);
        String message = new String(chars).intern();
        throw new ServiceLoadException(message, e);
      } catch (InstantiationException e) {
        // The message is built from its own XOR chain. The InstantiationException raised by
        // newInstance is kept as the cause.
        char[] chars = new char[30];
        chars[9] = (char) (0xfffffe32 ^ 0xfffffe12);
        chars[3] = (char) (chars[9] ^ 0x4c);
        chars[5] = (char) (chars[9] ^ 0);
        chars[15] = (char) (chars[5] ^ 0x4e);
        chars[18] = (char) (chars[15] ^ 0xf);
        chars[13] = (char) (chars[15] ^ 0x1a);
        chars[0] = (char) (chars[15] ^ 0x2d);
        chars[10] = (char) (chars[9] ^ 0x49);
        chars[11] = (char) (chars[3] ^ 2);
        chars[7] = (char) (chars[13] ^ 0x1b);
        chars[29] = (char) (chars[15] ^ 0x40);
        chars[17] = (char) (chars[9] ^ 0x49);
        chars[16] = (char) (chars[17] ^ 0x1d);
        chars[8] = (char) (chars[9] ^ 0x54);
        chars[6] = (char) (chars[10] ^ 7);
        chars[14] = (char) (chars[29] ^ 0x4f);
        chars[21] = (char) (chars[0] ^ 0x63);
        chars[25] = (char) (chars[11] ^ 0xf);
        chars[24] = (char) (chars[18] ^ 4);
        chars[1] = (char) (chars[16] ^ 0x1b);
        chars[2] = (char) (chars[21] ^ 0x55);
        chars[22] = (char) (chars[14] ^ 2);
        chars[19] = (char) (chars[22] ^ 0x17);
        chars[4] = (char) (chars[7] ^ 0xb);
        chars[20] = (char) (chars[14] ^ 4);
        chars[12] = (char) (chars[20] ^ 0x16);
        chars[26] = (char) (chars[29] ^ 0x5a);
        chars[27] = (char) (chars[14] ^ 0xe);
        chars[23] = (char) (chars[13] ^ 6);
        chars[28] = (char) (chars[6] ^ 0x1c);
        String message = new String(chars).intern();
        throw new ServiceLoadException(message, e);
      } catch (IllegalAccessException e) {
        // The message is built from another XOR chain. The IllegalAccessException from a
        // constructor that cannot be reached is kept as the cause.
        char[] chars = new char[25];
        chars[11] = (char) (0x5a18 ^ 0x5a7b);
        chars[0] = (char) (chars[11] ^ 0x20);
        chars[16] = (char) (chars[11] ^ 0x43);
        chars[24] = (char) (chars[0] ^ 0x6d);
        chars[18] = (char) (chars[11] ^ 0x11);
        chars[22] = (char) (chars[18] ^ 0x1d);
        chars[17] = (char) (chars[22] ^ 0xc);
        chars[20] = (char) (chars[17] ^ 2);
        chars[6] = (char) (chars[16] ^ 0x4e);
        chars[19] = (char) (chars[22] ^ 0xa);
        chars[1] = (char) (chars[19] ^ 0xa);
        chars[9] = (char) (chars[19] ^ 0x45);
        chars[15] = (char) (chars[11] ^ 0x10);
        chars[4] = (char) (chars[16] ^ 0x44);
        chars[7] = (char) (chars[4] ^ 0xb);
        chars[3] = (char) (chars[6] ^ 2);
        chars[12] = (char) (chars[1] ^ 0xc);
        chars[21] = (char) (chars[1] ^ 0x1b);
        chars[2] = (char) (chars[15] ^ 6);
        chars[13] = (char) (chars[7] ^ 0xa);
        chars[14] = (char) (chars[22] ^ 0x1c);
        chars[5] = (char) (chars[24] ^ 0xe);
        chars[8] = (char) (chars[4] ^ 0x10);
        chars[10] = (char) (chars[24] ^ 0x4f);
        chars[23] = (char) (chars[6] ^ 0x1c);
        String message = new String(chars).intern();
        throw new ServiceLoadException(message, e);
      }
    }
    // Returns the cached value. On a first successful load this is whatever wrapBinder returned,
    // which may be null.
    return cachedService;
  }

  /**
   * Subclasses turn the raw binder into the object callers use, for example a typed interface
   * proxy. The value returned here is what gets cached.
   */
  public abstract Object wrapBinder(IBinder binder);

  /**
   * A checked exception, so callers of loadService must handle every loading failure explicitly.
   */
  public static class ServiceLoadException extends Exception {
    public ServiceLoadException(String message) {
      super(message);
    }

    /**
     * Used when a reflection exception caused the failure, so its stack trace is kept.
     */
    public ServiceLoadException(String message, Throwable throwable) {
      super(message, throwable);
    }
  }
}
