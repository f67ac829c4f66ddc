package com.android.launcher3;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.clock.IOSClock;
import com.android.launcher3.compat.UserManagerCompat;
import com.android.launcher3.dragndrop.DragController;
import com.android.launcher3.dragndrop.DragLayer;
import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.activity.WallPaperActivity;
import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog;
import com.welrovan.ioslauncher.view.BlurScreenLayout;
import com.welrovan.ioslauncher.view.HelpView;
import com.welrovan.ioslauncher.view.passcode.PassCodeScreen;
import com.welrovan.ioslauncher.widget.BlurHotseatLayout;
import com.welrovan.ioslauncher.widget.FragmentWidget;
import com.welrovan.ioslauncher.widget.ScrollingIndicatorParent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import app.core.DispatchRunnable;
import app.core.DispatchTask;
import app.core.TaskDispatcher;
import app.icons.IconUtils;
import app.location.WallpaperChangeListener;
import helper.OpenAppAnimation;
import helper.SearchGestureDetector;
import lock.LockedAppStore;
import org.greenrobot.eventbus.EventBus;
import prefs.PreferenceUtils;
import theme.ThemeHelper;

/**
 * The home screen: pages of app icons, the dock, the page indicator, the widgets page left of the
 * first page and the App Library right of the last. It binds what the model loads, opens apps
 * (locked ones after the passcode) and runs the edit mode (shaking icons, delete, Done).
 */
public class Launcher extends AppCompatActivity implements LauncherModel.Callbacks {
    /** How many suggested apps are kept. */
    private static final int SUGGEST_COUNT = 8;

    public Workspace mWorkspace;
    private Hotseat mHotseat;
    private DragLayer mDragLayer;
    private ScrollingIndicatorParent mPagerIndicator;
    private View mEditButtons;
    public FragmentWidget mOpenWidgetView;
    public AllAppsContainerView mAppsView;
    public View mWidgetsView;
    public SearchFullScreenDialog searchView;
    public BlurScreenLayout blurScreenLayout;
    public PassCodeScreen passCodeScreen;
    public HelpView mHelpView;
    public SearchGestureDetector detector;

    private DeviceProfile mDeviceProfile;
    private LauncherModel mModel;
    private final DragController mDragController = new DragController();

    public final OpenAppAnimation mOpenAppAnimation = new OpenAppAnimation();
    /** The icon whose app was opened last; it zooms back when home returns. */
    public View mWaitingForResume;
    public final Handler mAnimationHandler = new Handler(Looper.getMainLooper());
    public Animator zoomInHomeScreenAnimator;
    /** Set when an app was opened from home, until home resumes. */
    public boolean isStartIntent;
    /** Set by a settings change; the next resume builds home again. */
    public boolean reloadLauncher;
    /** Set when home stops, until the next resume has run. */
    public boolean onStop;
    /** Set when the user opened an app, so the next return may offer the home prompts. */
    public boolean isShowDialog;
    /** False until the first bind has ended; touches are swallowed until then. */
    public boolean isFinishBindAllView;
    public boolean isOnEditScreen;

    /** The wallpaper, which the glass surfaces refract. */
    public Bitmap mLiquidBitmap;
    private Bitmap mDefaultBlurBitmap;
    private final ArrayList<WallpaperChangeListener> mWallpaperListeners = new ArrayList<>();

    public final ArrayList<ShortcutInfo> suggestList = new ArrayList<>();
    private final ArrayList<ShortcutInfo> mApps = new ArrayList<>();
    private HashSet<String> mLockedApps = new HashSet<>();
    public int screenHeight;

    private final View.OnClickListener mIconClickListener = this::onClickAppShortcut;
    private final View.OnLongClickListener mIconLongClickListener = v -> {
        enterEditMode();
        return true;
    };

    public static Launcher getLauncher(Context context) {
        while (!(context instanceof Launcher) && context instanceof ContextWrapper) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        return context instanceof Launcher ? (Launcher) context : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState app = LauncherAppState.getInstance(this);
        mDeviceProfile = app.getInvariantDeviceProfile().portraitProfile;
        mModel = app.getModel();
        mModel.initialize(this);

        setContentView(R.layout.launcher);
        setupViews();
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        updateOpenAppAnim();
        initLockedApp();
        updateDefaultWallpaper();
        mModel.startLoader();
    }

