package app.widget.ads;

/**
 * Told the page that the page indicator moved to.
 */
public interface PageChangedListener {
    void onPageChanged(int page);
}
