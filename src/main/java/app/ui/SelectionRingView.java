/*
 * Draws a rounded outline around its bounds, in the accent color when selected and grey otherwise.
 * setSelectedState only stores the flag, so the owner must call invalidate to see the change.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.launcheriphone.ioslauncher.R;

public final class SelectionRingView extends View {
    public final Paint paint = new Paint(1);
    public boolean selected;

    public SelectionRingView(Context context) {
        super(context);
        // A 6 px stroke is centred on the path, so onDraw insets the rectangle by 3 px to keep the
        // stroke inside the bounds.
        this.paint.setStrokeWidth(6.0f);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    public final boolean isSelectedState() {
        return selected;
    }

    public final void setSelectedState(boolean z) {
        selected = z;
    }

    public final Paint getPaint() {
        return paint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int parseColor;
        if (!selected) {
            // The shader is cleared only in the unselected state, so a shader set through getPaint
            // stays while the view is selected.
            paint.setShader(null);
            parseColor = Color.parseColor("#aaaaaa");
        } else {
            parseColor = getResources().getColor(R.color.colorAccent);
        }
        paint.setColor(parseColor);
        // The corner radius is 4% of the screen width, e.g. 43.2 px on a 1080 px display.
        float mPadding = getResources().getDisplayMetrics().widthPixels * 4.0f;
        RectF rect = new RectF(3.0f, 3.0f, getWidth() - 3, getHeight() - 3);
        float f1 = mPadding / 100.0f;
        canvas.drawRoundRect(rect, f1, f1, paint);
    }
}
