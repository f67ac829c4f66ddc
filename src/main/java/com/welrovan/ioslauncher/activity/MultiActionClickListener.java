/*
 * Click listener that stores a target, an argument and an action number, and routes each click
 * through a switch. 0 hands a back-key state and a BaseSettingActivity to the settings back
 * handler, 1 passes a SplashGuideLineView and its GuideLineActivity to the start-button handler,
 * and 2 deletes a widget row. Other numbers do nothing here.
 */
package com.welrovan.ioslauncher.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WidgetAdapter;
import state.BackKeyState;

import com.welrovan.ioslauncher.view.SplashGuideLineView;

public final class MultiActionClickListener implements View.OnClickListener {

    public final Object argument;

    public final int action;
    public final Object target;

    public MultiActionClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                BaseSettingActivity.handleActionBackClick((BackKeyState) obj2, (BaseSettingActivity) obj, view);
                return;
            case 1:
                GuideLineActivity.onStartButtonClicked((SplashGuideLineView) obj2, (GuideLineActivity) obj, view);
                return;
            case 2:
                WidgetAdapter widgetAdapter = (WidgetAdapter) obj2;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
                try {
                    // Removes the holder's row from items, then tells the adapter that only that
                    // row went away; any exception, for example from a -1 position once the holder
                    // is unbound, is printed and the click ends.
                    widgetAdapter.items.remove(viewHolder.getAdapterPosition());
                    widgetAdapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
