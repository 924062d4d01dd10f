package consent2

import app.net.client.LabelSet
import app.network2.HttpClient
import app.serial2.ConfigParser
import app.consent11.ConsentRepository as Tracker

/**
 * The body is empty, so every ConsentMapper member must have a default implementation.
 */
class ConsentRepository(
    val settings: HttpClient,
    val storage: LabelSet,
    val service: ConfigParser,
    val tracker: Tracker
) : ConsentMapper {

}
