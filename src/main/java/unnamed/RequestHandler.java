package unnamed;

import java.io.IOException;

/**
 * Builds a response for a request; may throw IOException.
 */
public interface RequestHandler {

    ResponseData.ResponseBuilder handle(Request request) throws IOException;
}
