package unnamed;

public class TypedRequest
  extends BaseTask
{
  /**
   * Same as BaseTask, but always passes CallableBase.NO_RECEIVER as the receiver.
   */
  public TypedRequest(int paramInt1, Class paramClass, String paramString1, String paramString2, int paramInt2)
  {
    super(paramInt1, CallableBase.NO_RECEIVER, paramClass, paramString1, paramString2, paramInt2);
  }
}
