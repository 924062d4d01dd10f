package ids

/**
 * Makes the ids the SDK keeps for the device and its sessions.
 */
interface IdGenerator {
    fun generate(): String
}
