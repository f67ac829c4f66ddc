/*
 * Supplies the SQL text for a delete statement scoped to a single work spec, with the kind code
 * given at construction choosing the table.
 */
package work.db;

import sql.SqlStatement;

import v1.Database;

public final class DeleteWorkQuery extends SqlStatement {
    public final int kind;
    public final Object owner;

    public DeleteWorkQuery(Object owner, Database database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // Kind 0 also needs a generation bound as the second parameter. Kind 1 targets
        // WorkProgress, and any other value, negatives included, falls to worktag.
        switch (this.kind) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 1:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
