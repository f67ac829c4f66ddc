/*
 * Lets the user pick which launcher apps to lock. onCreate wires a RecyclerView to mAppsList and
 * starts LoadWidget, which on a pool thread reads launcher favorites rows, resolves each app's
 * label and icon, and splits them by the stored lock keys. Apps already locked go into
 * mLockedList, while the rest are sorted and handed to the adapter in onPostExecute. Each switch
 * toggle flips its item's selected flag and updates mLockedList under that list's monitor.
 * finish() saves mLockedList on a worker thread and sets a result that is RESULT_OK only when an
 * app outside the stored keys was locked, then closes.
 */
package com.welrovan.ioslauncher.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.IconCache;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.Utilities;
import com.android.launcher3.compat.UserManagerCompat;
import com.android.launcher3.graphics.LauncherIcons;
import com.android.launcher3.util.ComponentKey;
import com.welrovan.ioslauncher.view.CustomLinearLayoutManager;
import com.welrovan.ioslauncher.view.SwitchIOS;
import com.launcheriphone.ioslauncher.R;

import app.icons.IconUtils;
import app.ui.SwitchListener;
import citycache.ShortcutSnapshot;
import strings.StringUtils;
import lock.LockedAppStore;
import theme.ThemeHelper;
import events.EventBus;
import hud.ProgressHud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class ListAppsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Rows the adapter shows. The adapter holds this same list object, so onPostExecute only
     * appends to it and notifies.
     */
    private final ArrayList<ShortcutSnapshot> mAppsList = new ArrayList<>();
    private WidgetsAdapter mAppsAdapter;
    private RecyclerView listApps;
    private ProgressHud progressHUD;

    /**
     * Apps chosen to lock. LoadWidget seeds it with rows whose key was already stored, the switch
     * listener adds and removes items, and finish() copies it; the toggle and the copy both
     * synchronize on this list.
     */
    final ArrayList<ShortcutSnapshot> mLockedList = new ArrayList<>();
    /**
     * Captured in onCreate before LoadWidget starts, because doInBackground reads its icon cache.
     */
    private LauncherAppState launcherAppState;
    /**
     * Stays null until LoadWidget has read the stored keys and every row. finish() only saves when
     * it is set, so leaving before that point writes nothing.
     */
    private volatile HashSet<String> lockQueue;

    /**
     * Static entry that runs onBackPressed on the given activity.
     */
    public static void goBack(ListAppsActivity listAppsActivity, View view) {
        onCreate$lambda$0(listAppsActivity, view);
    }

    private static final void onCreate$lambda$0(ListAppsActivity this$0, View view) {
        this$0.onBackPressed();
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        // Any Throwable from the framework restore is caught and dropped, so a failed view-state
        // restore leaves the screen as onCreate built it.
        try {
            super.onRestoreInstanceState(state);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Same as the single-argument form: any Throwable from the persistable restore is dropped.
        try {
            super.onRestoreInstanceState(savedInstanceState, persistentState);
        } catch (Throwable th) {
        }
    }

    @Override
    public void finish() {
        // Saving and pruning run on a worker thread first, and super.finish is called back on the
        // UI thread when that work is done, so the result set there goes back with it.
        if (this.lockQueue == null) {
            super.finish();
        } else {
            new Thread(new Runnable() {
                public void run() {
                    ArrayList<ShortcutSnapshot> lockedApps;
                    // Copied under the list's monitor so that a switch toggle on the UI thread
                    // cannot change the list while it is saved and pruned.
                    synchronized (ListAppsActivity.this.mLockedList) {
                        lockedApps = new ArrayList<>(ListAppsActivity.this.mLockedList);
                    }
                    // The full selection is stored here, before any entries are pruned below.
                    LockedAppStore.saveLockedApps(ListAppsActivity.this, lockedApps);

                    Intent returnIntent = new Intent();

                    // Drop entries whose lock key was already in the stored queue
                    int index = lockedApps.size() - 1;
                    while (true) {
                        int index2 = index;
                        if (index2 >= 0) {
                            ShortcutSnapshot lockApp = lockedApps.get(index2);
                            ShortcutSnapshot current = lockApp;
                            String cpn = current.getFlattenedComponent();
                            String lockKey = LockedAppStore.lockKey(current.user, cpn);
                            HashSet queue = ListAppsActivity.this.lockQueue;
                            if (queue.contains(lockKey)) {
                                lockedApps.remove(index2);
                            }
                            index = index2 - 1;
                            if (index < 0) {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // A non-empty remainder means at least one app outside the stored keys is
                    // locked. That gives RESULT_OK (-1) and a posted reload event; otherwise the
                    // result is RESULT_CANCELED (0). In the example above, [B] gives -1; a list of
                    // only [A] empties and gives 0.
                    if (lockedApps.size() > 0) {
                        ListAppsActivity.this.setResult(-1, returnIntent);
                        EventBus.instance().post("RELOAD_LOCKED_APPS");
                    } else {
                        ListAppsActivity.this.setResult(0, returnIntent);
                    }
                    ListAppsActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            ListAppsActivity.super.finish();
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public void onClick(View v) {
        // Done closes the screen through finish(), which saves the selection only once loading has
        // set lockQueue.
        if (v.getId() == R.id.action_done) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_list_apps);
        // Each use of the list view is null-checked, so a layout without list_apps still opens,
        // just without rows.
        this.listApps = (RecyclerView) findViewById(R.id.list_apps);
        RecyclerView recyclerView = this.listApps;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new CustomLinearLayoutManager(1));
        }
        this.mAppsAdapter = new WidgetsAdapter(this.mAppsList);
        RecyclerView recyclerView2 = this.listApps;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.mAppsAdapter);
        }

        this.launcherAppState = LauncherAppState.getInstance(this);
        // Loading runs on the shared thread-pool executor. launcherAppState must already be set at
        // this point because the task reads it.
        new LoadWidget().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[0]);

        findViewById(R.id.action_back).setOnClickListener(new ActivityClickDispatcher(this, 5));

        ((TextView) findViewById(R.id.action_bar_label)).setText(R.string.all_apps_button_label);
        ((TextView) findViewById(R.id.action_back)).setText(R.string.str_app_lock);

        // Shows a toast asking the user to start the launcher when the theme helper reports that
        // it is needed; the screen still opens either way.
        if (ThemeHelper.get(this).needsLauncherStart()) {
            Toast.makeText(this, R.string.please_start_launcher, Toast.LENGTH_SHORT).show();
        }


        findViewById(R.id.action_done).setOnClickListener(this);
        findViewById(R.id.action_done).setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissal is wrapped so that an exception from the HUD during teardown is dropped.
        try {
            if (this.progressHUD != null) {
                ProgressHud progressHud = this.progressHUD;
                if (progressHud.isShowing()) {
                    ProgressHud progressHud2 = this.progressHUD;
                    progressHud2.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Binds ShortcutSnapshot rows to an icon, a label and a SwitchIOS toggle. setMList can swap
     * the list reference, but onPostExecute fills the list given at construction.
     */
    public final class WidgetsAdapter extends RecyclerView.Adapter<WidgetsAdapter.ViewHolder> {
        private ArrayList<ShortcutSnapshot> mList;

        public WidgetsAdapter(ArrayList<ShortcutSnapshot> mList2) {
            this.mList = mList2;
        }

        public final ArrayList<ShortcutSnapshot> getMList() {
            return this.mList;
        }

        public final void setMList(ArrayList<ShortcutSnapshot> arrayList) {
            this.mList = arrayList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(ListAppsActivity.this).inflate(R.layout.lock_app_item_layout, null, false);
            return new ViewHolder(inflate);
        }

        @Override
        public int getItemCount() {
            return this.mList.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Object obj = this.mList.get(position);
            ShortcutSnapshot item = (ShortcutSnapshot) obj;
            ImageView icon_app = holder.getIcon_app();
            // Each bind wraps item.icon in a new BitmapDrawable; rows only reach the list with a
            // non-null icon.
            icon_app.setImageDrawable(new BitmapDrawable(ListAppsActivity.this.getResources(), item.icon));
            holder.getTvItemName().setText(item.label);

            View itemView = holder.itemView;
            // Tapping anywhere on the row forwards the click to the switch, so the row and the
            // switch share one toggle path.
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    holder.getSwitchCompat().onClick(v);
                }
            });

            // The listener is replaced on every bind because holders are recycled. It flips
            // item.selected instead of reading the passed value, shows the new state on the
            // switch, and adds or removes the item in mLockedList under that list's monitor.
            holder.getSwitchCompat().setStatusResult(new SwitchListener() {
                public void onSwitchResult(boolean z) {
                    item.selected = !item.selected;
                    holder.getSwitchCompat().setChecked(item.selected);
                    synchronized (ListAppsActivity.this.mLockedList) {
                        if (item.selected) {
                            ListAppsActivity.this.mLockedList.add(item);
                        } else {
                            ListAppsActivity.this.mLockedList.remove(item);
                        }
                    }
                }
            });
            // Sets the switch from the item so that a recycled holder does not keep the previous
            // row's state.
            holder.getSwitchCompat().setChecked(item.selected);
        }

        /**
         * Looks up the name, image, switch and blank views once per inflated row.
         */
        public final class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvItemName;
            private ImageView icon_app;
            private SwitchIOS switchCompat;
            private View blankView;

            public final TextView getTvItemName() {
                return this.tvItemName;
            }

            public final void setTvItemName(TextView textView) {
                this.tvItemName = textView;
            }

            public final ImageView getIcon_app() {
                return this.icon_app;
            }

            public final void setIcon_app(ImageView imageView) {
                this.icon_app = imageView;
            }

            public final SwitchIOS getSwitchCompat() {
                return this.switchCompat;
            }

            public final void setSwitchCompat(SwitchIOS switchIOS) {
                this.switchCompat = switchIOS;
            }

            public final View getBlankView() {
                return this.blankView;
            }

            public final void setBlankView(View view) {
                this.blankView = view;
            }

            public ViewHolder(View view) {
                super(view);
                this.tvItemName = (TextView) view.findViewById(R.id.name);
                this.icon_app = (ImageView) view.findViewById(R.id.image);
                this.switchCompat = (SwitchIOS) view.findViewById(R.id.switchCompat);
                this.blankView = view.findViewById(R.id.blank_view);
            }
        }
    }

    /**
     * Loads favorites rows off the UI thread. Its listApps collects only unselected rows and is
     * kept apart from mAppsList until onPostExecute runs on the UI thread.
     */
    public final class LoadWidget extends AsyncTask<Object, Object, Object> {
        private final ArrayList<ShortcutSnapshot> listApps;

        public LoadWidget() {
            this.listApps = new ArrayList<>();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The HUD is skipped when the activity is already finishing. It cannot be cancelled,
            // so it stays up until onPostExecute or onDestroy dismisses it.
            if (!ListAppsActivity.this.isFinishing()) {
                ProgressHud progressHud = new ProgressHud(ListAppsActivity.this);
                progressHud.initView();
                progressHud.style = 2;
                progressHud.show();
                progressHud.dialog.setCancelable(false);
                ListAppsActivity.this.progressHUD = progressHud;
            }
        }

        @Override
        public Object doInBackground(Object... objects) {
            // The shared icon id map is cleared while loading and restored afterwards
            HashMap temp_iconIds = IconUtils.iconIds;
            IconUtils.iconIds = null;

            UserManagerCompat userManager = UserManagerCompat.getInstance(ListAppsActivity.this);
            // Maps each profile's serial number to its UserHandle, so that a row's profileId
            // column can be turned into a handle for the icon-cache key.
            LongSparseArray<UserHandle> userProfiles = new LongSparseArray<>();
            Iterator<UserHandle> it = userManager.getUserProfiles().iterator();
            while (it.hasNext()) {
                UserHandle userProfile = it.next();
                userProfiles.put(userManager.getSerialNumberForUser(userProfile), userProfile);
            }
            Cursor flatFavoritesCursor = null;
            try {
                // All columns of every favorites row are fetched; the filtering happens in the
                // loop.
                flatFavoritesCursor = ListAppsActivity.this.getContentResolver().query(Favorites.CONTENT_URI, null, null, null, null);
                PackageManager packageManager = ListAppsActivity.this.getPackageManager();
                // Loaded after the query and set on lockQueue only once every row is read. If
                // anything throws first, lockQueue stays null and finish() skips saving.
                HashSet<String> lockedKeys = LockedAppStore.loadLockedKeys(ListAppsActivity.this);
                if (flatFavoritesCursor != null) {
                    while (true) {
                        if (!flatFavoritesCursor.moveToNext()) {
                            break;
                        }
                        ShortcutSnapshot shortcutSnapshot = new ShortcutSnapshot();
                        int iconType = flatFavoritesCursor.getInt(flatFavoritesCursor.getColumnIndexOrThrow("itemType"));
                        // Only rows whose itemType is 0 are considered; any other type yields no
                        // snapshot.
                        if (iconType == 0) {
                            int rowVisibility = flatFavoritesCursor.getInt(flatFavoritesCursor.getColumnIndexOrThrow("visible"));
                            byte[] iconBlob = flatFavoritesCursor.getBlob(flatFavoritesCursor.getColumnIndexOrThrow("icon"));
                            String title = flatFavoritesCursor.getString(flatFavoritesCursor.getColumnIndexOrThrow("title"));
                            // profileId is read as an int and widened to long. It serves both as
                            // the lock-key user and as the serial looked up in userProfiles.
                            long userId = flatFavoritesCursor.getInt(flatFavoritesCursor.getColumnIndexOrThrow("profileId"));
                            // A null or empty title becomes an empty label; otherwise the title is
                            // trimmed.
                            String titleString = TextUtils.isEmpty(title) ? "" : Utilities.trim(title);
                            shortcutSnapshot.label = titleString;
                            shortcutSnapshot.user = userId;
                            String intentDescription = flatFavoritesCursor.getString(flatFavoritesCursor.getColumnIndexOrThrow("intent"));
                            if (intentDescription != null) {
                                // A malformed URI skips the row.
                                try {
                                    shortcutSnapshot.intent = Intent.parseUri(intentDescription, 0);
                                } catch (Exception e) {
                                    continue;
                                }
                            }
                            Intent intent = shortcutSnapshot.intent;
                            // Rows without an explicit component, a package name or a flattened
                            // component are skipped.
                            if (intent != null && intent.getComponent() != null) {
                                Intent intent2 = shortcutSnapshot.intent;
                                if (!(intent2.getComponent().getPackageName() == null || shortcutSnapshot.getFlattenedComponent() == null)) {
                                    String lockKeyFinal = LockedAppStore.lockKey(userId, shortcutSnapshot.getFlattenedComponent());
                                    HashSet queue = lockedKeys;
                                    // The stored keys decide the initial switch state; finish()
                                    // rebuilds keys the same way to compare against them.
                                    if (!queue.contains(lockKeyFinal)) {
                                        shortcutSnapshot.selected = false;
                                    } else {
                                        shortcutSnapshot.selected = true;
                                    }
                                    Intent intent3 = shortcutSnapshot.intent;
                                    ComponentName cn = intent3.getComponent();
                                    // A profile serial missing from userProfiles puts a null
                                    // handle in the key, since LongSparseArray.get returns null
                                    // when there is no entry.
                                    ComponentKey componentKey = new ComponentKey(cn, userProfiles.get(userId));
                                    IconCache.CacheEntry cacheEntry = new IconCache.CacheEntry();
                                    LauncherAppState appState = ListAppsActivity.this.launcherAppState;
                                    // The launcher's icon cache is tried first. A hit supplies the
                                    // icon when one is present and replaces the label when its
                                    // title is non-empty.
                                    if (appState.getIconCache().getEntryFromDB(componentKey, cacheEntry)) {
                                        Bitmap cacheIcon = cacheEntry.icon;
                                        if (cacheIcon != null) {
                                            shortcutSnapshot.icon = cacheIcon;
                                        }
                                        if (!TextUtils.isEmpty(cacheEntry.title)) {
                                            shortcutSnapshot.label = cacheEntry.title;
                                        }
                                    }
                                    // Fallbacks run in order: decode the row's icon blob,
                                    // otherwise resolve an icon from the package. A decode error
                                    // leaves the icon null, which drops the row.
                                    if (shortcutSnapshot.icon == null) {
                                        if (iconBlob != null) {
                                            try {
                                                shortcutSnapshot.icon = LauncherIcons.createIconBitmap(ListAppsActivity.this, BitmapFactory.decodeByteArray(iconBlob, 0, iconBlob.length));
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            Intent intent4 = shortcutSnapshot.intent;
                                            if (intent4 != null) {
                                                try {
                                                    shortcutSnapshot.icon = getShortcutIcon(packageManager, intent4);
                                                } catch (PackageManager.NameNotFoundException e) {
                                                }
                                            }
                                        }
                                    }
                                    // A row is kept only with an icon, a component and visible
                                    // equal to 0. Selected rows go to mLockedList and are not
                                    // shown in the switch list; the rest go to listApps.
                                    if (shortcutSnapshot.icon != null && shortcutSnapshot.intent != null && shortcutSnapshot.intent.getComponent() != null && rowVisibility == 0) {
                                        if (shortcutSnapshot.selected) {
                                            ListAppsActivity.this.mLockedList.add(shortcutSnapshot);
                                        } else {
                                            this.listApps.add(shortcutSnapshot);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ListAppsActivity.this.lockQueue = lockedKeys;
                // Labels are compared case-insensitively first. When that gives 0,
                // String.compareTo decides: "Apple" sorts before "apple" because 'A' (65) is below
                // 'a' (97). A null label compares as the text "null".
                Collections.sort(this.listApps, new Comparator<ShortcutSnapshot>() {
                    public int compare(ShortcutSnapshot o1, ShortcutSnapshot o2) {
                        int result = StringUtils.compareIgnoreCase(String.valueOf(o1.label), String.valueOf(o2.label));
                        if (result == 0) {
                            result = String.valueOf(o1.label).compareTo(String.valueOf(o2.label));
                        }
                        return result;
                    }
                });
                if (flatFavoritesCursor != null) {
                    flatFavoritesCursor.close();
                }
            } catch (Exception e2) {
                if (flatFavoritesCursor != null) {
                    flatFavoritesCursor.close();
                }
            } catch (Throwable th) {
                if (flatFavoritesCursor != null) {
                    flatFavoritesCursor.close();
                }
                IconUtils.iconIds = temp_iconIds;
                throw th;
            }
            IconUtils.iconIds = temp_iconIds;
            return null;
        }

        /**
         * Only consulted when neither the cache nor the row blob gave an icon. A package that is
         * not installed throws NameNotFoundException, which leaves the row without an icon.
         */
        private Bitmap getShortcutIcon(PackageManager packageManager, Intent intent) throws PackageManager.NameNotFoundException {
            Drawable icon;
            boolean isSystemApp = Utilities.isSystemApp(ListAppsActivity.this.getBaseContext(), intent);
            Drawable icon2 = null;
            // Only an intent with an explicit package uses the IconUtils lookups: system apps go
            // through resolveIcon, others through getPackageIcon.
            if (intent.getPackage() != null) {
                if (isSystemApp) {
                    ComponentName cn = intent.getComponent();
                    String pkgName = intent.getPackage();
                    // For packages starting with com.android.contacts, the component's toString()
                    // is passed in place of the package name; the package is used when there is no
                    // component.
                    if (StringUtils.startsWith(pkgName, "com.android.contacts")) {
                        pkgName = cn != null ? cn.toString() : null;
                        if (pkgName == null) {
                            pkgName = intent.getPackage();
                        }
                    } else {
                        pkgName = intent.getPackage();
                    }
                    Context baseContext = ListAppsActivity.this.getBaseContext();
                    icon2 = IconUtils.resolveIcon(pkgName, baseContext, cn);
                } else {
                    String pkgName2 = intent.getPackage();
                    icon2 = IconUtils.getPackageIcon(ListAppsActivity.this.getBaseContext(), pkgName2);
                }
            }
            // When those lookups give nothing, PackageManager supplies the app icon, using the
            // component's package if the intent has none. This call is the one that can throw
            // NameNotFoundException.
            if (icon2 == null) {
                String pkgName3 = intent.getPackage();
                if (pkgName3 == null && intent.getComponent() != null) {
                    pkgName3 = intent.getComponent().getPackageName();
                }
                icon = packageManager.getApplicationIcon(pkgName3);
            } else {
                icon = icon2;
            }
            if (icon != null) {
                return LauncherIcons.createIconBitmap(icon, ListAppsActivity.this.getBaseContext(), 1.0f);
            }
            return null;
        }

        @Override
        public void onPostExecute(Object r3) {
            super.onPostExecute(r3);
            // Runs on the UI thread after doInBackground returns, including after a caught
            // Exception, so whatever rows were gathered are shown.
            ListAppsActivity.this.mAppsList.addAll(this.listApps);
            WidgetsAdapter adapter = ListAppsActivity.this.mAppsAdapter;
            adapter.notifyDataSetChanged();
            // The HUD is dismissed after the list updates; errors from dismissing it are dropped.
            try {
                if (ListAppsActivity.this.progressHUD != null) {
                    ProgressHud progressHud = ListAppsActivity.this.progressHUD;
                    if (progressHud.isShowing()) {
                        ProgressHud progressHud2 = ListAppsActivity.this.progressHUD;
                        progressHud2.dismiss();
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
