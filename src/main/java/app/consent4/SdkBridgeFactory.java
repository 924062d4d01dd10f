/*
 * Creates an SdkBridge from SDK components, UsercentricsOptions and an Android Context.
 */
package app.consent4;

import android.content.Context;

import com.usercentrics.sdk.UsercentricsOptions;

import app.consent9.SdkComponents;

public interface SdkBridgeFactory {
    SdkBridge create(SdkComponents components, UsercentricsOptions options, Context context);
}
