package citycache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;

/**
 * The device contacts for search: loaded once READ_CONTACTS is granted and reloaded by the
 * content observer when contacts change.
 */
public abstract class ContactsRepository {

    public static ContactsObserver contentObserver;
    public static final ArrayList listeners = new ArrayList();
    public static final ArrayList<SearchResultItem> allContacts = new ArrayList<>();

    public static void loadContacts(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns early when an observer already exists or when READ_CONTACTS is not granted.
        if (contentObserver != null || ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") != 0) {
            return;
        }
        ContactsObserver contactsObserver = new ContactsObserver(context, new Handler(Looper.getMainLooper()));
        // The observer is stored before registering. If registration throws, later calls still
        // return early and never retry.
        contentObserver = contactsObserver;
        try {
            // true also reports changes to descendant URIs of the contacts URI.
            context.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactsObserver);
        } catch (Throwable unused) {
        }
        // The first load runs even when registration failed.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CityCacheLoader(context));
    }
}
