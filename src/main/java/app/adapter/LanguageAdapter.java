/*
 * RecyclerView adapter for a language picker whose rows come from an AsyncListDiffer fed by
 * submitItems. A row is selected when its language sortOrder equals selectedId. sortOrder also
 * serves as the stable item id and the diff identity. Binding fills the name and direction, runs a
 * one-time entry animation and applies the selection look. A tap plays a short press animation
 * and, as its end action, runs an ItemClickCallback that reports the language to the listener.
 * Payload binds redraw only the selection state.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.activity.PendingActionRunnable;
import com.welrovan.ioslauncher.activity.SplashLanguageActivity;
import com.launcheriphone.ioslauncher.R;

import app.core.TaskDispatcher;
import citycache.Language;
import kotlin.jvm.functions.Function0;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Compared against each Language.sortOrder, not a list position.
     */
    public int selectedId;
    /**
     * May stay null; ItemClickCallback then drops clicks.
     */
    public OnItemClickListener listener;
    public final AsyncListDiffer differ;
    /**
     * Highest position given the entry animation so far; starting at -1 lets position 0 animate on
     * first bind.
     */
    public int lastAnimatedPosition;
    public int pendingPosition;

    /**
     * Shrinks the row to 98% over 70 ms and passes the view and onEnd to a TaskDispatcher run as
     * the end action. The earlier animation is cancelled first so rapid taps restart from the
     * current scale.
     */
    public static void animatePress(
        ConstraintLayout view,
        Function0 onEnd
    ) {
        view.animate().cancel();
        view.animate()
            .scaleX(0.98f)
            .scaleY(0.98f)
            .setDuration(70L)
            .withEndAction(new TaskDispatcher(15, view, onEnd))
            .start();
    }

    /**
     * Looks up the item by position in the differ's current list, so the position must be valid
     * for that list.
     */
    public void updateSelection(LanguageViewHolder holder, int position) {
        Language item = (Language) differ.getCurrentList().get(position);
        boolean isSelected = item.sortOrder == selectedId;

        if (isSelected) {
            holder.selectIcon.setImageResource(R.drawable.ads_radio_select);

            ConstraintLayout row = holder.languageRow;
            row.setBackgroundResource(R.drawable.ads_background_row_item_lang_selected);

            ImageView icon = holder.selectIcon;

            // Cancel before setting the 0.75 start values, otherwise a running animation could
            // overwrite them.
            icon.animate().cancel();
            icon.setScaleX(0.75f);
            icon.setScaleY(0.75f);
            icon.setAlpha(0.7f);
            icon.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(180L)
                .start();

            // Bumps the selected row to 101% over 100 ms and then runs a PendingActionRunnable for
            // this holder.
            row.animate().cancel();
            row.animate()
                .scaleX(1.01f)
                .scaleY(1.01f)
                .setDuration(100L)
                .withEndAction(new PendingActionRunnable(holder, 2))
                .start();
        } else {
            // Running animations are cancelled before the reset so a selection animation still in
            // flight cannot leave the row scaled or faded after it is marked unselected.
            holder.selectIcon.animate().cancel();

            ConstraintLayout row = holder.languageRow;
            row.animate().cancel();

            holder.selectIcon.setImageResource(R.drawable.ads_radio_unselect);
            row.setBackgroundResource(R.drawable.ads_background_row_item_lang);
            holder.selectIcon.setScaleX(1f);
            holder.selectIcon.setScaleY(1f);
            holder.selectIcon.setAlpha(1f);

            row.setScaleX(1f);
            row.setScaleY(1f);
        }
    }

    public LanguageAdapter(SplashLanguageActivity mContext, int selectedId) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // AsyncListDiffer computes list changes off the main thread and dispatches the updates to
        // this adapter.
        this.differ = new AsyncListDiffer(this, new LanguageDiffCallback());

        this.context = mContext;
        this.selectedId = selectedId;
        this.lastAnimatedPosition = -1;
        this.pendingPosition = -1;
        // Stable ids come from sortOrder via getItemId, so sortOrder values must be unique across
        // the list.
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public final long getItemId(int position) {
        Language lang = (Language) differ.getCurrentList().get(position);
        return lang.sortOrder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");

        Language language = (Language) differ.getCurrentList().get(position);
        languageViewHolder.nameText.setText(language.nativeName);

        // The hidden flag sets layout direction and text gravity together, and both branches set
        // them because recycled rows keep the last values.
        int gravity = 3;

        if (language.hidden) {
            languageViewHolder.itemView.setLayoutDirection(1);
            gravity = 5;
        } else {
            languageViewHolder.itemView.setLayoutDirection(0);
        }
        languageViewHolder.nameText.setGravity(gravity);

        // Only positions past the highest one already animated get the fade-in, so scrolling back
        // does not replay it. The start delay grows 35 ms per position up to 180 ms: position 2
        // waits 70 ms, and position 6 would be 210 ms but is capped at 180.
        if (position > this.lastAnimatedPosition) {
            View itemView = languageViewHolder.itemView;
            itemView.setAlpha(0.0f);
            itemView.setTranslationY(0.0f);
            itemView.setScaleX(0.98f);
            itemView.setScaleY(0.98f);
            ViewPropertyAnimator viewPropertyAnimator = itemView.animate();
            viewPropertyAnimator.alpha(1f)
                .translationY(0.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(260L)
                .setStartDelay(Math.min(180L, position * 35L))
                .start();
            this.lastAnimatedPosition = position;
        } else {
            // Restores full opacity and scale because a recycled view may still hold the start
            // values of an earlier entry animation.
            View itemView2 = languageViewHolder.itemView;
            itemView2.setAlpha(1.0f);
            itemView2.setTranslationY(0.0f);
            itemView2.setScaleX(1.0f);
            itemView2.setScaleY(1.0f);
        }

        updateSelection(languageViewHolder, position);

        // Separate but identical listeners go on the row and the radio icon, so a tap on either
        // plays the press animation on the row and reports the same language.
        LanguageRowClickListener rowClickListener = new LanguageRowClickListener(
            languageViewHolder,
            this,
            language
        );
        languageViewHolder.languageRow.setOnClickListener(rowClickListener);

        LanguageRowClickListener iconClickListener = new LanguageRowClickListener(
            languageViewHolder,
            this,
            language
        );

        languageViewHolder.selectIcon.setOnClickListener(iconClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The context is replaced with the parent's context each time a holder is created.
        this.context = parent.getContext();

        LayoutInflater from = LayoutInflater.from(this.context);
        View inflate = from.inflate(R.layout.ads_item_language_start, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

        return new LanguageViewHolder(inflate);
    }

    /**
     * Any non-empty payload list counts as a selection change and only refreshes the radio icon
     * and row background. An empty list falls back to the full two-argument bind.
     */
    @Override
    public final void onBindViewHolder(
        RecyclerView.ViewHolder viewHolder,
        int i,
        List list
    ) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");

        if (!list.isEmpty()) {
            updateSelection(languageViewHolder, i);
        } else {
            super.onBindViewHolder(viewHolder, i, list);
        }
    }

    /**
     * The update is applied asynchronously, so getCurrentList and getItemCount report the new list
     * only after the diff completes.
     */
    public final void submitItems(List list) {
        this.differ.submitList(list);
    }

    /** Rows are the same language when their ids match. */
    static final class LanguageDiffCallback extends DiffUtil.ItemCallback<Language> {
        @Override
        public boolean areItemsTheSame(Language oldItem, Language newItem) {
            return oldItem.sortOrder == newItem.sortOrder;
        }

        @Override
        public boolean areContentsTheSame(Language oldItem, Language newItem) {
            // Only code and nativeName are compared, so a change in another field such as hidden
            // does not trigger a rebind.
            return oldItem.code.equals(newItem.code) && oldItem.nativeName.equals(newItem.nativeName);
        }
    }
}
