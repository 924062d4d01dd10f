/*
 * Binds and unbinds Android services through one shared tracker that keeps each bound
 * ServiceConnection in a concurrent map, so a later unbind can reach the connection that was
 * stored at bind time. Before binding, it checks whether the target component's package is marked
 * stopped; if so, it logs a warning and refuses to bind. Connections of type g1_2 skip the map
 * when binding and when unbinding. Callers get the tracker from getInstance, bind through
 * bindService or bindServiceWithExecutor, which both go through bindServiceInternal, and release
 * with unbind.
 */
package app.wakelock2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

import com.google.android.gms.common.internal.g1_2;
import com.google.android.gms.common.internal.Preconditions;

import io.sentry.android.core.n1_2;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import packageinfo.PackageInfoProvider;
import app.platform.PlatformCheck;

public class ConnectionTracker {
   /**
    * Holds the lazily created singleton; volatile so a thread that reads it outside the lock in
    * getInstance sees a fully constructed tracker.
    */
   public static volatile ConnectionTracker INSTANCE = null;
   /**
    * Within this class, this monitor is used only while creating INSTANCE, so at most one tracker
    * is constructed when threads race.
    */
   public static final Object LOCK = new Object();
   /**
    * Maps each tracked connection to itself as bind inserted it. Entries are added in
    * bindServiceInternal, dropped there when binding fails, and removed in unbind; the raw map
    * holds ServiceConnection keys and values.
    */
   public final ConcurrentHashMap boundConnections = new ConcurrentHashMap();

   public static ConnectionTracker getInstance() {
      // Double-checked locking: the unsynchronized null test avoids taking LOCK once the tracker
      // exists, and the second test inside the lock stops two threads that both saw null from each
      // creating a tracker.
      if(INSTANCE == null) {
         Object lock = LOCK;
         synchronized(lock) {
            if(INSTANCE == null) {
               INSTANCE = new ConnectionTracker();
            }
         }
      }

      // Reads the volatile field once into a local so that the null check and the return see the
      // same value.
      ConnectionTracker tracker = INSTANCE;
      Preconditions.checkNotNull(tracker);
      return tracker;
   }

   /**
    * Unbinds while swallowing the three listed exception types, such as the
    * IllegalArgumentException the platform throws for a connection that is not bound; any other
    * exception still reaches the caller.
    */
   public static void unbindSafely(Context context, ServiceConnection connection) {
      try {
         context.unbindService(connection);
      } catch (IllegalArgumentException ignored) {
         ;
      } catch (IllegalStateException ignored) {
         ;
      } catch (NoSuchElementException ignored) {
         ;
      }

   }

   /**
    * Returns false only for g1_2 instances and true for everything else, including null, since
    * instanceof is false for null; the result decides whether the tracking map is used.
    */
   public static boolean isNotGmsConnection(ServiceConnection connection) {
      boolean result;
      if(connection instanceof g1_2) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Uses the Executor overload of bindService only when PlatformCheck.isAtLeastQ is true and an
    * executor was given; otherwise it uses the three-argument form. The two overloads take their
    * arguments in different orders.
    */
   public static final boolean bindServiceCompat(Context context, Intent intent, ServiceConnection connection, int flags, Executor executor) {
      if(executor == null) {
         executor = null;
      }

      boolean bound;
      if(PlatformCheck.isAtLeastQ() && executor != null) {
         bound = context.bindService(intent, flags, executor, connection);
      } else {
         bound = context.bindService(intent, connection, flags);
      }

      return bound;
   }

   public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
      // Uses the context's runtime class name as the caller name for the duplicate warning and
      // passes the caller's flags through unchanged with no executor, so the three-argument
      // bindService is always taken.
      return this.bindServiceInternal(context, context.getClass().getName(), intent, connection, flags, true, (Executor)null);
   }

   public void unbind(Context context, ServiceConnection connection) {
      // A tracked connection is unbound through the value stored at bind time rather than through
      // the argument; the two can differ when an equal but distinct object is passed. Untracked
      // and g1_2 connections are unbound directly.
      if(isNotGmsConnection(connection) && this.boundConnections.containsKey(connection)) {
         try {
            unbindSafely(context, (ServiceConnection)this.boundConnections.get(connection));
         } finally {
            // Removal sits in finally so the entry is dropped even when unbindService throws an
            // exception that unbindSafely lets through.
            this.boundConnections.remove(connection);
         }
      } else {
         unbindSafely(context, connection);
      }

   }

   // The given flags are not used; 4225 is always passed on.
   public final boolean bindServiceWithExecutor(Context context, String callerName, Intent intent, ServiceConnection connection, int flags, Executor executor) {
      // The caller name given here appears only in the duplicate-connection warning.
      return this.bindServiceInternal(context, callerName, intent, connection, 4225, true, executor);
   }

