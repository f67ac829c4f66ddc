package citycache

import android.content.Context
import app.icons.ContactsHelper

class CityCacheLoader(private val context: Context) {

    suspend fun load() {
        // Loaded before taking the lock so it isn't held during loading.
        val contacts = ContactsHelper.loadContacts(context)

        synchronized(ExitKeyListener.cityCache) {
            // Clear and refill under one lock so readers never see the cache emptied mid-swap.
            ExitKeyListener.cityCache.clear()
            ExitKeyListener.cityCache.addAll(contacts)
        }
    }
}
