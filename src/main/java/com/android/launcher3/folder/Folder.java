package com.android.launcher3.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An open folder over a blurred home.
 */
public class Folder extends FrameLayout {
    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the blurred picture of home as the folder's background. */
    public static void b(Folder folder, Bitmap blurred) {
        folder.post(() -> folder.setBackground(new BitmapDrawable(folder.getResources(), blurred)));
    }
}
