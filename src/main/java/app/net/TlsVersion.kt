package app.net

/**
 * A TLS protocol version; toString gives the protocol name an SSLSocket takes.
 */
enum class TlsVersion(private val protocol: String) {
    TLSv1("TLSv1"),
    TLSv1_1("TLSv1.1"),
    TLSv1_2("TLSv1.2"),
    TLSv1_3("TLSv1.3");

    override fun toString(): String = protocol
}
