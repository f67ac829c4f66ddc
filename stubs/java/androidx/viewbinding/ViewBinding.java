// Stand-in for androidx.databinding:viewbinding (served only outside Maven Central): the two types
// that the image cropper library's generated bindings call.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
