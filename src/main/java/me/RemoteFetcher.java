package me;

import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization;

import kotlin.coroutines.Continuation;

public interface RemoteFetcher {
    /**
     * Suspend-function calling form: a trailing continuation, the value or the suspend marker returned.
     */
    Object fetch(String key, Continuation<? super LegalBasisLocalization> continuation);
}
