package app.location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.location2.LocationResult2;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface RequestSender {

    /**
     * The result may be null; all string arguments and the continuation must be non-null.
     */
    @Nullable
    Object sendRequest(@NonNull String appKey,
                       @NonNull String endpoint,
                       @NonNull String requestBody,
                       boolean verbose,
                       @NonNull Continuation<? super Result<LocationResult2>> continuation);
}
