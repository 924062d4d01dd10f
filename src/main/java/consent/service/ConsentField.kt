/*
 * Asks the consent server for one path with the given id and version pairs and headers, and
 * gives back its answer.
 */
package consent.service

import consent.StringPair

interface ConsentField {
    suspend fun sendRequest(path: String, pairs: List<StringPair>, headers: Map<String, String>): Any?
}
