package app.resolve2;

import async.Continuation2;

public interface Resolver {

    /**
     * Same as resolve but also takes a name; both return Object.
     */
    Object resolveNamed(String name, Continuation2 continuation);

    Object resolve(Continuation2 continuation);

}
