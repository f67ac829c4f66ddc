/*
 * Fetches contacts through ContactsHelper and swaps them into the shared
 * ContactsRepository.allContacts list, run as a suspend block that is handed a CoroutineScope.
 */
package citycache

import android.content.Context
import app.icons.ContactsHelper
import kotlinx.coroutines.CoroutineScope

/** Loads the device contacts into [ContactsRepository.allContacts]; started as a coroutine block. */
class CityCacheLoader(private val context: Context) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val contacts = ContactsHelper.loadContacts(context)

        // Locking on the list makes the clear and the refill one step for any code that also
        // synchronizes on that list, so such code never sees it empty or half filled.
        synchronized(ContactsRepository.allContacts) {
            ContactsRepository.allContacts.clear()
            ContactsRepository.allContacts.addAll(contacts)
        }
    }
}
