/*
 * Orders Language objects by their englishName strings through Kotlin's compareValues, which ranks
 * a null name first; arguments that are not Language throw ClassCastException.
 */
package app.icons;

import kotlin.comparisons.ComparisonsKt;

import citycache.Language;

import java.util.Comparator;

public final class LanguageNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Language lang1 = (Language) first;
        Language lang2 = (Language) second;
        return ComparisonsKt.compareValues(lang1.englishName, lang2.englishName);
    }
}
