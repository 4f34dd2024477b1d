package unnamed;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 上传文件的拦截器。先判断是否为form或multipart表单提交，再看方法参数上是否有带@FileField注解的文件字段，
 * 有文件字段会自动把表单改为multipart格式并附上文件
 */
public final class FileUploadInterceptor implements sk3 {
    @Override public zk3 a(sk3.a chain) throws IOException {
        xk3 request = chain.d();
        xk3.a builder = request.h();
        yk3 body = request.a();
        if ((body instanceof ok3) || (body instanceof uk3)) {
            vu3 invocation = request.i(vu3.class);
            Method method = invocation != null ? invocation.b() : null;
            vu3 argsInvocation = request.i(vu3.class);
            List<?> arguments = argsInvocation != null ? argsInvocation.a() : null;
            if (arguments != null) {
                Iterator<?> it = arguments.iterator();
                while (it.hasNext()) {
                    Logger2.debug("test_network", "method arg:" + (method != null ? method.getName() : null) + "====>" + it.next());
                }
            }
            // Insertion order is kept so file parts are appended in the order the parameters and
            // map entries were found. A later entry with the same key replaces an earlier one.
            // Values are read back as List<File> below.
            Map fileParams = new LinkedHashMap();
            Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
            if (parameterAnnotations != null) {
                int index = 0;
                for (Annotation[] annotations : parameterAnnotations) {
                    // index is the parameter position, so arguments.get(index) picks the argument
                    // that belongs to these annotations.
                    int nextIndex = index + 1;
                    int length = annotations.length;
                    int fileFieldIndex = 0;
                    Annotation annotation;
                    // Finds the first @FileField on this parameter. A parameter without one leaves
                    // annotation null and is skipped.
                    while (true) {
                        if (fileFieldIndex >= length) {
                            annotation = null;
                            break;
                        }
                        annotation = annotations[fileFieldIndex];
                        if (annotation instanceof FileField) {
                            break;
                        }
                        fileFieldIndex++;
                    }
                    if (annotation != null) {
                        Object obj = arguments != null ? arguments.get(index) : null;
                        // A String argument is a single path. Its part name comes from the vv3
                        // annotation on the same parameter, and without one the path is ignored.
                        if (obj instanceof String) {
                            int partLength = annotations.length;
                            int partIndex = 0;
                            Annotation partAnnotation;
                            while (true) {
                                if (partIndex >= partLength) {
                                    partAnnotation = null;
                                    break;
                                }
                                partAnnotation = annotations[partIndex];
                                if (partAnnotation instanceof vv3) {
                                    break;
                                }
                                partIndex++;
                            }
                            if (!(partAnnotation instanceof vv3)) {
                                partAnnotation = null;
                            }
                            vv3 part = (vv3) partAnnotation;
                            if (part != null) {
                                fileParams.put(part.value(), y53.l(new File[]{new File((String) obj)}));
                            }
                        } else if (obj instanceof Map) {
                            // A Map argument names its own parts. A String key with a String path,
                            // or with a List of paths, becomes one entry. Other key or value types
                            // are skipped, as are non-String list items. A list with no String
                            // items still adds its key with an empty list.
                            for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                                Object value = entry.getValue();
                                Object key = entry.getKey();
                                if ((value instanceof String) && (key instanceof String)) {
                                    fileParams.put(key, y53.l(new File[]{new File((String) value)}));
                                } else if ((value instanceof List) && (key instanceof String)) {
                                    List<File> files = new ArrayList<>();
                                    Iterator<?> valueIterator = ((List<?>) value).iterator();
                                    while (valueIterator.hasNext()) {
                                        Object next = valueIterator.next();
                                        if (next instanceof String) {
                                            files.add(new File((String) next));
                                        }
                                    }
                                    fileParams.put(key, files);
                                }
                            }
                        }
                    }
                    index = nextIndex;
                }
            }
            // With no file entries, the original request is sent as is.
            if (!fileParams.isEmpty()) {
                // The existing string fields are copied here and re-added in sorted key order.
                TreeMap<String, String> formMap = new TreeMap<>();
                if (body instanceof ok3) {
                    FormDataKt.readFormParams((ok3) body, formMap);
                } else if (body instanceof uk3) {
                    FormDataKt.readMultipartParams((uk3) body, formMap);
                }
                // 文件字段不再作为普通表单字段提交
                for (Map.Entry<String, List<File>> entry : (Set<Map.Entry<String, List<File>>>) fileParams.entrySet()) {
                    String key = entry.getKey();
                    if (formMap.get(key) != null) {
                        Logger2.debug("test_network", "remove params===>" + key);
                        formMap.remove(key);
                    }
                }
                // The new body holds the remaining string fields first and the file parts after
                // them.
                uk3.a resultBuilder = FormDataKt.addStringPartsToMultipart(new uk3.a(null, 1, null).f(uk3.f), formMap);
                for (Map.Entry<String, List<File>> entry : (Set<Map.Entry<String, List<File>>>) fileParams.entrySet()) {
                    String key = entry.getKey();
                    for (File file : entry.getValue()) {
                        // Paths that do not exist on disk are dropped without notice. If all of
                        // them are missing, the body carries only the string fields.
                        if (file.exists()) {
                            resultBuilder.b(key, file.getName(), yk3.a_4.a(file, tk3.c.b("multipart/form-data")));
                        }
                    }
                }
                uk3 multipartBody = resultBuilder.e();
                // The original method is kept; only the body is replaced.
                builder.e(request.g(), multipartBody);
                return chain.c(builder.b());
            }
            return chain.c(request);
        }
        return chain.c(request);
    }
}
