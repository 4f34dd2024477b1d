/*
 * Turns form or multipart requests made through Retrofit into multipart requests carrying files
 * when parameters of the called method are annotated UploadFile. It reads the method and arguments
 * from the request's Invocation tag and collects file paths per part name. It then copies the
 * existing form fields into a name-sorted map, minus any name taken by a file field, and rebuilds
 * the body as multipart form data with those fields followed by the files. Requests with other
 * bodies, or without file fields, go on unchanged.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import retrofit2.http.Field;
import retrofit2.Invocation;
import okhttp3.Interceptor;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.RequestBody;
import okhttp3.Request;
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
public final class FileUploadInterceptor implements Interceptor {
    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        RequestBody body = request.body();
        // A null body or any other body type skips all file handling.
        if ((body instanceof FormBody) || (body instanceof MultipartBody)) {
            // Retrofit tags each request it builds with an Invocation. Without one, method and
            // arguments stay null and no file fields are found.
            Invocation invocation = request.tag(Invocation.class);
            Method method = invocation != null ? invocation.method() : null;
            Invocation argsInvocation = request.tag(Invocation.class);
            List<?> arguments = argsInvocation != null ? argsInvocation.arguments() : null;
            if (arguments != null) {
                Iterator<?> it = arguments.iterator();
                while (it.hasNext()) {
                    // Each argument is logged under the tag test_network before any checks.
                    Logger.d("test_network", "method arg:" + (method != null ? method.getName() : null) + "====>" + it.next());
                }
            }
            Map fileParams = new LinkedHashMap();
            // getParameterAnnotations is indexed like the argument list, so index pairs each
            // parameter's annotations with its argument.
            Annotation[][] parameterAnnotations = method != null ? method.getParameterAnnotations() : null;
            if (parameterAnnotations != null) {
                int index = 0;
                for (Annotation[] annotations : parameterAnnotations) {
                    int nextIndex = index + 1;
                    int length = annotations.length;
                    int fileFieldIndex = 0;
                    Annotation annotation;
                    // Scans this parameter's annotations for the first UploadFile; annotation
                    // stays null when there is none.
                    while (true) {
                        if (fileFieldIndex >= length) {
                            annotation = null;
                            break;
                        }
                        annotation = annotations[fileFieldIndex];
                        if (annotation instanceof UploadFile) {
                            break;
                        }
                        fileFieldIndex++;
                    }
                    if (annotation != null) {
                        Object argument = arguments != null ? arguments.get(index) : null;
                        // A String argument is a single path. Its part name comes from the @Field
                        // annotation on the same parameter, and without one the path is ignored.
                        if (argument instanceof String) {
                            int partLength = annotations.length;
                            int partIndex = 0;
                            Annotation partAnnotation;
                            while (true) {
                                if (partIndex >= partLength) {
                                    partAnnotation = null;
                                    break;
                                }
                                partAnnotation = annotations[partIndex];
                                if (partAnnotation instanceof Field) {
                                    break;
                                }
                                partIndex++;
                            }
                            if (!(partAnnotation instanceof Field)) {
                                partAnnotation = null;
                            }
                            Field part = (Field) partAnnotation;
                            if (part != null) {
                                // The part name is the Field value. A later parameter using the
                                // same name replaces this entry.
                                fileParams.put(part.value(), CollectionsKt.listOf(new File[]{new File((String) argument)}));
                            }
                        } else if (argument instanceof Map) {
                            // In a Map argument each String key is a part name. A String value is
                            // one path, and a List value contributes its String items. Other value
                            // or key types are skipped.
                            for (Map.Entry<?, ?> entry : ((Map<?, ?>) argument).entrySet()) {
                                Object value = entry.getValue();
                                Object key = entry.getKey();
                                if ((value instanceof String) && (key instanceof String)) {
                                    fileParams.put(key, CollectionsKt.listOf(new File[]{new File((String) value)}));
                                } else if ((value instanceof List) && (key instanceof String)) {
                                    List<File> files = new ArrayList<>();
                                    Iterator<?> valueIterator = ((List<?>) value).iterator();
                                    while (valueIterator.hasNext()) {
                                        Object next = valueIterator.next();
                                        if (next instanceof String) {
                                            files.add(new File((String) next));
                                        }
                                    }
                                    // A List with no String items still puts an empty list here,
                                    // so the name is dropped from the form yet no file part is
                                    // added.
                                    fileParams.put(key, files);
                                }
                            }
                        }
                    }
                    index = nextIndex;
                }
            }
            if (!fileParams.isEmpty()) {
                // TreeMap keeps the copied form fields sorted by name.
                TreeMap<String, String> formMap = new TreeMap<>();
                if (body instanceof FormBody) {
                    FormDataKt.writeParamsTo((FormBody) body, formMap);
                } else if (body instanceof MultipartBody) {
                    FormDataKt.writeParamsTo((MultipartBody) body, formMap);
                }
                // 文件字段不再作为普通表单字段提交
                for (Map.Entry<String, List<File>> entry : (Set<Map.Entry<String, List<File>>>) fileParams.entrySet()) {
                    String key = entry.getKey();
                    // A form field sharing a name with a file field is removed, so the name is
                    // sent only as file parts.
                    if (formMap.get(key) != null) {
                        Logger.d("test_network", "remove params===>" + key);
                        formMap.remove(key);
                    }
                }
                MultipartBody.Builder resultBuilder = FormDataKt.addFormDataParts(new MultipartBody.Builder().setType(MultipartBody.FORM), formMap);
                for (Map.Entry<String, List<File>> entry : (Set<Map.Entry<String, List<File>>>) fileParams.entrySet()) {
                    String key = entry.getKey();
                    for (File file : entry.getValue()) {
                        // Paths that do not exist are skipped silently. The body is still rebuilt
                        // as multipart even if no file remains.
                        if (file.exists()) {
                            // Each file part uses the file's name as its filename and
                            // multipart/form-data as its content type.
                            resultBuilder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                        }
                    }
                }
                MultipartBody multipartBody = resultBuilder.build();
                // The original HTTP method is kept with the new body.
                builder.method(request.method(), multipartBody);
                return chain.proceed(builder.build());
            }
            return chain.proceed(request);
        }
        return chain.proceed(request);
    }
}
