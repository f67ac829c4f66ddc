/*
 * Holds a View weakly, so this reference alone does not keep the view from being garbage
 * collected.
 */
package app.core;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewWeakReference extends WeakReference {
   public ViewWeakReference(View view) {
      super(view);
   }
}
