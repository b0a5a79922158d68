/*
 * Immutable value pairing a matched string with its IndexRange, compared and hashed by both
 * fields. Neither field may be null, because equals and hashCode call methods on both.
 */
package unnamed;

public final class MatchGroup {
  public final String value;
  public final IndexRange range;

  public MatchGroup(String value, IndexRange range) {
    this.value = value;
    this.range = range;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MatchGroup)) return false;
    MatchGroup matchGroup = (MatchGroup) o;
    return this.value.equals(matchGroup.value) && this.range.equals(matchGroup.range);
  }

  @Override
  public int hashCode() {
    return (this.value.hashCode() * 31) + this.range.hashCode();
  }

  @Override
  public String toString() {
    return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
  }
}
