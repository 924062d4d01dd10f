/*
 * Carries three lists and a ConsentSettings2 as one value; destructuring yields first, config,
 * second, third.
 */
package app.data

import app.model.ConsentSettings2

data class ListBundle(
    val first: List<Any?>,
    val config: ConsentSettings2,
    val second: List<Any?>,
    val third: List<Any?>
)
