/*
 * Maps installed apps to bundled replacement icons and offers small launcher helpers: preference
 * reads and writes, RAM tiers, vibration, a shake animation and unit conversion. Icon lookup runs
 * in three stages: resolveIcon first asks getPackageIcon for a package-specific match. It then
 * looks the ComponentName up in componentIcons. Last, it falls back to broad substring rules,
 * where each generic icon is handed out only once per process. The object keeps shared mutable
 * state: iconIds is consumed as fallback icons are given out, componentIcons is filled on first
 * use, and the role package fields are overwritten as a side effect of matching. isCalendarItem
 * only sees entries once resolveIcon has populated componentIcons.
 */
package app.icons

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.android.launcher3.ItemInfo
import com.android.launcher3.Launcher
import com.google.android.gms.internal.consent_sdk.DeviceMaker
import com.google.android.gms.internal.play_billing.DebugLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.launcheriphone.ioslauncher.R

import iconmap.ComponentIconDefaults

import java.util.Locale

object IconUtils {
    /** The key, in the "wallpaper" file, of the chosen wallpaper's name. */
    const val PREF_KEY = "wallpaper"

    /**
     * Created on the first resolveIcon call. Each drawable id maps to itself, and the map works as
     * the set of fallback icons not yet given out. An id is removed once a package has received
     * that icon, so containsKey checks whether it is still free.
     */
    @JvmField
    var iconIds: HashMap<Int, Int>? = null
    /**
     * Keys are ComponentName.toString() values and values are drawable resource names. The map is
     * filled from ComponentIconDefaults the first time resolveIcon needs it while it is empty.
     */
    @JvmField
    val componentIcons = HashMap<String, String>()

    /**
     * These role fields start null and are set only when resolveIcon or getPackageIcon matches a
     * package to that role. A later match overwrites an earlier one, so each field holds the last
     * matching package.
     */
    @JvmField
    var musicPackage: String? = null
    @JvmField
    var settingsPackage: String? = null
    @JvmField
    var calculatorPackage: String? = null
    @JvmField
    var calendarPackage: String? = null
    @JvmField
    var photosPackage: String? = null
    @JvmField
    var notesPackage: String? = null

    @JvmStatic
    fun isCalendarItem(info: ItemInfo): Boolean {
        // A null target component, or a component missing from componentIcons, gives false. This
        // includes the case where the map has not been populated yet.
        if (info.targetComponent != null) {
            val iconKey = componentIcons[info.targetComponent.toString()]
            if (iconKey != null) {
                return iconKey == "calendar_icon";
            }
        }
        return false
    }

