/*
 * Makes a copy of a throwable that carries the original as its cause. It prefers the throwable's
 * own createCopy and otherwise builds the copy through a public constructor found by reflection.
 * The copier chosen for each class is kept in a weak-keyed map guarded by a read-write lock, so
 * reflection is not repeated for classes already in it. Classes that cannot be copied are cached
 * with a copier that returns null. Every failure to construct a copy returns null instead of
 * throwing.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

internal object ThrowableCopier {

    /**
     * There are two distinct null copiers. A is cached for classes whose field count differs from
     * Throwable's, and B for classes with no usable constructor.
     */
    private val NullCopierA: (Throwable) -> Throwable? = { null }
    private val NullCopierB: (Throwable) -> Throwable? = { null }

    /**
     * This is Throwable's own instance field count, or -1 if reflection fails.
     */
    private val throwableDepth = Throwable::class.java.instanceFieldCountOr(-1)

    /**
     * Accepted shapes are (), (Throwable), (String) and (String, Throwable). The () and (String)
     * forms attach the original through initCause, while the other two pass it to the constructor.
     * Any exception during construction yields null.
     */
    private fun Constructor<*>.createCopier(): ((Throwable) -> Throwable?)? = when (parameterTypes.size) {
        0 -> { { e: Throwable -> runCatching { (newInstance() as Throwable).also { it.initCause(e) } }.getOrNull() } }
        1 -> {
            when (parameterTypes[0]) {
                Throwable::class.java -> { { e: Throwable -> runCatching { newInstance(e) as Throwable }.getOrNull() } }
                String::class.java -> { { e: Throwable -> runCatching { (newInstance(e.message) as Throwable).also { it.initCause(e) } }.getOrNull() } }
                else -> null
            }
        }
        2 -> {
            if (parameterTypes[0] == String::class.java && parameterTypes[1] == Throwable::class.java) {
                { e: Throwable -> runCatching { newInstance(e.message, e) as Throwable }.getOrNull() }
            } else {
                null
            }
        }
        else -> null
    }

    /**
     * Sums the non-static fields declared on this class and each superclass. For example, a
     * subclass adding one field gets Throwable's count plus 1.
     */
    private tailrec fun Class<*>?.countInstanceFields(seed: Int): Int =
        if (this == null) seed
        else declaredFields.count { !Modifier.isStatic(it.modifiers) }.let { newSeed ->
            superclass.countInstanceFields(seed + newSeed)
        }

    private fun Class<*>.instanceFieldCountOr(default: Int) =
        runCatching {
            countInstanceFields(0)
        }.getOrElse { default }

    private val cacheLock = ReentrantReadWriteLock()
    private val copierCache = WeakHashMap<Class<out Throwable>, (Throwable) -> Throwable?>()

    fun <E : Throwable> copyThrowable(e: E): E? {
        if (e is CopyableThrowable<*>) {
            return runCatching {
                @Suppress("UNCHECKED_CAST", "USELESS_CAST")
                (e as CopyableThrowable<E>).createCopy() as E
            }.getOrNull()
        }

        cacheLock.read {
            copierCache[e.javaClass]
        }?.let { copier ->
            // Use the cached copier for this class
            @Suppress("UNCHECKED_CAST")
            return copier(e) as E?
        }

        // A class whose instance field count differs from Throwable's gets no copier
        if (throwableDepth != e.javaClass.instanceFieldCountOr(0)) {
            // For example, a subclass that declares its own instance field is cached here and
            // always yields null.
            return cacheLock.write {
                copierCache[e.javaClass] = NullCopierA
                null
            }
        }

        // Try the constructors with the most parameters first
        var copier: ((Throwable) -> Throwable?)? = null
        // A (String, Throwable) constructor is tried before one-argument and no-argument ones. The
        // first constructor with an accepted shape wins.
        for (constructor in e.javaClass.constructors.asSequence().sortedByDescending { it.parameterTypes.size }) {
            copier = constructor.createCopier()
            if (copier != null) {
                break
            }
        }

        // Cache the copier, or a null copier if no constructor fits
        cacheLock.write {
            // A null copier is cached too, so later calls for this class skip reflection.
            copierCache[e.javaClass] = copier ?: NullCopierB
        }
        @Suppress("UNCHECKED_CAST")
        return copier?.invoke(e) as E?
    }
}