   /**
    * Returns false without binding when the target package is stopped. Otherwise it records the
    * connection unless it is a g1_2, binds, and rolls the record back if binding returns false or
    * throws.
    */
   public final boolean bindServiceInternal(Context context, String callerName, Intent intent, ServiceConnection connection, int flags, boolean enabled, Executor executor) {
      ComponentName component = intent.getComponent();
      // Builds the log tag shared by both warnings in this method from a character array on every
      // call.
      char[] labelChars = new char[17];
      labelChars[12] = (char)(0xfffff1aa ^ 0xfffff1cb);
      labelChars[2] = (char)(labelChars[12] ^ 0xf);
      labelChars[10] = (char)(labelChars[12] ^ 0x35);
      labelChars[6] = (char)(labelChars[12] ^ 0x15);
      labelChars[3] = (char)(labelChars[2] ^ 0);
      labelChars[14] = (char)(labelChars[6] ^ 0x1f);
      labelChars[0] = (char)(labelChars[3] ^ 0x2d);
      labelChars[4] = (char)(labelChars[2] ^ 0xb);
      labelChars[9] = (char)(labelChars[14] ^ 5);
      labelChars[7] = (char)(labelChars[6] ^ 0x1d);
      labelChars[16] = (char)(labelChars[14] ^ 0x19);
      labelChars[11] = (char)(labelChars[14] ^ 0x19);
      labelChars[5] = (char)(labelChars[6] ^ 0x17);
      labelChars[1] = (char)(labelChars[4] ^ 0xa);
      labelChars[13] = (char)(labelChars[7] ^ 0xa);
      labelChars[8] = (char)(labelChars[11] ^ 0x1d);
      labelChars[15] = (char)(labelChars[7] ^ 0xc);
      String label = new String(labelChars).intern();

      // The labeled block lets each passing case break out to the binding code; reaching the end
      // of the block means the package is stopped.
      checkStopped: {
         // An intent without an explicit component skips the stopped check entirely.
         if(component != null) {
            String packageName = component.getPackageName();
            char[] comparedChars = this.buildChars(1304125846 + 99493097 + 68);
            new String(comparedChars).intern().equals(packageName);

            // A package that cannot be found is not treated as stopped, so binding is still
            // attempted.
            try {
               // 0x200000 is ApplicationInfo.FLAG_STOPPED
               if((PackageInfoProvider.from(context).getApplicationInfo(packageName, 0).flags & 0x200000) == 0) {
                  break checkStopped;
               }
            } catch (PackageManager.NameNotFoundException e) {
               break checkStopped;
            }

            char[] messageChars = new char[52];
            messageChars[41] = (char)(0xffffbbc0 ^ 0xffffbb85);
            messageChars[38] = (char)(messageChars[41] ^ 0xa);
            messageChars[18] = (char)(messageChars[38] ^ 0x3b);
            messageChars[42] = (char)(messageChars[41] ^ 1);
            messageChars[34] = (char)(messageChars[18] ^ 0x15);
            messageChars[44] = (char)(messageChars[18] ^ 4);
            messageChars[6] = (char)(messageChars[38] ^ 0x3b);
            messageChars[0] = (char)(messageChars[41] ^ 4);
            messageChars[8] = (char)(messageChars[6] ^ 0x10);
            messageChars[9] = (char)(messageChars[6] ^ 0x54);
            messageChars[51] = (char)(messageChars[18] ^ 0x5a);
            messageChars[45] = (char)(messageChars[34] ^ 0);
            messageChars[32] = (char)(messageChars[42] ^ 0x2a);
            messageChars[46] = (char)(messageChars[8] ^ 7);
            messageChars[10] = (char)(messageChars[45] ^ 0x15);
            messageChars[12] = (char)(messageChars[45] ^ 0x41);
            messageChars[17] = (char)(messageChars[42] ^ 0x64);
            messageChars[24] = (char)(messageChars[0] ^ 0x24);
            messageChars[23] = (char)(messageChars[46] ^ 0x10);
            messageChars[43] = (char)(messageChars[0] ^ 0x61);
            messageChars[22] = (char)(messageChars[45] ^ 0x41);
            messageChars[39] = (char)(messageChars[18] ^ 0x24);
            messageChars[49] = (char)(messageChars[18] ^ 0x13);
            messageChars[37] = (char)(messageChars[0] ^ 0x15);
            messageChars[4] = (char)(messageChars[41] ^ 0x28);
            messageChars[47] = (char)(messageChars[34] ^ 0xa);
            messageChars[40] = (char)(messageChars[8] ^ 0x34);
            messageChars[28] = (char)(messageChars[39] ^ 0x33);
            messageChars[25] = (char)(messageChars[10] ^ 6);
            messageChars[20] = (char)(messageChars[40] ^ 0x70);
            messageChars[30] = (char)(messageChars[43] ^ 0);
            messageChars[26] = (char)(messageChars[28] ^ 0x15);
            messageChars[5] = (char)(messageChars[17] ^ 0x50);
            messageChars[35] = (char)(messageChars[40] ^ 0x70);
            messageChars[36] = (char)(messageChars[9] ^ 0x73);
            messageChars[15] = (char)(messageChars[34] ^ 0xf);
            messageChars[3] = (char)(messageChars[46] ^ 6);
            messageChars[31] = (char)(messageChars[15] ^ 7);
            messageChars[27] = (char)(messageChars[22] ^ 0x49);
            messageChars[1] = (char)(messageChars[9] ^ 0x54);
            messageChars[50] = (char)(messageChars[39] ^ 0x35);
            messageChars[29] = (char)(messageChars[27] ^ 0xc);
            messageChars[21] = (char)(messageChars[12] ^ 0x41);
            messageChars[13] = (char)(messageChars[29] ^ 7);
            messageChars[16] = (char)(messageChars[18] ^ 0x10);
            messageChars[11] = (char)(messageChars[9] ^ 0x4f);
            messageChars[2] = (char)(messageChars[31] ^ 0x1d);
            messageChars[14] = (char)(messageChars[44] ^ 0x19);
            messageChars[19] = (char)(messageChars[37] ^ 0x3b);
            messageChars[33] = (char)(messageChars[11] ^ 0x4f);
            messageChars[7] = (char)(messageChars[22] ^ 0x45);
            messageChars[48] = (char)(messageChars[9] ^ 0x41);
            // Logs a warning with the shared tag and a fixed message, then reports failure to the
            // caller without ever calling bindService.
            n1_2.f(label, new String(messageChars).intern());
            return false;
         }
      }

      boolean bound;
      if(isNotGmsConnection(connection)) {
         // putIfAbsent returns the value already stored for an equal key, or null for a new key.
         // Storing the connection as both key and value lets unbind later retrieve the exact
         // object that was recorded first.
         ServiceConnection existing = (ServiceConnection)this.boundConnections.putIfAbsent(connection, connection);
         // A non-null result that is a different object means an equal connection is already
         // tracked. This only logs a formatted warning with the connection, caller name and intent
         // action, and binding still goes ahead; rebinding the identical object logs nothing.
         if(existing != null && connection != existing) {
            Object[] formatArgs = new Object[]{connection, callerName, intent.getAction()};
            char[] formatChars = new char[62];
            formatChars[28] = (char)(0xffff9332 ^ 0xffff9353);
            formatChars[19] = (char)(formatChars[28] ^ 8);
            formatChars[14] = (char)(formatChars[28] ^ 8);
            formatChars[51] = (char)(formatChars[28] ^ 0x44);
            formatChars[36] = (char)(formatChars[51] ^ 0x4c);
            formatChars[50] = (char)(formatChars[19] ^ 0x49);
            formatChars[48] = (char)(formatChars[51] ^ 0x4b);
            formatChars[35] = (char)(formatChars[19] ^ 0x1f);
            formatChars[22] = (char)(formatChars[50] ^ 0);
            formatChars[11] = (char)(formatChars[19] ^ 0);
            formatChars[10] = (char)(formatChars[50] ^ 0x42);
            formatChars[6] = (char)(formatChars[14] ^ 8);
            formatChars[7] = (char)(formatChars[10] ^ 0x16);
            formatChars[55] = (char)(formatChars[48] ^ 0x4b);
            formatChars[42] = (char)(formatChars[7] ^ 0x1a);
            formatChars[37] = (char)(formatChars[51] ^ 0x46);
            formatChars[3] = (char)(formatChars[11] ^ 5);
            formatChars[45] = (char)(formatChars[11] ^ 0x1d);
            formatChars[1] = (char)(formatChars[22] ^ 0x55);
            formatChars[33] = (char)(formatChars[42] ^ 0xb);
            formatChars[38] = (char)(formatChars[6] ^ 4);
            formatChars[9] = (char)(formatChars[50] ^ 0);
            formatChars[60] = (char)(formatChars[38] ^ 0x16);
            formatChars[18] = (char)(formatChars[28] ^ 0x16);
            formatChars[43] = (char)(formatChars[14] ^ 0xc);
            formatChars[8] = (char)(formatChars[14] ^ 0xc);
            formatChars[40] = (char)(formatChars[55] ^ 0x4a);
            formatChars[61] = (char)(formatChars[48] ^ 0x40);
            formatChars[30] = (char)(formatChars[14] ^ 0xc);
            formatChars[34] = (char)(formatChars[6] ^ 0x13);
            formatChars[54] = (char)(formatChars[42] ^ 0x4e);
            formatChars[16] = (char)(formatChars[61] ^ 0x49);
            formatChars[12] = (char)(formatChars[28] ^ 0xf);
            formatChars[32] = (char)(formatChars[30] ^ 0x36);
            formatChars[0] = (char)(formatChars[8] ^ 0x21);
            formatChars[23] = (char)(formatChars[37] ^ 0x17);
            formatChars[57] = (char)(formatChars[9] ^ 0xc);
            formatChars[2] = (char)(formatChars[51] ^ 0x55);
            formatChars[41] = (char)(formatChars[18] ^ 0x19);
            formatChars[58] = (char)(formatChars[36] ^ 0x49);
            formatChars[24] = (char)(formatChars[38] ^ 0xd);
            formatChars[25] = (char)(formatChars[8] ^ 0);
            formatChars[56] = (char)(formatChars[34] ^ 1);
            formatChars[49] = (char)(formatChars[22] ^ 0x1a);
            formatChars[4] = (char)(formatChars[12] ^ 7);
            formatChars[44] = (char)(formatChars[11] ^ 0xa);
            formatChars[29] = (char)(formatChars[14] ^ 4);
            formatChars[39] = (char)(formatChars[57] ^ 0x6f);
            formatChars[20] = (char)(formatChars[9] ^ 0x54);
            formatChars[13] = (char)(formatChars[54] ^ 0x44);
            formatChars[27] = (char)(formatChars[49] ^ 0x49);
            formatChars[21] = (char)(formatChars[0] ^ 0x2c);
            formatChars[5] = (char)(formatChars[48] ^ 0xd);
            formatChars[53] = (char)(formatChars[30] ^ 0x49);
            formatChars[15] = (char)(formatChars[36] ^ 7);
            formatChars[59] = (char)(formatChars[20] ^ 0x51);
            formatChars[26] = (char)(formatChars[60] ^ 0x53);
            formatChars[17] = (char)(formatChars[37] ^ 0x43);
            formatChars[47] = (char)(formatChars[27] ^ 0x1c);
            formatChars[31] = (char)(formatChars[8] ^ 0x45);
            formatChars[46] = (char)(formatChars[9] ^ 0x49);
            formatChars[52] = (char)(formatChars[22] ^ 0x53);
            n1_2.f(label, String.format(new String(formatChars).intern(), formatArgs));
         }

         try {
            bound = bindServiceCompat(context, intent, connection, flags, executor);
            if(!bound) {
               // The two-argument remove deletes the entry only while this key still maps to a
               // value equal to the connection.
               this.boundConnections.remove(connection, connection);
               bound = false;
            }
         } catch (Throwable e) {
            // The entry is rolled back before the exception is rethrown, so a bind that throws
            // leaves no record for unbind to find.
            this.boundConnections.remove(connection, connection);
            throw e;
         }
      } else {
         // g1_2 connections bind with no map bookkeeping.
         bound = bindServiceCompat(context, intent, connection, flags, executor);
      }

      return bound;
   }

