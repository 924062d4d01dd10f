package files

import android.content.Context
import app.filecache.StorageAccess
import java.io.File

/**
 * Makes the file storage the response cache keeps its pages in, in the app's files directory.
 */
class FileStorageFactory {
    fun create(context: Context?): StorageAccess = FileStorage(File(context!!.filesDir, DIRECTORY))

    private companion object {
        const val DIRECTORY = "consent_files"
    }
}
