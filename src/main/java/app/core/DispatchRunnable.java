/*
 * Runs one of several unrelated launcher tasks, chosen by the integer type fixed at construction
 * and applied to the target object, which each case casts to the class it needs. Cases either
 * defer work to a thread's idle handler, play a short vibration, slide a widgets panel into view,
 * refresh stored marker bounds on a pager indicator, or load calendar events or starred contacts.
 * The calendar and contact cases read content providers, trim what they read, and hand the result
 * to a RunnableDispatcher of the same type posted on the widget view.
 */
package app.core;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.ads.IdleHandlerTask;
import app.icons.ContactsHelper;
import app.widget.CalendarWidget;
import app.widget.ContactWidget;
import app.widget.EventItem;

import com.android.launcher3.BaseContainerView;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.IconCache;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.widget.AddOpenWidgetsView;
import com.pritelix.bouncy.HelloView;
import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.view.passcode.PassCodeScreen;
import com.welrovan.ioslauncher.widget.FragmentWidget;
import com.welrovan.ioslauncher.widget.PagerIndicator;
import com.welrovan.ioslauncher.widget.more.SearchAdsWidget;
import com.launcheriphone.ioslauncher.R;


import citycache.SearchResultItem;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import ui.IdleCallback;

public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run(); it is fixed at construction, so one instance always performs
     * the same task.
     */
    public final int type;
    /**
     * Each case casts this to the class its work needs, so a target that does not match the type
     * fails with ClassCastException when run() is called.
     */
    public final Object target;

    /**
     * Takes the target first and the type second, the reverse of the field order.
     */
    public DispatchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int direction;
        // A type with no case does nothing.
        switch (this.type) {
            case 11:
                BubbleTextView.a((BubbleTextView) this.target);
                return;
            case 12:
                IconCache.b((IconCache) this.target);
                return;
            case 13:
                // Case 13 builds a filter for the locale change and five managed-profile actions
                // but registers nothing itself: an IdleHandlerTask of type 1 gets the app state
                // and the filter and runs once the main thread's queue goes idle.
                LauncherAppState launcherAppState = (LauncherAppState) this.target;
                launcherAppState.getClass();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.LOCALE_CHANGED");
                intentFilter.addAction("android.intent.action.MANAGED_PROFILE_ADDED");
                intentFilter.addAction("android.intent.action.MANAGED_PROFILE_REMOVED");
                intentFilter.addAction("android.intent.action.MANAGED_PROFILE_AVAILABLE");
                intentFilter.addAction("android.intent.action.MANAGED_PROFILE_UNAVAILABLE");
                intentFilter.addAction("android.intent.action.MANAGED_PROFILE_UNLOCKED");
                // The main looper is used whatever thread runs this case, so the deferred work
                // always lands on the main thread.
                Looper mainLooper = Looper.getMainLooper();
                mainLooper.getQueue().addIdleHandler(new IdleHandlerTask(1, launcherAppState, intentFilter));
                return;
            case 14:
                HelloView helloView = (HelloView) this.target;
                direction = HelloView.e;
                helloView.getClass();
                // Case 14 uses the calling thread's own queue instead, so it needs a thread that
                // has a Looper; an IdleCallback of type 0 then handles the view when that queue is
                // idle.
                MessageQueue myQueue = Looper.myQueue();
                myQueue.addIdleHandler(new IdleCallback(helloView, 0));
                return;
            case 18:
                PassCodeScreen passCodeScreen = (PassCodeScreen) this.target;
                direction = PassCodeScreen.ZERO_VALUE;
                try {
                    // Pattern values alternate off and on times in milliseconds: no delay, a 28 ms
                    // buzz, a 38 ms pause and a second 28 ms buzz; the -1 repeat index plays it
                    // once.
                    long[] pattern = {0, 28, 38, 28};
                    // API 26 and later take a VibrationEffect; older levels use the long[]
                    // overload.
                    if (Build.VERSION.SDK_INT >= 26) {
                        passCodeScreen.vibrator.vibrate(android.os.VibrationEffect.createWaveform(pattern, -1));
                    } else {
                        passCodeScreen.vibrator.vibrate(pattern, -1);
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 19:
                FragmentWidget fragmentWidget = (FragmentWidget) this.target;
                direction = FragmentWidget.INITIAL_STATE;
                // Case 19 slides the panel's content up, sets its background to alpha 0 and
                // animates it to 1, then makes the panel visible (0 is View.VISIBLE).
                Animation loadAnimation = AnimationUtils.loadAnimation(fragmentWidget.getContext(), R.anim.slide_up);
                BaseContainerView baseContainerView = fragmentWidget.addOpenWidgetsView;
                if (baseContainerView != null) {
                    View contentView = baseContainerView.getContentView();
                    if (contentView != null) {
                        contentView.startAnimation(loadAnimation);
                    }
                }
                // The field is read again before each step and null-checked each time; a null
                // skips that step while the others still run.
                AddOpenWidgetsView addOpenWidgetsView = fragmentWidget.addOpenWidgetsView;
                if (addOpenWidgetsView != null) {
                    View backgroundView = addOpenWidgetsView.getBackgroundView();
                    if (backgroundView != null) {
                        backgroundView.setAlpha(0.0f);
                    }
                }
                AddOpenWidgetsView addOpenWidgetsView2 = fragmentWidget.addOpenWidgetsView;
                if (addOpenWidgetsView2 != null) {
                    View backgroundView2 = addOpenWidgetsView2.getBackgroundView();
                    if (backgroundView2 != null) {
                        ViewPropertyAnimator animate = backgroundView2.animate();
                        if (animate != null) {
                            ViewPropertyAnimator alpha = animate.alpha(1.0f);
                            if (alpha != null) {
                                alpha.start();
                            }
                        }
                    }
                }
                AddOpenWidgetsView addOpenWidgetsView3 = fragmentWidget.addOpenWidgetsView;
                if (addOpenWidgetsView3 != null) {
                    addOpenWidgetsView3.setVisibility(0);
                    return;
                }
                return;
            case 20:
                PagerIndicator pagerIndicator = (PagerIndicator) this.target;
                // Case 20 refreshes the bounds stored for every marker view: the Point's x gets
                // the view's left edge on screen and its y gets the right edge, not a vertical
                // coordinate. A view at screen x 120 with width 40 gets (120, 160).
                Iterator<View> it = pagerIndicator.markerPositions.keySet().iterator();
                while (it.hasNext()) {
                    View next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    View view = next;
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    Point point = pagerIndicator.markerPositions.get(view);
                    // The value is read from the same map the key came from; a null value still
                    // throws here.
                    Intrinsics.checkNotNull(point);
                    Point marker = point;
                    marker.set(location[0], view.getWidth() + location[0]);
                }
                return;
            case 22:
                CalendarWidget calendarWidget = (CalendarWidget) this.target;
                direction = CalendarWidget.DEFAULT_FLAG;
                // Case 22 collects today's visible calendar instances, keeps at most two and
                // always posts a list back to the widget, even when the query fails.
                List<EventItem> events = new ArrayList<>();
                Thread.currentThread().getName();
                try {
                    // Instances from today's midnight up to the next midnight
                    Calendar calendar = Calendar.getInstance();
                    calendar.getTimeInMillis();
                    // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this is
                    // local midnight; field 5 is DATE, and adding one day rolls over month and
                    // year ends. Because the span is in local time, a daylight-saving change gives
                    // a 23- or 25-hour window.
                    calendar.set(11, 0);
                    calendar.set(12, 0);
                    calendar.set(13, 0);
                    calendar.set(14, 0);
                    long timeInMillis = calendar.getTimeInMillis();
                    calendar.add(5, 1);
                    long nextDayMillis = calendar.getTimeInMillis();
                    Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    utcCalendar.set(11, 0);
                    utcCalendar.set(12, 0);
                    utcCalendar.set(13, 0);
                    utcCalendar.set(14, 0);
                    utcCalendar.getTimeInMillis();
                    utcCalendar.add(5, 1);
                    utcCalendar.getTimeInMillis();
                    // The Instances URI carries the begin and end millis as two path segments; the
                    // query keeps visible rows only and orders them by start and then by end.
                    Uri.Builder buildUpon = CalendarContract.Instances.CONTENT_URI.buildUpon();
                    ContentUris.appendId(buildUpon, timeInMillis);
                    ContentUris.appendId(buildUpon, nextDayMillis);
                    Cursor query = calendarWidget.getContext().getContentResolver().query(buildUpon.build(), new String[]{"event_id", "eventColor", "title", "dtstart", "dtend", "allDay"}, "visible=1", null, "startDay ASC, startMinute ASC, endDay ASC, endMinute ASC");
                    if (query != null) {
                        while (query.moveToNext()) {
                            int eventId = query.getInt(query.getColumnIndex("event_id"));
                            int color = query.getInt(query.getColumnIndex("eventColor"));
                            String title = query.getString(query.getColumnIndex("title"));
                            int allDay = query.getInt(query.getColumnIndex("allDay"));
                            long start = query.getLong(query.getColumnIndex("dtstart"));
                            long end = query.getLong(query.getColumnIndex("dtend"));
                            String timeText;
                            // All-day events show the localized all_day text; others show a range,
                            // e.g. 14:05 to 15:30 gives "14:05 - 15:30" in 24-hour mode and "02:05
                            // - 03:30" otherwise, since the 12-hour pattern has no AM/PM marker.
                            if (allDay == 1) {
                                timeText = calendarWidget.getResources().getString(R.string.all_day);
                            } else {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(android.text.format.DateFormat.is24HourFormat(calendarWidget.getContext()) ? "HH:mm" : "hh:mm", Locale.getDefault());
                                Date date = new Date(start);
                                Date endDate = new Date(end);
                                StringBuilder sb = new StringBuilder();
                                sb.append(simpleDateFormat.format(date));
                                sb.append(" - ");
                                sb.append(simpleDateFormat.format(endDate));
                                timeText = sb.toString();
                            }
                            // A stored color of 0, which is also what getInt returns for a null
                            // column, is replaced by a fixed fallback color.
                            if (color == 0) {
                                color = -6543440;
                            }
                            if (title == null || title.length() == 0) {
                                title = calendarWidget.getResources().getString(R.string.unknown);
                            }
                            events.add(new EventItem(eventId, color, title, timeText));
                        }
                        // lastLoadTime advances only when the provider returned a cursor; a null
                        // cursor leaves it unchanged and an empty list is posted.
                        query.close();
                        calendarWidget.lastLoadTime = System.currentTimeMillis();
                    }
                    // subList keeps a view of the first two items, so five events become indexes 0
                    // and 1; direction is reused here only as a count.
                    direction = events.size();
                    if (direction > 2) {
                        events = events.subList(0, 2);
                    }
                } catch (Throwable error) {
                    error.getMessage();
                }
                // A RunnableDispatcher of the same type 22 gets the widget and the list and runs
                // through the view's message queue.
                calendarWidget.post(new RunnableDispatcher(22, calendarWidget, events));
                return;
            case 23:
                // Case 23 loads up to four starred contacts that have a phone number and posts
                // them to the widget only when they differ from its current contacts.
                ContactWidget contactWidget = (ContactWidget) this.target;
                direction = ContactWidget.DEFAULT_FLAG;
                Context context = contactWidget.getContext();
                ContactsHelper contactsHelper = ContactsHelper.INSTANCE;
                ArrayList<SearchResultItem> loadedItems = new ArrayList<>();
                List<SearchResultItem> itemList = loadedItems;
                // A null context skips loading, so the widget is compared against an empty list.
                if (context != null) {
                    try {
                        context.getContentResolver();
                        // The provider is queried only when the READ_CONTACTS check returns 0;
                        // otherwise the list stays empty.
                        if (HashUtils.checkSelfPermission(context, "android.permission.READ_CONTACTS") == 0) {
                            ContentResolver contentResolver = context.getContentResolver();
                            // Only starred contacts are read.
                            Cursor contactCursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, "starred=?", new String[]{"1"}, null);
                            if (contactCursor != null && contactCursor.getCount() > 0) {
                                while (contactCursor.moveToNext()) {
                                    String contactId = contactCursor.getString(contactCursor.getColumnIndex("_id"));
                                    // Contacts without a phone number are skipped; for the rest,
                                    // phone rows are queried by contact id, the photo is decoded
                                    // from its stream (null when there is none), and a URI to the
                                    // photo sub-path is kept as well.
                                    if (contactCursor.getInt(contactCursor.getColumnIndex("has_phone_number")) > 0) {
                                        Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
                                        InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId)));
                                        Uri photoUri = Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId)), "photo");
                                        Bitmap photo;
                                        if (photoStream != null) {
                                            photo = BitmapFactory.decodeStream(photoStream);
                                            photoStream.close();
                                        } else {
                                            photo = null;
                                        }
                                        // Only the first phone row is used, with data1 holding its
                                        // number; a contact whose phone query has no rows is
                                        // dropped.
                                        if (phoneCursor.moveToNext()) {
                                            SearchResultItem item = new SearchResultItem();
                                            item.id = contactId;
                                            item.title = contactCursor.getString(contactCursor.getColumnIndex("display_name"));
                                            item.description = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                                            item.icon = photo;
                                            item.iconUri = photoUri;
                                            String name = item.title;
                                            String initials;
                                            if (!TextUtils.isEmpty(name)) {
                                                // First letters of up to three space-separated words
                                                String[] words = name.split(" ");
                                                if (words.length >= 1) {
                                                    StringBuilder builder = new StringBuilder();
                                                    int count = 0;
                                                    // Words come from splitting on single spaces, so the
                                                    // empty words left by double spaces still count
                                                    // toward the three: "Mary  Ann Lee" gives Mary, an
                                                    // empty word and Ann, so the initials are "MA".
                                                    for (String word : words) {
                                                        String trimmed = word.trim();
                                                        if (!TextUtils.isEmpty(trimmed)) {
                                                            builder.append(trimmed.charAt(0));
                                                        }
                                                        count++;
                                                        if (count == 3) {
                                                            break;
                                                        }
                                                    }
                                                    initials = builder.toString();
                                                } else {
                                                    initials = String.valueOf(name.trim().charAt(0));
                                                }
                                            } else {
                                                initials = "";
                                            }
                                            item.summary = initials;
                                            loadedItems.add(item);
                                        }
                                        phoneCursor.close();
                                    }
                                }
                                contactCursor.close();
                            } else if (contactCursor != null) {
                                contactCursor.close();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Only the first four contacts are kept, in the order the provider returned them.
                if (loadedItems.size() > 4) {
                    itemList = loadedItems.subList(0, 4);
                }
                // Both fields are updated on every run, including runs that found nothing new or
                // failed.
                contactWidget.reloadNeeded = true;
                contactWidget.lastLoadTime = System.currentTimeMillis();
                // direction becomes the change flag, starting at 1 when the counts differ. Each
                // new item counts as found if any current contact matches its id, number and
                // title; found ^ 1 is 1 for a missing one and is ORed in, and the loop stops at
                // the first change. With current [A, B] and new [A, C] the counts match, A is
                // found and C is not, so the list is posted; a reorder alone is not a change.
                if (itemList.size() != contactWidget.contacts.size()) {
                    direction = 1;
                } else {
                    direction = 0;
                }
                for (SearchResultItem newItem : itemList) {
                    int found = 0;
                    // contacts must be an ArrayList here or the cast throws.
                    for (SearchResultItem oldItem : (ArrayList<SearchResultItem>) contactWidget.contacts) {
                        if (TextUtils.equals(oldItem.id, newItem.id)
                                && TextUtils.equals(oldItem.description, newItem.description)
                                && TextUtils.equals(oldItem.title, newItem.title)) {
                            found = 1;
                        }
                    }
                    direction |= found ^ 1;
                    if (direction != 0) {
                        break;
                    }
                }
                if (direction != 0) {
                    // The new list goes to a RunnableDispatcher of type 23 through the view's
                    // queue only when a change was found.
                    contactWidget.post(new RunnableDispatcher(23, contactWidget, itemList));
                    return;
                }
                return;
            case 24:
                SearchAdsWidget searchAdsWidget = (SearchAdsWidget) this.target;
                // Case 24 only defers to the widget's loadOnIdle.
                searchAdsWidget.loadOnIdle();
                return;
        }
    }
}
