/*
 * Lock-screen passcode keypad view that collects digits from ten number buttons and checks the
 * finished code against a stored one. Every tap goes through onClick, which appends to enteredCode
 * and mirrors its length into the PassCodeView dots. Once enteredCode reaches passCodeLength, a
 * match fades the view out, notifies dismissListener and runs correctPassRunnable. A mismatch
 * shakes the lock icon and dots with the shared springForce, then clears the input after a short
 * delay. setPassCodeSaved should run before input, because with the default empty passCode and
 * length 6 no six digits can ever match.
 */
package com.welrovan.ioslauncher.view.passcode

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.widget.AppCompatImageView

import com.android.launcher3.InsettableFrameLayout
import com.launcheriphone.ioslauncher.R

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

import app.core.DispatchRunnable

import listener.DismissAnimationListener
import listener.WrongPassListener

class PassCodeScreen(context: Context?, attrs: AttributeSet?) : InsettableFrameLayout(context, attrs), View.OnClickListener, View.OnTouchListener {
    /**
     * Called with a null view each time dismiss actually starts the fade, at its start rather than
     * when it ends.
     */
    var dismissListener: OnClickListener? = null
    /**
     * Main-thread handler used only for the wrong-code reset, so clearing its queue cancels just
     * that reset.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Maximum digits accepted; setPassCodeSaved replaces it with the stored code's length.
     */
    var passCodeLength = 6
    /**
     * Run after the view starts dismissing on a correct code; set through setRunnable.
     */
    private var correctPassRunnable: Runnable? = null
    lateinit var digitButton0: NumberImageView
    lateinit var digitButton1: NumberImageView
    lateinit var digitButton2: NumberImageView
    lateinit var digitButton3: NumberImageView
    lateinit var digitButton4: NumberImageView
    lateinit var digitButton5: NumberImageView
    lateinit var digitButton6: NumberImageView
    lateinit var digitButton7: NumberImageView
    lateinit var digitButton8: NumberImageView
    lateinit var digitButton9: NumberImageView
    lateinit var deleteCancelButton: TextViewCustomFont
    var logTag = "PassCodeScreen"
    lateinit var passCodeView: PassCodeView
    lateinit var lockIcon: AppCompatImageView
    lateinit var vibrator: Vibrator
    /**
     * Digits typed so far; onClick refuses digits once it holds passCodeLength characters, so it
     * never grows past that.
     */
    var enteredCode: String = ""
    var passCode: String = ""
    /**
     * Fades from opaque to transparent; init sets it to 286 ms with acceleration.
     */
    var dismissAnimation = AlphaAnimation(1.0f, 0.0f)
    /**
     * Shared by both shake animations: rest position 0, damping 0.23 so it overshoots and
     * oscillates, stiffness 1000.
     */
    var springForce = SpringForce()

    var wrongPassListener: WrongPassListener?
        get() = null
        set(listener) {}

    /**
     * The guard means a second call during a running fade neither restarts it nor notifies the
     * listener twice.
     */
    fun dismiss() {
        if (dismissAnimation.hasStarted() && !dismissAnimation.hasEnded()) {
            return
        }
        startAnimation(dismissAnimation)
        if (dismissListener != null) {
            dismissListener!!.onClick(null)
        }
    }

