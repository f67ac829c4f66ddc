/*
 * Value object wrapping one account name, with equality and hash based only on that name. NONE is
 * a shared instance built from a Builder's value.
 */
package auth.internal;

import app.core.CloseHelper;
import api.keys.ConstantsHolder;
import builders.Builder;

import java.util.Arrays;

public final class AccountName implements ConstantsHolder {
    public static final AccountName NONE;
    public final String accountName;

    static {
        Builder builder = new Builder(3);
        NONE = new AccountName(builder.value);
    }

    public AccountName(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AccountName)) return false;
        AccountName other = (AccountName) o;
        return CloseHelper.equal(this.accountName, other.accountName);
    }

    @Override
    public final int hashCode() {
        // A one-element array hashes to 31 plus the name's hash, or just 31 when the name is null.
        return Arrays.hashCode(new Object[]{this.accountName});
    }
}
