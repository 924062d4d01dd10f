package app.strings3;

import java.util.Collections;
import java.util.List;

/**
 * Scope resolve returns a single scope.
 */
public final class GamesScopeResolver extends GamesClientBuilder2 {

    /**
     * The null goes to the parent constructor, which ignores its argument.
     */
    public GamesScopeResolver() {
        super(null);
    }

    /*
    An implementation of this method should return all scopes that are implied by the requested
    scopes.
    */
    @Override
    public final List getImpliedScopes(Object o) {
        SignInParams p = (SignInParams) o;
        // Always one scope whatever the input, and the returned list cannot be modified.
        return Collections.singletonList(GamesConstants.SCOPE_GAMES);
    }
}
