/*
 * Handles a view click by the integer type given at construction: 0 passes the view to
 * WallPaperActivity.ignoreTap, 1 opens ActivityGoPremium or shows a toast depending on the hosting
 * HomeActivity, and any other value does nothing.
 */
package com.welrovan.ioslauncher.activity

import android.content.Intent
import android.view.View
import android.widget.Toast

import com.launcheriphone.ioslauncher.R

class ActionClickListener(val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> WallPaperActivity.ignoreTap(v)
            1 -> {
                // For type 1, a click from a view whose context is not a HomeActivity is dropped
                // without feedback.
                if (v.context is HomeActivity) {
                    if ((v.context as HomeActivity).canShowInApp()) {
                        val intent = Intent(v.context, ActivityGoPremium::class.java)
                        // NEW_TASK is added because the intent is started from the view's context
                        // rather than through an activity reference.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        v.context.startActivity(intent)
                    } else {
                        Toast.makeText(v.context, R.string.can_not_purchase_try_again, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
