/*
 * Base for lists that declare RandomAccess and ImmutableCollection, built on j_2 with the
 * constructor argument false.
 */
package app.core;

import dramerex.j_2;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends j_2 implements RandomAccess,
        ImmutableCollection {
    protected AbstractRandomList() {
        super(false);
    }
}
