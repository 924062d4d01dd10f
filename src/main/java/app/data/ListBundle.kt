/*
 * Carries three lists and a ConsentSettings2 as one value; destructuring yields first, config,
 * second, third.
 */
package app.data

import app.model.ConsentSettings2
import app.model.ServiceConfig

data class ListBundle(
    val first: List<ServiceConfig>,
    val config: ConsentSettings2,
    val second: List<ServiceConfig>,
    val third: List<ServiceConfig>
)
