package com.ralrelio.xiaodupi.controller.im.venus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Builds an IM service from an interface. Each interface method takes the request object and
 * returns a VenusCall&lt;T&gt; for it, sent over TCP; T, read from the declared return type, is
 * the type the response is handed over as.
 *
 * The payload type is "module.Name", taken from the request class: a request nested in
 * model.api.discussion.NewDiscussion is sent as "discussion.NewDiscussion". A method annotated
 * with {@link Api} may name the payload type and the response adapter itself.
 */
public class Venus {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Api {
        String payload() default "";

        Class<? extends IResponseAdapter> adapter() default IResponseAdapter.class;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                Object request = args != null && args.length > 0 ? args[0] : null;
                return new VenusCall(payloadType(method, request), method.getGenericReturnType(),
                        VenusCall.CHANNEL_TYPE_TCP, request, responseAdapter(method));
            }
        };
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler);
    }

    private static String payloadType(Method method, Object request) {
        Api api = method.getAnnotation(Api.class);
        if (api != null && !api.payload().isEmpty()) {
            return api.payload();
        }
        if (request == null) {
            throw new VenusException("no payload type for " + method.getName());
        }
        Class<?> type = request.getClass();
        Class<?> outer = type.getEnclosingClass() != null ? type.getEnclosingClass() : type;
        String pkg = outer.getPackage() != null ? outer.getPackage().getName() : "";
        String module = pkg.substring(pkg.lastIndexOf('.') + 1);
        return module + "." + outer.getSimpleName();
    }

    private static IResponseAdapter responseAdapter(Method method) throws ReflectiveOperationException {
        Api api = method.getAnnotation(Api.class);
        if (api == null || api.adapter() == IResponseAdapter.class) {
            return null;
        }
        return api.adapter().getDeclaredConstructor().newInstance();
    }
}