    private void setupViews() {
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        mHotseat = findViewById(R.id.hotseat);
        mPagerIndicator = findViewById(R.id.scrollIngIndicatorParent);
        mEditButtons = findViewById(R.id.edit_buttons);
        mOpenWidgetView = findViewById(R.id.open_widget_view);
        mAppsView = findViewById(R.id.apps_view);
        searchView = findViewById(R.id.search_view);
        blurScreenLayout = findViewById(R.id.blur_screen);
        passCodeScreen = findViewById(R.id.pass_code_screen);
        mWorkspace.setup(this);
        mHotseat.getLayout().setGridSize(mDeviceProfile.inv.numColumns, 1);
        // The iPhone 8 style puts the dock flat against the screen edges.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mHotseat.getLayoutParams();
        lp.leftMargin = lp.rightMargin = lp.bottomMargin = IconUtils.getHotSeatMargin(this);
        if (IconUtils.isIphone8Style(this)) {
            ((BlurHotseatLayout) findViewById(R.id.hotseat_background)).setRadius(0f);
        }
        // The App Library page can be turned off in its settings.
        if (!ThemeHelper.getInstance(this).getBoolean("showLibraryApp", true)) {
            mAppsView = null;
        }
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public Hotseat getHotseat() {
        return mHotseat;
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public DragController getDragController() {
        return mDragController;
    }

    public DeviceProfile getDeviceProfile() {
        return mDeviceProfile;
    }

    public ScrollingIndicatorParent getPagerIndicator() {
        return mPagerIndicator;
    }

    public FragmentWidget getOpenWidgetView() {
        return mOpenWidgetView;
    }

    /** Puts the loaded apps on the pages and in the dock. */
    @Override
    public void bindItems(ArrayList<ShortcutInfo> items) {
        InvariantDeviceProfile idp = mDeviceProfile.inv;
        mWorkspace.removeAllViews();
        mHotseat.getLayout().removeAllIcons();
        mApps.clear();
        for (ShortcutInfo info : items) {
            if (info.visible != 0) {
                continue;
            }
            mApps.add(info);
            BubbleTextView icon = new BubbleTextView(this);
            icon.setOnClickListener(mIconClickListener);
            icon.setOnLongClickListener(mIconLongClickListener);
            if (info.container == Favorites.CONTAINER_HOTSEAT) {
                icon.applyFromShortcutInfo(info, mDeviceProfile.iconSizePx, idp.iconTextSize, false);
                icon.setOnKeyListener(new IconKeyEventListener(1));
                mHotseat.getLayout().addViewToCellLayout(icon, info.cellX, 0);
            } else {
                icon.applyFromShortcutInfo(info, mDeviceProfile.iconSizePx, idp.iconTextSize, true);
                icon.setOnKeyListener(new IconKeyEventListener(0));
                while (mWorkspace.getChildCount() <= info.screenId) {
                    CellLayout page = new CellLayout(this);
                    page.setGridSize(idp.numColumns, idp.numRows);
                    mWorkspace.addView(page);
                }
                ((CellLayout) mWorkspace.getChildAt((int) info.screenId)).addViewToCellLayout(icon, info.cellX, info.cellY);
            }
            icon.setEditMode(isOnEditScreen);
        }
        if (mWorkspace.getChildCount() == 0) {
            CellLayout page = new CellLayout(this);
            page.setGridSize(idp.numColumns, idp.numRows);
            mWorkspace.addView(page);
        }
        int page = Math.min(mWorkspace.getCurrentPage(), mWorkspace.getChildCount() - 1);
        mWorkspace.setCurrentPage(page);
        mPagerIndicator.pageIndicator.pageCount = mWorkspace.getChildCount();
        mPagerIndicator.pageIndicator.currentPage = Math.max(0, page);
        mPagerIndicator.pageIndicator.requestLayout();
        mPagerIndicator.pageIndicator.invalidate();

        updateSuggestList();
        searchView.mAllList.clear();
        searchView.mAllList.addAll(mApps);
        searchView.suggestList.clear();
        searchView.suggestList.addAll(suggestList);
        SearchFullScreenDialog.fillSuggestions(searchView, searchView.suggestList);
        if (mAppsView != null) {
            mAppsView.setApps(mApps);
        }
        resumeWorkspaceClock(mWorkspace.getCurrentPage());
        isFinishBindAllView = true;
    }

    /** The suggested apps: the recently opened ones, then the others in page order. */
    private void updateSuggestList() {
        Set<String> recent = getSharedPreferences("widget", 0).getStringSet("recent_list", null);
        HashMap<String, ShortcutInfo> byComponent = new HashMap<>();
        for (ShortcutInfo info : mApps) {
            if (info.getTargetComponent() != null) {
                byComponent.put(info.getTargetComponent().flattenToString(), info);
            }
        }
        suggestList.clear();
        if (recent != null) {
            for (String component : recent) {
                ShortcutInfo info = byComponent.get(component);
                if (info != null && suggestList.size() < SUGGEST_COUNT) {
                    suggestList.add(info);
                }
            }
        }
        for (ShortcutInfo info : mApps) {
            if (suggestList.size() >= SUGGEST_COUNT) {
                break;
            }
            if (!suggestList.contains(info)) {
                suggestList.add(info);
            }
        }
    }

    private void onClickAppShortcut(View v) {
        if (!(v.getTag() instanceof ShortcutInfo)) {
            return;
        }
        ShortcutInfo info = (ShortcutInfo) v.getTag();
        if (isOnEditScreen) {
            // In edit mode a tap on an app that can be removed asks the system to uninstall it.
            if (v instanceof BubbleTextView && ((BubbleTextView) v).isDeletable()) {
                IconUtils.uninstallApp(this, info.getTargetComponent().getPackageName());
            }
            return;
        }
        checkLockedAppFromOther(v, info.intent, info);
    }

    /** Reads the locked apps again. */
    public void initLockedApp() {
        mLockedApps = LockedAppStore.loadLockedApps(this);
    }

    private boolean isLocked(ShortcutInfo info) {
        ComponentName cn = info.getTargetComponent();
        if (cn == null) {
            return false;
        }
        long serial = UserManagerCompat.getInstance(this).getSerialNumberForUser(info.user);
        return mLockedApps.contains(LockedAppStore.buildKey(serial, cn.flattenToString()));
    }

    /** Opens the app; a locked app asks for the passcode first and opens on the right one. */
    public void checkLockedAppFromOther(View v, Intent intent, ShortcutInfo info) {
        Runnable launch = () -> startAppWithAnimation(v, intent, info);
        String passcode = PreferenceUtils.getPasscode(this);
        if (passcode != null && PreferenceUtils.isPasscodeEnabled(this) && isLocked(info)) {
            passCodeScreen.setPassCodeSaved(passcode);
            passCodeScreen.setRunnable(new DispatchTask(this, info, launch, 3));
            passCodeScreen.setAlpha(0f);
            passCodeScreen.setVisibility(View.VISIBLE);
            passCodeScreen.bringToFront();
        } else {
            launch.run();
        }
    }

    /** The passcode was right: the one-shot launch is run and dropped from the passcode screen. */
    public static void c(Launcher launcher, ItemInfo info, Runnable launch) {
        launcher.passCodeScreen.setRunnable(null);
        launch.run();
    }

    private void startAppWithAnimation(View v, Intent intent, ShortcutInfo info) {
        if (intent == null) {
            return;
        }
        mOpenAppAnimation.open(v, info.getTargetComponent(), () -> {
            try {
                startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException | SecurityException e) {
                return;
            }
            mWaitingForResume = v;
            isStartIntent = true;
            isShowDialog = true;
            rememberRecent(info);
        });
    }

    private void rememberRecent(ShortcutInfo info) {
        if (info.getTargetComponent() == null) {
            return;
        }
        LinkedHashSet<String> recent = new LinkedHashSet<>();
        recent.add(info.getTargetComponent().flattenToString());
        Set<String> saved = getSharedPreferences("widget", 0).getStringSet("recent_list", null);
        if (saved != null) {
            for (String component : saved) {
                if (recent.size() < SUGGEST_COUNT) {
                    recent.add(component);
                }
            }
        }
        IconUtils.saveRecentList(this, recent);
        updateSuggestList();
        EventBus.getDefault().post("RELOAD_SUGGESITION_APP");
    }

    /** Reads the open/close animation setting. */
    public void updateOpenAppAnim() {
        OpenAppAnimation.enabled = IconUtils.getWidgetFlag(this, "OPEN_CLOSE_ANIMATION");
    }

    public boolean isPassCodeGone() {
        return passCodeScreen == null || passCodeScreen.getVisibility() != View.VISIBLE;
    }

    // Edit mode

    private void forEachIcon(IconAction action) {
        ArrayList<ViewGroup> containers = new ArrayList<>();
        for (int i = 0; i < mWorkspace.getChildCount(); i++) {
            containers.add(((CellLayout) mWorkspace.getChildAt(i)).getShortcutsAndWidgets());
        }
        containers.add(mHotseat.getLayout().getShortcutsAndWidgets());
        for (ViewGroup container : containers) {
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i) instanceof BubbleTextView) {
                    action.apply((BubbleTextView) container.getChildAt(i));
                }
            }
        }
    }

    private interface IconAction {
        void apply(BubbleTextView icon);
    }

    /** Long press: the icons shake and the add widget, wallpaper and Done buttons show. */
    private void enterEditMode() {
        if (isOnEditScreen || !isFinishBindAllView) {
            return;
        }
        isOnEditScreen = true;
        forEachIcon(icon -> icon.setEditMode(true));
        mEditButtons.setVisibility(View.VISIBLE);
        IconUtils.vibrate(mWorkspace);
    }

    /** Done: leaves the edit mode. */
    public void doCancelSpringAnimation() {
        isOnEditScreen = false;
        forEachIcon(icon -> icon.setEditMode(false));
        mEditButtons.setVisibility(View.GONE);
    }

    public void exitSpringLoadedDragModeDelayed(boolean successfulDrop, int delay, Runnable onCompleteRunnable) {
        mAnimationHandler.postDelayed(() -> {
            doCancelSpringAnimation();
            if (onCompleteRunnable != null) {
                onCompleteRunnable.run();
            }
        }, delay);
    }

    public boolean isDraggingEnabled() {
        return isFinishBindAllView;
    }

    public boolean isDraging() {
        return mDragController.isDragging() || mWorkspace.isPageDragging();
    }

    public void unlockScreenOrientation(boolean immediate) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /** Add widget: goes to the widgets page and opens its list of cards. */
    public void onClickAddWidgetButton(View v) {
        doCancelSpringAnimation();
        mWorkspace.snapToPage(-1);
        mOpenWidgetView.adapter.clickListener.onClick(null);
        mOpenWidgetView.onClick(mOpenWidgetView.getAddOpenWidget());
        mWidgetsView = mOpenWidgetView.addOpenWidgetsView;
    }

    public void onClickWallpaperPicker(View v) {
        doCancelSpringAnimation();
        startActivity(new Intent(this, WallPaperActivity.class));
    }

    public boolean isWidgetsViewVisible() {
        return mWidgetsView != null && mWidgetsView.getVisibility() == View.VISIBLE;
    }

    public void hideWidgetView(boolean animated) {
        if (mWidgetsView != null) {
            mWidgetsView.setVisibility(View.GONE);
        }
    }

    /** True while the widgets page is on screen. */
    public boolean isOpenWidgetVisible() {
        return mOpenWidgetView != null && mOpenWidgetView.getVisibility() == View.VISIBLE;
    }

    public boolean isWidgetBottomVisible() {
        return isWidgetsViewVisible();
    }

    public boolean isLibraryVisible() {
        return mAppsView != null && mAppsView.getVisibility() == View.VISIBLE;
    }

    /** Home shows no folder popup. */
    public boolean isShowFolderPopup() {
        return false;
    }

    /** Home shows no popup menu. */
    public boolean isShowMorePopup() {
        return false;
    }

    /** Home has no overview panel. */
    public boolean isOpenOverviewPanel() {
        return false;
    }

    /** Ends a drag cut off by leaving home and undoes the shrink of an open search. */
    public void resumeDragView() {
        mDragController.endDrag();
        if (searchView.getVisibility() != View.VISIBLE) {
            for (View view : new View[]{mWorkspace, mHotseat}) {
                view.setScaleX(1f);
                view.setScaleY(1f);
            }
        }
    }

    /** Back on the icon pages, with search closed. */
    public void showWorkspace(boolean animated) {
        closeSearchView();
        int page = Math.max(0, Math.min(mWorkspace.getCurrentPage(), mWorkspace.getChildCount() - 1));
        if (animated) {
            mWorkspace.snapToPage(page);
        } else {
            mWorkspace.setCurrentPage(page);
        }
    }

    /** Fades search out; the detector marks it closed when the fade ends. */
    public void closeSearchView() {
        if (searchView.getVisibility() == View.VISIBLE && detector != null) {
            detector.closeSearch(0f);
        }
    }

    // Clocks

    private static void setClocksEnabled(View view, boolean enabled) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setClocksEnabled(group.getChildAt(i), enabled);
            }
            return;
        }
        Drawable[] drawables = view instanceof TextView
                ? ((TextView) view).getCompoundDrawables()
                : view instanceof ImageView ? new Drawable[]{((ImageView) view).getDrawable()} : new Drawable[0];
        for (Drawable d : drawables) {
            if (d instanceof IOSClock) {
                ((IOSClock) d).setEnableClock(enabled);
            }
        }
    }

    /**
     * Runs the clock icons of the page and the dock, and stops those of the other pages. With the
     * clock animation setting off, the hands stand still.
     */
    public void resumeWorkspaceClock(int page) {
        boolean animate = ThemeHelper.getInstance(this).getBoolean("showClockAnimate", true);
        for (int i = 0; i < mWorkspace.getChildCount(); i++) {
            setClocksEnabled(mWorkspace.getChildAt(i), animate && i == page);
        }
        setClocksEnabled(mHotseat, animate);
    }

    /** Runs or stops the clock icons of home. */
    public void resumeClock(boolean resume) {
        if (resume) {
            resumeWorkspaceClock(mWorkspace.getCurrentPage());
        } else {
            setClocksEnabled(mWorkspace, false);
            setClocksEnabled(mHotseat, false);
        }
    }

    /** Runs or stops the clock icons of the widgets page and of search. */
    public void resumeClockWidget(boolean resume) {
        setClocksEnabled(mOpenWidgetView, resume);
        setClocksEnabled(searchView, resume);
    }

    /** The date changed: the calendar icons show the new day. */
    public void checkCurrentDate() {
        forEachIcon(icon -> {
            if (IconUtils.isCalendarItem((ItemInfo) icon.getTag())) {
                icon.post(new DispatchRunnable(icon, 11));
            }
        });
    }

    /** The package's notifications changed: its icons redraw their badge. */
    public void updateNotificationBadges(String packageName) {
        forEachIcon(icon -> {
            ComponentName cn = ((ShortcutInfo) icon.getTag()).getTargetComponent();
            if (cn != null && cn.getPackageName().equals(packageName)) {
                icon.invalidate();
            }
        });
    }

    // Wallpaper and glass

    public boolean isUsedLiquid() {
        return IconUtils.isLiquidGlassActive(this);
    }

    public void addChangWallpaperListener(WallpaperChangeListener listener) {
        mWallpaperListeners.add(listener);
    }

    /**
     * Draws the wallpaper off the main thread for the glass and blur surfaces: the copy the wallpaper
     * screens save of what they set (a picked photo too), else the chosen built-in one.
     */
    public void updateDefaultWallpaper() {
        Drawable copy = Drawable.createFromPath(new File(getFilesDir(), "wallpaper_bitmap.jpg").getPath());
        final Drawable wallpaper = copy != null ? copy : getDrawable(IconUtils.getWallpaperResId(this));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        final int width = Math.max(1, dm.widthPixels / 2);
        final int height = Math.max(1, dm.heightPixels / 2);
        final Handler main = new Handler(Looper.getMainLooper());
        Utilities.THREAD_POOL_EXECUTOR.execute(() -> {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            wallpaper.setBounds(0, 0, width, height);
            wallpaper.draw(new Canvas(bitmap));
            main.post(new TaskDispatcher(9, this, bitmap));
        });
    }

    /** The wallpaper is drawn: the glass surfaces and the blur take it (home shows the system one). */
    public static void onBitmapReady(Launcher launcher, Bitmap bitmap) {
        launcher.mLiquidBitmap = bitmap;
        launcher.mDefaultBlurBitmap = null;
        for (WallpaperChangeListener listener : launcher.mWallpaperListeners) {
            listener.setFullBitmap(bitmap);
        }
    }

    /** The wallpaper blurred, behind search and folders. */
    public Bitmap getDefaultBlurBitmap() {
        if (mDefaultBlurBitmap == null && mLiquidBitmap != null) {
            // Shrinking to a sixteenth and scaling back with filtering blurs the picture.
            Bitmap small = Bitmap.createScaledBitmap(mLiquidBitmap,
                    Math.max(1, mLiquidBitmap.getWidth() / 16), Math.max(1, mLiquidBitmap.getHeight() / 16), true);
            mDefaultBlurBitmap = Bitmap.createScaledBitmap(small, mLiquidBitmap.getWidth(), mLiquidBitmap.getHeight(), true);
        }
        return mDefaultBlurBitmap;
    }

    // Lifecycle

    /** Back never leaves home: it ends the edit mode, closes the widget list or returns to the pages. */
    @Override
    public void onBackPressed() {
        if (isOnEditScreen) {
            doCancelSpringAnimation();
        } else if (isWidgetsViewVisible()) {
            hideWidgetView(true);
        } else {
            showWorkspace(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadLauncher) {
            // A setting changed (grid, icons, style, theme, glass): home is built again.
            reloadLauncher = false;
            mAnimationHandler.post(this::recreate);
            return;
        }
        resumeClock(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        onStop = true;
        resumeClock(false);
        resumeClockWidget(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mModel.stopLoader();
        mAnimationHandler.removeCallbacksAndMessages(null);
        mWallpaperListeners.clear();
    }
}
