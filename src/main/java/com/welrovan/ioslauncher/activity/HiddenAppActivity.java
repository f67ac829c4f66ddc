/*
 * Settings screen where the user chooses which launcher app entries are hidden, shown as two
 * lists: hidden apps and all other apps. The LoadWidget task reads the favorites content provider
 * off the main thread, finds an icon for each app row and sorts rows into the two lists by their
 * visible column. Its onPostExecute copies the results into the lists that both WidgetsAdapter
 * instances display. Tapping a row's button moves it between the lists in memory only. The done
 * button calls applySetting, which compares the final hidden list with mHiddenMap (the hidden set
 * as loaded), writes the changes on a worker thread, may reload the launcher, and finishes.
 */
package com.welrovan.ioslauncher.activity;

import app.ads.AdManager;
import app.icons.IconUtils;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.android.launcher3.IconCache;
import com.android.launcher3.InstallShortcutReceiver;
import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.SessionCommitReceiver;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.Utilities;
import com.android.launcher3.compat.UserManagerCompat;
import com.android.launcher3.graphics.LauncherIcons;
import com.android.launcher3.util.ComponentKey;
import com.pritelix.bouncy.BouncyNestedScrollView;
import com.google.android.gms.internal.measurement.AppListHelpers;
import com.welrovan.ioslauncher.view.CustomLinearLayoutManager;
import com.launcheriphone.ioslauncher.R;

