package citycache;

import app.core.q3_2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import com.google.android.gms.internal.consent_sdk.j0_2;

import fd.e1_2;
import fd.q0_2;

import he.b_2;

import ld.d_2;
import ld.e_2;

import java.util.ArrayList;

public abstract class ContactsObserverManager {

    public static ContactsObserver observer;
    public static final ArrayList listeners = new ArrayList();

    public static void register(Context context) {
        j0_2.n(context, "context");
        // Returns early when an observer already exists or when q3_2.m does not return 0 for
        // READ_CONTACTS.
        if (observer != null || q3_2.m(context, "android.permission.READ_CONTACTS") != 0) {
            return;
        }
        ContactsObserver contactsObserver = new ContactsObserver(context, new Handler(Looper.getMainLooper()));
        // The observer is stored before registering. If registration throws, later calls still
        // return early and never retry.
        observer = contactsObserver;
        try {
            // true also reports changes to descendant URIs of the contacts URI.
            context.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactsObserver);
        } catch (Throwable unused) {
        }
        e_2 dispatcher = q0_2.a;
        // The first load runs even when registration failed.
        b_2.u(e1_2.a, d_2.c, null, new CityCacheLoader(context, null), 2);
    }
}
