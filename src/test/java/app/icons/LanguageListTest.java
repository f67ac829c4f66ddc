/*
 * Sorts a copy of LanguageList.LANGUAGES with LanguageNameComparator and checks that Arabic comes
 * first and Vietnamese last by English name.
 */
package app.icons;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import citycache.Language;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageListTest {
    @Test
    public void languagesSortByEnglishName() {
        // The sort works on a copy, so the shared static list keeps its own order.
        List<Language> sorted = new ArrayList<>(LanguageList.LANGUAGES);
        sorted.sort(new LanguageNameComparator());
        assertEquals("Arabic", sorted.get(0).englishName);
        assertEquals("Vietnamese", sorted.get(sorted.size() - 1).englishName);
    }
}
