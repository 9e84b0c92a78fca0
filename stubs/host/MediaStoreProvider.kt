// Stand-in for the device's media store (a host part Robolectric lacks): a ContentProvider for the
// authority "media" with rows of _id, _data and _display_name in SQLite, serving each row's file
// (for thumbnails). As on a device, a row whose file is gone is not listed. Registered by the tests
// and the start command with Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").
package host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException

class MediaStoreProvider : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.writableDatabase
        return true
    }

    /**
     * Every row is filed under the external images URI, whatever uri is passed. Only three columns
     * exist, so any other MediaStore column makes insertOrThrow fail, unlike the platform store
     * with its many tables and columns.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues().apply { if (values != null) putAll(values) }
        val data = row.getAsString(MediaStore.MediaColumns.DATA)
        if (data != null && !row.containsKey(MediaStore.MediaColumns.DISPLAY_NAME)) {
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, File(data).name)
        }
        val id = db.insertOrThrow(TABLE, null, row)
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        dropMissingFiles()
        val (where, args) = withId(uri, selection, selectionArgs)
        return db.query(TABLE, projection, where, args, null, null, sortOrder)
    }

    /**
     * Only the row is removed and the file at _data stays, whereas deleting a media row on a
     * device also deletes its file.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = withId(uri, selection, selectionArgs)
        return db.delete(TABLE, where, args)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = withId(uri, selection, selectionArgs)
        return db.update(TABLE, values, where, args)
    }

    override fun getType(uri: Uri): String? {
        val extension = fileOf(uri)?.extension?.lowercase() ?: return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "image/$extension"
    }

    /**
     * The mode argument is ignored and the file always opens read-only, whereas the platform
     * honours write modes for items the caller may write.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = fileOf(uri)?.takeIf { it.exists() } ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /** The file of the row that [uri] (".../media/<id>") names, or null. */
    private fun fileOf(uri: Uri): File? {
        val (where, args) = withId(uri, null, null)
        if (args == null) return null
        db.query(TABLE, arrayOf(MediaStore.MediaColumns.DATA), where, args, null, null, null).use {
            return if (it.moveToFirst() && !it.isNull(0)) File(it.getString(0)) else null
        }
    }

    /** Adds "_id = <id>" to the selection when [uri] ends in a row id. */
    private fun withId(uri: Uri, selection: String?, selectionArgs: Array<String>?): Pair<String?, Array<String>?> {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return selection to selectionArgs
        val where = if (selection.isNullOrEmpty()) "_id = ?" else "($selection) AND _id = ?"
        return where to ((selectionArgs ?: emptyArray()) + id.toString())
    }

    private fun dropMissingFiles() {
        val gone = ArrayList<Long>()
        db.query(TABLE, arrayOf("_id", MediaStore.MediaColumns.DATA), null, null, null, null, null).use {
            while (it.moveToNext()) if (!it.isNull(1) && !File(it.getString(1)).exists()) gone.add(it.getLong(0))
        }
        for (id in gone) db.delete(TABLE, "_id = ?", arrayOf(id.toString()))
    }

    companion object {
        private const val TABLE = "images"
    }
}
