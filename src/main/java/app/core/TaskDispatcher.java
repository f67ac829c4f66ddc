/*
 * Each instance carries a kind plus two untyped values, owner and payload, fixed at construction;
 * run() casts them to the types its branch for that kind expects, so a caller must pair each kind
 * with matching objects or the cast fails. Instances keep no state beyond those three fields. Some
 * branches only forward to another object, while others build a result and pass it on. The contact
 * search hands its matches to the dialog's main handler, and the wallpaper branch moves the
 * selection mark in the adapter and stores the choice in preferences.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.adapter.PremiumClickListener;
import app.ads.FontLoader;
import app.ads.TypefaceCallback;
import app.adapter.WallPaperAdapter;
import app.adapter.WidgetImageHolder;
import app.icons.ContactsHelper;
import app.icons.IconUtils;

import ads.appopen.AdLoadCallback;

import citycache.ContactsRepository;
import citycache.PreferenceEntry;
import citycache.SearchResultItem;

import com.android.launcher3.Launcher;
import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.activity.PendingActionRunnable;
import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog;
import com.welrovan.ioslauncher.view.BlurScreenLayout;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

// Runs one of several small deferred actions, chosen by kind.
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch that run() takes, and with it the types that owner and payload are cast
     * to.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public TaskDispatcher(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // Loop index for the branch that clears a view tag, which starts at the first view.
        int i2 = 0;
        // A kind without a branch does nothing.
        switch (i) {
            case 8: {
                TypefaceCallback fontCallback = (TypefaceCallback) this.owner;
                Typeface typeface = (Typeface) this.payload;
                ConcurrentHashMap typefaceCache = FontLoader.typefaceCache;
                fontCallback.onTypefaceLoaded(typeface);
                return;
            }
            case 9:
                Launcher.onBitmapReady((Launcher) this.owner, (Bitmap) this.payload);
                return;
            case 15:
                ((View) this.owner).animate().scaleX(1.0f).scaleY(1.0f).setDuration(140L).withEndAction(new PendingActionRunnable(this.payload, 3)).start();
                return;
            case 16: {
                PremiumClickListener clickListener = (PremiumClickListener) this.owner;
                PreferenceEntry wallpaperEntry = (PreferenceEntry) this.payload;
                WidgetImageHolder holder = clickListener.owner;
                // The adapter's previously selected check view is hidden before this holder's is
                // shown, so reselecting the same item still ends with its check mark visible.
                View selectedView = holder.adapter.getSelectedView();
                if (selectedView != null) {
                    selectedView.setVisibility(View.GONE);
                }
                WallPaperAdapter adapter = holder.adapter;
                View checkView = holder.selectedView;
                adapter.setSelectedView(checkView);
                checkView.setVisibility(View.VISIBLE);
                // An entry with a null key changes only the check mark; nothing is saved.
                if (wallpaperEntry.key != null) {
                    Context holderContext = holder.itemView.getContext();
                    String wallpaper = wallpaperEntry.key;
                    String prefKey = IconUtils.PREF_KEY;
                    Intrinsics.checkNotNullParameter(holderContext, "context");
                    // Mode 0 is MODE_PRIVATE; apply() writes to disk asynchronously, and
                    // selectedId is updated right away.
                    SharedPreferences.Editor editor = holderContext.getSharedPreferences("wallpaper", 0).edit();
                    editor.putString("wallpaper", wallpaper);
                    editor.apply();
                    adapter.setSelectedId(wallpaperEntry.key);
                }
                return;
            }
            case 17: {
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.owner;
                Context adContext = (Context) this.payload;
                adLoadCallback.manager.loadAd(adContext);
                return;
            }
            case 18: {
                CharSequence text = (CharSequence) this.owner;
                SearchFullScreenDialog dialog = (SearchFullScreenDialog) this.payload;
                ContactsHelper contactsHelper = ContactsHelper.INSTANCE;
                ArrayList allContacts = ContactsRepository.allContacts;
                String query = text.toString();
                Intrinsics.checkNotNullParameter(allContacts, "allContacts");
                Intrinsics.checkNotNullParameter(query, "query");
                Object results;
                // An empty query skips the contact scan and posts an empty list as the result.
                if (query.length() != 0) {
                    String normalizedQuery = query.trim().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(normalizedQuery, "toLowerCase(...)");
                    ArrayList matches = new ArrayList<>();
                    for (SearchResultItem contact : (ArrayList<SearchResultItem>) allContacts) {
                        // The cap is checked before each contact, so at most three matches are
                        // kept and the scan stops as soon as the third is added.
                        if (matches.size() >= 3) {
                            break;
                        }
                        String name = contact.title;
                        String number = "";
                        if (name == null) {
                            name = "";
                        }
                        // Names are trimmed and lowercased with Locale.ROOT, matching
                        // the query's treatment. Numbers are compared with the raw query.
                        String normalizedName = name.trim().toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(normalizedName, "toLowerCase(...)");
                        String contactNumber = contact.description;
                        if (contactNumber != null) {
                            number = contactNumber;
                        }
                        // Example: the query " An" normalizes to "an" and matches the name "Anna".
                        // The raw query " 555" keeps its space, so it misses the number
                        // "555-1234". A query of only spaces normalizes to "", which every name
                        // contains, so the first three contacts match.
                        boolean nameMatches = normalizedName.contains(normalizedQuery);
                        boolean numberMatches = number.contains(query);
                        if (!nameMatches && !numberMatches) {
                            continue;
                        }
                        // Each match is a new item copying the contact's title and description
                        // plus the raw query, so the shared contact list is never modified.
                        SearchResultItem match = new SearchResultItem();
                        match.title = contact.title;
                        match.description = contact.description;
                        match.query = query;
                        matches.add(match);
                    }
                    results = matches;
                } else {
                    results = java.util.Collections.emptyList();
                }
                // Both the match list and the empty list go back through the dialog's main
                // handler, inside a RunnableDispatcher of kind 20 that carries the results and the
                // dialog.
                dialog.getMainHandler().post(new RunnableDispatcher(20, results, dialog));
                return;
            }
            case 19: {
                BlurScreenLayout blurLayout = (BlurScreenLayout) this.owner;
                BitmapDrawable drawable = (BitmapDrawable) this.payload;
                // A null token removes every pending callback and message on blurHandler, so none
                // of the work queued earlier runs after this background is set.
                blurLayout.blurHandler.removeCallbacksAndMessages(null);
                blurLayout.setBackground(drawable);
                return;
            }
        }
    }
}
