/*
 * Abstract Comparator base whose reverse() wraps this instance in a ReversedComparator to give the
 * opposite ordering.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {
   public ComparatorBase() {}

   public ComparatorBase reverse() {
      return new ReversedComparator(this);
   }

   public ComparatorBase(int i) {}
}
