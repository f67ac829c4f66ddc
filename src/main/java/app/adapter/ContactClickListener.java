/*
 * Handles taps on a contact search result. Action 0 treats the item's description as a phone
 * number and runs a PhoneLookup query: on a match it opens that contact's card, and on no match or
 * any exception it calls through ContactsHelper.callContact. Any other action calls directly.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import app.icons.ContactsHelper;
import citycache.SearchResultItem;

public final class ContactClickListener implements View.OnClickListener {
    /**
     * Chosen by the caller: 0 tries to open the contact card first, and any other value goes
     * straight to calling.
     */
    public final int action;
    public final SearchResultItem model;

    public ContactClickListener(SearchResultItem searchResultItem, int i) {
        this.action = i;
        this.model = searchResultItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        SearchResultItem model = this.model;
        switch (action) {

            case 0:
                {
                    // Open the contact card for the number if it is known, otherwise call it.
                    ContactsHelper helper = ContactsHelper.INSTANCE;
                    Context context = view.getContext();
                    try {
                        // The description is URI-encoded so characters such as '+' or spaces in a
                        // number survive the filter path.
                        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                                Uri.encode(model.description));
                        // Only the contact _id is fetched, which is why getLong(0) below reads
                        // that column.
                        String[] projection = {"_id"};
                        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                        if (cursor != null && cursor.moveToNext()) {
                            long contactId = cursor.getLong(0);
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI,
                                    String.valueOf(contactId)));
                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because the
                            // view's context may not be an Activity.
                            intent.addFlags(268435456);
                            cursor.close();
                            // If no app can show the contact, nothing opens and no call is made
                            // either.
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(intent);
                            }
                        } else {
                            if (cursor != null) {
                                cursor.close();
                            }
                            ContactsHelper.callContact(model, context);
                        }
                    } catch (Exception e) {
                        ContactsHelper.callContact(model, context);
                    }
                    return;
                }

            default:
                {
                    Context context = view.getContext();
                    ContactsHelper.callContact(model, context);
                    return;
                }

        }
    }
}
