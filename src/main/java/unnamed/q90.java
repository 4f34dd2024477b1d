/*
 * Subclass of i90 whose static factories each start from a fresh q90 and apply a single call. The
 * exception is n0, which keeps one shared instance for each flag value. Two q90 objects are equal
 * only if both are q90 and the i90 equality holds.
 */
package unnamed;

public class q90 extends i90<q90>
{

    /**
     * Shared instance returned by n0(true).
     */
    public static q90 S;
    /**
     * Shared instance returned by n0(false).
     */
    public static q90 T;

    public q90()
    {
    }

    public static q90 k0(Class<?> clazz)
    {
        return (new q90()).f(clazz);
    }

    public static q90 l0(a30 strategy)
    {
        return (new q90()).g(strategy);
    }

    public static q90 m0(r10 option)
    {
        return (new q90()).b0(option);
    }

    // The two shared instances are created on first use.
    public static q90 n0(boolean enabled)
    {
        if (enabled)
        {
            if (S == null)
            {
                // Built on the first call with true; every later call with true returns this same
                // object.
                S = (new q90()).d0(true).b();
            }
            return S;
        }
        if (T == null)
        {
            T = (new q90()).d0(false).b();
        }
        return T;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Requires the other object to be a q90 as well as equal under i90, so a plain i90 with
        // the same state is not equal.
        return ((obj instanceof q90) && super.equals(obj));
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
}
