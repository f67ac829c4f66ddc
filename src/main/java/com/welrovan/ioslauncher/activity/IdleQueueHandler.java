/*
 * Idle callback whose action number picks the work: 0 lets GuideLineActivity load ads for a
 * SplashGuideLineView and returns that result as the keep-registered answer; every other number
 * returns false, so the queue drops the handler after one call.
 */
package com.welrovan.ioslauncher.activity;

import android.os.MessageQueue;
import android.view.KeyEvent;

import com.welrovan.ioslauncher.view.SplashGuideLineView;

public final class IdleQueueHandler implements MessageQueue.IdleHandler {

    public final int action;
    public final KeyEvent.Callback target;

    public IdleQueueHandler(KeyEvent.Callback callback, int i) {
        this.action = i;
        this.target = callback;
    }

    @Override
    public final boolean queueIdle() {
        int i = this.action;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                return GuideLineActivity.onGuideIdleLoadAds((SplashGuideLineView) callback);
        }
        return false;
    }
}
