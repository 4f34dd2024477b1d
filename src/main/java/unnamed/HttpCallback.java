package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface HttpCallback {

    /**
     * Called when the request fails with an I/O error.
     */
    void onFailure(Call call, IOException e);

    /**
     * Called with the response of the request.
     */
    void onResponse(Call call, Response response) throws IOException;
}
