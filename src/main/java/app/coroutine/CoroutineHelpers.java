/*
 * Starts and resumes coroutine continuations through the dispatch layer, turning any failure
 * thrown along the way into a failed result on a continuation. Both start paths intercept a
 * continuation, resume it with Unit, and on any throwable hand off to resumeWithException. That
 * method delivers the failure and then rethrows it unchanged through sneakyThrow.
 */
package app.coroutine;

import app.util.Result;
import app.util.ResultKt;

import app.suspend.CoroutineUtils;

import app.dispatch.TaskDispatch;

import app.continuation.Continuation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineHelpers {
    // Resumes the continuation with the failure, then rethrows it.
    public static final <T> void resumeWithException(Continuation2<? super T> continuation2, Throwable th) {
        Result.Companion companion = Result.Companion;
        // The failure is delivered before the throw, so the continuation already holds the error
        // when the caller unwinds.
        continuation2.resumeWith(Result.wrap(ResultKt.createFailure(th)));
        throw sneakyThrow(th);
    }

    /**
     * Resumes the first continuation. If intercepting or resuming it throws, the second
     * continuation receives the failure instead.
     */
    public static final void resumeUnit(Continuation2<? super Unit> continuation2, Continuation2<?> continuation22) {
        try {
            Continuation2 c = CoroutineUtils.intercepted(continuation2);
            Result.Companion companion = Result.Companion;
            TaskDispatch.resumeCancellable$default(c, Result.wrap(Unit.INSTANCE), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(continuation22, th);
        }
    }

    /**
     * Builds a coroutine from function2 with obj as receiver and continuation2 as completion, then
     * starts it by resuming with Unit. function1 is passed on to the dispatcher unchanged.
     */
    public static final <T> void startCoroutineCancellable(Function2<Object, ? super Continuation2<? super T>, ? extends Object> function2, Object obj, Continuation2<? super T> continuation2, Function1<? super Throwable, Unit> function1) {
        try {
            Continuation2 c = CoroutineUtils.intercepted(CoroutineUtils.createCoroutine(function2, obj, continuation2));
            Result.Companion companion = Result.Companion;
            TaskDispatch.resumeCancellable(c, Result.wrap(Unit.INSTANCE), function1);
        } catch (Throwable th) {
            resumeWithException(continuation2, th);
        }
    }

    public static void startCoroutineCancellable$default(Function2 function2, Object obj, Continuation2 continuation2, Function1 function1, int mask, Object obj2) {
        // Bit value 4 of mask marks function1 as omitted, so it becomes null. Other bits are
        // ignored.
        if ((mask & 4) != 0) {
            function1 = null;
        }
        startCoroutineCancellable(function2, obj, continuation2, function1);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
