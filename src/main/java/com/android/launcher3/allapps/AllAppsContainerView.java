package com.android.launcher3.allapps;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;
import com.google.android.gms.internal.measurement.AppListHelpers;
import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.view.SearchAnimView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AppListAdapter;
import app.adapter.LibraryAdapter;
import app.adapter.SearchJob;
import app.ads.AdManager;
import app.ui.AnimatorBuilderCallback;
import citycache.ShortcutGroup;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The App Library, the last home page: the apps in groups by their library category (up to four
 * icons, or three and a tile that opens the group), and a search bar that lists all apps
 * alphabetically and filters them as the user types.
 */
public class AllAppsContainerView extends FrameLayout implements View.OnClickListener, AnimatorBuilderCallback {
    /** The library list scrolls under a blurred search bar; without it the list starts below the bar. */
    public static boolean SUPPORT_BLUR_VIEW = false;

    /** The group order of the library settings; other ids fall into "Other" (0). */
    private static final int[] LIBRARY_ORDER = {2, 3, 4, 5, 6, 7, 8, 9, 10, 0};

    public final SearchAnimView searchView;
    public final RecyclerView libraryList;
    public final RecyclerView searchList;
    public final ArrayList<ShortcutGroup> groups = new ArrayList<>();
    public final ArrayList<ShortcutInfo> apps = new ArrayList<>();
    public LibraryAdapter libraryAdapter;
    public final AppListAdapter searchAdapter;

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.all_apps_library, this, true);
        searchView = findViewById(R.id.library_search);
        libraryList = findViewById(R.id.library_list);
        searchList = findViewById(R.id.library_search_list);

        GridLayoutManager grid = new GridLayoutManager(context, 2);
        // Ad rows (screen 1) take the whole width.
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return groups.get(position).screen == 1 ? 2 : 1;
            }
        });
        libraryList.setLayoutManager(grid);

        searchAdapter = new AppListAdapter(apps, this);
        searchList.setLayoutManager(new LinearLayoutManager(context));
        searchList.setAdapter(searchAdapter);
        searchList.setVisibility(GONE);

        searchView.applyColors();
        searchView.animatorCallback = this;
        searchView.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
    }

    /** Binds the installed apps: the library groups and the alphabetical search list. */
    public void setApps(List<ShortcutInfo> list) {
        apps.clear();
        apps.addAll(list);
        AppListHelpers.sortByTitle(apps);
        groups.clear();
        for (int library : LIBRARY_ORDER) {
            ShortcutGroup group = new ShortcutGroup(library, AppListHelpers.libraryName(library, getContext()));
            for (ShortcutInfo info : apps) {
                int id = info.library;
                boolean known = false;
                for (int other : LIBRARY_ORDER) known |= other == id;
                if (id == library || (library == 0 && !known)) {
                    group.shortcuts.add(info);
                }
            }
            if (!group.shortcuts.isEmpty()) groups.add(group);
        }
        if (AdManager.adsEnabled && groups.size() > 2) {
            ShortcutGroup ads = new ShortcutGroup(-1, "");
            ads.screen = 1;
            groups.add(2, ads);
        }
        if (libraryAdapter == null) {
            libraryAdapter = new LibraryAdapter(Launcher.getLauncher(getContext()), groups, this);
            libraryList.setAdapter(libraryAdapter);
        } else {
            libraryAdapter.notifyDataSetChanged();
        }
        searchAdapter.getSections();
        search(searchView.searchEdit.getText().toString());
    }

    private void search(String query) {
        SearchJob job = new SearchJob(query, searchAdapter);
        BuildersKt.launch(searchAdapter.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> job.invokeSuspend(continuation));
    }

    /** An app (tag ShortcutInfo) opens; a group's tile (tag ShortcutGroup) lists that group's apps. */
    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof ShortcutInfo) {
            ShortcutInfo info = (ShortcutInfo) tag;
            Launcher.getLauncher(getContext()).checkLockedAppFromOther(view, info.intent, info);
        } else if (tag instanceof ShortcutGroup) {
            searchView.maskView.setVisibility(GONE);
            searchView.cancelView.setVisibility(VISIBLE);
            searchView.animateExpand(this);
            searchAdapter.showSections = false;
            searchAdapter.displayList = ((ShortcutGroup) tag).shortcuts;
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void build(AnimatorSet.Builder builder) {
        boolean searching = searchView.cancelView.getVisibility() == VISIBLE;
        builder.with(ObjectAnimator.ofFloat(libraryList, ALPHA, searching ? 0f : 1f));
    }

    /** The search list shows while the search bar opens. */
    @Override
    public void startAnim() {
        if (searchView.cancelView.getVisibility() == VISIBLE) {
            searchAdapter.showSections = true;
            searchList.setVisibility(VISIBLE);
        }
    }

    /** The library comes back once the search bar has closed. */
    @Override
    public void endAnim() {
        if (searchView.cancelView.getVisibility() != VISIBLE) {
            searchList.setVisibility(GONE);
            libraryList.setAlpha(1f);
        }
    }
}
