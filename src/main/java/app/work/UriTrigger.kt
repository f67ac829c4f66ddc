/*
 * Holds a Uri and a descendants flag, and compares triggers by both fields.
 */
package app.work

import android.net.Uri

class UriTrigger(
    val includeDescendants: Boolean,
    val uri: Uri
) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val that = o as UriTrigger

        return if (!(uri == that.uri)) false else includeDescendants == that.includeDescendants
    }

    /**
     * Hashes the same two fields that equals compares, uri first, so equal triggers share a hash.
     */
    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + includeDescendants.hashCode()
        return result
    }
}
