/*
 * Declares mapping a CacheConfig to a Layer and testing a boolean input.
 */
package app.layer;

import app.common.Layer;

public interface Filter2 {

    Layer apply(CacheConfig config);

    boolean test(boolean input);

}
