/*
 * Holds one row of the add-widget list, finding its image and name views and filling them once, at
 * construction, from the resource ids passed in.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcheriphone.ioslauncher.R;

public final class AddWidgetHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView nameView;
    public AddWidgetHolder(View view, int imageId, int nameId) {
        super(view);
        View findViewById = view.findViewById(R.id.add_image_item);
        ImageView imageView = (ImageView) findViewById;
        this.icon = imageView;
        imageView.setImageResource(imageId);
        TextView textView = (TextView) view.findViewById(R.id.widget_name);
        this.nameView = textView;
        // nameId is read as a string resource id through setText(int), so an id with no matching
        // string resource throws instead of showing the number.
        textView.setText(nameId);
    }

}
