/*
 * Base class whose no-argument constructor passes null and false to o01.
 */
package app.core;

import dramerex.o01;

public abstract class AbstractBaseSink extends o01 {

    public AbstractBaseSink() {
        super(null, false);
    }
}
