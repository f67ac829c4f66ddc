/*
 * Shows a splash-stage list for picking the display language, then moves on to GuideLineActivity.
 * onCreate builds the list off the main thread: the saved or system language comes first and the
 * rest follow sorted by name. It then binds the list to the adapter and preselects row 0. Each
 * pick goes through doSelectedLanguage, which records langRecent and IDLangSelect, relabels the
 * screen in that language and moves the adapter's highlight. eventNext needs a prior pick; it
 * collapses the list to that language, saves its code, waits, applies it and navigates.
 */
package com.welrovan.ioslauncher.activity

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.ads.AdManager
import app.ads.InterstitialAdManager
import app.adapter.LanguageAdapter
import app.adapter.OnItemClickListener
import app.icons.LanguageList
import app.icons.LanguageNameComparator
import ads.appopen.InterstitialAdManager as StartupAdManager

import citycache.Language

import com.google.android.gms.internal.measurement.AppLanguage
import com.launcheriphone.ioslauncher.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Locale

class SplashLanguageActivity : SplashBaseActivity() {
    private lateinit var recyclerView: RecyclerView

    private lateinit var rlt_native: View

    private lateinit var ln_right_control: View

    private lateinit var rlt_applyLang: View

    private var done_btn: ImageView? = null
    /**
     * Holds the chosen language's sortOrder; starts at -1, and eventNext treats any value of 0 or
     * below as no selection.
     */
    private var IDLangSelect: Int = -1

    private lateinit var tvApplyLang: TextView

    private lateinit var titleBar: TextView

    @JvmField
    var listLang: ArrayList<Language> = ArrayList<Language>()