   /**
    * Fills a 22-character array in which chars[15] comes from the seed and every other entry is
    * chars[15] XORed through a chain of fixed values, so a different seed shifts every character.
    * The char cast keeps only the low 16 bits of each result.
    */
   private char[] buildChars(int seed) {
      char[] chars = new char[22];
      chars[15] = (char)(0xffff86ac ^ seed);
      chars[1] = (char)(chars[15] ^ 0);
      chars[8] = (char)(chars[15] ^ 3);
      chars[11] = (char)(chars[15] ^ 0xe);
      chars[5] = (char)(chars[1] ^ 0);
      chars[19] = (char)(chars[1] ^ 8);
      chars[21] = (char)(chars[5] ^ 0x1c);
      chars[10] = (char)(chars[8] ^ 0x42);
      chars[6] = (char)(chars[15] ^ 0);
      chars[17] = (char)(chars[11] ^ 5);
      chars[20] = (char)(chars[17] ^ 9);
      chars[18] = (char)(chars[19] ^ 0x49);
      chars[16] = (char)(chars[21] ^ 0x1a);
      chars[13] = (char)(chars[18] ^ 0x4a);
      chars[14] = (char)(chars[6] ^ 0x1d);
      chars[9] = (char)(chars[21] ^ 0x16);
      chars[0] = (char)(chars[1] ^ 0xc);
      chars[4] = (char)(chars[5] ^ 8);
      chars[12] = (char)(chars[1] ^ 1);
      chars[7] = (char)(chars[15] ^ 8);
      chars[2] = (char)(chars[8] ^ 1);
      chars[3] = (char)(chars[18] ^ 0);
      return chars;
   }

}
