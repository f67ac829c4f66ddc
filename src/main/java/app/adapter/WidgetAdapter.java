/*
 * Builds the scrolling list of widget cards. Each WidgetItem's type picks the widget view that
 * onCreateViewHolder creates, and onBindViewHolder gives each row fresh layout params sized by
 * that type. The expanded flag is read only while binding: it shows the delete controls on
 * DeleteWobbleHolder rows and hides the type 60 button, so rows must be rebound after it changes.
 * clickListener affects only type 60 holders created after it is set.
 */
package app.adapter;

import app.core.ClickListener;
import app.launcher.PhotoSlideView;
import app.ui.LiquidTextView;
import app.widget.BatteryWidget;
import app.widget.CalendarWidget;
import app.widget.ContactWidget;
import app.widget.SuggestionWidget;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import citycache.WidgetItem;

import com.android.launcher3.Launcher;
import com.welrovan.ioslauncher.activity.ActionClickListener;
import com.welrovan.ioslauncher.activity.MultiActionClickListener;
import com.welrovan.ioslauncher.widget.more.AdsWidget;
import com.welrovan.ioslauncher.widget.weather.WeatherView;
import com.launcheriphone.ioslauncher.R;

import java.util.ArrayList;
import java.util.Objects;

public final class WidgetAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, not a copy; each element is cast to WidgetItem, so any other element type
     * throws ClassCastException.
     */
    public final ArrayList items;
    public final int margin;
    /**
     * Read only in onBindViewHolder, so a change takes effect after the rows are rebound.
     */
    public boolean expanded;
    /**
     * Attached only when a type 60 holder is created, so it must be set before that holder is
     * built.
     */
    public ClickListener clickListener;
    /**
     * Side length of the square cells used by types 5 and 7, computed once from the screen width.
     */
    public int itemWidth;

    public WidgetAdapter(Context context, ArrayList arrayList) {
        this.items = arrayList;

        Point point = new Point();
        Launcher launcher = Launcher.getLauncher(context);

        Display defaultDisplay = launcher.getWindowManager().getDefaultDisplay();
        // Fills point with the default display's size in pixels; point.x is the screen width.
        defaultDisplay.getSize(point);
        int i = point.x;
        int i2 = context.getResources().getDimensionPixelOffset(R.dimen.margin_left_open_widget);
        this.margin = i2;
        // Two cells share the width that remains after three margins; for example, a width of 1080
        // with a margin of 30 gives (1080 - 90) / 2 = 495.
        this.itemWidth = (i - (i2 * 3)) / 2;
    }

    @Override
    public int getItemViewType(int i) {
        // A position outside the list reports the promote type instead of throwing.
        if (i < 0 || i >= this.items.size()) {
            return 63;
        }
        Object obj = this.items.get(i);
        return ((WidgetItem) obj).type;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Lets item views draw outside their own bounds inside this parent.
        viewGroup.setClipChildren(false);
        switch (i) {
            case 1:
                Context context = viewGroup.getContext();
                WeatherView weatherView = new WeatherView(context);
                return new WidgetLayoutHolder(weatherView, 2);
            case 2:
                Context context2 = viewGroup.getContext();
                ContactWidget contactWidget = new ContactWidget(context2);
                return new SecondaryLayoutHolder(contactWidget, 0);
            case 3:
                Context context3 = viewGroup.getContext();
                SuggestionWidget suggestionWidget = new SuggestionWidget(context3);
                return new SecondaryLayoutHolder(suggestionWidget, 1);
            case 4:
                Context context4 = viewGroup.getContext();
                PhotoSlideView photoSlideView = new PhotoSlideView(context4);
                return new WidgetLayoutHolder(photoSlideView, 1);
            case 5:
                Context context6 = viewGroup.getContext();
                CalendarWidget calendarWidget = new CalendarWidget(context6);
                return new WidgetLayoutHolder(calendarWidget, 0);
            case 7:
                Context context7 = viewGroup.getContext();
                BatteryWidget batteryWidget = new BatteryWidget(context7);
                return new DeleteWobbleHolder(batteryWidget);
            case 60:
                Context context8 = viewGroup.getContext();
                FrameLayout frameLayout = new FrameLayout(context8);
                // -2 is WRAP_CONTENT, and gravity 17 is Gravity.CENTER, so the button is centred
                // in the frame.
                FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(-2, -2);
                lParams.gravity = 17;
                Context context5 = viewGroup.getContext();
                LiquidTextView liquidTextView = new LiquidTextView(context5);
                ClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    liquidTextView.setOnClickListener(clickListener);
                }
                frameLayout.addView(liquidTextView, lParams);
                return new FrameLayoutHolder(frameLayout);
            case 62:
                Context context9 = viewGroup.getContext();
                AdsWidget adsWidget = new AdsWidget(context9);
                adsWidget.setMargin(viewGroup.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_left_open_widget));
                adsWidget.setNeedToDestroy(true);
                return new AdsViewHolder(adsWidget, 1);
            case 63:
                // Inflating with a null root drops the layout params of the layout's root view;
                // onBindViewHolder replaces them anyway.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.promote_layout, (ViewGroup) null);
                return new PromoteHolder(inflate);
            // Any type not listed, 6 included, gets a weather view.
            default:
                Context context10 = viewGroup.getContext();
                WeatherView weatherView2 = new WeatherView(context10);
                return new WidgetLayoutHolder(weatherView2, 2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        int dimensionPixelOffset;

        // Built fresh on every bind, MATCH_PARENT wide and WRAP_CONTENT tall by default, so a
        // recycled holder keeps no size from another type; every row gets the top margin.
        marginLayoutParams = new RecyclerView.LayoutParams(-1, -2);
        dimensionPixelOffset = viewHolder.itemView.getResources().getDimensionPixelOffset(R.dimen.margin_left_open_widget);
        marginLayoutParams.topMargin = dimensionPixelOffset;
        int itemViewType = viewHolder.getItemViewType();
        if (itemViewType != 60) {
            if (itemViewType != 62) {
                if (itemViewType == 63) {
                    // The promote row gets a fixed height from a dimension resource and a start
                    // margin.
                    marginLayoutParams.height = viewHolder.itemView.getResources().getDimensionPixelOffset(R.dimen.extensition_promote_widget_height);
                    marginLayoutParams.setMarginStart(dimensionPixelOffset);
                } else {
                    switch (itemViewType) {
                        case 1:
                        case 3:
                        case 4:
                            marginLayoutParams.height = viewHolder.itemView.getResources().getDimensionPixelOffset(R.dimen.extensition_widget_height);
                            break;
                        case 2:
                            marginLayoutParams.height = viewHolder.itemView.getResources().getDimensionPixelOffset(R.dimen.extensition_widget_favorites_height);
                            break;
                        case 5:
                        case 7:
                            // Types 5 and 7 become itemWidth-sized squares instead of full-width
                            // rows.
                            marginLayoutParams.height = this.itemWidth;
                            marginLayoutParams.width = this.itemWidth;
                            break;
                        case 6:
                            marginLayoutParams.height = viewHolder.itemView.getResources().getDimensionPixelOffset(R.dimen.extensition_widget_clock_height);
                            break;
                    }
                }
            } else {
                // The ads row wraps its content and is indented like the other cards.
                marginLayoutParams.height = -2;
                marginLayoutParams.setMarginStart(dimensionPixelOffset);
            }
        } else {
            // The type 60 row wraps its height and has no start margin.
            marginLayoutParams.height = -2;
        }
        // Every delete-wobble row is indented, sends its delete-view tap to
        // MultiActionClickListener with action 2, and shows or hides its delete state to match
        // expanded.
        if (viewHolder instanceof DeleteWobbleHolder) {
            marginLayoutParams.setMarginStart(dimensionPixelOffset);
            DeleteWobbleHolder deleteWobbleHolder = (DeleteWobbleHolder) viewHolder;
            View deleteView = deleteWobbleHolder.target;
            Objects.requireNonNull(deleteView);
            deleteView.setOnClickListener(new MultiActionClickListener(2, this, viewHolder));
            if (this.expanded) {
                deleteWobbleHolder.show();
            } else {
                deleteWobbleHolder.hide();
            }
        } else if (viewHolder instanceof PromoteHolder) {
            viewHolder.itemView.setOnClickListener(new ActionClickListener(1));
        } else if (viewHolder instanceof AnimatedViewHolder) {
            AnimatedViewHolder animatedViewHolder = (AnimatedViewHolder) viewHolder;
            // Among animated holders only the type 60 row reacts, and it works the opposite way:
            // it hides while expanded and shows otherwise.
            if (animatedViewHolder.getItemViewType() == 60) {
                if (this.expanded) {
                    animatedViewHolder.hide();
                } else {
                    animatedViewHolder.show();
                }
            }
        }

        View view = viewHolder.itemView;
        // Applied last, after every branch above has set height, width and margins.
        view.setLayoutParams(marginLayoutParams);
    }

}