    @JvmField
    var selectLanguageAdapter: LanguageAdapter? = null
    /**
     * Placeholder until doSelectedLanguage stores a real pick; eventNext cannot reach its save
     * step while IDLangSelect is still -1.
     */
    private var langRecent: Language = Language(0, null, null, null, 255)
    private var loadNativeAgain = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity_select_language)
        this.recyclerView = findViewById(R.id.recycle_view)
        this.rlt_native = findViewById(R.id.rlt_native)
        this.ln_right_control = findViewById(R.id.ln_right_control)
        this.rlt_applyLang = findViewById(R.id.rlt_applyLang)
        this.done_btn = findViewById(R.id.done_btn)
        this.tvApplyLang = findViewById(R.id.tvApplyLang)
        this.titleBar = findViewById(R.id.titleBar)

        ln_right_control.setOnClickListener { view: View? ->
            eventNext()
        }

        // Defer ad loading to idle queue.
        Looper.getMainLooper().queue.addIdleHandler {
            loadNativeAds()
            // Returning false unregisters the idle handler, so native ads load once, the first
            // time the main queue goes idle.
            false
        }
        lifecycleScope.launch{
            // The list is built on the IO dispatcher; the adapter setup after this block runs back
            // on the main thread.
            withContext(Dispatchers.IO){
                val languageList = LanguageList.LANGUAGES as List<Language>
                val savedLang = AppLanguage.savedCode(this@SplashLanguageActivity)
                // A saved code wins; only when it is empty is the system language used, mapped to
                // the older codes, so Hebrew "he" becomes "iw" before being compared with the
                // list's codes.
                val defaultLangCode = savedLang.ifEmpty {
                    val systemLang = Locale.getDefault().language
                    when (systemLang.lowercase()) {
                        "he" -> "iw"
                        "id" -> "in"
                        "no" -> "nb"
                        "fil" -> "tl"
                        else -> systemLang.lowercase()
                    }
                }
                // With no match, defaultLang is null and the list is just every language in name
                // order.
                val defaultLang = languageList.find { it.code == defaultLangCode }
                val otherLangs = languageList.filter { it.code != defaultLangCode }
                    .run {  sortedWith(LanguageNameComparator()) }
                listLang = arrayListOf<Language>().apply {
                    defaultLang?.let { add(it) }
                    addAll(otherLangs)
                }
            }
            try {
                // IDLangSelect is still -1 here, so the adapter starts with nothing selected until
                // the call on the last line of this block.
                selectLanguageAdapter = LanguageAdapter(this@SplashLanguageActivity, IDLangSelect)
                selectLanguageAdapter?.submitItems(listLang)
                recyclerView.layoutManager = LinearLayoutManager(this@SplashLanguageActivity)
                recyclerView.adapter = selectLanguageAdapter
                selectLanguageAdapter?.listener = object : OnItemClickListener {
                    override fun onItemClick(data: Language?, position: Int) {
                        // Redraws row 0, which holds the preselected default, as well as the rows
                        // doSelectedLanguage refreshes.
                        selectLanguageAdapter?.notifyItemChanged(0)
                        doSelectedLanguage(data, position)
                    }
                }
                // Preselects the first row; an empty list makes get(0) throw, and the catch only
                // logs it.
                doSelectedLanguage(listLang.get(0), 0)
            } catch (e: Exception) {
                Log.e("SelectLanguageStart", "Error loading languages", e)
            }
        }
        // Initializes the startup ad manager 2.5 s after onCreate, independent of the language
        // loading above.
        Handler(Looper.getMainLooper()).postDelayed({
            StartupAdManager.getInstance().initialize(this)
        }, 2500)

    }

    private fun eventNext() {
        // Blocks leaving the screen until a language with a positive sortOrder has been picked,
        // showing a hint instead.
        if (IDLangSelect <= 0) {
            Toast.makeText(
                this@SplashLanguageActivity,
                getString(R.string.display_language_message),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        lifecycleScope.launch {
            InterstitialAdManager.getInstance().preload(this@SplashLanguageActivity)

            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            rlt_native.visibility = View.INVISIBLE
            ln_right_control.visibility = View.INVISIBLE
            // Reduces the list to the chosen language alone and scrolls to it while the "applying"
            // panel is shown.
            selectLanguageAdapter?.submitItems(listOf(langRecent))

            recyclerView.smoothScrollToPosition(0)
            rlt_applyLang.visibility = View.VISIBLE

            val sharedPreferences: SharedPreferences =
                getSharedPreferences("language", MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            // Stored under key "language" in the private "language" preferences file.
            editor.putString("language", langRecent.code)
            editor.apply()
            // Keeps the apply panel on screen for 2.5 s before switching the app language and
            // navigating.
            delay(2500)
            AppLanguage.withLanguage(this@SplashLanguageActivity, langRecent.code)

            goToMainSetting()
        }

    }

    /**
     * Relabels the title and apply text in the chosen language by reading them from a context
     * configured for that locale, before the language is applied app-wide.
     */
    private fun changeLangBtn() {
        val langCode = langRecent.code ?: return
        // Keeps the text before the first dash, so "pt-BR" becomes "pt".
        val baseLang = if (!langCode.contains("-")) langCode else langCode.split("-")[0]

        // An empty base code leaves the labels in the activity's current language.
        val locale = if (baseLang.isEmpty()) {
            this@SplashLanguageActivity
        } else {
            val normalizedLang = when (baseLang.lowercase()) {
                "id" -> "in"
                "he" -> "iw"
                "no" -> "nb"
                "fil" -> "tl"
                else -> baseLang.lowercase()
            }

            // After the dash split only an underscore can remain, so "zh_CN" gives Locale("zh",
            // "CN") and "fr" gives Locale("fr").
            val (languageCode, countryCode) = if (normalizedLang.contains("-") || normalizedLang.contains("_")) {
                val parts = normalizedLang.split(if (normalizedLang.contains("-")) "-" else "_")
                val lang = parts[0]
                val country = if (parts.size > 1) parts[1] else ""
                Pair(lang, country)
            } else {
                Pair(normalizedLang, "")
            }

            val locale = if (countryCode.isNotEmpty()) {
                Locale(languageCode, countryCode)
            } else {
                Locale(languageCode)
            }

            // Also changes the process-wide default locale as a side effect of relabeling.
            Locale.setDefault(locale)
            val config: Configuration = Configuration(resources.configuration)
            config.setLocale(locale)
            config.setLocales(LocaleList(locale))
            createConfigurationContext(config) ?: this@SplashLanguageActivity
        }

        tvApplyLang.text = locale.getString(R.string.applying_language)
        titleBar.text = locale.getString(R.string.display_language)

    }

    fun goToMainSetting() {
        val intent = Intent(this@SplashLanguageActivity, GuideLineActivity::class.java)
        runAlphaAnim(intent)
    }

    fun doSelectedLanguage(curLang: Language?, position: Int) {
        // A null item is ignored, leaving the previous selection in place.
        if (curLang == null) return
        langRecent = curLang
        IDLangSelect = curLang.sortOrder
        // Update UI
        changeLangBtn()
        // Update Adapter Selection State
        selectLanguageAdapter?.let { adapter ->
            if (adapter.selectedId != IDLangSelect || adapter.pendingPosition != position) {
                val oldPending = adapter.pendingPosition
                adapter.selectedId = IDLangSelect
                adapter.pendingPosition = position
                // A pendingPosition of -1 means no earlier row was selected, so there is nothing
                // to clear.
                if (oldPending >= 0) adapter.notifyItemChanged(oldPending, "state_change")
                adapter.notifyItemChanged(position, "state_change")
            }
        }
    }

    fun loadNativeAds() {

        // rlt_native receives the ad, and adView_container is passed as the shimmer container.
        val adContainer = findViewById<ViewGroup>(R.id.rlt_native)
        val shimmerContainer = findViewById<ViewGroup>(R.id.adView_container)

        AdManager.showAdWithFallback(
            this,
            adContainer,
            shimmerContainer,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            true
        )
    }
}
