/*
 * Defines a coroutine-context key derived from a base key: matchesKey accepts this key or the root
 * of the base-key chain, and castElement passes an element to the stored cast function and returns
 * its result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * 可通过基键匹配的元素键
 * type B 基键对应的元素类型
 * type E 安全转换结果的子类型
 * property caster 执行安全类型转换的函数
 * property rootKey 基键链上最顶层的键
 */
public abstract class ElementKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final Transformer<CoroutineContext.Element, E> caster;
    public final CoroutineContext.Key<?> rootKey;

    // 通过基键和类型转换函数初始化
    public ElementKey(CoroutineContext.Key<B> baseKey, Transformer<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        caster = (Transformer<CoroutineContext.Element, E>) (Transformer) safeCast;
        // Reusing the base key's own root flattens chains of any depth, so matchesKey needs only
        // one comparison.
        rootKey = baseKey instanceof ElementKey ? ((ElementKey) baseKey).rootKey : baseKey;
    }

    public final boolean matchesKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key == this || rootKey == key;
    }

    public final E castElement(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return caster.transform(element);
    }
}
