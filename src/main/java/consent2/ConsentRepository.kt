package consent2

import app.net.client.LabelSet
import app.network2.HttpClient
import app.serial2.ConfigParser
import app.tracking.Tracker

/**
 * The body is empty, so every DataTransformer member must have a default implementation.
 */
class ConsentRepository(
    val settings: HttpClient,
    val storage: LabelSet,
    val service: ConfigParser,
    val tracker: Tracker
) : DataTransformer {

}
