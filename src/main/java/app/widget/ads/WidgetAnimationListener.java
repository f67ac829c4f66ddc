/*
 * Ties a widget animation to the fragment's running-animation flag and to a follow-up insert. The
 * flag is set true when the animation starts and false when it ends. At the end, the add/open
 * widgets view is also hidden and, if an item was given, insertItem is launched for it.
 */
package app.widget.ads;

import android.view.animation.Animation;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineUtils;

import com.android.launcher3.widget.AddOpenWidgetsView;
import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.widget.FragmentWidget;

import citycache.WidgetItem;

public final class WidgetAnimationListener implements Animation.AnimationListener {
    public final FragmentWidget widget;
    public final WidgetItem item;

    public WidgetAnimationListener(FragmentWidget fragmentWidget, WidgetItem widgetItem) {
        this.widget = fragmentWidget;
        this.item = widgetItem;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        FragmentWidget fragmentWidget = this.widget;
        AddOpenWidgetsView addOpenWidgetsView = fragmentWidget.addOpenWidgetsView;
        if (addOpenWidgetsView != null) {
            // 8 is GONE, so the view stops taking layout space.
            addOpenWidgetsView.setVisibility(8);
        }
        // The flag is cleared before the insert is launched, so the insert starts with no
        // animation marked as running.
        fragmentWidget.setRunningWidgetAnimation(false);
        WidgetItem widgetItem = this.item;
        // With no item nothing follows. Otherwise the insert (insertItem) is launched on the DEFAULT
        // dispatcher instead of running inside the animation callback.
        if (widgetItem != null) {
            // The scope is created here and not kept, so this listener holds no handle to cancel
            // the insert.
            CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null, null, (scope, continuation) -> InsertItemCoroutineKt.insertItem(widgetItem, fragmentWidget, (Continuation) continuation), 3);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.widget.setRunningWidgetAnimation(true);
    }
}
