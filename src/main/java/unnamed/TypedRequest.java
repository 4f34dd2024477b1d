package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KCallable;

public class TypedRequest
  extends CallableReference
{
  /** Parameter count of the referenced function. */
  public final int arity;

  /**
   * Describes a function reference with no bound receiver: CallableReference.NO_RECEIVER is always passed.
   */
  public TypedRequest(int paramInt1, Class paramClass, String paramString1, String paramString2, int paramInt2)
  {
    super(CallableReference.NO_RECEIVER, paramClass, paramString1, paramString2, (paramInt2 & 1) == 1);
    arity = paramInt1;
  }

  @Override
  protected KCallable computeReflected()
  {
    return this;
  }
}
