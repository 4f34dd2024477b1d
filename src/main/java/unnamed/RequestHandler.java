/*
 * Maps an OkHttp request to a response builder; may throw IOException.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface RequestHandler {

    Response.Builder handle(Request request) throws IOException;
}
