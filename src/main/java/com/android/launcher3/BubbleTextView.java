package com.android.launcher3;

import android.animation.Animator;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.android.launcher3.clock.IOSClock;
import com.android.launcher3.notification.LauncherNotificationListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.icons.IconUtils;

/**
 * An app icon on a page or in the dock: the icon above its title. The clock app shows a live
 * clock and the calendar app today's date. In edit mode it shakes and shows a delete badge;
 * otherwise a red badge counts the app's notifications.
 */
public class BubbleTextView extends TextView {
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mIconSize;
    private boolean mDeletable;
    private boolean mEditMode;
    private Animator mShakeAnimator;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setTextColor(Color.WHITE);
        setShadowLayer(4f, 0f, 1f, 0x80000000);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setFocusable(true);
    }

    /** Shows the item's icon and title at the given icon size (px) and text size (sp). */
    public void applyFromShortcutInfo(ShortcutInfo info, int iconSizePx, float textSizeSp, boolean showTitle) {
        setTag(info);
        mIconSize = iconSizePx;
        setText(showTitle ? info.title : null);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        setCompoundDrawablePadding(Math.round(getResources().getDisplayMetrics().density * 4));
        mDeletable = info.intent != null && !Utilities.isSystemApp(getContext(), info.intent);
        applyIcon();
    }

    private void applyIcon() {
        ShortcutInfo info = (ShortcutInfo) getTag();
        Drawable icon;
        if (info.isClockPackage(getContext())) {
            icon = new IOSClock(getContext());
        } else if (IconUtils.isCalendarItem(info) && info.iconBitmap != null) {
            icon = new BitmapDrawable(getResources(), drawDate(info.iconBitmap));
        } else {
            icon = new BitmapDrawable(getResources(), info.iconBitmap);
        }
        icon.setBounds(0, 0, mIconSize, mIconSize);
        setCompoundDrawables(null, icon, null, null);
    }

    /** Writes today's weekday and day of month on the calendar icon. */
    private Bitmap drawDate(Bitmap source) {
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Calendar now = Calendar.getInstance();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        paint.setColor(Color.RED);
        paint.setTextSize(h * 0.18f);
        canvas.drawText(new SimpleDateFormat("EEE", Locale.getDefault()).format(now.getTime()), w / 2, h * 0.3f, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(h * 0.5f);
        canvas.drawText(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), w / 2, h * 0.8f, paint);
        return bitmap;
    }

    /** Redraws the icon, e.g. the calendar icon after the date changed. */
    public static void a(BubbleTextView view) {
        if (view.getTag() instanceof ShortcutInfo) {
            view.applyIcon();
        }
    }

    public boolean isDeletable() {
        return mDeletable;
    }

    /** Starts or stops the shaking of edit mode. */
    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        if (editMode) {
            if (mShakeAnimator == null) {
                mShakeAnimator = IconUtils.createShakeAnimator(this);
                mShakeAnimator.start();
            }
        } else {
            if (mShakeAnimator != null) {
                mShakeAnimator.cancel();
                mShakeAnimator = null;
            }
            setRotation(0f);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getBadgeCount();
        if (mEditMode && mDeletable) {
            // The delete badge: a grey circle with a minus at the icon's top-left corner.
            // A single-line TextView may be scrolled; the badge stays on the icon.
            float r = mIconSize / 7f;
            float cx = getScrollX() + (getWidth() - mIconSize) / 2f + r / 2;
            float cy = getScrollY() + getPaddingTop() + r / 2;
            mBadgePaint.setColor(0xE0606060);
            canvas.drawCircle(cx, cy, r, mBadgePaint);
            mBadgePaint.setColor(Color.WHITE);
            mBadgePaint.setStrokeWidth(r / 3);
            canvas.drawLine(cx - r / 2, cy, cx + r / 2, cy, mBadgePaint);
        } else if (count > 0) {
            // The notification badge: a red circle with the count at the icon's top-right corner,
            // whole inside the view.
            float r = mIconSize / 7f;
            float cx = getScrollX() + (getWidth() + mIconSize) / 2f - r / 2;
            float cy = getScrollY() + getPaddingTop() + r;
            mBadgePaint.setColor(Color.RED);
            canvas.drawCircle(cx, cy, r, mBadgePaint);
            mBadgePaint.setColor(Color.WHITE);
            mBadgePaint.setTextSize(r * 1.3f);
            mBadgePaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(count), cx, cy - (mBadgePaint.ascent() + mBadgePaint.descent()) / 2, mBadgePaint);
        }
    }

    /** The number of the app's notifications the badge shows; edit mode shows only the delete badge. */
    public int getBadgeCount() {
        ComponentName cn = ((ShortcutInfo) getTag()).getTargetComponent();
        return mEditMode || cn == null ? 0 : LauncherNotificationListener.getCount(cn.getPackageName());
    }
}
