/*
 * A Selection whose indices and weights are both non-null; the constructor throws
 * NullPointerException naming the first null list. equals accepts any Selection and compares it
 * through its getters, and hashCode folds both lists' hashes the same way.
 */
package app.bundle;

import java.util.List;

/** Value implementation of {@link Selection}: holds the indices and the weights. */
public final class ItemTagGroup extends Selection {

  public final List indices;
  public final List weights;

  public ItemTagGroup(List indices, List weights) {
    if (indices == null) {
      throw new NullPointerException("Null indices");
    }
    this.indices = indices;
    if (weights == null) {
      throw new NullPointerException("Null weights");
    }
    this.weights = weights;
  }

  @Override
  public List getIndices() {
    return this.indices;
  }

  @Override
  public List getWeights() {
    return this.weights;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Selection) {
      Selection that = (Selection) o;
      // Each list compares element by element in order, so [1, 2] and [2, 1] differ.
      return this.indices.equals(that.getIndices()) && this.weights.equals(that.getWeights());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return ((this.indices.hashCode() ^ 1000003) * 1000003) ^ this.weights.hashCode();
  }

  @Override
  public final String toString() {
    return "Selection{indices=" + this.indices + ", weights=" + this.weights + "}";
  }
}
