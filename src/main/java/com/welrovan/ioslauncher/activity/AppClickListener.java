/*
 * Handles a row tap by switching on kind, and casts the three untyped fields to whatever that kind
 * stores. Kind 2 expects a callback, a ContactListAdapter and a ContactViewHolder. Kind 3 expects
 * a LanguageAdapter, a LanguageViewHolder and a Language. Kind 5 expects an EventItem in first.
 * Every other kind expects a ShortcutInfo in first and a Launcher in third.
 */
package com.welrovan.ioslauncher.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;

import app.adapter.ContactListAdapter;
import app.adapter.ContactViewHolder;
import app.adapter.ItemClickCallback;
import app.adapter.LanguageAdapter;
import app.adapter.LanguageViewHolder;
import app.widget.EventItem;
import citycache.Language;
import kotlin.jvm.functions.Function1;

/**
 * Click on a row of a list, chosen by kind: 0 opens a suggested app, 2 passes a favourite contact
 * to the card's callback, 3 picks a language, 5 opens a calendar event.
 */
public final class AppClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * This form gives kind 0, which the default branch handles as an app row.
     */
    public AppClickListener(ShortcutInfo shortcutInfo, Object adapter, Launcher launcher) {
        this(shortcutInfo, adapter, launcher, 0);
    }

    public AppClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                ContactListAdapter adapter = (ContactListAdapter) second;
                // The position is read at tap time rather than bind time. It is -1 when the holder
                // is no longer bound, which the range check rejects.
                int position = ((ContactViewHolder) third).getAdapterPosition();
                if (position >= 0 && position < adapter.items.size()) {
                    ((Function1) first).invoke(adapter.items.get(position));
                }
                return;
            }
            case 3: {
                LanguageViewHolder holder = (LanguageViewHolder) second;
                LanguageAdapter.animatePress(holder.languageRow, new ItemClickCallback(holder, (LanguageAdapter) first, (Language) third));
                return;
            }
            case 5: {
                EventItem event = (EventItem) first;
                // Opens the event through its calendar content URI. NEW_TASK lets the start work
                // when the view's context is not an activity.
                Intent intent = new Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.id));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    view.getContext().startActivity(intent);
                } catch (Exception ignored) {
                    // No calendar app: the tap does nothing.
                }
                return;
            }
            default: {
                ShortcutInfo info = (ShortcutInfo) first;
                // The view is tagged with its shortcut before it is handed to the launcher's lock
                // check.
                view.setTag(info);
                ((Launcher) third).checkLockedAppFromOther(view, info.intent, info);
            }
        }
    }
}