import events.EventBus;
import hud.ProgressHud;
import text.TextMatcher;
import theme.ThemeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class HiddenAppActivity extends BaseSettingActivity {
    /**
     * Adapter for the lower list, bound to mAppsList; it is built with isChoose false, so tapping
     * a row moves it into the hidden list.
     */
    WidgetsAdapter mAppsAdapter;
    /**
     * Adapter for the hidden list, bound to mChooseList with isChoose true, so tapping a row moves
     * it back to the apps list.
     */
    WidgetsAdapter mChooseAdapter;
    private RecyclerView listChoose;
    private RecyclerView listApps;
    /**
     * Hidden apps as currently edited by the user. The adapter holds this exact list object, so
     * its contents are replaced in place and the field is never reassigned.
     */
    final ArrayList<ShortcutInfo> mChooseList = new ArrayList<>();
    /**
     * Snapshot of the hidden list as loaded, refilled by each LoadWidget run.
     */
    private final ArrayList<ShortcutInfo> mBaseList = new ArrayList<>();
    /**
     * Apps not hidden, as currently edited; it is shared with mAppsAdapter the same way
     * mChooseList is shared with its adapter.
     */
    final ArrayList<ShortcutInfo> mAppsList = new ArrayList<>();
    /**
     * Row id to item for every app that was hidden when loaded. applySetting removes the ids that
     * are still chosen, so the entries left over are the apps that were unhidden.
     */
    private final HashMap<Long, ShortcutInfo> mHiddenMap = new HashMap<>();
    /**
     * Loading dialog from the most recent LoadWidget run, kept here so onPostExecute and onDestroy
     * can dismiss it.
     */
    private ProgressHud progressHUD;
    private LauncherAppState launcherAppState;

    @Override
    public void onCreate(Bundle bundle) {
        // The layout is shared with the widget editor, so the label texts are set in code further
        // down.
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_edit_widget);
        this.listChoose = this.findViewById(R.id.list_choose);
        this.listApps = this.findViewById(R.id.list_apps);
        if (this.listChoose != null) {
            RecyclerView recyclerView = this.listChoose;
            if (recyclerView != null) {
                // Both lists sit inside one nested scroll view, so each list's own nested
                // scrolling is turned off and the outer view handles scrolling.
                recyclerView.setNestedScrollingEnabled(false);
            }
        }

        if (this.listApps != null) {
            RecyclerView recyclerView = this.listApps;
            if (recyclerView != null) {
                recyclerView.setNestedScrollingEnabled(false);
            }
        }

        if (this.listChoose != null) {
            RecyclerView recyclerView = this.listChoose;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new CustomLinearLayoutManager(1));
            }
        }

        if (this.listApps != null) {
            RecyclerView recyclerView = this.listApps;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new CustomLinearLayoutManager(1));
            }
        }

        // Both adapters wrap the activity's lists directly, so later list edits only need adapter
        // notifications.
        this.mChooseAdapter = new WidgetsAdapter(this.mChooseList, true);
        this.mAppsAdapter = new WidgetsAdapter(this.mAppsList, false);
        if (this.listChoose != null) {
            RecyclerView recyclerView = this.listChoose;
            if (recyclerView != null) {
                recyclerView.setAdapter(this.mChooseAdapter);
            }
        }

        if (this.listApps != null) {
            RecyclerView recyclerView = this.listApps;
            if (recyclerView != null) {
                recyclerView.setAdapter(this.mAppsAdapter);
            }
        }

        // Cached here because the loader reads its icon cache from a background thread.
        this.launcherAppState = LauncherAppState.getInstance(this);
        RecyclerView.ItemAnimator itemAnimator;
        if (this.listChoose != null) {
            RecyclerView recyclerView = this.listChoose;
            itemAnimator = recyclerView != null ? recyclerView.getItemAnimator() : null;
        } else {
            itemAnimator = null;
        }

        // Turns off the change animation, so the notifyItemRangeChanged calls made after each move
        // rebind rows without a cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }

        if (this.listApps != null) {
            RecyclerView recyclerView = this.listApps;
            itemAnimator = recyclerView != null ? recyclerView.getItemAnimator() : null;
        } else {
            itemAnimator = null;
        }

        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }

        (new HiddenAppActivity.LoadWidget()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        this.initActionbar();
        ((TextView)this.findViewById(R.id.action_bar_label)).setText(R.string.txt_hidden_app);
        ((TextView)this.findViewById(R.id.textViewHidden)).setText(R.string.txt_hidden_apps);
        ((TextView)this.findViewById(R.id.textViewAll)).setText(R.string.all_apps_button_label);
        // With a custom theme active, the user gets a toast and the ad container is shown.
        if (ThemeHelper.get(this).isCustomTheme()) {
            Toast.makeText(this, R.string.please_start_launcher, 0).show();
            View adsParent = this.findViewById(R.id.ads_parent);
            adsParent.setVisibility(View.VISIBLE);
        }

        // Posting to the decor view delays ad loading until after onCreate returns and the layout
        // is in place.
        this.getWindow().getDecorView().post(() -> loadAds());
        ((BouncyNestedScrollView)this.findViewById(R.id.nestedScrollView)).setBindSpringToParent(true);
        // The done button is the only path that saves the selection. Leaving the screen any other
        // way discards the edits.
        this.findViewById(R.id.action_done).setOnClickListener(view -> applySetting());
        this.findViewById(R.id.action_done).setVisibility(View.VISIBLE);
    }


    /**
     * Restores state but ignores any failure, so a restore error does not end the activity. The
     * lists are reloaded by LoadWidget anyway.
     */
    @Override
    public void onRestoreInstanceState(Bundle state) {
        try {
            super.onRestoreInstanceState(state);
        } catch (Throwable err) {
        }

    }

    /**
     * Same guarded restore for the persistable-state variant.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {


        try {
            super.onRestoreInstanceState(savedInstanceState, persistentState);
        } catch (Throwable err) {

        }

    }

    // Places the items on the given screen row by row, taking them from the end of the list.
    private void addApptoScreen(ArrayList<ShortcutInfo> list, InvariantDeviceProfile idp, long screenId) {
        // Items are taken from the end of the list, so the last item gets cell (0,0). If the list
        // is empty the method returns without touching anything.
        int index = list.size() - 1;
        Log.e("devlog", "addApptoScreen numRows:" + idp.numRows + " numColumns:" + idp.numColumns);
        // Each pass fills the grid row by row on the same screenId. Example: 5 items on a 4x4 grid
        // fill row 0 cells 0 to 3 and row 1 cell 0, then the labelled break ends the loop. If more
        // than numRows*numColumns items remain after a pass, the outer loop starts over at cell
        // (0,0).
        loop0:
        while (true) {

            if (list.size() > 0) {
                int numRows = idp.numRows;

                for (int y = 0; y < numRows; ++y) {
                    int numColumns = idp.numColumns;

                    for (int x = 0; x < numColumns; ++x) {
                        // index always equals size minus one at this point, because it is
                        // decremented after every removal.
                        ShortcutInfo item = (ShortcutInfo) list.remove(index);
                        item.cellY = y;
                        item.cellX = x;
                        item.screenId = screenId;
                        item.container = -100L;
                        item.visible = 0;
                        Uri uri = Favorites.getContentUri(item.id);
                        ContentValues values = new ContentValues();
                        values.put("cellX", item.cellX);
                        values.put("cellY", item.cellY);
                        values.put("visible", 0);
                        values.put("screen", item.screenId);
                        values.put("container", -100);
                        // Each item's new position is written straight to its favorites row, keyed
                        // by the item id.
                        this.getContentResolver().update(uri, values, (String) null, (String[]) null);
                        --index;
                        if (list.size() == 0) {
                            break loop0;
                        }
                    }
                }
                continue;
            }
            break;
        }
    }

    @Override
    public void applySetting() {
        // The background thread works on a copy, so later UI changes to mChooseList cannot affect
        // it.
        final ArrayList<ShortcutInfo> chooseList = new ArrayList<>(mChooseList);
        (new Thread(new Runnable() {
            @Override
            public void run() {


                ArrayList item = new ArrayList();
                ArrayList newItem = new ArrayList();
                // Walks backwards so removing an element at index does not shift the elements
                // still to be visited.
                int index = chooseList.size() - 1;
                boolean reload = true;
                boolean changed = false;
                if (index >= 0) {
                    while (true) {
                        ShortcutInfo o = chooseList.get(index);
                        // Example: three apps chosen, two of them already hidden. Those two are
                        // dropped from both the copy and the map, the third is queued to be
                        // written as visible=1, and the map keeps only the apps the user unhid.
                        if (mHiddenMap.containsKey(o.id)) {
                            // Was already hidden, nothing to write back.
                            mHiddenMap.remove(o.id);
                            chooseList.remove(index);
                        } else {
                            // A visible value of 1 puts the row in the hidden list on the next
                            // load, because LoadWidget treats only visible == 0 as a normal app.
                            o.visible = 1;
                            newItem.add(o);
                        }

                        --index;
                        if (index < 0) {
                            break;
                        }
                    }
                }


                // What is left in the map was hidden before and has been moved back to all apps.
                Iterator entryIterator = mHiddenMap.entrySet().iterator();

                while (entryIterator.hasNext()) {
                    Map.Entry it = (Map.Entry) entryIterator.next();
                    ShortcutInfo info = (ShortcutInfo) it.getValue();
                    // Unhidden items are marked 0 in memory only. For these items the code writes
                    // no database update and queues the component for re-adding through
                    // SessionCommitReceiver.
                    info.visible = 0;
                    item.add(it.getValue());
                }

                ContentResolver contentResolver = getContentResolver();
                Iterator iterator = newItem.iterator();
                HashSet removedPkgs = new HashSet();

                while (iterator.hasNext()) {
                    ShortcutInfo favInt = (ShortcutInfo) iterator.next();
                    Uri uri = Favorites.getContentUri(favInt.id);
                    ContentValues values = new ContentValues();
                    values.put("visible", favInt.visible);
                    // Only rows where exactly one row was updated add their component string to
                    // the set passed to InstallShortcutReceiver.
                    int retVal = contentResolver.update(uri, values, null, null);
                    if (retVal == 1) {
                        removedPkgs.add(String.valueOf(favInt.intent.getComponent()));
                    }

                    changed = true;
                }

                // Removes the newly hidden components from the install queue. The loader checks
                // that queue and would otherwise show them in the apps list.
                InstallShortcutReceiver.removeComponentFromInstallQueue(HiddenAppActivity.this, removedPkgs);
                // If any app was unhidden, reload stays true. Otherwise a reload happens only when
                // at least one newly hidden row was written.
                if (item.size() > 0) {
                    Iterator itemIterator = item.iterator();

                    while (itemIterator.hasNext()) {
                        ShortcutInfo info = (ShortcutInfo) itemIterator.next();
                        if (info.intent != null && info.intent.getComponent() != null) {
                            SessionCommitReceiver.queueAppIconAddition(HiddenAppActivity.this, info.intent.getComponent(), info.user);
                        }
                    }
                } else {

                    reload = changed;
                }

                if (reload) {
                    // Drops the cached launcher state and posts the event that makes the home
                    // screen reload its data.
                    LauncherAppState.destroy(HiddenAppActivity.this, false);
                    EventBus.getDefault().post("RELOAD_HOME_LAUNCHER");
                }

                // Runs on the worker thread after the writes. The screen closes whether or not
                // anything changed.
                finish();
            }
        })).start();
    }



    public final void loadAds() {
        // Fills the ad views declared in the layout, using the ads_parent_container view as the
        // second container argument.
        AdManager.showAdWithFallback(this, (ViewGroup) findViewById(R.id.ads_parent), (ViewGroup) findViewById(R.id.ads_parent_container), "ca-app-pub-0000000000000000/0000000000", true);
    }

    @Override
    public void onDestroy() {
        // The loading dialog may still be showing if the activity is destroyed mid-load.
        // Dismissing it avoids leaking its window, and any error during dismissal is ignored.
        super.onDestroy();

        try {
            if (this.progressHUD != null) {
                ProgressHud hud = this.progressHUD;
                if (hud.isShowing()) {
                    hud = this.progressHUD;
                    hud.dismiss();
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent to the running activity triggers a fresh load, which replaces both lists
        // when it finishes.
        super.onNewIntent(intent);
        (new HiddenAppActivity.LoadWidget()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Loads favorites rows in doInBackground, then publishes them in onPostExecute on the main
     * thread. The results build up in the task's own lists until then, so the adapters never see a
     * half-built list.
     */
    public final class LoadWidget extends AsyncTask<Object, Object, Object> {
        private final ArrayList<ShortcutInfo> listChoose = new ArrayList();
        private final ArrayList<ShortcutInfo> listApps = new ArrayList();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // No dialog is created when the activity is already finishing. The dismiss code below
            // checks for null, so that case is handled.
            if (!HiddenAppActivity.this.isFinishing()) {
                ProgressHud hud = new ProgressHud(HiddenAppActivity.this);
                hud.initView();
                hud.style = 2;
                hud.dialog.setCancelable(false);
                hud.show();
                HiddenAppActivity.this.progressHUD = hud;
            }

        }

        @Override
        public Object doInBackground(Object[] objects) {
            // IconUtils.iconIds is cleared while this task runs. The finally block puts the old
            // value back even when the query or icon lookup throws.
            HashMap oldHash = IconUtils.iconIds;
            IconUtils.iconIds = null;
            Cursor cursor = null;
            UserManagerCompat userManager = UserManagerCompat.getInstance(HiddenAppActivity.this);
            // Maps each profile's serial number to its UserHandle, so the profileId column of a
            // row can be turned into the user the row belongs to.
            LongSparseArray userProfiles = new LongSparseArray();
            Iterator profileIterator = userManager.getUserProfiles().iterator();
            while (profileIterator.hasNext()) {
                UserHandle user = (UserHandle) profileIterator.next();
                userProfiles.put(userManager.getSerialNumberForUser(user), (Object) user);
            }

            try {
                cursor = HiddenAppActivity.this.getContentResolver().query(Favorites.CONTENT_URI, (String[]) null, (String) null, (String[]) null, (String) null);
                PackageManager packageManager = HiddenAppActivity.this.getPackageManager();
                // Components in the install queue are shown as normal apps even when their row is
                // not marked visible == 0.
                HashSet removedPackageNames = InstallShortcutReceiver.getComponentFromInstallQueue(HiddenAppActivity.this);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        ShortcutInfo itemInfo = new ShortcutInfo();
                        int itemType = cursor.getInt(cursor.getColumnIndexOrThrow("itemType"));
                        // Only rows whose itemType is 0 are considered. Other rows create an info
                        // object and are skipped.
                        if (itemType == 0) {
                            int visible = cursor.getInt(cursor.getColumnIndexOrThrow("visible"));
                            byte[] iconByte = cursor.getBlob(cursor.getColumnIndexOrThrow("icon"));
                            String _title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                            long profileId = (long) cursor.getInt(cursor.getColumnIndexOrThrow("profileId"));
                            itemInfo.title = TextUtils.isEmpty(_title) ? "" : Utilities.trim(_title);
                            itemInfo.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                            itemInfo.user = (UserHandle) userProfiles.get(profileId);
                            String intent = cursor.getString(cursor.getColumnIndexOrThrow("intent"));
                            if (intent != null) {
                                try {
                                    itemInfo.intent = Intent.parseUri(intent, 0);
                                } catch (Exception e) {
                                    // A row whose intent string cannot be parsed is skipped
                                    // entirely.
                                    continue;
                                }
                            }

                            if (itemInfo.intent == null || itemInfo.intent.getComponent() == null) {
                                continue;
                            }

                            ComponentName component = itemInfo.intent.getComponent();
                            if (component.getPackageName() == null) {
                                continue;
                            }

                            ComponentKey pkw = new ComponentKey(itemInfo.intent.getComponent(), itemInfo.user);
                            IconCache.CacheEntry icw = new IconCache.CacheEntry();
                            LauncherAppState appState = launcherAppState;
                            // The icon cache database is tried first. A cached title also replaces
                            // the title from the row.
                            if (appState.getIconCache().getEntryFromDB(pkw, icw)) {
                                if (icw.icon != null) {
                                    itemInfo.iconBitmap = icw.icon;
                                }

                                if (!TextUtils.isEmpty(icw.title)) {
                                    itemInfo.title = icw.title;
                                }
                            }

                            // Fallback order when the cache has no icon: the icon blob stored in
                            // the row, then for a row without a blob an icon found by package,
                            // then PackageManager.
                            if (itemInfo.iconBitmap == null) {
                                if (iconByte != null) {
                                    try {
                                        Bitmap iconBitmap = BitmapFactory.decodeByteArray(iconByte, 0, iconByte.length);
                                        itemInfo.iconBitmap = LauncherIcons.createIconBitmap(HiddenAppActivity.this, iconBitmap);
                                    } catch (Exception ignored) {
                                    }
                                } else if (itemInfo.intent != null) {
                                    boolean isSystemApp = Utilities.isSystemApp(HiddenAppActivity.this.getBaseContext(), itemInfo.intent);
                                    Drawable drawable = null;
                                    if (itemInfo.intent.getPackage() != null) {
                                        if (isSystemApp) {
                                            ComponentName compName = itemInfo.intent.getComponent();
                                            String packageName = itemInfo.intent.getPackage();
                                            String iconKey;
                                            // For contacts packages the key is the full component
                                            // string when present. Example: a component in
                                            // com.android.contacts uses its ComponentName.toString
                                            // form, while every other system package uses the bare
                                            // package name.
                                            if (TextMatcher.startsWith(packageName, "com.android.contacts")) {
                                                if (compName != null) {
                                                    iconKey = compName.toString();
                                                } else {
                                                    iconKey = itemInfo.intent.getPackage();
                                                }
                                            } else {
                                                iconKey = itemInfo.intent.getPackage();
                                            }

                                            Context baseContext = HiddenAppActivity.this.getBaseContext();
                                            drawable = IconUtils.resolveIcon((String) iconKey, baseContext, compName);
                                        } else {
                                            String packageName = itemInfo.intent.getPackage();
                                            drawable = IconUtils.getPackageIcon(HiddenAppActivity.this.getBaseContext(), (String) packageName);
                                        }
                                    }

                                    if (drawable == null) {
                                        // Falls back to the component's package when the intent
                                        // carries no explicit package.
                                        String packageName = itemInfo.intent.getPackage() != null ? itemInfo.intent.getPackage() : component.getPackageName();
                                        // getApplicationIcon throws NameNotFoundException for an
                                        // unknown package. That leaves the item without an icon,
                                        // and the item is then dropped below.
                                        try {
                                            drawable = packageManager.getApplicationIcon(packageName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                        }
                                    }

                                    if (drawable != null) {
                                        itemInfo.iconBitmap = LauncherIcons.createIconBitmap(drawable, HiddenAppActivity.this.getBaseContext(), 1.0F);
                                    }
                                }
                            }

                            // Rows that still have no icon are left out of both lists.
                            if (itemInfo.iconBitmap != null && itemInfo.intent != null && itemInfo.intent.getComponent() != null) {
                                if (visible == 0) {
                                    component = itemInfo.intent.getComponent();
                                    // The launcher itself is never offered for hiding.
                                    if (!TextUtils.equals(component.getPackageName(), HiddenAppActivity.this.getPackageName())) {
                                        this.listApps.add(itemInfo);
                                    }
                                } else if (removedPackageNames != null && itemInfo.intent.getComponent() != null && removedPackageNames.contains(String.valueOf(itemInfo.intent.getComponent()))) {
                                    this.listApps.add(itemInfo);
                                } else {
                                    // Hidden rows are recorded in mHiddenMap as well. This is the
                                    // baseline that applySetting compares the final selection
                                    // against.
                                    this.listChoose.add(itemInfo);
                                    HiddenAppActivity.this.mHiddenMap.put(itemInfo.id, itemInfo);
                                }
                            }
                        }

                        // The sorts run after every row, so both lists are in title order by the
                        // time the cursor is exhausted.
                        AppListHelpers.sortByTitle(this.listApps);
                        AppListHelpers.sortByTitle(this.listChoose);
                    }
                }

                if (cursor == null) {
                    return null;
                }
            } catch (Exception e) {
                if (cursor == null) {
                    return null;
                }
            } finally {
                // Runs on every exit path, including the early returns above, so the cursor is
                // always closed.
                if (cursor != null) {
                    cursor.close();
                }

                IconUtils.iconIds = oldHash;
            }

            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The lists are cleared and refilled in place rather than replaced, because each
            // adapter holds a reference to the list object it was built with.
            HiddenAppActivity.this.mBaseList.clear();
            HiddenAppActivity.this.mChooseList.clear();
            HiddenAppActivity.this.mAppsList.clear();
            HiddenAppActivity.this.mBaseList.addAll(this.listChoose);
            HiddenAppActivity.this.mChooseList.addAll(this.listChoose);
            HiddenAppActivity.this.mAppsList.addAll(this.listApps);
            RecyclerView.Adapter adapter = HiddenAppActivity.this.mChooseAdapter;
            // Full refresh of both lists, since their whole contents were replaced.
            adapter.notifyDataSetChanged();
            adapter = HiddenAppActivity.this.mAppsAdapter;
            adapter.notifyDataSetChanged();

            try {
                if (HiddenAppActivity.this.progressHUD != null) {
                    ProgressHud hud = HiddenAppActivity.this.progressHUD;
                    if (hud.isShowing()) {
                        hud = HiddenAppActivity.this.progressHUD;
                        hud.dismiss();
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Shows one list of apps, both hidden and not hidden. isChoose tells which list this adapter
     * shows and which way a tap moves a row.
     */
    public final class WidgetsAdapter extends RecyclerView.Adapter<HiddenAppActivity.WidgetsAdapter.ViewHolder> {
        private ArrayList<ShortcutInfo> mList;
        boolean isChoose;

        @Override
        public void onBindViewHolder(WidgetsAdapter.ViewHolder holder, int position) {
            Object itemInfo = this.mList.get(position);
            final ShortcutInfo info = (ShortcutInfo) itemInfo;
            // A new BitmapDrawable is made for each bind from the stored bitmap.
            Drawable drawable = (Drawable) (new BitmapDrawable(HiddenAppActivity.this.getResources(), info.iconBitmap));
            holder.getIcon_app().setImageDrawable(drawable);
            holder.getTvItemName().setText(info.title);

            // Moves the item between the hidden list and the list of all apps.
            holder.getRemove_icon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In the hidden list, a tap puts the app at the top of the apps list. The
                    // range change after the insert refreshes the rows that moved down, including
                    // their dividers.
                    if (WidgetsAdapter.this.isChoose) {
                        WidgetsAdapter.this.getMList().remove(info);
                        HiddenAppActivity.this.mAppsList.add(0, info);
                        RecyclerView.Adapter appsAdapter = HiddenAppActivity.this.mAppsAdapter;
                        appsAdapter.notifyItemInserted(0);
                        appsAdapter = HiddenAppActivity.this.mAppsAdapter;
                        HiddenAppActivity.WidgetsAdapter countAdapter = HiddenAppActivity.this.mAppsAdapter;
                        appsAdapter.notifyItemRangeChanged(1, countAdapter.getItemCount());
                    } else {
                        // In the apps list, a tap appends the app to the end of the hidden list.
                        // The whole hidden list is rebound so the divider on the old last row
                        // appears.
                        HiddenAppActivity.this.mChooseList.add(info);
                        HiddenAppActivity.this.mAppsList.remove(info);
                        RecyclerView.Adapter chooseAdapter = HiddenAppActivity.this.mChooseAdapter;
                        chooseAdapter.notifyItemInserted(HiddenAppActivity.this.mChooseList.size() - 1);
                        chooseAdapter = HiddenAppActivity.this.mChooseAdapter;
                        HiddenAppActivity.WidgetsAdapter countAdapter = HiddenAppActivity.this.mChooseAdapter;
                        chooseAdapter.notifyItemRangeChanged(0, countAdapter.getItemCount());
                    }

                    // position is the value captured when the row was bound. The full range change
                    // refreshes dividers, because the last row's divider depends on its index.
                    WidgetsAdapter.this.notifyItemRemoved(position);
                    WidgetsAdapter.this.notifyItemRangeChanged(0, WidgetsAdapter.this.getItemCount());
                }
            });
            int lastIndex = this.mList.size() - 1;
            // Only the last row hides its divider, so moving rows needs the range rebinds above.
            holder.getDivider().setVisibility(position == lastIndex ? View.GONE : View.VISIBLE);
        }

        @Override
        public WidgetsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item root's layout params are not taken from the
            // RecyclerView.
            View v = LayoutInflater.from(HiddenAppActivity.this).inflate(R.layout.item_hide_app_adapter, (ViewGroup) null, false);
            return new WidgetsAdapter.ViewHolder(v);
        }

        public WidgetsAdapter(ArrayList<ShortcutInfo> mList, boolean isChoose) {
            this.mList = mList;
            this.isChoose = isChoose;
        }

        @Override
        public int getItemCount() {
            return this.mList.size();
        }

        public final ArrayList<ShortcutInfo> getMList() {
            return this.mList;
        }

        public final void setMList(ArrayList<ShortcutInfo> mList) {
            this.mList = mList;
        }

        /**
         * Caches the four child views of one row. Rows in the hidden list show the add-round icon
         * on their action button, and apps rows keep the layout's default icon.
         */
        public final class ViewHolder extends RecyclerView.ViewHolder {
            private View divider;
            private TextView tvItemName;
            private ImageView remove_icon;
            private ImageView icon_app;

            public ViewHolder(View view) {
                super(view);
                this.divider = view.findViewById(R.id.divider);
                this.tvItemName = (TextView) view.findViewById(R.id.tvItemName);
                this.remove_icon = (ImageView) view.findViewById(R.id.remove_icon);
                this.icon_app = (ImageView) view.findViewById(R.id.icon_app);
                if (WidgetsAdapter.this.isChoose) {
                    this.remove_icon.setImageResource(R.drawable.ic_add_round);
                }

            }

            public final View getDivider() {
                return this.divider;
            }

            public final ImageView getIcon_app() {
                return this.icon_app;
            }

            public final ImageView getRemove_icon() {
                return this.remove_icon;
            }

            public final TextView getTvItemName() {
                return this.tvItemName;
            }

            public final void setDivider(View divider) {
                this.divider = divider;
            }

            public final void setIcon_app(ImageView icon_app) {
                this.icon_app = icon_app;
            }

            public final void setRemove_icon(ImageView remove_icon) {
                this.remove_icon = remove_icon;
            }

            public final void setTvItemName(TextView tvItemName) {
                this.tvItemName = tvItemName;
            }
        }
    }

}
