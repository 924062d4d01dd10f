/*
 * Builds a TLS setup from a set of TLS versions. On construction it loads the platform's single
 * default X509 trust manager and creates a TlsSocketFactory from the version names. The init block
 * reads versionNames, which depends only on the constructor's tlsVersions. Key store, algorithm
 * and key management errors are printed and swallowed, so the lateinit fields can be left unset.
 */
package app.net

import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.EnumSet
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TlsSocketConfig(
    @JvmField val tlsVersions: EnumSet<TlsVersion>
) {
    /**
     * Assigned only in the init block. If a caught exception occurs first, reading either field
     * throws UninitializedPropertyAccessException.
     */
    lateinit var trustManager: X509TrustManager
    lateinit var socketFactory: SSLSocketFactory

    init {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            // A null KeyStore makes the factory fall back to the platform's default trusted
            // certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers

            // Only a single default X509 trust manager is supported
            check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                // The message is assembled one character at a time in a CharArray, and the trust
                // manager array's contents are appended. It is built only when the check fails,
                // and the resulting IllegalStateException is not handled by the catch clauses
                // below.
                val chars = CharArray(34)
                chars[1] = (0xffffe1ef.toInt() xor 0xffffe181.toInt()).toChar()
                chars[4] = (chars[1].code xor 0x1e).toChar()
                chars[33] = (chars[4].code xor 0x4a).toChar()
                chars[2] = (chars[4].code xor 0x15).toChar()
                chars[14] = (chars[2].code xor 4).toChar()
                chars[13] = (chars[4].code xor 0x16).toChar()
                chars[12] = (chars[13].code xor 3).toChar()
                chars[26] = (chars[1].code xor 0xf).toChar()
                chars[11] = (chars[4].code xor 0x14).toChar()
                chars[21] = (chars[4].code xor 5).toChar()
                chars[30] = (chars[33].code xor 0x5f).toChar()
                chars[6] = (chars[21].code xor 0x16).toChar()
                chars[5] = (chars[13].code xor 3).toChar()
                chars[16] = (chars[33].code xor 0x56).toChar()
                chars[17] = (chars[12].code xor 0x11).toChar()
                chars[28] = (chars[2].code xor 4).toChar()
                chars[32] = (chars[33].code xor 0x49).toChar()
                chars[24] = (chars[14].code xor 0x41).toChar()
                chars[19] = (chars[6].code xor 0x17).toChar()
                chars[20] = (chars[17].code xor 6).toChar()
                chars[22] = (chars[1].code xor 0x1d).toChar()
                chars[3] = (chars[22].code xor 0xb).toChar()
                chars[18] = (chars[13].code xor 0x46).toChar()
                chars[27] = (chars[12].code xor 0xb).toChar()
                chars[23] = (chars[14].code xor 0x15).toChar()
                chars[9] = (chars[30].code xor 1).toChar()
                chars[25] = (chars[26].code xor 0xc).toChar()
                chars[7] = (chars[28].code xor 0x15).toChar()
                chars[15] = (chars[6].code xor 0x16).toChar()
                chars[0] = (chars[17].code xor 0x21).toChar()
                chars[10] = (chars[4].code xor 0x50).toChar()
                chars[31] = (chars[9].code xor 0x16).toChar()
                chars[29] = (chars[7].code xor 0x13).toChar()
                chars[8] = (chars[25].code xor 8).toChar()
                String(chars).intern() + trustManagers.contentToString()
            }
            // The cast cannot fail, because the check above has already confirmed the element
            // type.
            trustManager = trustManagers[0] as X509TrustManager

            // versionNames is recomputed on every read, so this call receives a freshly built
            // array.
            socketFactory = TlsSocketFactory(versionNames)
        } catch (exception: KeyStoreException) {
            exception.printStackTrace()
        } catch (exception: NoSuchAlgorithmException) {
            exception.printStackTrace()
        } catch (exception: KeyManagementException) {
            exception.printStackTrace()
        }
    }

    val versionNames: Array<String>
        get() {
            // The array has one slot per set member, so the loop fills every slot. EnumSet
            // iterates in enum declaration order, so two versions give a two-element array in that
            // order.
            val protocolStrings = Array(tlsVersions.size) { "" }
            var i = 0
            for (tlsVersion: TlsVersion in tlsVersions) {
                // Each protocol string is the enum constant's toString value.
                protocolStrings[i++] = tlsVersion.toString()
            }
            return protocolStrings
        }
}
