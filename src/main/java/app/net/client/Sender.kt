package app.net.client

/**
 * Sends one report whose answer nobody waits for.
 */
interface Sender {
    fun send(destination: String)
}
