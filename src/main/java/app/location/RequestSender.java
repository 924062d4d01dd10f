package app.location;

import androidx.annotation.NonNull;

import app.location2.LocationResult2;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface RequestSender {

    /**
     * Suspend-function calling form: the Result, or the suspend marker; all arguments must be
     * non-null.
     */
    Object sendRequest(@NonNull String appKey,
                       @NonNull String endpoint,
                       @NonNull String requestBody,
                       boolean verbose,
                       @NonNull Continuation<? super Result<LocationResult2>> continuation);
}
