/*
 * Base for an animator that keeps an optional list of listeners, which receive start, end, cancel
 * and repeat callbacks through the nested interface. The first addListener creates the list, and
 * removeListener sets it back to null once it is empty, so null means no listeners. Subclasses
 * supply isRunning and setDuration, while end and cancel do nothing by default.
 */
package unnamed;

import java.util.ArrayList;

public abstract class Animator2
  implements Cloneable
{
  /**
   * Null until a listener is added; getListeners returns this live list or null.
   */
  public ArrayList<AnimatorListener> listeners = null;
  
  public void addListener(AnimatorListener paramAnimatorListener)
  {
    if (listeners == null) {
      listeners = new ArrayList();
    }
    listeners.add(paramAnimatorListener);
  }
  
  @Override
  public Animator2 clone()
  {
    Animator2 localObject;
    try
    {
      // After super.clone the copy shares this list, so a fresh list is built below; adding or
      // removing listeners on one animator then leaves the other untouched, though the listener
      // objects are shared.
      localObject = (Animator2)super.clone();
      ArrayList<AnimatorListener> localArrayList = listeners;
      if (localArrayList != null)
      {
        localObject.listeners = new ArrayList();
        int j = localArrayList.size();
        for (int i = 0; i < j; i++) {
          localObject.listeners.add(localArrayList.get(i));
        }
      }
      return localObject;
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
      // Not expected, since the class implements Cloneable.
      throw new AssertionError();
    }
  }
  
  public void end() {}
  
  public void cancel() {}
  
  public abstract boolean isRunning();
  
  public ArrayList<AnimatorListener> getListeners()
  {
    return listeners;
  }
  
  public void removeListener(AnimatorListener paramAnimatorListener)
  {
    ArrayList localArrayList = listeners;
    if (localArrayList == null) {
      return;
    }
    localArrayList.remove(paramAnimatorListener);
    if (listeners.size() == 0) {
      listeners = null;
    }
  }
  
  public abstract Animator2 setDuration(long paramLong);
  
  public static abstract interface AnimatorListener
  {
    public abstract void onAnimationCancel(Animator2 paramAnimator2);
    
    public abstract void onAnimationEnd(Animator2 paramAnimator2);
    
    public abstract void onAnimationRepeat(Animator2 paramAnimator2);
    
    public abstract void onAnimationStart(Animator2 paramAnimator2);
  }
}
