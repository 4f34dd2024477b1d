/*
 * Wraps a db3 for the superclass; get hands the receiver to a() on c().
 */
package unnamed;

public class aa3 extends z93 {

    public aa3(db3 obj, String cls, String function) {
        super(n93.e, ((o93) obj).b(), cls, function, !(obj instanceof cb3) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver) {
        return c().a(receiver);
    }
}
