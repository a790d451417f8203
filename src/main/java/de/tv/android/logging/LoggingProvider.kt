/*
 * An empty content provider whose only job is to start logging when Android creates it, by handing
 * its context to initLogging; it serves no data.
 */
package de.tv.android.logging

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class LoggingProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // The context is set once the provider is attached, so the non-null assertion holds here,
        // and returning true reports a successful start.
        initLogging(context!!)
        return true
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?,
    ): Int {
        return 0
    }
}
