/*
 * Collects sign-in settings through chained setters, each returning this, and hands them to build,
 * which makes a SignInParams. Build combines the stored account, account name, popup options,
 * flags and item list with fixed constants.
 */
package app.strings3;

import app.games.tasks.Options;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class GamesClientBuilder {
    public String accountName;
    /**
     * Starts as Options.DEFAULT, and setPopupLocation passes its argument through
     * Preconditions.checkNotNull first, so that setter never stores null.
     */
    public Options options = Options.DEFAULT;
    public static final AtomicInteger COUNTER = new AtomicInteger(0);
    /**
     * This default holds until setFlags replaces it with its own fixed value.
     */
    public int flags = 4368;
    /**
     * Build passes this list object itself, and none of the builder's methods add to it.
     */
    public final ArrayList items = new ArrayList<>();
    public GoogleSignInAccount account = null;

    public GamesClientBuilder(BuilderMarker marker) {
    }

    public final GamesClientBuilder setAccountName(String str) {
        this.accountName = str;
        return this;
    }

    public final GamesClientBuilder setAccount(GoogleSignInAccount googleSignInAccount) {
        this.account = googleSignInAccount;
        return this;
    }

    public final GamesClientBuilder setPopupLocation(Options options) {
        this.options = Preconditions.checkNotNull(options);
        return this;
    }

    // The argument is ignored; a fixed flag set is applied.
    public final GamesClientBuilder setFlags(int i) {
        this.flags = 2101523;
        return this;
    }

    public final SignInParams build() {
        // Each call makes a new SignInParams from the fields as they are now, so later setter
        // calls affect only later builds.
        return new SignInParams(false, true, 17, false, this.flags, null, this.items, false, false, false, this.account, null, 0, 9, this.accountName, this.options, null);
    }
}
