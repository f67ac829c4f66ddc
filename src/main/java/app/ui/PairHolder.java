package app.ui;

/**
 * header is fixed. selection is null when built with one argument and may be set later.
 */
public final class PairHolder {
    public final q3.r_2 header;
    public q3.q_2 selection;

    public PairHolder(final q3.r_2 header) {
        this.header = header;
    }

    public PairHolder(final q3.r_2 header, final q3.q_2 selection) {
        this.header = header;
        this.selection = selection;
    }
}
