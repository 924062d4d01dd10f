package ids

import app.digest.UuidGenerator

/**
 * A new random UUID on each call.
 */
class DefaultIdGenerator : IdGenerator {
    override fun generate(): String = UuidGenerator.newUuid()
}
