/*
 * Serves as a coroutine exception hook that, on Android API levels 26 and 27 only, forwards an
 * exception to a handler returned by a public static no-argument method of Thread found by
 * reflection. The method lookup is cached in _preHandler, so reflection runs on first use and its
 * result is reused by later calls. On any other API level, or when the lookup or the call yields
 * no UncaughtExceptionHandler, handleException does nothing.
 */
package app.dispatch3;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import app.coroutines.EventConfig;

public final class ThreadExceptionHandler extends AbstractCoroutineContextElement implements EventConfig {
   // Holds "this" until the lookup has run, then the found method or null
   private volatile Object _preHandler = this;

   public ThreadExceptionHandler() {
      super(EventConfig.KEY);
   }

   @Override
   public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
      int sdk = Build.VERSION.SDK_INT;
      // The bounds admit exactly API 26 and 27; for example, sdk 28 fails the strict check sdk <
      // 28 and returns at once.
      if (26 <= sdk && sdk < 28) {
         Method method = this.findStaticHandlerMethod();
         Object result;
         if (method != null) {
            // A null receiver is allowed because only a static method is ever cached; the result
            // is untyped, so it is checked below before use.
            result = method.invoke((Object) null);
         } else {
            result = null;
         }

         Thread.UncaughtExceptionHandler handler = null;
         if (result instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler) result;
         }

         // When the method is missing, returns null or returns some other type, the exception is
         // not forwarded and the method returns quietly.
         if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), exception);
         }

      }
   }

   /**
    * "this" marks "not looked up yet" because null is a real cached result meaning "no usable
    * method". Two threads may both run the lookup on first use, but both store the same outcome,
    * and volatile makes the write visible.
    */
   public final Method findStaticHandlerMethod() {
      Object cached = this._preHandler;
      if (cached != this) {
         return (Method) cached;
      }
      Method method = null;
      try {
         Class<Thread> threadClass = Thread.class;
         char[] cs = new char[30];
         cs[16] = (char) (0xffffafd8 ^ 0xffffafac);
         cs[17] = (char) (cs[16] ^ 0x1d);
         cs[13] = (char) (cs[16] ^ 0x17);
         cs[9] = (char) (cs[13] ^ 0xb);
         cs[1] = (char) (cs[13] ^ 6);
         cs[11] = (char) (cs[16] ^ 0x31);
         cs[2] = (char) (cs[1] ^ 0x11);
         cs[7] = (char) (cs[1] ^ 0x10);
         cs[18] = (char) (cs[1] ^ 0xa);
         cs[3] = (char) (cs[2] ^ 0x21);
         cs[15] = (char) (cs[17] ^ 0x19);
         cs[19] = (char) (cs[9] ^ 6);
         cs[23] = (char) (cs[2] ^ 0x3c);
         cs[4] = (char) (cs[17] ^ 7);
         cs[10] = (char) (cs[1] ^ 0x11);
         cs[21] = (char) (cs[11] ^ 0x37);
         cs[6] = (char) (cs[17] ^ 8);
         cs[27] = (char) (cs[18] ^ 3);
         cs[20] = (char) (cs[9] ^ 0x38);
         cs[5] = (char) (cs[9] ^ 0xb);
         cs[12] = (char) (cs[27] ^ 0x14);
         cs[26] = (char) (cs[7] ^ 0x11);
         cs[29] = (char) (cs[5] ^ 0x11);
         cs[25] = (char) (cs[26] ^ 0xa);
         cs[28] = (char) (cs[13] ^ 6);
         cs[22] = (char) (cs[13] ^ 6);
         cs[14] = (char) (cs[4] ^ 0xb);
         cs[0] = (char) (cs[20] ^ 0x37);
         cs[8] = (char) (cs[23] ^ 0x2f);
         cs[24] = (char) (cs[3] ^ 0x34);
         // A null parameter-type array asks for a method with no parameters; any failure, such as
         // NoSuchMethodException, is caught and leaves method null.
         Method declaredMethod = threadClass.getDeclaredMethod(new String(cs).intern(), (Class[]) null);
         // A method that is not both public and static is rejected, so null is cached instead.
         if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
            method = declaredMethod;
         }
      } catch (Throwable e) {
      }
      // Written after the try, so a failed lookup is cached too and never retried.
      this._preHandler = method;
      return method;
   }
}
