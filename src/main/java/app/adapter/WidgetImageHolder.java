/*
 * Holds one image cell's views, the image, an add marker, a lock marker and a selection overlay,
 * found once at construction so binding skips the lookups. It also keeps the WallPaperAdapter that
 * created it.
 */
package app.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcheriphone.ioslauncher.R;

public final class WidgetImageHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final View addImageView;
    public final View lockView;
    public final View selectedView;
    public final WallPaperAdapter adapter;

    public WidgetImageHolder(WallPaperAdapter adapter, View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.imageView);
        this.addImageView = view.findViewById(R.id.addImage);
        this.lockView = view.findViewById(R.id.lockView);
        this.selectedView = view.findViewById(R.id.selectedView);
        new Handler(Looper.getMainLooper());
        this.adapter = adapter;
    }

}
