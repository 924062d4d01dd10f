/*
 * Reports GamesConstants.SCOPE_GAMES_EXTRA as the only implied scope and ignores the parameter's
 * contents. A parameter that is not a SignInParams throws ClassCastException.
 */
package app.strings3;

import java.util.Collections;
import java.util.List;

/**
 * Scope resolve returns a single scope.
 */
public final class GamesScopeResolverAlt extends GamesClientBuilder2 {

    public GamesScopeResolverAlt() {
        super(null);
    }

    @Override
    public final List getImpliedScopes(Object o) {
        SignInParams p = (SignInParams) o;
        return Collections.singletonList(GamesConstants.SCOPE_GAMES_EXTRA);
    }
}
