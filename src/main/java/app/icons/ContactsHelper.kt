/*
 * Reads phone-number rows from the device contacts into SearchResultItem objects, with the name as
 * title and the number as description, and opens the dialer for such an item. loadContacts holds
 * the mutex for the whole query, so overlapping callers run one after another and each gets its
 * own list. callContact reads back the description that loadContacts filled in.
 */
package app.icons

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import app.core.ParcelUtil
import citycache.SearchResultItem
import kotlinx.coroutines.sync.Mutex

object ContactsHelper {

  // Serializes concurrent contact loads
  private val mutex: Mutex = Mutex()

  @JvmStatic
  fun callContact(model: SearchResultItem, context: Context?) {
    try {
      val phoneIntent = Intent(Intent.ACTION_DIAL)
      val uri = "tel:" + model.description
      phoneIntent.data = Uri.parse(uri)
      phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      // The resolveActivity check skips the start when no app handles tel: URIs, and any other
      // failure, including a null context, is swallowed.
      if (phoneIntent.resolveActivity(context!!.packageManager) != null) {
        context.startActivity(phoneIntent)
      }
    } catch (e: Exception) {
    }
  }

  suspend fun loadContacts(context: Context?): List<SearchResultItem> {
    mutex.lock(null)
    val list: MutableList<SearchResultItem> = ArrayList()
    try {
      // Without READ_CONTACTS the method returns an empty list.
      if (ParcelUtil.checkPermission(
          context,
          Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
      ) {
        val contentResolver  : ContentResolver = context!!.contentResolver!!
        // Each row of the Phone table is one number, so a contact with two numbers yields two
        // items.
        contentResolver.query(
          ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER
          ), null, null, null
        )?.use { cursor ->
          val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
          val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

          while (cursor.moveToNext()) {
            val name  : String? = if (nameIndex >= 0) cursor.getString(nameIndex) else null
            val phone : String? = if (phoneIndex >= 0) cursor.getString(phoneIndex) else null
            // A row is dropped only when both values are null or empty; if just one is present,
            // the other field keeps the SearchResultItem default.
            if (name.isNullOrEmpty() && phone.isNullOrEmpty()) {
              continue
            }
            val model = SearchResultItem()
            if (name != null) {
              model.title = name
            }
            if (phone != null) {
              model.description = phone
            }
            list.add(model)
          }
        }
      }
    } catch (ex: Throwable) {
    } finally {
      // Runs whether the scan succeeds or throws, so a failure never leaves the mutex locked, and
      // the items collected before the failure are still returned.
      mutex.unlock(null)
    }
    return list
  }
}
