/*
 * Wraps a socket factory from a freshly initialized SSLContext and forwards every createSocket
 * overload and cipher-suite query to it. Each socket the delegate returns passes through
 * applyProtocols, which limits an SSLSocket to the protocols given at construction, so callers get
 * that limit whichever overload they use.
 */
package app.net

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class TlsSocketFactory(
    @JvmField val protocols: Array<String>
) : SSLSocketFactory() {

    /**
     * Assigned once in init and read by every override, so it is ready before any socket can be
     * created.
     */
    @JvmField
    val delegate: SSLSocketFactory

    init {
        // Protocol name for the SSLContext, assembled at runtime
        val protocolChars = CharArray(3)
        // Indexes 0 and 1 are computed from index 2, so index 2 must be set first.
        protocolChars[2] = (0xecf0 xor 0xeca3).toChar()
        protocolChars[0] = (protocolChars[2].code xor 7).toChar()
        protocolChars[1] = (protocolChars[2].code xor 0x1f).toChar()
        val tlsContext = SSLContext.getInstance(protocolChars.concatToString().intern())
        // Null arguments make the context use the default key managers, trust managers and random
        // source.
        tlsContext.init(null, null, null)
        delegate = tlsContext.socketFactory
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        val s = delegate.createSocket(socket, host, port, autoClose)
        return applyProtocols(s)
    }

    override fun createSocket(host: String, port: Int): Socket {
        val s = delegate.createSocket(host, port)
        return applyProtocols(s)
    }

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        val s = delegate.createSocket(host, port, localHost, localPort)
        return applyProtocols(s)
    }

    override fun createSocket(host: InetAddress, port: Int): Socket {
        val s = delegate.createSocket(host, port)
        return applyProtocols(s)
    }

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        val s = delegate.createSocket(address, port, localAddress, localPort)
        return applyProtocols(s)
    }

    override fun createSocket(): Socket {
        val s = delegate.createSocket()
        return applyProtocols(s)
    }

    /**
     * Non-SSL sockets pass through unchanged. For an SSLSocket, the whole protocols array replaces
     * its enabled set, and setEnabledProtocols rejects names the socket does not support.
     */
    fun applyProtocols(socket: Socket): Socket {
        if (socket is SSLSocket) {
            socket.enabledProtocols = protocols
        }
        return socket
    }
}
