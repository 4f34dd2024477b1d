/*
 * Declares the emoji-store requests as a Retrofit service. Each method is a form-encoded POST to a
 * chsEmotion endpoint whose reply is wrapped in ApiResponse and delivered as an RxJava Observable,
 * so nothing is sent until a caller subscribes. Most methods take a free field map, which leaves
 * the caller to choose the form fields. The last three methods bind at least one named field
 * instead.
 */
package unnamed;

import io.reactivex.Observable;

import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.BuyEmojiModel;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.EmojiDetailModel;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.EmojiItemDetail;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.EmojiShopListModel;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.EmotionClickActionModel;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.MinePurchasedEmojiListModel;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.TopUserEmotionListModel;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.UserEmotionStoreListModel;
import com.ralrelio.xiaodupi.model.emoji.UserEmojiListModel;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The emoji shop and the user's own emoji stores (chsEmotion). Paging, uid and search fields
 * travel in the maps.
 */
public interface EmojiStoreApi {

    /**
     * Parses the reply as EmojiDetailModel. getEmojiDetail below calls a separate endpoint and
     * returns EmojiItemDetail instead.
     */
    @POST("chsEmotion/getEmotionDetail")
    @FormUrlEncoded
    Observable<ApiResponse<EmojiDetailModel>> getEmotionDetail(@FieldMap Map<String, Object> data);

    @POST("chsEmotion/getEmojiDetail")
    @FormUrlEncoded
    Observable<ApiResponse<EmojiItemDetail>> getEmojiDetail(@FieldMap Map<String, Object> data);

    /**
     * searchEmojiShop and getShopList return the same EmojiShopListModel, so the replies of all
     * three list calls parse the same way.
     */
    @POST("chsEmotion/getEmojiShopList")
    @FormUrlEncoded
    Observable<ApiResponse<EmojiShopListModel>> getEmojiShopList(@FieldMap Map<String, Object> data);

    // emotion_name is the search word
    @POST("chsEmotion/searchEmojiShop")
    @FormUrlEncoded
    Observable<ApiResponse<EmojiShopListModel>> searchEmojiShop(@FieldMap Map<String, Object> data);

    // the other emojis of one shop, after top_emotion_id
    @POST("chsEmotion/getShopList")
    @FormUrlEncoded
    Observable<ApiResponse<EmojiShopListModel>> getShopList(@FieldMap Map<String, Object> data);

    /**
     * Both this call and getEmotionStoreList below return a UserEmotionStoreListModel, each from
     * its own endpoint.
     */
    @POST("chsEmotion/getUserEmotionStore")
    @FormUrlEncoded
    Observable<ApiResponse<UserEmotionStoreListModel>> getUserEmotionStore(@FieldMap Map<String, Object> data);

    @POST("chsEmotion/getEmotionStoreList")
    @FormUrlEncoded
    Observable<ApiResponse<UserEmotionStoreListModel>> getEmotionStoreList(@FieldMap Map<String, Object> data);

    // emotion_id is a JSON array of the selected ids
    @POST("chsEmotion/deleteEmotions")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> deleteEmotions(@FieldMap Map<String, Object> data);

    /**
     * Returns a UserEmojiListModel, which is a different model from the store lists above.
     */
    @POST("chsEmotion/getUserEmotionList")
    @FormUrlEncoded
    Observable<ApiResponse<UserEmojiListModel>> getUserEmotionList(@FieldMap Map<String, Object> data);

    /**
     * The reply lists each topped emotion with its store id and new weight.
     * EmojiManagerAdapter.moveToTop uses this list to move those emojis to the head of its grid in
     * the reply's order.
     */
    @POST("chsEmotion/topUserEmotions")
    @FormUrlEncoded
    Observable<ApiResponse<TopUserEmotionListModel>> topUserEmotions(@FieldMap Map<String, Object> data);

    /**
     * As with deleteEmotions, the body is read as a plain Object, so callers learn only whether
     * the request succeeded.
     */
    @POST("chsEmotion/deleteUserEmotions")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> deleteUserEmotions(@FieldMap Map<String, Object> data);

    @POST("chsEmotion/getPurchasedEmojis")
    @FormUrlEncoded
    Observable<ApiResponse<MinePurchasedEmojiListModel>> getPurchasedEmojis(@FieldMap Map<String, Object> data);

    /**
     * The picked images go up as files under "files[]"; tags is a JSON array, one per image.
     */
    @POST("chsEmotion/addEmoticons")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> addEmoticons(@Field("tags") String tags, @UploadFile @FieldMap Map<String, Object> files);

    /**
     * storeId goes out as the single form field store_id. Retrofit writes the long value in its
     * decimal string form.
     */
    @POST("chsEmotion/getEmotionClickAction")
    @FormUrlEncoded
    Observable<ApiResponse<EmotionClickActionModel>> getEmotionClickAction(@Field("store_id") long storeId);

    /**
     * This is the same endpoint that EmojiManager posts emotion_id to as JSON. Here the form field
     * is sent and the reply is parsed as BuyEmojiModel.
     */
    @POST("chsEmotion/buyEmotionItem")
    @FormUrlEncoded
    Observable<ApiResponse<BuyEmojiModel>> buyEmotion(@Field("emotion_id") String emotionId);
}
