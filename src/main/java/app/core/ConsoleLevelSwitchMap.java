/*
 * Maps WebView console message levels to small case numbers for switch use: ERROR to 1, WARNING to
 * 2, DEBUG to 3. Every other level stays 0.
 */
package app.core;

import android.webkit.ConsoleMessage;

public abstract class ConsoleLevelSwitchMap {
    public static final int[] $SwitchMap$android$webkit$ConsoleMessage$MessageLevel;

    static {
        // The array is sized from the enum's values, so every ordinal has a slot, and any slot
        // left unset reads 0.
        int[] iArr = new int[ConsoleMessage.MessageLevel.values().length];
        // Each entry is guarded on its own, so a level that is missing at run time leaves its slot
        // at 0 and the remaining levels are still filled.
        try {
            iArr[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel = iArr;
    }
}
