/*
 * Fills a caller-owned map from exact component strings to icon names for stock dialer, messaging,
 * contacts, settings, camera, clock, calendar, calculator, gallery, music, email and files apps.
 * Each entry pairs one package with one activity class, so a lookup matches only that exact launch
 * component.
 */
package iconmap

/** The stock apps whose exact component gets a styled icon, keyed by ComponentName.toString(). */
object ComponentIconDefaults {
    /**
     * Lets Java code call populate directly on ComponentIconDefaults as a static method.
     */
    @JvmStatic
    fun populate(map: HashMap<String, String>) {
        // Plain assignment overwrites any value the map already held for the same key.
        map["ComponentInfo{com.android.dialer/com.android.dialer.main.impl.MainActivity}"] = "call_icon"
        // The AOSP and Google builds of an app get separate keys that share one icon name.
        map["ComponentInfo{com.google.android.dialer/com.google.android.dialer.extensions.GoogleDialtactsActivity}"] = "call_icon"
        map["ComponentInfo{com.android.messaging/com.android.messaging.ui.conversationlist.ConversationListActivity}"] = "message_icon"
        map["ComponentInfo{com.google.android.apps.messaging/com.google.android.apps.messaging.ui.ConversationListActivity}"] = "message_icon"
        map["ComponentInfo{com.android.contacts/com.android.contacts.activities.PeopleActivity}"] = "contact_icon"
        map["ComponentInfo{com.android.settings/com.android.settings.Settings}"] = "settings_icon"
        map["ComponentInfo{com.android.camera2/com.android.camera.CameraLauncher}"] = "camera_icon"
        map["ComponentInfo{com.android.deskclock/com.android.deskclock.DeskClock}"] = "clock_icon"
        // The same activity class under another package still needs its own key.
        map["ComponentInfo{com.google.android.deskclock/com.android.deskclock.DeskClock}"] = "clock_icon"
        map["ComponentInfo{com.android.calendar/com.android.calendar.AllInOneActivity}"] = "calendar_icon"
        map["ComponentInfo{com.google.android.calendar/com.android.calendar.AllInOneActivity}"] = "calendar_icon"
        map["ComponentInfo{com.android.calculator2/com.android.calculator2.Calculator}"] = "calculator_icon"
        map["ComponentInfo{com.google.android.calculator/com.android.calculator2.Calculator}"] = "calculator_icon"
        map["ComponentInfo{com.android.gallery3d/com.android.gallery3d.app.GalleryActivity}"] = "photos_icon"
        map["ComponentInfo{com.android.music/com.android.music.MusicBrowserActivity}"] = "music_icon"
        map["ComponentInfo{com.android.email/com.android.email.activity.Welcome}"] = "email_icon"
        map["ComponentInfo{com.android.documentsui/com.android.documentsui.LauncherActivity}"] = "ic_files"
    }
}
