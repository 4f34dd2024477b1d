/*
 * Keeps the reference h, and a() hands this object to h, cast to ue3, through Y.
 */
package unnamed

abstract class te3<J : oe3>(
    @JvmField val h: J
) : ed3(), zd3, je3 {
    override fun d(): Boolean = true

    override fun g(): ye3? = null

    override fun a() {
        (h as ue3).Y(this)
    }

    override fun toString(): String = "${td3.a(this)}@${td3.b(this)}[job@${td3.b(h)}]"
}
