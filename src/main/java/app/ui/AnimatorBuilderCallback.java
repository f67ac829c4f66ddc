/*
 * Callbacks for adding animators to an AnimatorSet.Builder and for reacting to animation start and
 * end.
 */
package app.ui;

import android.animation.AnimatorSet;

public interface AnimatorBuilderCallback {

    void build(AnimatorSet.Builder builder);

    void endAnim();

    void startAnim();
}
