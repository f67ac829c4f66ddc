/*
 * Shows a bottom sheet with a fixed list of widget entries in a two-column grid, which the user
 * can swipe down to dismiss. The constructor builds the list and adapter, and onFinishInflate
 * attaches them to the RecyclerView, sets the column spans and applies dark or light theme
 * colours. On each ACTION_DOWN, dispatchTouchEvent decides whether the gesture may move the sheet
 * and feeds a SwipeDetector. The detector's onDrag callback moves the content and fades the
 * optional background view. On ACTION_UP the sheet either settles back or animates off and is set
 * GONE. Taps show a hint toast, and long presses on a WidgetCell start a drag through
 * PendingItemDragHelper with this view as DragSource.
 */
package com.android.launcher3.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TtsSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BaseContainerView;
import com.android.launcher3.DeleteDropTarget;
import com.android.launcher3.DragSource;
import com.android.launcher3.DropTarget;
import com.android.launcher3.Launcher;
import com.android.launcher3.Utilities;
import com.android.launcher3.dragndrop.DragLayer;
import com.android.launcher3.folder.Folder;
import com.android.launcher3.touch.SwipeDetector;
import com.welrovan.ioslauncher.view.SearchAnimView;
import com.welrovan.ioslauncher.viewutil.EditTextLight;
import com.launcheriphone.ioslauncher.R;

import app.adapter.AddWidgetAdapter;
import app.adapter.AddWidgetClickListener;

import citycache.WidgetItem;

import theme.ThemeHelper;

import java.util.ArrayList;

public class AddOpenWidgetsView extends BaseContainerView implements View.OnLongClickListener, View.OnClickListener, DragSource, SwipeDetector.Listener {
    /**
     * Set true just before a settle or dismiss AnimatorSet starts, and cleared by that set's end
     * or cancel listener.
     */
    boolean isRunningAnimation;
    /**
     * Decided again on each ACTION_DOWN; while false, neither touch path feeds the swipe detector,
     * so the sheet stays put for that gesture.
     */
    private boolean canRunAnimation;
    private EditTextLight mEditText;
    /**
     * The last hint toast, kept so the next tap can cancel it before showing a new one.
     */
    private Toast mWidgetInstructionToast;
    View divider;
    protected final boolean mIsRtl;
    RecyclerView mRecyclerView;
    AddWidgetAdapter mAdapter;

    Launcher mLauncher;
    private SearchAnimView searchAnimView;
    /**
     * The entries shown; notifyDataSetChanged reuses this same list when it rebuilds the adapter.
     */
    private ArrayList<WidgetItem> mListObject = new ArrayList<>();
    /**
     * Optional view supplied by setBackgroundView; every use checks it for null, its alpha follows
     * the drag and its visibility mirrors this view's.
     */
    private View background;
    /**
     * The settle or dismiss animation in flight, or null when none is running.
     */
    AnimatorSet animatorSet;
    /**
     * Last velocity reported by the swipe detector, used on ACTION_UP for the fling offset and the
     * dismiss duration.
     */
    float mContainerVelocity;
    private SwipeDetector mSwipeDetector;

