/*
 * Binds a list of ShortcutInfo entries to single-TextView cells inflated from item_app_suggest.
 * Each cell shows the app's icon above its title in white, and a tap launches the app. Each cell
 * holds the adapter that made it, and the adapter's context is used to find the Launcher while
 * binding.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.clock.IOSClock;
import com.launcheriphone.ioslauncher.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AppSuggestAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Holds ShortcutInfo entries; the caller's list is kept as given, so getItemCount follows its
     * size.
     */
    public final ArrayList contacts;

    public AppSuggestAdapter2(Launcher launcher, ArrayList arrayList) {
        this.context = launcher;
        this.contacts = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Assumes every holder came from onCreateViewHolder below.
        ContactViewHolder2 contactHolder = (ContactViewHolder2) holder;
        Intrinsics.checkNotNullParameter(contactHolder, "contactHolder");
        Object obj = this.contacts.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        ShortcutInfo contactModel = (ShortcutInfo) obj;
        Launcher launcher = Launcher.getLauncher(contactHolder.adapter.context);
        TextView imgContact = contactHolder.nameView;
        // -1 is opaque white as an ARGB int.
        imgContact.setTextColor(-1);

        Drawable drawable;
        // Clock apps get a live IOSClock drawable instead of their stored icon bitmap.
        if(contactModel.isClockPackage(imgContact.getContext())) {
            drawable = new IOSClock(imgContact.getContext());

        } else {
            drawable = new BitmapDrawable(imgContact.getResources(), contactModel.iconBitmap);
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are set to a square the
        // size of the device profile's icon.
        drawable.setBounds(0, 0, launcher.getDeviceProfile().iconSizePx, launcher.getDeviceProfile().iconSizePx);
        imgContact.setCompoundDrawables(null, drawable, null, null);

        imgContact.setText(contactModel.title);

        final ShortcutInfo shortcutInfo = contactModel;
        // A new listener is built on each bind, so a recycled cell launches the shortcut it now
        // shows.
        ShortcutClickListener shortcutTagClickListener = new ShortcutClickListener(shortcutInfo, launcher, 1);
        imgContact.setOnClickListener(shortcutTagClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_suggest, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ContactViewHolder2(this, inflate);
    }
}
