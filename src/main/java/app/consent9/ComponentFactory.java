/*
 * Declares the one factory method that builds an SdkComponents bundle from SDK options and an
 * Android Context.
 */
package app.consent9;

import android.content.Context;

import com.usercentrics.sdk.UsercentricsOptions;

public interface ComponentFactory {
    SdkComponents create(UsercentricsOptions usercentricsOptions, Context context);
}
