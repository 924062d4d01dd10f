package files

import app.filecache.StorageAccess
import java.io.File

/**
 * Keeps values as files under one root: a key is a path below the root, a value a file's text,
 * and a directory's values are the names of its entries.
 */
class FileStorage(private val root: File) : StorageAccess {

    private fun fileAt(key: String): File = if (key.isEmpty()) root else File(root, key)

    override fun clearAll() {
        root.listFiles()?.forEach { it.deleteRecursively() }
    }

    override fun removeKey(str: String) {
        fileAt(str).deleteRecursively()
    }

    override fun removeValue(key: String) {
        val file = fileAt(key)
        if (file.isFile) file.delete()
    }

    override fun removeValues(key: String) {
        fileAt(key).listFiles()?.forEach { it.deleteRecursively() }
    }

    override fun updateValue(key: String, value: String) {
        val file = fileAt(key)
        file.parentFile?.mkdirs()
        file.writeText(value)
    }

    /**
     * Copies what stands under the first key to the second.
     */
    override fun putValue(key: String, value: String) {
        val source = fileAt(key)
        if (source.exists()) source.copyRecursively(fileAt(value), overwrite = true)
    }

    override fun readValue(key: String): String? {
        val file = fileAt(key)
        return if (file.isFile) file.readText() else null
    }

    override fun readValues(key: String): List<String>? = fileAt(key).list()?.sorted()
}
