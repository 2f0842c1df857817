/*
 * Deletes everything under the app's internal and external cache folders, leaving the folders
 * themselves in place.
 */
package app.galvalor.com.galvalor.mine.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class DataCleanManager {

    /**
     * Empties the internal cache folder, and the external one when storage is mounted.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Recurses depth first: an entry's contents are removed before the entry itself, because a
     * folder cannot be deleted while it still holds files.
     */
    private static void deleteContents(File dir) {
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion;
        // a null dir is handled the same way.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