    /**
     * The list and adapter are built here so onFinishInflate, the first point where the
     * RecyclerView exists, can attach mAdapter straight away.
     */
    public AddOpenWidgetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isRunningAnimation = false;
        mLauncher = Launcher.getLauncher(context);
        mListObject.add(new WidgetItem(5));
        mListObject.add(new WidgetItem(7));
        mListObject.add(new WidgetItem(1));
        mListObject.add(new WidgetItem(3));
        mListObject.add(new WidgetItem(2));
        mListObject.add(new WidgetItem(4));
        mAdapter = new AddWidgetAdapter(getContext(), mListObject);
        // Only a starting detector; dispatchTouchEvent replaces it with a fresh one on each
        // ACTION_DOWN it accepts.
        mSwipeDetector = new SwipeDetector(getContext(), this, SwipeDetector.VERTICAL);
        mIsRtl = Utilities.isRtl(getResources());
    }

    /**
     * When the list cannot scroll up, meaning it sits at its top, the divider is hidden (4 is
     * View.INVISIBLE); otherwise it is shown (0 is View.VISIBLE).
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
            View contentView = mRecyclerView;
            boolean startedScrolling = !contentView.canScrollVertically(-1);
            int visibility = startedScrolling ? 4 : 0;
            divider.setVisibility(visibility);
        }
    };

    /**
     * Registration here is paired with removal in onDetachedFromWindow, so a detached sheet leaves
     * no listener on the list.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(onScrollListener);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(onScrollListener);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        mRecyclerView = findViewById(R.id.list_add_open_widget);
        mRecyclerView.setAdapter(mAdapter);
        Context context = getContext();
        int spanCount = 2;
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, spanCount);
        // With two columns, view types 5 and 7 take one column each and every other type spans
        // both columns. For example, types 5, 7, 1 in a row give two half-width cells and then one
        // full-width row.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int pos) {
                int viewType = mAdapter.getItemViewType(pos);
                boolean isSpan = viewType == 5 || mAdapter.getItemViewType(pos) == 7;
                return isSpan ? 1 : 2;
            }
        });
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // Returning true consumes every touch on the content container, so those touches do not
        // reach the parent's onTouchEvent.
        getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        mEditText = findViewById(R.id.edt_light);
        divider = findViewById(R.id.divider_line_widget_add_open);
        View topView = findViewById(R.id.top_view);
        View topBackgroundView = findViewById(R.id.top_background_view);
        // Both branches style the same four views (content background, top background, divider
        // colour, top view tint) and differ only in the resources used.
        if (ThemeHelper.getInstance(getContext()).isDarkMode()) {
            getContentView().setBackgroundResource(R.drawable.list_widgets_bg_dark);
            divider.setBackgroundColor(getResources().getColor(R.color.divider_color_dark));
            topView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3fffffff")));
            topBackgroundView.setBackgroundResource(R.drawable.list_widgets_bg_dark);
        } else {
            getContentView().setBackgroundResource(R.drawable.list_widgets_bg);
            topBackgroundView.setBackgroundResource(R.drawable.list_widgets_bg);
            divider.setBackgroundColor(getResources().getColor(R.color.divider_color));
            topView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#b8b9bb")));
        }
        searchAnimView = findViewById(R.id.search_widget_back_ground_add_open);
        searchAnimView.applyColors();
    }

    /**
     * Only a tap on a WidgetCell, while the widgets view is visible and the workspace is not
     * switching state, shows the long-press hint; taps on anything else do nothing.
     */
    @Override
    public void onClick(View view) {
        if (mLauncher.isWidgetsViewVisible() && !mLauncher.getWorkspace().isSwitchingState() && view instanceof WidgetCell) {
            if (mWidgetInstructionToast != null) {
                mWidgetInstructionToast.cancel();
            }
            CharSequence longMessage = getContext().getText(R.string.long_press_widget_to_add);
            String accessibilityMessage = getContext().getString(R.string.long_accessible_way_to_add);

            boolean atLeastOreo = Utilities.ATLEAST_OREO_MR1;
            // A TtsSpan over the whole text makes text-to-speech read the accessibility string
            // instead of the visible hint.
            SpannableString spanned = new SpannableString(longMessage);
            spanned.setSpan(
                    new TtsSpan.TextBuilder(accessibilityMessage).build(),
                    0, spanned.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            mWidgetInstructionToast = Toast.makeText(getContext(), spanned, Toast.LENGTH_SHORT);
            mWidgetInstructionToast.show();
        }
    }

    /**
     * Drags from this sheet offer the app-info drop target but not the delete target.
     */
    @Override
    public final boolean supportsDeleteDropTarget() {
        return false;
    }

    @Override
    public final boolean supportsAppInfoDropTarget() {
        return true;
    }

    @Override
    public float getIntrinsicIconScaleFactor() {
        return 0f;
    }

    /**
     * Leaves spring-loaded mode after a 500 ms delay in every case except a failed fling-to-delete
     * onto the workspace, a DeleteDropTarget or a Folder. The screen orientation is unlocked in
     * every case, and the drag view cleanup is deferred only for a fling-to-delete.
     */
    @Override
    public final void onDropCompleted(View target, DropTarget.DragObject d, boolean success, boolean isFlingToDelete) {
        if (success || !isFlingToDelete || !(target == mLauncher.getWorkspace()
                || target instanceof DeleteDropTarget || target instanceof Folder)) {
            mLauncher.exitSpringLoadedDragModeDelayed(true, 500 /* exitDelay */, null);
        }
        mLauncher.unlockScreenOrientation(false);
        if (!isFlingToDelete) {
            d.deferDragViewCleanupPostAnimation = false;
        }
    }

    /**
     * Returns false, leaving the long press unhandled, when the widgets view is hidden, the
     * workspace is switching state, dragging is disabled, or the preview has no bitmap. A view
     * that is not a WidgetCell is only logged and still returns true.
     */
    @Override
    public final boolean onLongClick(View view) {
        if (!mLauncher.isWidgetsViewVisible()) {
            return false;
        }
        if (mLauncher.getWorkspace().isSwitchingState() || !mLauncher.isDraggingEnabled()) {
            return false;
        }
        if (view instanceof WidgetCell) {
            if (!beginDragging((WidgetCell) view)) {
                return false;
            }
        } else {
            Log.e("WidgetsContainerView", "Unexpected dragging view: " + view);
        }

        // Once a drag is actually underway, the widgets view is hidden.
        if (mLauncher.getDragController().isDragging()) {
            mLauncher.hideWidgetView(false);
        }
        return true;
    }

    /**
     * Starts a drag from the preview's position in DragLayer coordinates, returning false without
     * dragging while the preview has no bitmap. This view is the drag source and no options are
     * passed.
     */
    private boolean beginDragging(WidgetCell widget) {
        WidgetImageView image = widget.findViewById(R.id.widget_preview);
        if (image.getBitmap() == null) {
            return false;
        }
        DragLayer dl = mLauncher.getDragLayer();
        int[] mTmpXY = new int[] {0, 0};
        // Fills mTmpXY in place with the image's offset relative to the DragLayer, which becomes
        // dragLayerPos below.
        Utilities.getDescendantCoordRelativeToAncestor(image, dl, mTmpXY, false);

        PendingItemDragHelper helper = new PendingItemDragHelper(widget);
        Rect mTmpRect = image.getBitmapBounds();

        int spanX = image.getBitmap().getWidth();
        int spanY = image.getWidth();

        Point dragLayerPos = new Point(mTmpXY[0], mTmpXY[1]);
        Object options = null;
        image.getBitmap();
        helper.startDrag(mTmpRect, spanX, spanY, dragLayerPos, AddOpenWidgetsView.this, options);
        return true;
    }

    /**
     * Nothing is needed at the start of a swipe; movement happens in onDrag.
     */
    @Override
    public final void onDragStart(boolean useTouchSlop) {
    }

    /**
     * Moves the content down by the displacement, clamped to the range from 0 to the content
     * height, and fades the background to match. For example, with a height of 800 and a
     * displacement of 200, the translation is 200 and the background alpha is 0.75. An upward
     * (negative) displacement pins the content at 0.
     */
    @Override
    public final boolean onDrag(float displacement, float velocity) {
        mContainerVelocity = velocity;
        if (displacement < 0) {
            displacement = 0;
        }
        float slide = Utilities.boundToRange(displacement, 0, getContentView().getHeight());
        getContentView().setTranslationY(slide);
        if (background != null) {
            background.setAlpha(1 - slide / getContentView().getHeight());
        }
        return false;
    }

    @Override
    public final void onDragEnd(float velocity, boolean fling) {
        mContainerVelocity = velocity;
        isFling = fling;
    }

    /**
     * True when the y of the last ACTION_DOWN lies above the content view's top edge.
     */
    public final boolean hasClose() {
        if (dy < getContentView().getTop()) {
            return true;
        }
        return false;
    }

    /**
     * Last seen "list can scroll up" state; the divider is updated only when this changes.
     */
    private boolean isTop;

    /**
     * Once the detector is dragging or settling, the rest of the gesture is taken from the child
     * views.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mSwipeDetector != null && canRunAnimation) {
            mSwipeDetector.onTouchEvent(ev);
            return mSwipeDetector.isDraggingOrSettling();
        }
        return false;
    }

    /**
     * The y of the latest ACTION_DOWN, read by hasClose.
     */
    private float dy;
    /**
     * Reset on every ACTION_DOWN and set by onDragEnd.
     */
    private boolean isFling;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            dy = ev.getY();
            isFling = false;
            View contentView = mRecyclerView;
            boolean startedScrolling = contentView.canScrollVertically(-1);
            // A touch on the header above the divider may still drag the sheet
            if (startedScrolling && ev.getY() >= getContentView().getTop()) {
                if (ev.getY() <= getContentView().getTop() + divider.getTop()) {
                    startedScrolling = false;
                }
            }
            // For example, with a content top of 300 and a divider top of 120, a touch at y 350
            // may drag even over a scrolled list, because it falls in the band from 300 to 420. A
            // touch at y 500 over a scrolled list may not, and a touch at y 250 never may.
            canRunAnimation = !startedScrolling && ev.getY() >= getContentView().getTop();
        }
        if (canRunAnimation) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // A new detector for each gesture drops any state left from the previous one; the
                // scroll-direction mask depends on whether it reports idle.
                mSwipeDetector = new SwipeDetector(getContext(), this, SwipeDetector.VERTICAL);
                int directionsToDetectScroll = mSwipeDetector.isIdleState() ? 0x02 : 0x00;
                mSwipeDetector.setDetectableScrollConditions(directionsToDetectScroll, false);
            }
            if (mSwipeDetector != null) mSwipeDetector.onTouchEvent(ev);

            if (ev.getAction() == MotionEvent.ACTION_UP) {
                float translationY = getContentView().getTranslationY();
                float dHeight = getContentView().getHeight();
                animatorSet = null;
                // The fraction passed is the share of the height still covered; for example, a
                // height of 800 and a translation of 200 give 0.75. The result is capped at 150
                // ms.
                long duration = Math.min(SwipeDetector.calculateDuration(mContainerVelocity, (dHeight - translationY) / dHeight), 150);
                // Settle back unless flung or dragged past a quarter of the height
                if (!isFling && !(translationY >= dHeight * 1.0f / 4.0f)) {
                    // A sheet at translation 0 needs no settle, so animatorSet stays null and
                    // nothing starts. For example, with a height of 800, a 150 px drag and no
                    // fling, the sheet slides back over 250 ms while the background returns to
                    // full alpha.
                    if (translationY > 0) {
                        animatorSet = new AnimatorSet();
                        ObjectAnimator oa = ObjectAnimator.ofFloat(getContentView(),
                                View.TRANSLATION_Y, translationY, 0f);
                        animatorSet.play(oa);
                        if (background != null) {
                            background.animate().setDuration(1000 / 4).alpha(1).start();
                        }
                        animatorSet.setDuration(1000 / 4);
                    }
                } else {
                    // The dismiss start is pushed ahead by velocity times 16 px; a velocity of 2
                    // starts it 32 px further down. The content then slides to its full height
                    // while fading out.
                    float velocityY = mContainerVelocity;
                    int px = (int) (1 * velocityY * 16);
                    animatorSet = new AnimatorSet();
                    ObjectAnimator oa = ObjectAnimator.ofFloat(getContentView(),
                            View.TRANSLATION_Y, translationY + px, dHeight);
                    animatorSet.play(oa).with(ObjectAnimator.ofFloat(getContentView(), View.ALPHA, 1f, 0f));
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public final void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            // After the slide, the sheet is set GONE and its translation reset to
                            // 0, so the next showing starts in place.
                            setVisibility(GONE);
                            getContentView().setTranslationY(0);
                            animatorSet = null;
                        }
                    });
                    if (background != null) {
                        background.animate().setDuration(duration).alpha(0).start();
                    }
                    animatorSet.setDuration(duration);

                    hideKeyboard();
                }
                // One shared listener clears animatorSet and the running flag on end or cancel,
                // and the flag is raised just before start.
                if (animatorSet != null) {
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public final void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            animatorSet = null;
                            isRunningAnimation = false;
                        }

                        @Override
                        public final void onAnimationCancel(Animator animator) {
                            animatorSet = null;
                            isRunningAnimation = false;
                        }
                    });
                    isRunningAnimation = true;
                    animatorSet.start();
                }
            }
        }
        // The divider is updated on every touch event, not only on scroll-state changes, and isTop
        // stops repeated setVisibility calls.
        View contentView = mRecyclerView;
        boolean startedScrolling = contentView.canScrollVertically(-1);
        if (isTop != startedScrolling) {
            if (startedScrolling) {
                divider.setVisibility(VISIBLE);
            } else {
                divider.setVisibility(INVISIBLE);
            }
            isTop = startedScrolling;
        }
        return super.dispatchTouchEvent(ev);
    }

    public final boolean isRunningAnimation() {
        return isRunningAnimation;
    }

    /**
     * The bottom inset becomes the list's bottom padding, and the other three paddings are set to
     * 0.
     */
    public void setInsert(Rect b) {
        mRecyclerView.setPadding(0, 0, 0, b.bottom);
    }

    /**
     * When shown, the background is raised first and then this view, so the sheet ends up above
     * it. The background's visibility always follows this view's, including the GONE set at the
     * end of a dismiss.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            if (background != null) {
                background.bringToFront();
            }
            bringToFront();
        }
        if (background != null) {
            background.setVisibility(visibility);
        }
    }

    /**
     * Uses the search field's window token, so it relies on mEditText having been found in
     * onFinishInflate.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(),
                0);
    }

    public void setBackgroundView(View background) {
        this.background = background;
    }

    public View getBackgroundView() {
        return background;
    }

    /**
     * Installs the selection listener on the adapter currently held, and resets the search view's
     * layout.
     */
    public void setAddOpenWidgetOnClick(AddWidgetClickListener mAddWidgetClickListener) {
        if (mAdapter != null)
            mAdapter.setSelectionListener(mAddWidgetClickListener);
        if (searchAnimView != null)
            searchAnimView.resetLayout();
    }

    @Override
    public View getTouchDelegateTargetView() {
        return mRecyclerView;
    }

    /**
     * Only on tablets is the adapter rebuilt from the same list and reattached; on other devices
     * the call does nothing.
     */
    public final void notifyDataSetChanged() {
        if (getResources().getBoolean(R.bool.is_tablet)) {
            mAdapter = new AddWidgetAdapter(getContext(), mListObject);
            mRecyclerView.setAdapter(mAdapter);
        }
    }
}