    override fun onClick(view: View) {
        if (view is NumberImageView) {
            // Extra taps are dropped while the dots pulse or the code is full, for example during
            // the 168 ms before a wrong code is cleared.
            if (passCodeView.pulseAnimator.isRunning || enteredCode.length >= passCodeLength) {
                return
            }

            // The first digit switches the button from cancel to delete.
            deleteCancelButton.setText(R.string.delete)
            // Appends by string concatenation, so "12" followed by a 3 button gives "123".
            enteredCode = enteredCode + view.number
            passCodeView.setFillCount(enteredCode.length)

            if (enteredCode.length == passCodeLength) {
                Log.d("robin", "passcode complete")
                if (enteredCode == this.passCode) {
                    dismiss()
                    // Posted on the view's own queue, so the handler cleanup in the wrong-code
                    // branch cannot cancel it; the dots stay filled for 268 ms before being
                    // cleared.
                    postDelayed({
                        enteredCode = ""
                        passCodeView.setFillCount(0)
                    }, 268L)
                    correctPassRunnable?.run()
                } else {
                    Thread(DispatchRunnable(this, 18)).start()
                    // spring animations on the lock icon and the dots for a wrong code
                    lockIcon.let {
                        // Starts 69 px to the right and springs back to 0; the low damping makes
                        // the icon shake.
                        SpringAnimation(it, DynamicAnimation.TRANSLATION_X).apply {
                            spring = springForce
                            setStartValue(69f)
                        }.start()
                    }
                    passCodeView.let {
                        SpringAnimation(it, DynamicAnimation.TRANSLATION_X).apply {
                            spring = springForce
                            setStartValue(69f)
                        }.start()
                    }
                    // Dropping any pending reset first keeps rapid wrong attempts from stacking
                    // several resets.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({
                        enteredCode = ""
                        passCodeView.setFillCount(0)
                    }, 168L)
                }
            }
            return
        }

        // With nothing entered this button cancels and dismisses; otherwise it removes the last
        // digit, e.g. "12" to "1" to "", and the label returns to cancel when the code becomes
        // empty.
        if (view.id == R.id.delete_cancel) {
            if (enteredCode != null) {
                if (enteredCode.length <= 0) {
                    dismiss()
                    return
                }

                enteredCode = enteredCode.substring(0, enteredCode.length - 1)
                passCodeView.setFillCount(enteredCode.length)

                if (enteredCode.length <= 0) {
                    deleteCancelButton.setText(R.string.nnf_list_cancel)
                }
            }
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the digit buttons still receive their
     * clicks.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }

    /**
     * On becoming visible the view fades to full alpha and slides back to translationY 0 over 500
     * ms. Any other visibility sets alpha to 0 at once, so the next show fades in from
     * transparent.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            animate().alpha(1f)
                .translationY(0f)
                .setStartDelay(0)
                .setDuration(500)
                .setInterpolator(DecelerateInterpolator())
                .start()
            return
        }
        alpha = 0f
    }

    fun setOnWrongPassListener(listener: WrongPassListener?) {

    }

    /**
     * Resizes the dots to the stored code and clears any partial input; e.g. "1234" gives four
     * dots and a four-digit limit.
     */
    fun setPassCodeSaved(pass: String) {
        passCode = pass
        passCodeLength = pass.length
        passCodeView.setPassCodeSize(passCodeLength)
        enteredCode = ""
        passCodeView.setFillCount(0)
    }

    init {
        try {
            removeAllViews()
            if (this.parent != null) {
                (parent as ViewGroup).removeView(this)
            }
        } catch (e: Throwable) {
            // detaching is best-effort
        }
        // Attaches the pass_code_view layout to this view; each lookup below casts by id, so a
        // layout missing one of these ids would fail here.
        LayoutInflater.from(context).inflate(R.layout.pass_code_view, this, true)
        digitButton0 = findViewById<View>(R.id.button_0) as NumberImageView
        digitButton0.setOnClickListener(this)
        digitButton0.setOnTouchListener(this)
        digitButton1 = findViewById<View>(R.id.button_1) as NumberImageView
        digitButton1.setOnClickListener(this)
        digitButton1.setOnTouchListener(this)
        digitButton2 = findViewById<View>(R.id.button_2) as NumberImageView
        digitButton2.setOnClickListener(this)
        digitButton2.setOnTouchListener(this)
        digitButton3 = findViewById<View>(R.id.button_3) as NumberImageView
        digitButton3.setOnClickListener(this)
        digitButton3.setOnTouchListener(this)
        digitButton4 = findViewById<View>(R.id.button_4) as NumberImageView
        digitButton4.setOnClickListener(this)
        digitButton4.setOnTouchListener(this)
        digitButton5 = findViewById<View>(R.id.button_5) as NumberImageView
        digitButton5.setOnClickListener(this)
        digitButton5.setOnTouchListener(this)
        digitButton6 = findViewById<View>(R.id.button_6) as NumberImageView
        digitButton6.setOnClickListener(this)
        digitButton6.setOnTouchListener(this)
        digitButton7 = findViewById<View>(R.id.button_7) as NumberImageView
        digitButton7.setOnClickListener(this)
        digitButton7.setOnTouchListener(this)
        digitButton8 = findViewById<View>(R.id.button_8) as NumberImageView
        digitButton8.setOnClickListener(this)
        digitButton8.setOnTouchListener(this)
        digitButton9 = findViewById<View>(R.id.button_9) as NumberImageView
        digitButton9.setOnClickListener(this)
        digitButton9.setOnTouchListener(this)
        lockIcon = findViewById<View>(R.id.icon_lock) as AppCompatImageView
        passCodeView = findViewById<View>(R.id.pass_code_view) as PassCodeView
        deleteCancelButton = findViewById<View>(R.id.delete_cancel) as TextViewCustomFont
        deleteCancelButton.setOnClickListener(this)
        dismissAnimation.setDuration(286)
        dismissAnimation.setInterpolator(AccelerateInterpolator())
        dismissAnimation.setAnimationListener(DismissAnimationListener(this, 0))
        // All three spring values are set before any wrong code can start a shake that uses this
        // force.
        springForce.finalPosition = 0.0f
        springForce.dampingRatio = 0.23f
        springForce.stiffness = 1000.0f
        // keep touches from reaching the views underneath
        setOnTouchListener { _: View?, motionEvent: MotionEvent? -> true }
        // The vibrator is looked up once during construction and stored for the life of the view.
        vibrator = this.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * A null argument removes the action, since the call site uses a safe call.
     */
    fun setRunnable(runnable: Runnable?) {
        this.correctPassRunnable = runnable
    }

    companion object {
        /**
         * JvmField exposes the constant to Java as a plain static field rather than a getter.
         */
        @JvmField
        val ZERO_VALUE = 0
    }
}
