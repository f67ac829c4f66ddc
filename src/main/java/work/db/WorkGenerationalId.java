/*
 * Immutable key naming one generation of a work spec. Equal ids get equal hashes, so it can key
 * hash maps.
 */
package work.db;

import kotlin.jvm.internal.Intrinsics;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both the id string and the generation must match, so two generations of one work spec
        // stay distinct keys.
        return (obj instanceof WorkGenerationalId) && Intrinsics.areEqual(this.workSpecId, ((WorkGenerationalId) obj).workSpecId) && this.generation == ((WorkGenerationalId) obj).generation;
    }

    @Override
    public final int hashCode() {
        // For workSpecId "a" (hash 97) and generation 2 the hash is 97*31+2 = 3009.
        return Integer.hashCode(this.generation) + (this.workSpecId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ')';
    }
}
