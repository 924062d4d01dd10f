package app.bundle;

import com.google.android.libraries.play.games.internal.lo;
import com.google.android.libraries.play.games.internal.or;

import java.util.List;

/** Container for indices and weights to be encoded into an {@link or} proto instance. */
public abstract class Selection {

  public abstract List getIndices();

  public abstract List getWeights();

  /** The key codes: the indices. */
  public List getKeyCodes() {
    return this.getIndices();
  }

  public static Selection create(List indices, List weights) {
    return new ItemTagGroup(indices, weights);
  }

  /**
   * Indices go in one at a time in list order; weights go in as one list. A non-Integer index
   * element throws ClassCastException.
   */
  public final or toProto() {
    lo builder = or.G();
    for (Integer index : (List<Integer>) this.getIndices()) {
      builder.n(index);
    }
    builder.o(this.getWeights());
    return (or) builder.zzv();
  }
}
