/*
 * Static one-line wrappers around newer Android platform calls: reading rounded window corners,
 * building and filling a ContentInfo, marking a job as expedited, and clearing a view's render
 * effect. Each method makes exactly one platform call and keeps no state.
 */
package app.core;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import java.util.ArrayList;

import app.ui.LiquidBackgroundView;

public abstract class AndroidApiCompat {
    public static RoundedCorner getBottomLeftCorner(WindowInsets windowInsets) {
        // Corner positions follow the RoundedCorner constants: 0 top-left, 1 top-right, 2
        // bottom-right, 3 bottom-left. The call returns null when the display reports no corner at
        // that position.
        return windowInsets.getRoundedCorner(3);
    }

    public static RoundedCorner getBottomRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(2);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        // Only marks the builder; the system still decides when an expedited job runs.
        builder.setExpedited(true);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void clearRenderEffect(LiquidBackgroundView liquidBackgroundView) {
        // Passing null removes any RenderEffect set earlier on this view.
        liquidBackgroundView.setRenderEffect(null);
    }
}
