/*
 * Supplies the SQL text for a delete statement. The kind code fixed at construction picks one of
 * two queries.
 */
package work.db;

import sql.SqlStatement;

import v1.Database;

public final class DeleteAllWorkQuery extends SqlStatement {
    public final int kind;
    public final Object owner;

    public DeleteAllWorkQuery(Object owner, Database database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // Kind 0 deletes one work spec's SystemIdInfo rows, bound by work_spec_id. Every other
        // kind clears all of WorkProgress and binds no parameters.
        switch (this.kind) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
