package unnamed;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The photo list of a user's page (own page and other users' pages): the footprints of the uid in
 * the fields, a page at a time, with the types asked for ("photo" or "photo,question").
 */
public interface LikeApi {

    /**
     * Every entry of fields is sent as a form field (uid, type and the pager's search_id/limit).
     */
    @POST("chsPhoto/getUserPhotoList")
    @FormUrlEncoded
    Observable<ApiResponse<PhotoListResponse>> getPhotoList(@FieldMap Map<String, Object> fields);
}
