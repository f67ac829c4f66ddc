/*
 * Builds a premium purchase screen from an inflated layout, sizing text, padding and margins as
 * fractions of the screen width. setPrice hands a product list to InappContentView. That view adds
 * one selectable row per subscription offer, then one row per product that has a one-time offer.
 * The rows act as a single-choice group through the shared selectedView field. Each row's tag
 * holds a PairHolder with the product, and with the offer where there is one, so the selected row
 * identifies what was picked. The close button finishes the hosting context, so the view must be
 * created with an Activity.
 */
package com.welrovan.ioslauncher.view

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.launcheriphone.ioslauncher.R
import app.ui.PairHolder
import billingapi.ProductDetails as j_2
import java.util.Collections

class PremiumView(context: Context?) : RelativeLayout(
        context) {
    /**
     * Found in init; it is public so that callers can reach the upgrade button.
     */
    val btnUpgrade: View
    private var premiumListener: PremiumClickListener? = null
    val inappContentView: InappContentView

    interface PremiumClickListener

    /**
     * Reads and writes the same field as setPremiumOnClick.
     */
    var mPremiumOnClick: PremiumClickListener?
        get() = premiumListener
        set(premiumOnClick) {
            premiumListener = premiumOnClick
        }

    fun setPremiumOnClick(premiumOnClick: PremiumClickListener?) {
        premiumListener = premiumOnClick
    }

    fun setPrice(allProductDetails: List<j_2>?) {
        try {
            // Any exception thrown while rows are built is printed and swallowed, so rows added
            // before the failure stay on screen.
            inappContentView!!.setPrice(allProductDetails)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class ProductTag(var product: j_2, var period: j_2.SubscriptionOfferDetails?) {
        /**
         * Leaves period null, for a product tagged without a subscription offer.
         */
        constructor(productDetails: j_2) : this(productDetails, null) {}
    }

    class RadioCircleView(context: Context) : View(context) {
        val paint: Paint
        var checked = false
        /**
         * Draws a rounded outline of the whole row: grey and 6 px wide when unchecked,
         * accent-coloured when checked.
         */
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            paint.style = Paint.Style.STROKE
            if (!checked) {
                val strokeWidth = 6f
                paint.strokeWidth = strokeWidth
                paint.color = Color.parseColor("#aaaaaa")
                paint.shader = null
            } else {
                val strokeWidth = 6f
                paint.strokeWidth = strokeWidth
                paint.color = resources.getColor(R.color.colorAccent)
            }
            val displayMetrics = resources.displayMetrics
            val r = displayMetrics.widthPixels * 0.04f
            // The 3 px inset is half the 6 px stroke, so the centred stroke stays inside the
            // bounds. The corner radius is 4% of screen width, for example 43.2 px at 1080 px.
            canvas.drawRoundRect(3f, 3f, (width - 3).toFloat(), (height - 3).toFloat(), r, r, paint)
        }

        init {
            paint = Paint(Paint.ANTI_ALIAS_FLAG)
        }
    }

    class InappItemView(context: Context) : RelativeLayout(context) {
        val radioView: RadioCircleView = RadioCircleView(context)
        val checkbox: ImageView
        private var textColor = 0
        val priceText: TextView
        var desText: TextView? = null
        /**
         * Switches the outline and the checkbox icon, and reapplies the colour saved by
         * setTextColor.
         */
        fun setSelectedView(selected: Boolean) {
            radioView.checked = selected
            radioView.invalidate()
            priceText!!.setTextColor(textColor)
            checkbox.setImageResource(if (selected) R.drawable.ic_text_go_premium else R.drawable.bg_im_not_choose)
        }

        fun setText(firstLine: String?) {
            priceText!!.text = firstLine
        }

        fun setTextColor(color: Int) {
            priceText!!.setTextColor(color)
            // The colour is stored so that setSelectedView can restore it later.
            textColor = color
        }

        fun setDesText(text: String?) {
            desText?.text = text
        }

        init {
            // The radio view fills the whole row and is drawn behind the later children as its
            // frame.
            addView(radioView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val widthPx = resources.displayMetrics.widthPixels
            val px10 = widthPx / 10
            // Horizontal padding is a tenth of the screen width, for example 108 px at 1080 px.
            setPadding(px10, 0, px10, 0)
            checkbox = ImageView(context)
            // A fixed id lets priceText and desText be placed relative to the checkbox, using
            // END_OF and BELOW.
            checkbox.id = 767
            checkbox.setImageResource(R.drawable.ic_text_go_premium)
            // At 1080 px the icon is 43 px square, with 43 px margins from widthPx / 25.
            val icWidth = widthPx * 4 / 100
            val layoutParams = LayoutParams(icWidth, icWidth)
            layoutParams.setMargins(widthPx / 25, 0, widthPx / 25, 0)
            layoutParams.addRule(CENTER_VERTICAL)
            addView(checkbox, layoutParams)
            priceText = TextView(context)
            priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthPx * 4f / 100f)
            priceText.setTypeface(null, Typeface.BOLD)
            val layoutParams2 = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams2.addRule(CENTER_VERTICAL)
            layoutParams2.addRule(END_OF, checkbox.id)
            addView(priceText, layoutParams2)
            desText = TextView(context)
            desText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthPx * 3f / 100f)
            desText!!.setTypeface(null, Typeface.ITALIC)
            desText!!.setTextColor(Color.parseColor("#212121"))
            val layoutParams3 = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams3.addRule(BELOW, checkbox.id)
            // The left margin 2·(width/25)+icWidth lines the description up under priceText's
            // start. At 1080 px this is 43·2+43 = 129 px.
            layoutParams3.setMargins(widthPx / 25 * 2 + icWidth, resources.getDimensionPixelOffset(R.dimen._5sdp), widthPx / 25, 0)
            addView(desText, layoutParams3)
        }
    }

    class InappContentView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
        /**
         * Shared by both loops in setPrice, so the first row added becomes the selected one. A
         * second call to setPrice appends rows and keeps the earlier selection.
         */
        var selectedView: InappItemView? = null
        fun setPrice(allProductDetails: List<j_2>?) {
            // A null or empty list adds nothing.
            if (allProductDetails == null || allProductDetails.size == 0) return
            for (product in allProductDetails) {
                // Products with a null h are skipped here, but they still take part in the
                // one-time pass below.
                if (product.h == null) continue
                try {
                    // Sorts h in place with ItemOrderComparator. If sorting fails, the error is
                    // printed and the existing order is kept.
                    Collections.sort(product.h, ItemOrderComparator)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                var index = 0
                for (period in product.h!!) {
                    val itemInAppView = InappItemView(context)
                    var billingTimeStr = ""
                    // A period.a value that matches none of the branches keeps the month label and
                    // an empty billing line.
                    var periodStr = context!!.getString(R.string.month)
                    if (period.a == "one-month") {
                        periodStr = context!!.getString(R.string.month)
                        billingTimeStr = context!!.getString(R.string.billed_monthly)
                    } else if (period.a == "three-month") {
                        periodStr = context!!.getString(R.string.three_months)
                        billingTimeStr = context!!.getString(R.string.billed_three_month)
                    } else if (period.a == "one-year") {
                        periodStr = context!!.getString(R.string.year)
                        billingTimeStr = context!!.getString(R.string.billed_annually)
                    }
                    itemInAppView.setTextColor(Color.BLACK)
                    // Shows the a field of the first entry in period.c.a, then "/", then the
                    // period label; a value X with "one-month" gives X followed by "/" and the
                    // month string.
                    itemInAppView.setText(period.c.a[0].a + "/" + periodStr)
                    itemInAppView.setDesText(billingTimeStr)
                    // The tag pairs the product with this offer, so the selected row tells which
                    // plan was chosen.
                    itemInAppView.tag = PairHolder(product, period)
                    // Excludes these rows, which are created at runtime, from instance-state
                    // saving.
                    itemInAppView.isSaveEnabled = false
                    var lpHeight = resources.getDimensionPixelOffset(R.dimen.in_app_item_height)
                    val lp = LayoutParams(-1, lpHeight)
                    // index restarts for each product, so only the first offer of each product has
                    // no top margin.
                    if (index > 0) {
                        lpHeight = resources.getDimensionPixelOffset(R.dimen._10sdp)
                        lp.topMargin = lpHeight
                    }
                    addView(itemInAppView, lp)
                    // Only the first row ever added starts selected; every other row starts
                    // unselected.
                    if (selectedView == null) {
                        // run once
                        selectedView = itemInAppView
                        selectedView!!.setSelectedView(true)
                    } else {
                        itemInAppView.setSelectedView(false)
                    }
                    // Clearing the previous row before marking this one keeps exactly one row
                    // selected.
                    itemInAppView.setOnClickListener {
                        if (selectedView != null) {
                            selectedView!!.setSelectedView(false)
                        }
                        selectedView = itemInAppView
                        selectedView!!.setSelectedView(true)
                    }
                    index++
                }
            }

            // LIFE_TIME
            for (product in allProductDetails) {
                // Products whose a() is null get no one-time row. Every one-time row gets a 20sdp
                // top margin, even when it is the first row.
                val oneTimePurchaseOfferDetails = product.a() ?: continue
                val itemInAppView = InappItemView(context)
                itemInAppView.setTextColor(Color.BLACK)
                // The text joins the offer's a and b fields with a space, then adds " - " and the
                // lifetime label.
                itemInAppView.setText(oneTimePurchaseOfferDetails.a + " " + oneTimePurchaseOfferDetails.b + " - " + resources.getString(R.string.lifetime_access))
                itemInAppView.setDesText(context!!.resources.getString(R.string.lifetime_detail))
                // The tag holds the product alone, because a one-time row has no offer.
                itemInAppView.tag = PairHolder(product)
                itemInAppView.isSaveEnabled = false
                var lpHeight = resources.getDimensionPixelOffset(R.dimen.in_app_item_height)
                val lp = LayoutParams(-1, lpHeight)
                lpHeight = resources.getDimensionPixelOffset(R.dimen._20sdp)
                lp.topMargin = lpHeight
                addView(itemInAppView, lp)
                if (selectedView == null) {
                    // run once
                    selectedView = itemInAppView
                    selectedView!!.setSelectedView(true)
                } else {
                    itemInAppView.setSelectedView(false)
                }
                itemInAppView.setOnClickListener {
                    if (selectedView != null) {
                        selectedView!!.setSelectedView(false)
                    }
                    selectedView = itemInAppView
                    selectedView!!.setSelectedView(true)
                }
            }
        }

        object ItemOrderComparator : Comparator<j_2.SubscriptionOfferDetails> {
            override fun compare(d1: j_2.SubscriptionOfferDetails, d2: j_2.SubscriptionOfferDetails): Int {
                // Orders offers in ascending order of the b field of the first entry in c.a. An
                // empty c.a throws here, which setPrice's catch absorbs.
                val discountMicros1 = d1.c.a[0].b
                val discountMicros2 = d2.c.a[0].b
                return discountMicros1.compareTo(discountMicros2)
            }
        }

        companion object {
            const val DEFAULT_INDEX = 0
        }

        init {
            orientation = VERTICAL
            // Rows are stacked vertically and centred.
            gravity = Gravity.CENTER
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        val inflater = LayoutInflater.from(this.context)
        inflater.inflate(R.layout.premium_function_text_layout, this)
        val widthScreenPx = resources.displayMetrics.widthPixels
        // The spacing units derive from px5, a twentieth of the width. At 1080 px, px5 = 54, px2 =
        // 27, px3 = 18 and px4 = 13, using integer division.
        val px5 = widthScreenPx / 20
        val px2 = px5 / 2
        val px3 = px5 / 3
        val px4 = px5 / 4
        val textTitle = findViewById<View>(R.id.text1) as MyText
        // Weight 600 with a size of 5% of the width gives 54 px text at 1080 px.
        textTitle.applyTextStyle(600, 5F)
        val lpTitle = textTitle.layoutParams as LayoutParams
        lpTitle.setMargins(px5, 0, px3, 0)
        val slogan = findViewById<View>(R.id.text2) as MyText
        slogan.applyTextStyle(600, 5F)
        slogan.setTextColor(Color.WHITE)
        slogan.setBackgroundResource(R.drawable.bg_button_rounded)
        slogan.setPadding(px2, 5, px2, 5)
        val btnClose = findViewById<View>(R.id.close)
        btnClose.setOnClickListener {
            // The cast requires the view's context to be an Activity; otherwise a click throws
            // ClassCastException.
            val activity = context as Activity
            activity.finish()
        }
        val detailTextLp = findViewById<View>(R.id.detail).layoutParams as LayoutParams
        detailTextLp.leftMargin = px5
        detailTextLp.rightMargin = px5
        // Despite its name, upgradeLp holds the close button's layout params; the close button
        // becomes 3·px5 wide, which is 162 px at 1080 px.
        val upgradeLp = btnClose.layoutParams as LayoutParams
        upgradeLp.width = px5 * 3
        val purchaseText = findViewById<View>(R.id.text3) as TextView
        purchaseText.gravity = Gravity.CENTER_HORIZONTAL
        val purchaseLp = purchaseText.layoutParams as LayoutParams
        purchaseLp.setMargins(px5, 0, px5, px4)
        btnUpgrade = findViewById(R.id.btn_upgrade)
        // At 1080 px the vertical padding is 54·7/8 = 47 px.
        val px7 = px5 * 7 / 8
        btnUpgrade.setPadding(0, px7, 0, px7)
        val mLpUpgrade = btnUpgrade.layoutParams as LayoutParams
        mLpUpgrade.setMargins(px5, 0, px5, 0)
        // The layout's inapp_content element must be an InappContentView, or this cast throws.
        inappContentView = findViewById<View>(R.id.inapp_content) as InappContentView
        textTitle.setTextColor(Color.BLACK)
        setBackgroundColor(Color.WHITE)
        btnUpgrade.setOnClickListener {
        }
    }

    open class MyText : AppCompatTextView {
        fun applyTextStyle(weight: Int, size: Float) {
            val widthScreenPx = resources.displayMetrics.widthPixels
            // From API 28 onward the numeric weight is applied; earlier versions fall back to a
            // normal sans-serif face and ignore the weight.
            typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Typeface.create(Typeface.SANS_SERIF, weight, false) else Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, widthScreenPx * size / 100)
        }

        /**
         * A null context throws here because of the non-null assertion.
         */
        constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}
    }
}
