/*
 * Binds one suggestion tile: the app icon and a click listener built with the Launcher found from
 * the adapter's context.
 */
package app.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.clock.IOSClock;
import kotlin.jvm.internal.Intrinsics;
import com.launcheriphone.ioslauncher.R;

public final class AppSuggestHolder extends RecyclerView.ViewHolder {
    public final AppSuggestAdapter adapter;
    public final ImageView image;

    public AppSuggestHolder(AppSuggestAdapter appSuggestAdapter, View view) {
        super(view);
        this.adapter = appSuggestAdapter;
        View findViewById = view.findViewById(R.id.img_contact);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.image = (ImageView) findViewById;
    }


    /**
     * Sets a live IOSClock drawable for clock apps and the stored iconBitmap otherwise. It then
     * replaces any earlier click listener, so a recycled tile acts on its new item.
     */
    public final void bindApp(ShortcutInfo shortcutInfo) {
        Intrinsics.checkNotNullParameter(shortcutInfo, "app");
        // Looked up again on every bind from the adapter's context.
        Launcher launcher = Launcher.getLauncher(this.adapter.context);
        ImageView imageView = this.image;
        imageView.setImageDrawable(shortcutInfo.isClockPackage(imageView.getContext()) ? new IOSClock(imageView.getContext()) : new BitmapDrawable(imageView.getResources(), shortcutInfo.iconBitmap));

        imageView.setOnClickListener(new ShortcutClickListener(shortcutInfo, launcher, 0));

    }


}
