/*
 * Starts the SDK's ServiceLocator from the provider's onCreate, which Android runs during process
 * start before Application.onCreate, so setup happens without app code calling it. Every data
 * operation throws IllegalStateException.
 */
package pellevan.saykit

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import pellevan.saykit.core.ServiceLocator

internal class SayKitContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // The cast throws ClassCastException if the context is not an Application.
        val app = context as Application
        ServiceLocator.start(app)

        // Returning true tells Android the provider loaded.
        return true
    }

    override fun getType(uri: Uri)                                        = throw IllegalStateException("Not allowed")
    override fun insert(uri: Uri, values: ContentValues?)                 = throw IllegalStateException("Not allowed")
    override fun update(uri: Uri, values: ContentValues?, where: String?, selectionArgs: Array<String>?) = throw IllegalStateException("Not allowed")
    override fun delete(uri: Uri, where: String?, selectionArgs: Array<String>?)                         = throw IllegalStateException("Not allowed")
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor?  = throw IllegalStateException("Not allowed")
}
