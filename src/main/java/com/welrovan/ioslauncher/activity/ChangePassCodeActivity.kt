/*
 * Runs the set-or-change passcode screen: digit taps fill passcodeInput and the PassCodeView
 * rings, and a full entry is judged by setupStep. Changing starts at step 0, where the stored
 * passcode must be matched; a new setup starts at step 1 because onStart finds no saved passcode.
 * At step 1 the entry becomes savedPasscode, step 2 must repeat it, and a match there saves it,
 * shows a spinner dialog and leaves. Mismatches shake the rings, count failures and reset the
 * entry, and companion helpers run the delayed follow-ups posted on the passcode view.
 */
package com.welrovan.ioslauncher.activity

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.welrovan.ioslauncher.view.passcode.NumberImageView
import com.welrovan.ioslauncher.view.passcode.PassCodeView
import com.welrovan.ioslauncher.view.passcode.TextViewCustomFont
import com.launcheriphone.ioslauncher.R

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

import prefs.PreferenceUtils as CoroutineUtils

class ChangePassCodeActivity : BaseActivity(), View.OnClickListener {
    var passcodeOptionsView: TextViewCustomFont? = null
    /**
     * Digits typed so far; never longer than passcodeLength, and emptied after a mismatch, a step
     * advance or a length switch.
     */
    var passcodeInput: String? = null
    /**
     * What a full entry must equal: the stored passcode when changing, otherwise the digits chosen
     * at step 1.
     */
    var savedPasscode: String? = null
    /**
     * Always 4 or 6 after onCreate; set from the stored passcode in onResume and flipped by the
     * options button.
     */
    var passcodeLength: Int = 0
    /**
     * Shown in the warning text and reset to 0 when a step succeeds.
     */
    var failedAttempts: Int = 0
    var setupStep: Int = 0 // 0: normal, 1: new, 2: verify

    var keyboardLayout: ConstraintLayout? = null
    var passcodeText: TextViewCustomFont? = null
    var passcodeWarning: TextViewCustomFont? = null
    var passCodeView: PassCodeView? = null
    var progressLayout: LinearLayout? = null
    var progressImage: AppCompatImageView? = null
    private var processDialog: Dialog? = null
    var tag = "PasscodeActivity"

