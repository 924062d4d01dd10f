/*
 * Implements SdkBridgeFactory by returning a new ConsentManager for the given components and
 * options; the context argument is not used.
 */
package app.consent4

import android.content.Context
import app.consent9.SdkComponents
import com.usercentrics.sdk.UsercentricsOptions

 class BannerViewFactory : SdkBridgeFactory {

    override fun create(
        components: SdkComponents,
        options: UsercentricsOptions,
        context: Context?,
    ): SdkBridge {
        return ConsentManager(components, options)
    }
}
