/*
 * Holds a fixed list of Language entries, built once when the class loads and shared through a
 * static field; the class is abstract and only carries that field. Each entry passes, in order, a
 * number running from 1 to 27 in list order, an English name, a short code string, a second name
 * string, and the same value 104. The list is not in English-name order (Indonesian comes before
 * German), so code that needs that order can sort a copy with LanguageNameComparator.
 */
package app.icons;

import app.collections.ListUtils;

import citycache.Language;

import java.util.ArrayList;

public abstract class LanguageList {

    /**
     * The field is a raw, mutable ArrayList, so a caller that adds, removes or sorts entries in
     * place changes the list for every other reader.
     */
    public static final ArrayList LANGUAGES = ListUtils.arrayListOf(new Language[]{
            new Language(1, "Azerbaijani", "az", "Az\u0259rbaycan", 104),
            new Language(2, "Indonesian", "in", "Bahasa Indonesia", 104),
            new Language(3, "Malay", "ms", "Bahasa Melayu", 104),
            new Language(4, "German", "de", "Deutsch", 104),
            new Language(5, "English", "en", "English", 104),
            new Language(6, "Spanish", "es", "Espa\u00f1ol", 104),
            new Language(7, "French", "fr", "Fran\u00e7ais", 104),
            new Language(8, "Italian", "it", "Italiano", 104),
            new Language(9, "Uzbek", "uz", "O\u02bbzbek", 104),
            new Language(10, "Polish", "pl", "Polski", 104),
            new Language(11, "Portuguese", "pt", "Portugu\u00eas", 104),
            new Language(12, "Romanian", "ro", "Rom\u00e2n\u0103", 104),
            new Language(13, "Vietnamese", "vi", "Ti\u1ebfng Vi\u1ec7t", 104),
            new Language(14, "Turkish", "tr", "T\u00fcrk\u00e7e", 104),
            new Language(15, "Russian", "ru", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", 104),
            new Language(16, "Ukrainian", "uk", "\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430", 104),
            new Language(17, "Hebrew", "iw", "\u05e2\u05d1\u05e8\u05d9\u05ea", 104),
            new Language(18, "Urdu", "ur", "\u0627\u0631\u062f\u0648", 104),
            new Language(19, "Arabic", "ar", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629", 104),
            new Language(20, "Persian", "fa", "\u0641\u0627\u0631\u0633\u06cc", 104),
            new Language(21, "Hindi", "hi", "\u0939\u093f\u0928\u094d\u0926\u0940", 104),
            new Language(22, "Bengali", "bn", "\u09ac\u09be\u0982\u09b2\u09be", 104),
            new Language(23, "Thai", "th", "\u0e44\u0e17\u0e22", 104),
            new Language(24, "Khmer", "km", "\u1797\u17b6\u179f\u17b6\u1781\u17d2\u1798\u17c2\u179a", 104),
            new Language(25, "Chinese", "zh", "\u4e2d\u6587", 104),
            new Language(26, "Japanese", "ja", "\u65e5\u672c\u8a9e", 104),
            new Language(27, "Korean", "ko", "\ud55c\uad6d\uc5b4", 104)
    });
}
