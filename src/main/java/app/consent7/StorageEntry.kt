package app.consent7

/**
 * One response kept in the response cache: the entry's name, the response's tag, its lifetime in
 * seconds and its body.
 */
class StorageEntry(
    val name: String,
    val host: String,
    val status: Int,
    val value: String,
)
