/*
 * Downloads a skin archive into the public Downloads folder through the system DownloadManager and
 * later unpacks it under Android/data on external storage. enqueueDownload stores the adjusted
 * file name and the download id in fields that cancelDownload and extractDownloadedSkins read
 * later, so the same instance must be used and enqueueDownload must run first. Extraction drops
 * each entry's top-level folder, skips entries that would land outside the target, then deletes
 * the archive. Errors are printed and swallowed, or reported as false by extractDownloadedSkins.
 */
package app.skin.mod.core.data.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class SkinDownloader(private val context: Context) {
    /**
     * Null until a download is enqueued, and stays null if the download service is unavailable.
     */
    private var downloadId: Long? = null
    private var fileName: String = ""

    fun cancelDownload() {
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        if (downloadId != null && downloadManager != null) {
            // DownloadManager.remove stops the download and deletes any partial or finished file;
            // the id is not cleared, so repeated calls target the same download.
            downloadManager.remove(downloadId!!)
        }
    }

    fun enqueueDownload(url: String, name: String) {
        try {
            // Example: "Red Dragon.zip" becomes "Red_Dragon.zip", and that same name is both the
            // download destination and the file extraction opens.
            fileName = name.replace(" ", "_")
            val pathName = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ), fileName
            )
            // Extraction opens this exact path, so removing an older file here keeps it from
            // unpacking a previous archive.
            if (pathName.exists()) {
                pathName.delete()
            }
            val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val request =
                DownloadManager.Request(Uri.parse(url))
            request.setTitle(fileName)
            request.setDescription("Downloading skins")
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName
            )
            // If the service is null, downloadId stays null and cancelDownload does nothing.
            downloadId = dm?.enqueue(request)
        } catch (ex: Exception) {
            // A bad URL or a storage error is only printed; the caller gets no signal.
            ex.printStackTrace()
        }
    }

    @Throws(IOException::class)
    private fun unzip(zipFile: File, targetDirectory: File) {
        ZipInputStream(
            BufferedInputStream(
                FileInputStream(
                    zipFile
                )
            )
        ).use { zis ->
            var ze: ZipEntry? = null
            var count: Int
            val buffer = ByteArray(8192)
            while (zis.nextEntry.also { ze = it } != null) {
                // Remove the first level of directory from the path
                val zeName = ze!!.name
                val firstSlashIndex = zeName.indexOf('/')
                // Example: "pack/a.png" has its slash at index 4 and becomes "a.png"; "a.png" (no
                // slash), "/x" (slash first) and "pack/" (slash last) are skipped.
                if (firstSlashIndex <= 0 || firstSlashIndex >= zeName.length - 1) {
                    continue
                }

                val entryName = zeName.substring(firstSlashIndex + 1)
                val file = File(targetDirectory, entryName)
                // Skip entries that would resolve outside the target directory
                if (!file.canonicalPath.startsWith(targetDirectory.canonicalPath + File.separator)) {
                    continue
                }
                // Directory entries create themselves and file entries their parent; if mkdirs
                // fails, the throw aborts the whole extraction and extractDownloadedSkins returns
                // false.
                val dir = if (ze?.isDirectory == true) file else file.parentFile
                if (!dir.isDirectory && !dir.mkdirs()) throw FileNotFoundException(
                    "Failed to ensure directory: " + dir.absolutePath
                )
                if (ze?.isDirectory == false) FileOutputStream(file).use { fout ->
                    while (zis.read(buffer).also { count = it } != -1) {
                        fout.write(buffer, 0, count)
                    }
                }
            }
        }
    }

    fun extractDownloadedSkins(): Boolean {
        return try {
            val externalStorageDir = Environment.getExternalStorageDirectory()
            val file = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ), fileName
            )
            // Because the top-level folder is dropped, an entry like "pack/x/y" is written to
            // Android/data/x/y.
            unzip(file, File("${externalStorageDir.absolutePath}/Android/data"))
            // Reached only after unzip succeeds; on failure the archive stays in Downloads.
            file.delete()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