    @JvmStatic
    fun resolveIcon(packageName: String, context: Context, componentName: ComponentName?): Drawable? {
        DebugLog.log("packageName = $packageName componentName = $componentName")
        // The null check builds the map only once. The entries are never re-added, so icons
        // removed below stay unavailable for the rest of the process.
        if (iconIds == null) {
            iconIds = HashMap()
            iconIds!!.apply {
                put(R.drawable.call_icon, R.drawable.call_icon)
                put(R.drawable.message_icon, R.drawable.message_icon)
                put(R.drawable.contact_icon, R.drawable.contact_icon)
                put(R.drawable.settings_icon, R.drawable.settings_icon)
                put(R.drawable.photos_icon, R.drawable.photos_icon)
                put(R.drawable.safari_icon, R.drawable.safari_icon)
                put(R.drawable.music_icon, R.drawable.music_icon)
                put(R.drawable.ic_files, R.drawable.ic_files)
                put(R.drawable.calculator_icon, R.drawable.calculator_icon)
                put(R.drawable.camera_icon, R.drawable.camera_icon)
                put(R.drawable.ic_videos, R.drawable.ic_videos)
                put(R.drawable.health_icon, R.drawable.health_icon)
                put(R.drawable.voice_memos_icon, R.drawable.voice_memos_icon)
                put(R.drawable.notes_icon, R.drawable.notes_icon)
                put(R.drawable.clock_icon, R.drawable.clock_icon)
                put(R.drawable.calendar_icon, R.drawable.calendar_icon)
                put(R.drawable.compass_icon, R.drawable.compass_icon)
                put(R.drawable.email_icon, R.drawable.email_icon)
                put(R.drawable.ic_radio, R.drawable.ic_radio)
                put(R.drawable.ic_tips, R.drawable.ic_tips)
                put(R.drawable.ic_weather, R.drawable.ic_weather)
            }
        }
        // Package-specific matches come first and take priority over both the component map and
        // the substring rules. They do not consume entries from iconIds, so the same icon can be
        // returned for any number of packages.
        val iconFor = getPackageIcon(context, packageName);
        if (iconFor != null) {
            return iconFor;
        }
        if (componentName != null) {
            // If populate leaves the map empty, this check runs again on every call that has a
            // component.
            if (componentIcons.isEmpty()) {
                ComponentIconDefaults.populate(componentIcons)
            }
            val iconKey = componentIcons[componentName.toString()]
            if (iconKey != null) {
                // A component match records the package as the owner of that role before the icon
                // is loaded. The record is kept even if loading then fails.
                when (iconKey) {
                    "music_icon" -> musicPackage = packageName
                    "settings_icon" -> settingsPackage = packageName
                    "calculator_icon" -> calculatorPackage = packageName
                    "calendar_icon" -> calendarPackage = packageName
                    "photos_icon" -> photosPackage = packageName
                }
                // getIdentifier returns 0 when no drawable has that name. In that case, or when
                // loading throws, the code falls through to the substring rules below.
                val identifier = context.resources.getIdentifier(iconKey, "drawable", context.packageName)
                if (identifier > 0) {
                    try {
                        return ContextCompat.getDrawable(context, identifier)
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // The lowercased copy is used only in the dialer test. Every other test matches the
        // original package name case-sensitively.
        val lowercase = packageName.lowercase(Locale.getDefault())
        // The branches are tested in order and the first true one wins. For example,
        // "com.android.settings.calendar" matches "settings" and gets the settings icon, never the
        // calendar one. The result -1 means no icon.
        val resourceId = when {

            // The store icon, the two photos icons, the maps icon and the chrome icon are not keys
            // of iconIds. For them the later removal is a no-op, and they can be returned any
            // number of times.
            packageName.contains("com.android.vending") -> R.drawable.store_icon

            // For example, "com.android.Dialer" matches through the lowercased copy.
            // "com.android.dialtacts" matches on the second test.
            lowercase.contains("dialer") ||
                    packageName.contains("dialtacts") ->
                if (iconIds!!.containsKey(R.drawable.call_icon)) R.drawable.call_icon else -1


            packageName.contains("com.google.android.apps.photos") -> {
                if (DeviceMaker.isGoogle() || DeviceMaker.isMotorola() || DeviceMaker.isNokia()) R.drawable.photos_icon

                else R.drawable.google_photos_icon
            }


            packageName.contains("com.google.android.apps.maps") ->
                R.drawable.ic_apple_maps

            // Any package containing "messaging", such as "com.x.messaging", takes the message
            // icon. This branch is tested before contacts, so a name containing both gets the
            // message icon.
            packageName.contains("mms") ||
                    packageName.contains("messaging") ||
                    packageName.contains("conversations") ->
                if (iconIds!!.containsKey(R.drawable.message_icon)) R.drawable.message_icon else -1


            packageName.contains("contacts") ||
                    packageName.contains("socialphonebook") ->
                if (iconIds!!.containsKey(R.drawable.contact_icon)) {
                    R.drawable.contact_icon
                } else {
                    -1
                }

            // settingsPackage is recorded even when the settings icon has already been given out
            // and this branch yields -1.
            packageName.contains("settings") -> {
                settingsPackage = packageName
                if (iconIds!!
                        .containsKey(R.drawable.settings_icon)
                ) {
                    R.drawable.settings_icon
                } else {
                    -1
                }
            }

            // isPhotosApp picks its rule per device, so the same package can match on one device
            // and not on another.
            isPhotosApp(packageName) -> {
                photosPackage = packageName
                if (iconIds!!
                        .containsKey(R.drawable.photos_icon)
                ) {
                    R.drawable.photos_icon
                } else {
                    -1
                }
            }

            packageName.contains("browser") -> {
                if (iconIds!!
                        .containsKey(R.drawable.safari_icon)
                ) {
                    R.drawable.safari_icon
                } else {
                    -1
                }
            }

            // The music test differs per device. Some makers are checked only against their own
            // player package. On devices that fall through every special case, any name containing
            // "music" or ".player" matches, so "com.x.player" gets the music icon.
            run {
                if (DeviceMaker.isOppo()) {
                    packageName.contains("com.heytap.music")
                } else {
                    // the result of this check is not used
                    if (DeviceMaker.isVivo()) packageName.contains("com.android.bbkmusic")
                    if (Build.MANUFACTURER.equals("samsung", ignoreCase = true)) {
                        packageName.contains("com.sec.android.app.music")
                    } else if (!DeviceMaker.isXiaomi()) {
                        packageName.contains("music") ||
                                packageName.contains("com.lge.music") ||
                                packageName.contains(".player")
                    } else {
                        packageName.contains("com.miui.player")
                    }
                }
            } -> {
                // musicPackage is set before the availability check, so a second music player
                // still takes over the role even though it gets no icon.
                musicPackage = packageName
                if (iconIds!!
                        .containsKey(R.drawable.music_icon)
                ) {
                    R.drawable.music_icon
                } else {
                    -1
                }
            }

            isFilesApp(packageName) -> {
                if (iconIds!!
                        .containsKey(R.drawable.ic_files)
                ) {
                    R.drawable.ic_files
                } else {
                    -1
                }
            }

            packageName.contains("calculator") -> {
                calculatorPackage = packageName
                if (iconIds!!
                        .containsKey(R.drawable.calculator_icon)
                ) {
                    R.drawable.calculator_icon
                } else {
                    -1
                }
            }

            packageName.contains("camera") -> {
                if (iconIds!!
                        .containsKey(R.drawable.camera_icon)
                ) {
                    R.drawable.camera_icon
                } else {
                    -1
                }
            }

            isVideoApp(packageName) -> {
                if (iconIds!!
                        .containsKey(R.drawable.ic_videos)
                ) {
                    R.drawable.ic_videos
                } else {
                    -1
                }
            }

            packageName.contains("health") -> {
                if (iconIds!!
                        .containsKey(R.drawable.health_icon)
                ) {
                    R.drawable.health_icon
                } else {
                    -1
                }
            }

            // A name containing "record" but also "screenrecorder", such as
            // "com.x.screenrecorder", is excluded. "com.x.voicerecorder" still matches through
            // "voice".
            packageName.contains("voice") ||
                    (packageName.contains("record") && !packageName.contains("screenrecorder")) -> {
                if (iconIds!!
                        .containsKey(R.drawable.voice_memos_icon)
                ) {
                    R.drawable.voice_memos_icon
                } else {
                    -1
                }
            }

            isNotesApp(packageName) -> {
                notesPackage = packageName
                if (iconIds!!
                        .containsKey(R.drawable.notes_icon)
                ) {
                    R.drawable.notes_icon
                } else {
                    -1
                }
            }

            packageName.contains("clock") -> {
                if (iconIds!!
                        .containsKey(R.drawable.clock_icon)
                ) {
                    R.drawable.clock_icon
                } else {
                    -1
                }
            }

            packageName.contains("calendar") -> {
                calendarPackage = packageName
                if (iconIds!!
                        .containsKey(R.drawable.calendar_icon)
                ) {
                    R.drawable.calendar_icon
                } else {
                    -1
                }
            }

            packageName.contains("compass") -> {
                if (iconIds!!
                        .containsKey(R.drawable.compass_icon)
                ) {
                    R.drawable.compass_icon
                } else {
                    -1
                }
            }

            isEmailApp(packageName) -> {
                if (iconIds!!
                        .containsKey(R.drawable.email_icon)
                ) {
                    R.drawable.email_icon
                } else {
                    -1
                }
            }

            // ".fm" catches names such as "com.x.fm" or "com.x.fm.player".
            packageName.contains("radio") ||
                    packageName.contains("com.sec.android.app.fm") ||
                    packageName.contains(".fm") -> {
                if (iconIds!!
                        .containsKey(R.drawable.ic_radio)
                ) {
                    R.drawable.ic_radio
                } else {
                    -1
                }
            }

            packageName.contains("tips") -> {
                if (iconIds!!
                        .containsKey(R.drawable.ic_tips)
                ) {
                    R.drawable.ic_tips
                } else {
                    -1
                }
            }

            packageName.contains("weather") -> {
                if (iconIds!!
                        .containsKey(R.drawable.ic_weather)
                ) {
                    R.drawable.ic_weather
                } else {
                    -1
                }
            }

            // This is the last named rule. A package that reaches it has failed every category
            // test above.
            packageName.contains("com.android.chrome") -> {
                if (DeviceMaker.isGoogle() || DeviceMaker.isMotorola()) R.drawable.safari_icon
                else R.drawable.chrome_icon
            }

            else -> {
                -1
            }
        }
        // Removing the id gives out the icon: when two dialer packages are resolved, the first
        // gets the call icon, and the second finds the id missing, gets -1 and so receives null.
        // For ids that are not in iconIds the removal changes nothing.
        if (resourceId != -1) {
            iconIds!!.remove(resourceId)
            try {
                return ContextCompat.getDrawable(context, resourceId)
            } catch (e: Exception) {
            }
        }
        // Null covers three cases: no rule matched, the category icon was already given out, or
        // loading the drawable threw.
        return null
    }

    @JvmStatic
    fun getPackageIcon(context: Context?, packageName: String): Drawable? {
        // Order matters here. The first matching branch decides, so a package that fits the
        // calculator list never reaches the calendar or browser tests.
        val resourceId = when {
            packageName.contains("com.sec.android.app.shealth") -> R.drawable.health_icon

            packageName.contains("com.sec.android.app.sbrowser") -> R.drawable.safari_icon

            // Every name in this list gets the calculator icon on every device, unlike the rule in
            // resolveIcon, which needs "calculator" in the name and a still-unused icon.
            packageName.contains("com.sec.android.app.popupcalculator") ||
                    packageName.contains("com.coloros.calculator") ||
                    packageName.contains("com.miui.calculator") ||
                    packageName.contains("com.android.calculator2") ||
                    packageName.contains("com.oneplus.calculator") ||
                    packageName.contains("com.vivo.calculator") ||
                    packageName.contains("com.huawei.calculator") ||
                    packageName.contains("com.sonyericsson.calculator") -> {
                calculatorPackage = packageName
                R.drawable.calculator_icon
            }

            // The substring to look for is chosen per device. On devices that are neither the
            // DeviceMaker.isOppo() case nor samsung it is "com.lge.music".
            packageName.contains(
                if (DeviceMaker.isOppo()) {
                    "com.heytap.music"
                } else {
                    // the result of this check is not used
                    if (DeviceMaker.isVivo()) packageName.contains("com.android.bbkmusic")
                    if (Build.MANUFACTURER.equals("samsung", ignoreCase = true)) "com.sec.android.app.music"
                    else "com.lge.music"
                }
            ) -> {
                musicPackage = packageName
                R.drawable.music_icon
            }

            packageName.contains("com.google.android.apps.maps") -> R.drawable.ic_apple_maps

            packageName.contains("com.samsung.android.app.tips") -> R.drawable.ic_tips

            packageName.contains("com.sec.android.app.fm") -> R.drawable.ic_radio

            // isNotesApp decides per device. On devices outside its special cases, any name
            // containing ".note" or "memo" gets the notes icon here, before any of the later
            // rules.
            isNotesApp(packageName) -> {
                notesPackage = packageName; R.drawable.notes_icon
            }

            packageName.contains("com.sec.android.app.voicenote") -> R.drawable.voice_memos_icon

            packageName.contains("com.android.vending") -> R.drawable.store_icon

            packageName.contains("com.google.android.keep") -> R.drawable.keep_icon

            packageName.contains("com.google.android.play.games") -> R.drawable.game_icon

            packageName.contains("com.google.android.apps.translate") -> R.drawable.translate_icon

            packageName.contains("com.google.android.googlequicksearchbox") -> R.drawable.google_icon

            packageName.contains("com.google.android.apps.photos") -> {
                if (DeviceMaker.isGoogle() || DeviceMaker.isMotorola() || DeviceMaker.isNokia()) R.drawable.photos_icon
                else R.drawable.google_photos_icon
            }

            packageName.contains("com.google.android.youtube") -> R.drawable.youtube_icon

            packageName.contains(
                "com.facebook.katana"
            ) || packageName.contains("com.facebook.lite")
                -> R.drawable.facebook_icon

            packageName.contains("com.whatsapp") -> R.drawable.whatsapp_icon

            packageName.contains("com.instagram.android") -> R.drawable.instagram_icon

            packageName.contains("com.twitter.android") -> R.drawable.twitter_icon

            packageName.contains("com.snapchat.android") -> R.drawable.snapchat_icon

            packageName.contains("com.dropbox.android") -> R.drawable.dropbox_icon

            packageName.contains("jp.naver.line.android") -> R.drawable.line_icon

            packageName.contains("com.viber.voip") -> R.drawable.viber_icon

            packageName.contains("flipboard.app") -> R.drawable.flipboard_icon

            packageName.contains("com.samsung.android.game.gamehome") -> R.drawable.game_icon

            packageName.contains("com.google.android.apps.tachyon") ||
                    packageName.contains("us.zoom.videomeeting") -> {
                R.drawable.ic_facetime
            }

            packageName.contains("com.netflix.mediaclient") -> R.drawable.ic_netflix

            packageName.contains("com.google.android.apps.podcasts") -> R.drawable.ic_podcasts

            packageName.contains("com.facebook.orca") ||
                    packageName.contains("com.facebook.mlite") -> {
                R.drawable.ic_messenger
            }

            packageName.contains("com.google.android.apps.chromecast.app") -> R.drawable.ic_home

            packageName.contains("com.discord") -> R.drawable.ic_discord

            packageName.contains("deezer.android.app") ||
                    packageName.contains("deezer.android.tv") -> {
                R.drawable.ic_deezer
            }

            packageName.contains("com.pinterest") -> R.drawable.ic_pinterest

            packageName.contains("com.shazam.android") -> R.drawable.ic_shazam

            packageName.contains("com.fusionmedia.investing") -> R.drawable.ic_stocks

            packageName.contains("com.google.android.apps.books") -> R.drawable.ic_book

            packageName.contains("org.telegram.messenger") -> R.drawable.ic_telegram

            packageName.contains("com.google.android.talk") -> R.drawable.ic_google_talk

            packageName.contains("com.google.android.music") -> R.drawable.ic_google_play_music

            (packageName.contains("com.coloros.soundrecorder") ||
                    packageName.contains("com.android.soundrecorder") ||
                    packageName.contains("com.transsion.soundrecorder") ||
                    packageName.contains("com.oneplus.soundrecorder") ||
                    packageName.contains("com.miui.voiceassist") ||
                    packageName.contains("com.android.bbksoundrecorder") ||
                    packageName.contains("com.sonyericsson.android.soundrecorder") ||
                    packageName.contains("com.motorola.audiofx") ||
                    packageName.contains("com.asus.soundrecorder") ||
                    packageName.contains("com.asus.recorder") ||
                    packageName.contains("com.huawei.record") ||
                    packageName.contains("com.google.android.apps.recorder") ||
                    packageName.contains("com.sec.android.app.voicerecorder")) &&
                    packageName != "com.smarttool.screenrecorder"
            -> {
                // The exclusion uses exact equality, so only that one screen-recorder package is
                // left out. Any other name matching the recorder list still gets the voice memo
                // icon.
                R.drawable.voice_memos_icon
            }

            // On devices outside the two special cases, any package containing "compass" matches.
            packageName.contains(
                if (DeviceMaker.isTranssion()) "com.transsion.compass"
                else if (DeviceMaker.isOppo()) "com.coloros.compass2"
                else "compass"
            ) -> {
                R.drawable.compass_icon
            }

            packageName.contains("calendar") -> {
                calendarPackage = packageName
                R.drawable.calendar_icon
            }

            isEmailApp(packageName) -> R.drawable.email_icon

            // The browser test is chosen by the first maker condition that holds. Only devices
            // outside every listed case use the broad "browser" substring rule.
            when {
                DeviceMaker.isTranssion() -> packageName.contains("com.talpa.hibrowser")
                Build.MANUFACTURER.equals("samsung", ignoreCase = true) ->
                    packageName.contains("com.sec.android.app.sbrowser")
                DeviceMaker.isVivo() -> packageName.contains("com.vivo.browser")
                DeviceMaker.isGoogle() || DeviceMaker.isMotorola() || DeviceMaker.isSony() -> packageName.contains("com.android.chrome")
                DeviceMaker.isXiaomi() -> packageName.contains("com.android.browser") ||
                        packageName.contains("com.mi.globalbrowser")
                else -> packageName.contains("browser")
            } -> {
                R.drawable.safari_icon
            }

            isFilesApp(packageName) -> R.drawable.ic_files

            // Where the browser condition above already tests for this same package, it matches
            // there first and returns the safari icon. This branch then applies only on the
            // remaining devices.
            packageName.contains("com.android.chrome") ->
                if (DeviceMaker.isGoogle() || DeviceMaker.isMotorola()) R.drawable.safari_icon else R.drawable.chrome_icon

            isVideoApp(packageName) -> R.drawable.ic_videos

            else -> -1
        }
        // A null context with a matched package fails at the non-null assertion inside the try.
        // The exception is caught and the method returns null.
        return if (resourceId != -1) {
            try {
                ContextCompat.getDrawable(context!!, resourceId)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * The four RAM checks are nested thresholds on totalMemoryMb, each true strictly below its
     * limit. For example, 2048 MB fails isLowRamDevice but passes the other three. A failed memory
     * read returns 0, so all four report true.
     */
    @JvmStatic
    fun isLowRamDevice(appContext: Context) = totalMemoryMb(appContext) < 1500L

    @JvmStatic
    fun isMidRamDevice(appContext: Context) = totalMemoryMb(appContext) < 2300L

    @JvmStatic
    fun isUpperMidRamDevice(appContext: Context) = totalMemoryMb(appContext) < 3300L

    @JvmStatic
    fun isHighRamDevice(appContext: Context) = totalMemoryMb(appContext) < 4500L

    /**
     * Any package containing "video" matches, whatever the device.
     */
    @JvmStatic
    fun isVideoApp(packageName: String) = packageName.contains("video") ||
            packageName.contains("com.heytap.yoli") ||
            packageName.contains("com.huawei.himovie.overseas")

    @JvmStatic
    fun isNotesApp(packageName: String): Boolean {
        val value = when {
            DeviceMaker.isVivo() -> "com.vivo.note"
            Build.MANUFACTURER.equals("samsung", ignoreCase = true) -> "com.samsung.android.app.notes"
            Build.MANUFACTURER.equals("oneplus", ignoreCase = true) -> "com.oneplus.note"
            DeviceMaker.isOppo() -> "com.coloros.note"
            DeviceMaker.isTranssion() -> "com.transsion.notebook"
            DeviceMaker.isGoogle() || DeviceMaker.isMotorola() -> "com.google.android.keep"
            else -> return packageName.contains(".note") ||
                    packageName.contains("memo")
        }
        return packageName.contains(value)
    }

    @JvmStatic
    fun isFilesApp(packageName: String): Boolean {
        val value = when {
            DeviceMaker.isHuawei() -> "com.huawei.hidisk"
            DeviceMaker.isTranssion() -> "com.transsion.filemanagerx"
            Build.MANUFACTURER.equals("oneplus", ignoreCase = true) -> "com.oneplus.filemanager"
            DeviceMaker.isOppo() -> {
                return packageName.contains("com.coloros.filemanager")
            }
            DeviceMaker.isVivo() -> {
                return packageName.contains("com.vivo.filemanager") ||
                        packageName.contains("com.android.filemanager")
            }
            DeviceMaker.isGoogle() || DeviceMaker.isMotorola() -> {
                return packageName.contains("com.google.android.apps.nbu.files")
            }
            else -> {
                return packageName.contains("com.google.android.apps.nbu.files") ||
                        packageName.contains("com.sec.android.app.myfiles") ||
                        packageName.contains("com.android.documentsui") ||
                        packageName.contains("com.mobisystems.files") ||
                        packageName.contains("com.mi.android.globalFileexplorer") ||
                        packageName.contains("com.asus.filemanager") ||
                        packageName.contains("com.coloros.filemanager") ||
                        packageName.contains("com.google.android.documentsui") ||
                        packageName.contains("com.android.filemanager") ||
                        packageName.contains("com.android.fileexplorer")
            }
        }
        return packageName.contains(value)
    }

    @JvmStatic
    fun isEmailApp(packageName: String): Boolean {
        val manufacturer = Build.MANUFACTURER
        val value = when {
            DeviceMaker.isGoogle() || DeviceMaker.isMotorola() || DeviceMaker.isSony() -> "com.google.android.gm"
            manufacturer.equals("asus", ignoreCase = true) -> "com.google.android.gm"
            DeviceMaker.isXiaomi() -> "com.google.android.gm"
            DeviceMaker.isTranssion() -> "com.google.android.gm"
            manufacturer.equals("samsung", ignoreCase = true) -> "com.google.android.gm"
            DeviceMaker.isOppo() -> "com.google.android.gm"
            else -> return packageName.contains("com.android.email") ||
                    packageName.contains("com.samsung.android.email") ||
                    packageName.contains(".email")
        }
        return packageName.contains(value)
    }

    @JvmStatic
    fun isPhotosApp(packageName: String): Boolean {
        val value = when {
            DeviceMaker.isGoogle() || DeviceMaker.isMotorola() || DeviceMaker.isNokia() || DeviceMaker.isSony() -> "com.google.android.apps.photos"
            DeviceMaker.isVivo() -> "com.vivo.gallery"
            Build.MANUFACTURER.equals("asus", ignoreCase = true) -> "com.asus.gallery"
            else -> return packageName.contains("gallery") ||
                    packageName.contains("album")
        }
        return packageName.contains(value)
    }

    @JvmStatic
    fun isLiquidGlassActive(appContext: Context): Boolean {
        return Build.VERSION.SDK_INT >= 33 && isLiquidGlassEnabled(appContext)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun saveWidgets(context: Context, list: ArrayList<Int>?) {
        try {
            // The boxed Integer class is needed because generic type arguments cannot be
            // primitives. The same type is rebuilt in loadWidgets.
            val type = TypeToken.getParameterized(ArrayList::class.java, Int::class.javaObjectType).type
            val json = Gson().toJson(list, type)
            val editor = context.getSharedPreferences("widget", 0).edit()
            editor.putString("widgets_key", json)
            editor.apply()
        } catch (e: Throwable) {
        }
    }

    /**
     * CLAMP on both axes repeats the edge pixels when the shaded area is larger than the bitmap,
     * instead of tiling it.
     */
    @JvmStatic
    fun createBitmapShader(bitmap: Bitmap): BitmapShader {
        val mode = Shader.TileMode.CLAMP
        return BitmapShader(bitmap, mode, mode)
    }

    @JvmStatic
    fun saveRecentList(context: Context, set: LinkedHashSet<String>?) {
        val editor = context.getSharedPreferences("widget", 0).edit()
        editor.putStringSet("recent_list", set)
        editor.apply()
    }

    @JvmStatic
    fun setWidgetFlag(context: Context, key: String?, value: Boolean) {
        val editor = context.getSharedPreferences("widget", 0).edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    @JvmStatic
    fun setGridLayout(value: Int, context: Context) {
        val editor = context.getSharedPreferences("widget", 0).edit()
        editor.putInt("GRID_LAYOUT", value)
        editor.apply()
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun vibrate(view: View) {
        val vibrator = view.context.getSystemService("vibrator") as Vibrator
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 26) {
            if (sdk >= 29) {
                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
            } else {
                vibrator.vibrate(VibrationEffect.createOneShot(10L, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        } else {
            vibrator.vibrate(10L)
        }
    }

    @JvmStatic
    fun uninstallApp(context: Context, packageName: String) {
        try {
            context.startActivity(Intent("android.intent.action.DELETE", Uri.parse("package:$packageName")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        return Math.ceil((dp * Resources.getSystem().displayMetrics.density).toDouble()).toInt()
    }

    /** Describes the frame below the top of the throwable's stack as "method() (file:line)". */
    @JvmStatic
    fun getCallerLocation(e: Throwable): String {
        val stackTrace = e.stackTrace
        // Index 1 is the frame below the top. A throwable with fewer than two frames throws
        // ArrayIndexOutOfBoundsException here.
        val methodName = stackTrace[1].methodName
        return methodName.replace("com.launcheriphone.ioslauncher.", "") + "() (" + stackTrace[1].fileName + ":" +
                stackTrace[1].lineNumber + ")"
    }

    @JvmStatic
    fun getHotSeatMargin(context: Context): Int {
        return if (isIphone8Style(context)) 0 else context.resources.getDimensionPixelOffset(R.dimen.hot_seat_margin)
    }

    /** Total device memory in megabytes, cached after the first successful read; 0 on failure. */
    @JvmStatic
    fun totalMemoryMb(appContext: Context): Long {
        // A cached value of 0 or less counts as not cached, so a failed read is retried on the
        // next call.
        val cached = DeviceCache.cachedTotalMemoryMb
        if (cached > 0L) {
            return cached
        }
        return try {
            val manager = appContext.getSystemService("activity") as ActivityManager
            val info = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(info)
            // totalMem is in bytes, and dividing by 1048576 gives whole mebibytes, rounded down.
            // For example, 4294967296 bytes becomes 4096.
            val total = info.totalMem / 1048576
            DeviceCache.cachedTotalMemoryMb = total
            total
        } catch (e: Exception) {
            0L
        }
    }

    @JvmStatic
    fun getWidgetFlag(context: Context, key: String?): Boolean {
        // A missing key defaults to true. This is the counterpart of setWidgetFlag.
        return context.getSharedPreferences("widget", 0).getBoolean(key, true)
    }

    @JvmStatic
    fun getGridLayout(defaultValue: Int, context: Context): Int {
        // Reads the value stored by setGridLayout and returns the caller's default when nothing is
        // stored.
        return context.getSharedPreferences("widget", 0).getInt("GRID_LAYOUT", defaultValue)
    }

    @JvmStatic
    fun getIconSize(defaultValue: Float, context: Context): Float {
        return context.getSharedPreferences("widget", 0).getFloat("ICON_SIZE", defaultValue)
    }

    @JvmStatic
    fun isLiquidGlassEnabled(context: Context): Boolean {
        // The flag lives in its own "liquid" file. When unset, it defaults to on for devices with
        // 2300 MB or more and off below that.
        return context.getSharedPreferences("liquid", 0).getBoolean("LIQUID_GLASS", !isMidRamDevice(context))
    }

    @JvmStatic
    fun getWeatherRefreshInterval(context: Context): Int {
        // Returns 60 until the key "WEATHER_REFRESH_1" has been written.
        return context.getSharedPreferences("widget", 0).getInt("WEATHER_REFRESH_1", 60)
    }

    @JvmStatic
    fun getWeatherUnit(context: Context): Int {
        return context.getSharedPreferences("widget", 0).getInt("WEATHER_UNIT", 0)
    }

    @JvmStatic
    fun isIphone8Style(context: Context): Boolean {
        return context.getSharedPreferences("widget", 0).getBoolean("IPHONE_8_STYLE", false)
    }

    @JvmStatic
    fun createShakeAnimator(view: View): ObjectAnimator {
        // The random start delay of 0 to 50 ms, inclusive, keeps views started together out of
        // phase.
        val delay = (0..50).random()
        val animator = ObjectAnimator.ofFloat(view, View.ROTATION, -1.6f, 1.6f)
        animator.duration = 150L
        animator.repeatCount = -1
        animator.repeatMode = 2
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delay.toLong()
        return animator
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform's status bar dimension by name. getIdentifier returns 0 when it
        // does not exist, and the app's own dimension is used instead.
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val resources = context.resources
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier)
        }
        return resources.getDimensionPixelSize(R.dimen._24sdp)
    }

    @JvmStatic
    fun getWallpaperName(context: Activity): String? {
        // The file and key are both "wallpaper", matching PREF_KEY. "w1" is returned until a name
        // has been stored.
        return context.getSharedPreferences("wallpaper", 0).getString("wallpaper", "w1")
    }

    @JvmStatic
    fun getWallpaperResId(context: Launcher): Int {
        // The stored name is resolved as a drawable in this app. An unknown name gives 0, and the
        // w1 drawable is used instead.
        val identifier = context.resources.getIdentifier(getWallpaperName(context), "drawable", context.packageName)
        return if (identifier <= 0) R.drawable.w1 else identifier
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun loadWidgets(context: Context): ArrayList<Int> {
        val sharedPreferences = context.getSharedPreferences("widget", 0)
        var list: ArrayList<Int>? = null
        val string = sharedPreferences.getString("widgets_key", null)
        if (string != null) {
            try {
                val type = TypeToken.getParameterized(ArrayList::class.java, Int::class.javaObjectType).type
                list = Gson().fromJson(string, TypeToken.get(type) as TypeToken<Any>) as ArrayList<Int>?
            } catch (e: Throwable) {
            }
        }
        // Traced defaults: below 1500 MB the result is [1]. From 1500 to 2299 MB it is [1, 3].
        // From 2300 to 4499 MB it is [1, 3, 5], and from 4500 MB up it is [1, 3, 2, 5, 4]. A
        // failed memory read counts as 0 MB and gives [1].
        if (list == null || list.isEmpty()) {
            list = ArrayList()
            list.add(1)
            val last: Int
            if (!isHighRamDevice(context)) {
                list.add(3)
                list.add(2)
                list.add(5)
                last = 4
            } else {
                if (!isLowRamDevice(context)) {
                    list.add(3)
                }
                // Devices below 2300 MB return early, so they skip the final add.
                if (isMidRamDevice(context)) {
                    return list
                }
                last = 5
            }
            list.add(last)
        }
        return list
    }
}
