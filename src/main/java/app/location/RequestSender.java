package app.location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ef.a_2;

public interface RequestSender {

    /**
     * The result may be null; all string arguments and the continuation must be non-null.
     */
    @Nullable
    Object sendRequest(@NonNull String appKey,
                       @NonNull String endpoint,
                       @NonNull String requestBody,
                       boolean verbose,
                       @NonNull a_2 continuation);
}
