/*
 * Abstract base that holds one SdkComponents value, fixed when it is constructed.
 */
package wrapper

import app.session2.SdkComponents

internal abstract class ValueHolder constructor(val value: SdkComponents)
