package app.adapter;

import java.util.Comparator;

/** Orders search results by the sorter's two-argument comparison (kind 0: where the query falls). */
public final class MatchComparator implements Comparator<Object> {
    public final TitleMatchSorter sorter;
    public final int kind;

    public MatchComparator(TitleMatchSorter sorter, int kind) {
        this.sorter = sorter;
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return ((Number) sorter.invoke(o1, o2)).intValue();
    }
}
