/*
 * Base operator that is itself a wb.b_2 and keeps another one as its final source.
 */
package rx.operators;

public abstract class AbstractUpstream extends wb.b_2 {

    public final wb.b_2 source;

    public AbstractUpstream(wb.b_2 source) {

        this.source = source;
    }
}
