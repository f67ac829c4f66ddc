/*
 * Request context whose defaults make it its own parent, not remote, without a tag, and with an
 * adKey check that does nothing. Implementers supply only load and getResultType.
 */
package app.core;

import dramerex.cq0;
import dramerex.ft0;
import dramerex.lr0;

import coroutine.ResumeHandle;

import java.util.Map;

public interface RequestContext {
    default RequestContext getParent() {
        return this;
    }

    default boolean isRemote() {
        return false;
    }

    default String getTag() {
        return null;
    }

    // Does nothing by default.
    default void validateAdKey(String adKey) {
    }

    Object load(ft0 request, Map extras, ResumeHandle continuation) throws cq0;

    lr0 getResultType();
}
