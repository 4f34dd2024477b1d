/*
 * Yields chars from a start toward an end in fixed steps, counting up for a positive step and down
 * otherwise. The field next holds the char that the following nextChar call returns.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class CharStepIterator
  extends CharIteratorBase
{
  public final int end;
  public boolean hasNext;
  public int next;
  public final int step;
  
  public CharStepIterator(char paramChar1, char paramChar2, int paramInt)
  {
    step = paramInt;
    end = paramChar2;
    // Empty when the start lies beyond the end in the direction of the step.
    boolean bool;
    if (paramInt > 0) {
      bool = Checks.compare(paramChar1, paramChar2) <= 0;
    } else {
      bool = Checks.compare(paramChar1, paramChar2) >= 0;
    }
    hasNext = bool;
    int i;
    if (bool) {
      i = paramChar1;
    } else {
      i = paramChar2;
    }
    // When the range is empty, next is set to end, so a later nextChar reaches the end branch with
    // hasNext false and throws.
    next = i;
  }
  
  @Override
  public boolean hasNext()
  {
    return hasNext;
  }
  
  @Override
  public char nextChar()
  {
    int i = next;
    if (i == end)
    {
      if (hasNext) {
        hasNext = false;
      } else {
        throw new NoSuchElementException();
      }
    }
    else if (step > 0 ? end - i < step : end - i > step) {
      hasNext = false;
      next = end;
    }
    else {
      next = (step + i);
    }
    return (char)i;
  }
}