    /**
     * NumberImageView taps enter digits; any other clicked view is dispatched by id to the length
     * toggle or to delete.
     */
    override fun onClick(view: View) {
        if (view is NumberImageView) {
            // Taps beyond the chosen length are ignored.
            if (passcodeInput!!.length < passcodeLength) {
                passcodeInput = passcodeInput + view.number
                passCodeView!!.setFillCount(passcodeInput!!.length)

                if (passcodeInput!!.length == passcodeLength) {
                    // At step 1 the entry is adopted as savedPasscode, so the comparison below
                    // always matches and the flow moves to step 2.
                    if (setupStep == 1) {
                        savedPasscode = passcodeInput
                    }

                    if (passcodeInput == savedPasscode) {
                        val runnable: Runnable
                        val delay: Long
                        // Step 2 means the new passcode was repeated correctly: it is written
                        // under passcode_bar, use_passcode is turned on, and after 168 ms the
                        // spinner dialog runs.
                        if (setupStep >= 2) {
                            val editor: SharedPreferences.Editor = applicationContext
                                .getSharedPreferences("PREF_SCREEN_RECORDER", Context.MODE_MULTI_PROCESS).edit()
                            editor.putString("passcode_bar", savedPasscode)
                            editor.apply()
                            CoroutineUtils.putBoolean(
                                this,
                                "use_passcode",
                                true
                            )
                            delay = 168L
                            runnable = Runnable { showProcessDialog(this) }
                        } else {
                            // Steps 0 and 1 advance and slide prompt and rings out; type 2 is
                            // RELATIVE_TO_PARENT, so toX -1 moves them one parent width to the
                            // left.
                            setupStep++
                            val animation =
                                TranslateAnimation(2, 0f, 2, -1f, 2, 0f, 2, 0f)
                            animation.interpolator = DecelerateInterpolator()
                            // The input clear is delayed by the 268 ms slide so the rings empty
                            // only once they are off screen.
                            delay = 268L
                            animation.duration = 268L

                            animation.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {
                                }

                                override fun onAnimationRepeat(animation: Animation) {
                                }

                                override fun onAnimationEnd(animation: Animation) {
                                    // setupStep was already incremented, so this tests the new
                                    // step: length options show only at step 1.
                                    passcodeOptionsView!!.visibility =
                                        if (setupStep > 0 && setupStep != 2) View.VISIBLE else View.GONE

                                    val secondAnimation: TranslateAnimation
                                    if (setupStep == 1) {
                                        passcodeText!!.setText(R.string.str_change_insert_new_passcode)
                                        // Both branches slide in from one parent width on the
                                        // right back to rest, so the new prompt arrives opposite
                                        // to where the old one left.
                                        secondAnimation =
                                            TranslateAnimation(
                                                2,
                                                1f,
                                                2,
                                                0f,
                                                2,
                                                0f,
                                                2,
                                                0f
                                            )
                                        secondAnimation.interpolator =
                                            DecelerateInterpolator()
                                    } else {
                                        // After the increment setupStep is 1 or 2, so this branch
                                        // only meets 2.
                                        if (setupStep == 2) {
                                            passcodeText!!.setText(R.string.str_verify_passcode)
                                        }
                                        secondAnimation =
                                            TranslateAnimation(
                                                2,
                                                1f,
                                                2,
                                                0f,
                                                2,
                                                0f,
                                                2,
                                                0f
                                            )
                                        secondAnimation.interpolator =
                                            DecelerateInterpolator()
                                    }

                                    secondAnimation.duration = 268L
                                    // One Animation instance drives both views so they move
                                    // together.
                                    passcodeText!!.startAnimation(secondAnimation)
                                    passCodeView!!.startAnimation(secondAnimation)
                                }
                            })
                            passcodeText!!.startAnimation(animation)
                            passCodeView!!.startAnimation(animation)
                            // A warning from an earlier mismatch slides out with the prompt and is
                            // then hidden.
                            if (passcodeWarning!!.visibility == View.VISIBLE) {
                                passcodeWarning!!.startAnimation(animation)
                                passcodeWarning!!.visibility = View.GONE
                            }
                            failedAttempts = 0
                            runnable = Runnable { clearPasscodeInput(this) }
                        }
                        // Runs the follow-up after 168 ms when saving, 268 ms when advancing.
                        passCodeView!!.postDelayed(runnable, delay)
                    } else {
                        // Mismatch: the incremented count fills the warning string, so a third
                        // wrong try shows 3.
                        failedAttempts++
                        passcodeWarning!!.let {
                            it.visibility = View.VISIBLE
                            it.text = getString(R.string.str_passcode_faied, failedAttempts)
                        }
                        // Low damping (0.23) from a start 69 px to the right makes the rings
                        // wobble sideways before settling at 0.
                        SpringAnimation(passCodeView!!, DynamicAnimation.TRANSLATION_X).apply {
                            spring = SpringForce().apply {
                                finalPosition = 0f
                                dampingRatio = 0.23f
                                stiffness = 1000f
                            }
                            setStartValue(69f)
                            start()
                        }
                        // After 168 ms the entry is emptied and the pulse plays, while the spring
                        // may still be moving.
                        passCodeView!!.postDelayed(Runnable { restartPasscodeEntry(this) }, 168L)
                    }
                }
            }
        } else {
            when (view.id) {
                R.id.passcode_options -> {
                    // Switching length drops any partial entry and blanks the rings before
                    // resizing them.
                    passcodeInput = ""
                    passCodeView!!.let { passCodeView ->
                        passCodeView.filledCount = 0
                        passCodeView.suppressDraw = true
                        passCodeView.invalidate()
                    }
                    // 4 becomes 6; any other length becomes 4.
                    if (passcodeLength == 4) {
                        passcodeLength = 6
                        passCodeView!!.setPassCodeSize(6)
                    } else {
                        passcodeLength = 4
                        passCodeView!!.setPassCodeSize(4)
                    }
                    passcodeOptionsView!!.text = getPasscodeOption()
                }
                R.id.delete -> {
                    // Delete on an empty or null entry does nothing.
                    passcodeInput?.let { input ->
                        if (input.isNotEmpty()) {
                            passcodeInput = input.substring(0, input.length - 1)
                            passCodeView!!.setFillCount(passcodeInput!!.length)
                        }
                    }
                }
            }
        }
    }

    /**
     * Labels the length not in use: 6 while 4 is active, otherwise 4.
     */
    private fun getPasscodeOption(): String {
        return if (passcodeLength == 4) {
            getString(R.string.str_option_passcode, 6)
        } else {
            getString(R.string.str_option_passcode, 4)
        }
    }

    /**
     * Starts every field afresh at 6 digits and step 0, binds the views and builds the spinner
     * dialog; the CHANGE_PASSCODE extra picks savedPasscode and the title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_passcode)

        passcodeInput = ""
        savedPasscode = ""
        passcodeLength = 6
        failedAttempts = 0
        setupStep = 0

        // Initialize views
        keyboardLayout = findViewById<View>(R.id.keyboard_layout) as ConstraintLayout
        passCodeView = findViewById<View>(R.id.pass_code_view) as PassCodeView
        passcodeText = findViewById<View>(R.id.passcode_text) as TextViewCustomFont
        passcodeWarning = findViewById<View>(R.id.passcode_warning) as TextViewCustomFont
        progressLayout = findViewById<View>(R.id.progress_layout) as LinearLayout
        passcodeOptionsView = findViewById<View>(R.id.passcode_options) as TextViewCustomFont

        progressImage = findViewById<View>(R.id.progress) as AppCompatImageView
        processDialog = Dialog(this)
        // The dialog's title feature is dropped before its content view is set, as
        // requestWindowFeature requires.
        processDialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        processDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        processDialog!!.setContentView(R.layout.process_ios_dialog_layout)

        // Set title based on whether we're changing or setting up
        val isChangePasscode = intent.getBooleanExtra(CHANGE_PASSCODE, false)
        findViewById<View>(R.id.action_back).setOnClickListener { onBackClicked(this, it) }
        if (isChangePasscode) {
            // A null or empty stored value here makes onStart treat the flow as a new setup.
            savedPasscode = CoroutineUtils.getPasscode(this)
            (findViewById<View>(R.id.action_bar_label) as TextView).setText(R.string.change_passcode)
        } else {
            savedPasscode = ""
            (findViewById<View>(R.id.action_bar_label) as TextView).setText(R.string.set_passcode)
        }
        (findViewById<View>(R.id.action_back) as TextView).setText(R.string.str_app_lock)
        window.navigationBarColor = resources.getColor(R.color.activity_background)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        (if ((CoroutineUtils.getPasscode(this)?.length ?: 0) >= 6) 6 else 4).let {
            // Length follows the stored passcode, 6 when it has at least 6 characters and 4
            // otherwise or when none is stored, but only before step 2, so verifying keeps the
            // length chosen for the new passcode.
            if (setupStep < 2) passcodeLength = it
        }
        passCodeView!!.setPassCodeSize(passcodeLength)
        passcodeOptionsView!!.text = getPasscodeOption()
        passcodeOptionsView!!.visibility = if (setupStep == 1) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()

        // onStart runs before onResume, so the step set here is what onResume's checks see.
        if (savedPasscode == null || savedPasscode!!.isEmpty()) {
            setupStep = 1
            passcodeText!!.setText(R.string.str_insert_new_passcode)
        }

        // A navigation bar is assumed when the real display exceeds the usable size in either
        // direction, or when measuring throws; otherwise it is assumed absent.
        val hasNavigationBar: Boolean = try {
            val wm = getSystemService(WINDOW_SERVICE) as WindowManager
            val realDisplaySize = Point()
            val displaySize = Point()
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getRealMetrics(outMetrics)
            realDisplaySize.x = outMetrics.widthPixels
            realDisplaySize.y = outMetrics.heightPixels
            wm.defaultDisplay.getSize(displaySize)
            if (realDisplaySize.y > displaySize.y ||
                realDisplaySize.x > displaySize.x
            ) {
                true
            } else {
                val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
                false
            }
        } catch (e: Throwable) {
            true
        }
        // With a bar the bottom padding uses navigation_bar_height, lifting the keypad by that
        // amount.
        if (hasNavigationBar) {
            keyboardLayout!!.setPadding(
                resources.getDimensionPixelSize(R.dimen.keyboard_padding),
                resources.getDimensionPixelSize(R.dimen.keyboard_padding),
                resources.getDimensionPixelSize(R.dimen.keyboard_padding),
                resources.getDimensionPixelSize(R.dimen.navigation_bar_height)
            )
        }
    }

    companion object {
        @JvmField
        var CHANGE_PASSCODE = "change_passcode_option"

        /**
         * Sets highlightLast and plays the pulse with 300 ms spread over the digits, e.g. 50 ms
         * for 6 and 75 ms for 4, then empties the entry for the next try.
         */
        @JvmStatic
        fun restartPasscodeEntry(activity: ChangePassCodeActivity) {
            activity.passCodeView!!.let { passCodeView ->
                passCodeView.highlightLast = true
                passCodeView.pulseAnimator.duration =
                    (300 / passCodeView.digitCount).toLong()
                passCodeView.pulseAnimator.start()
            }
            activity.passcodeInput = ""
        }

        /**
         * Zeroes the fill count, sets suppressDraw and redraws, then empties the entry; the same
         * reset the length toggle does inline.
         */
        @JvmStatic
        fun clearPasscodeInput(activity: ChangePassCodeActivity) {
            activity.passCodeView!!.let { passCodeView ->
                passCodeView.filledCount = 0
                passCodeView.suppressDraw = true
                passCodeView.invalidate()
            }
            activity.passcodeInput = ""
        }

        /**
         * Shows the dialog with its progress view spinning about its centre every 686 ms without
         * end; after 1688 ms dismissProcessDialog stops it and leaves.
         */
        @JvmStatic
        fun showProcessDialog(activity: ChangePassCodeActivity) {
            activity.processDialog!!.show()

            val rotate = RotateAnimation(
                0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
            )
            rotate.duration = 686
            rotate.startOffset = 0
            rotate.repeatCount = Animation.INFINITE
            rotate.interpolator = LinearInterpolator()

            activity.processDialog!!.findViewById<View>(R.id.progress)
                .startAnimation(rotate)

            activity.passCodeView!!.postDelayed(Runnable { dismissProcessDialog(activity) }, 1688)
        }

        /**
         * The spin is cleared before dismissing, and onBackPressed then closes the screen.
         */
        @JvmStatic
        fun dismissProcessDialog(activity: ChangePassCodeActivity) {
            activity.processDialog!!.let {
                it.findViewById<View>(R.id.progress).clearAnimation()
                it.dismiss()
            }
            activity.onBackPressed()
        }

        @JvmStatic
        fun onBackClicked(activity: ChangePassCodeActivity, view: View) {
            activity.onBackPressed()
        }
    }
}
