/*
 * Runs SkinDownloader under Robolectric with the platform DownloadManager and external storage.
 * archive writes the zip that a finished download would leave in Downloads. The tests cover name
 * handling on enqueue, where extraction puts entries under Android/data, and what a failure
 * returns and leaves behind.
 */
package app.skin.mod.core.data.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SkinDownloaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private final SkinDownloader downloader = new SkinDownloader(context);

    /**
     * enqueueDownload clears old files from this folder, and extractDownloadedSkins reads from it,
     * as the tests below expect.
     */
    private final File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    /**
     * Extraction writes here with the pack's top folder dropped, so pack/a/b.bin becomes
     * Android/data/a/b.bin.
     */
    private final File data = new File(Environment.getExternalStorageDirectory(), "Android/data");

    /** What the download of name leaves in Downloads: an archive of entries (a name ending in / is a folder). */
    private File archive(String name, String... entries) throws IOException {
        downloads.mkdirs();
        File file = new File(downloads, name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                // Folder entries get no data, and each file entry's content is its own name.
                if (!entry.endsWith("/")) zip.write(entry.getBytes());
            }
        }
        return file;
    }

    @Test
    public void theDownloadReplacesAnOldFileOfTheSameNameWithSpacesAsUnderscores() throws Exception {
        // This file is written before the enqueue, because enqueuing must delete a file already
        // named Red_Pack.zip.
        File old = archive("Red_Pack.zip", "old/file");
        downloader.enqueueDownload("http://localhost/storage/upload/files/Red%20Pack.zip", "Red Pack.zip");
        assertFalse(old.exists());
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        try (Cursor requests = manager.query(new DownloadManager.Query())) {
            requests.moveToFirst();
            // The request title is the given name with the space turned into an underscore, the
            // same name as the file it replaced.
            assertEquals("Red_Pack.zip", requests.getString(requests.getColumnIndex(DownloadManager.COLUMN_TITLE)));
        }
    }

    @Test
    public void extractionDropsTheTopFolderAndSkipsLooseAndEscapingEntries() throws Exception {
        // The download is enqueued before the archive is written, since enqueuing deletes any file
        // of that name. The archive then stands for the finished download.
        downloader.enqueueDownload("http://localhost/pack.zip", "pack.zip");
        // pack/ is the top folder, and readme has none, so it is skipped. pack/../../escaped
        // climbs out and must not be written, and pack/c/ becomes an empty folder.
        File file = archive("pack.zip", "pack/", "pack/a/b.bin", "readme", "pack/../../escaped", "pack/c/");
        assertTrue(downloader.extractDownloadedSkins());
        assertTrue(new File(data, "a/b.bin").isFile());
        assertTrue(new File(data, "c").isDirectory());
        assertFalse(new File(data, "readme").exists());
        assertFalse(new File(data, "pack").exists());
        assertFalse(new File(data.getParentFile(), "escaped").exists());
        // The archive is removed after a full unzip. The failure test below shows it stays when
        // extraction fails.
        assertFalse("deleted after a full unzip", file.exists());
    }

    @Test
    public void aFailedExtractionAnswersFalseAndKeepsTheArchive() throws Exception {
        downloader.enqueueDownload("http://localhost/missing.zip", "missing.zip");
        // Nothing was written to Downloads, so there is no archive to open.
        assertFalse("no archive", downloader.extractDownloadedSkins());

        data.mkdirs();
        // A plain file named blocked stands where pack/blocked/ must become a folder, so unpacking
        // that entry fails and the archive is kept.
        new File(data, "blocked").createNewFile();
        downloader.enqueueDownload("http://localhost/blocked.zip", "blocked.zip");
        File file = archive("blocked.zip", "pack/blocked/file");
        assertFalse("a file stands where a folder goes", downloader.extractDownloadedSkins());
        assertTrue(file.exists());
    }
}
