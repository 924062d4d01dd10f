// Stand-in for the concurrency library's future callback (FutureCallback), under the name the
// code uses.
package callback;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
