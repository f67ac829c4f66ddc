/*
 * Immutable language record with a sort order, an English name, a code and a native name; hidden
 * is always false.
 */
package citycache;

import kotlin.jvm.internal.Intrinsics;

public final class Language {

    public final String englishName;
    public final String code;
    public final String nativeName;
    public final boolean hidden;
    public final int sortOrder;

    // each set bit in flags replaces the matching argument with its default
    public Language(int sortOrder, String englishName, String code, String nativeName, int flags) {
        if ((flags & 1) != 0)
            sortOrder = 0;
        if ((flags & 2) != 0)
            englishName = "";
        if ((flags & 4) != 0)
            code = "";
        // codeVoice is always empty and only passes the not-null check; it is never stored.
        String codeVoice = "";
        if ((flags & 16) != 0)
            nativeName = "";
        // A null argument passes only when its flag bit replaced it with an empty string; flags 6,
        // for example, blank englishName and code and keep sortOrder and nativeName.
        Intrinsics.checkNotNullParameter(englishName, "langNameEnglish");
        Intrinsics.checkNotNullParameter(code, "langCode");
        Intrinsics.checkNotNullParameter(codeVoice, "langCodeVoice");
        Intrinsics.checkNotNullParameter(nativeName, "langNameNative");
        this.sortOrder = sortOrder;
        this.englishName = englishName;
        this.code = code;
        this.nativeName = nativeName;
        this.hidden = false;
    }
}
