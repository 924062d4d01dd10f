/*
 * Supplies the default way to build SDK components, by wrapping the options and context in a
 * UsercentricsComponent.
 */
package app.consent9

import android.content.Context
import com.usercentrics.sdk.UsercentricsOptions

class DefaultManagerFactory : ComponentFactory {

    override fun create(
        options: UsercentricsOptions,
        context: Context?
    ): SdkComponents =
        UsercentricsComponent(options, context)
}
