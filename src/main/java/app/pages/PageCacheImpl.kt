package app.pages

import app.async.AsyncLauncher
import app.consent7.StorageEntry
import app.date.CalendarDate
import app.error.DetailedException
import app.filecache.StorageAccess

public class PageCacheImpl(public val cache: StorageAccess, public val scope: AsyncLauncher) :
    WebBridge {
    /**
     * Until send is called, basePath and currentPath end with the text "null".
     */
    private var currentPage: String? = null

    public override fun open() {
        cache.removeKey(currentPath)
    }

    public override fun close() {
        cache.removeKey(currentPath)
        cache.putValue(basePath, currentPath)
    }

    public override fun send(path: String) {
        // This is set before removeOtherPages so that basePath in its filter ends in the new page.
        currentPage = path
        removeOtherPages()
    }

    public override fun lookup(path: String, key: String): String {
        val first = firstToken(key)
        // A missing value throws with the path attached, whereas fetch returns null instead.
        val values = cache.readValue(withBasePath(path) + "/" + first)
            ?: throw DetailedException(path)
        return values
    }

    public override fun register(entry: StorageEntry) {
        // Removing both the key and its values first makes a second register with the same name
        // replace the earlier entry.
        val key = withBasePath(entry.name)
        cache.removeKey(key)
        cache.removeValues(key)
        val first = firstToken(entry.host)
        // Expiry is the current time plus entry.status seconds, in epoch milliseconds; a status of
        // 3600 gives a time one hour from now.
        val time = CalendarDate().plusSeconds(entry.status).timeMillis
        val cs = CharArray(3)
        cs[1] = (0x6db2 xor 0x6d91).toChar()
        cs[0] = (cs[1].code xor 0x63).toChar()
        cs[2] = (cs[0].code xor 0x64).toChar()
        // The stored key joins the base path, entry name, host token, a fixed suffix and the
        // expiry time.
        val finalKey = key + "/" + first + String(cs).intern() + time
        cache.updateValue(finalKey, entry.value)
    }

    public override fun fetch(path: String): String? {
        val values = cache.readValues(withBasePath(path))
        val first = values?.firstOrNull()
        if (first != null) {
            // The first stored value is returned quoted, so abc becomes "abc".
            return quote(first)
        }
        return null
    }

    public override fun flush() {
        cache.removeKey(basePath)
        cache.putValue(currentPath, basePath)
        cache.removeKey(currentPath)
    }

    // Drops every stored key except the one belonging to the current page.
    private fun removeOtherPages() {
        // Removal runs through scope, so send can return before the other pages are gone.
        scope.launchCollect {
            val values = cache.readValues("")
            if (values != null) {
                values.filter { value -> value != basePath }
                    .forEach { other ->
                        cache.removeKey(other)
                    }
            }
        }
    }

    private fun quote(value: String): String = "\"" + value + "\""

    private val basePath: String
        get() {
            val cs = CharArray(6)
            cs[4] = (0xffffab96 xor 0xffffabe5).toInt().toChar()
            cs[1] = (cs[4].code xor 7).toChar()
            cs[3] = (cs[4].code xor 0x14).toChar()
            cs[2] = (cs[3].code xor 6).toChar()
            cs[0] = (cs[2].code xor 4).toChar()
            cs[5] = (cs[3].code xor 0x4a).toChar()
            return String(cs).intern() + currentPage
        }

    /**
     * Keeps the text before the first fixed one-character separator, or the whole text if it is
     * absent.
     */
    private fun firstToken(text: String): String {
        val cs = charArrayOf((0x45d2 xor 0x45f0).toChar())
        return text.substringBefore(String(cs).intern())
    }

    private fun withBasePath(path: String): String = "" + basePath + "/" + path

    private val currentPath: String
        get() {
            val cs = CharArray(14)
            cs[8] = (0x6302 xor 0x6363).toChar()
            cs[3] = (cs[8].code xor 6).toChar()
            cs[2] = (cs[3].code xor 6).toChar()
            cs[9] = (cs[8].code xor 6).toChar()
            cs[4] = (cs[3].code xor 0x14).toChar()
            cs[5] = (cs[4].code xor 0x5e).toChar()
            cs[13] = (cs[4].code xor 0x5e).toChar()
            cs[11] = (cs[8].code xor 0xf).toChar()
            cs[1] = (cs[3].code xor 0x13).toChar()
            cs[7] = (cs[2].code xor 0x15).toChar()
            cs[10] = (cs[3].code xor 0xe).toChar()
            cs[6] = (cs[2].code xor 0x12).toChar()
            cs[12] = (cs[2].code xor 6).toChar()
            cs[0] = (cs[2].code xor 4).toChar()
            return String(cs).intern() + currentPage
        }
}
