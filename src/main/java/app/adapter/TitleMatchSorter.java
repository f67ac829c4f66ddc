package app.adapter;

import com.android.launcher3.ShortcutInfo;

import app.core.FragmentHelpers;

import app.coroutine.function.Operation;

import java.io.Serializable;

import text.StringUtils;

/**
 * Two-argument operation chosen by kind. Kind 0 compares two ShortcutInfo by where the query in
 * arg falls in titleForSearch.
 */
public final class TitleMatchSorter implements Operation {

    public final int kind;
    public final Serializable arg;

    public TitleMatchSorter(Serializable serializable, int kind) {
        this.kind = kind;
        this.arg = serializable;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int currentKind = this.kind;
        Serializable argValue = this.arg;
        switch (currentKind) {
            default:
                // The query string. A negative result orders o1 before o2.
                String q = (String) argValue;

                final ShortcutInfo o1 = (ShortcutInfo) obj;
                final ShortcutInfo o2 = (ShortcutInfo) obj2;
                int ret = 0;

                final String title1 = o1.titleForSearch;
                final String title2 = o2.titleForSearch;

                // Two null titles compare equal (0). A null title sorts after a non-null one.
                if (title1 != null || title2 != null) {
                    if (title1 == null) {
                        ret = 1;
                    } else if (title2 == null) {
                        ret = -1;
                    } else {

                        int indexOf1 = StringUtils.indexOf(title1, q, 0, false, 6);
                        int indexOf2 = StringUtils.indexOf(title2, q, 0, false, 6);
                        // When either index is zero or below, the plain difference decides. For
                        // example, indices 0 and 5 give -5, so the title that starts with the
                        // query comes first.
                        if (indexOf1 <= 0 || indexOf2 <= 0) {
                            ret = indexOf1 - indexOf2;
                        } else {
                            // Both match past the start: prefer a match at the beginning of a later word.
                            final int wordIndex1 = StringUtils.indexOf(title1, FragmentHelpers.concatTwo(" ", q), 0, false, 6);
                            final int wordIndex2 = StringUtils.indexOf(title2, FragmentHelpers.concatTwo(" ", q), 0, false, 6);

                            // The checks run in order, so when both titles have a word-start
                            // match, the earlier word-start match is ranked first.
                            if (wordIndex1 > 0 && wordIndex2 > 0) {
                                ret = wordIndex1 - wordIndex2;
                            } else if (wordIndex1 > 0) {
                                // 1 has the query at the beginning of a later word.
                                ret = -1;
                            } else if (wordIndex2 > 0) {
                                // 2 has the query at the beginning of a later word.
                                ret = +1;
                            } else {
                                // Order by index
                                ret = indexOf1 - indexOf2;
                            }
                        }
                    }
                }

                return ret;
        }
    }
}
