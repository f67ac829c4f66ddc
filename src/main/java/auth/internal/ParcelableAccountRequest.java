/*
 * Parcelable carrying a version, an Account, a session id and a GoogleSignInAccount. CREATOR is
 * built from TypedParcelCreator with 12.
 */
package auth.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.TypedParcelCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.consent_sdk.c0_2;
import j6.a_2;

public final class ParcelableAccountRequest extends a_2 {
    public static final Parcelable.Creator<ParcelableAccountRequest> CREATOR = new TypedParcelCreator(12);
    public final int version;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public ParcelableAccountRequest(int version, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The int from the first c0_2 call is passed to the closing K0 call. The four fields are
        // written between them under field ids 1 to 4: ints through A0 and parcelables through C0
        // with the caller's flags.
        int header = c0_2.J0(parcel, 20293);
        c0_2.A0(parcel, 1, version);
        c0_2.C0(parcel, 2, account, flags);
        c0_2.A0(parcel, 3, sessionId);
        c0_2.C0(parcel, 4, this.signInAccount, flags);
        c0_2.K0(parcel, header);
    }
}
