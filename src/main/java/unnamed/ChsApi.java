/*
 * Declares the client's HTTP calls as a Retrofit interface, in which every method is a POST with
 * an application/x-www-form-urlencoded body and each relative path is resolved against the
 * Retrofit base URL. Each call returns a cold RxJava Observable of ApiResponse wrapping the typed
 * payload, and the request is built and sent only when that Observable is subscribed. Arguments
 * reach the server in three ways: as single @Field values, as whole @FieldMap maps whose entries
 * each become one form field, or through @Path values spliced into the URL. The nested
 * DefaultImpls helpers supply an empty map when a caller leaves out the map argument of four of
 * the map-taking calls.
 */
package unnamed;

import io.reactivex.Observable;
import com.ralrelio.xiaodupi.model.AwardList;
import com.ralrelio.xiaodupi.model.base.NotificationList;
import com.ralrelio.xiaodupi.model.charge.ChargeListModel;
import com.ralrelio.xiaodupi.model.club.ClubInitData;
import com.ralrelio.xiaodupi.model.club.ClubListModel;
import com.ralrelio.xiaodupi.model.club.ClubMemberList;
import com.ralrelio.xiaodupi.model.cosPlay.ContestUserListModel;
import com.ralrelio.xiaodupi.model.friend.ApplyFriendListModel;
import com.ralrelio.xiaodupi.model.interceptor.ForbiddenPathModel;
import com.ralrelio.xiaodupi.model.board.PublishVoteBoardModel;
import com.ralrelio.xiaodupi.model.mission.DailyMissionPage;
import com.ralrelio.xiaodupi.model.photo.newPhoto.ActivityUrlByTopicNameModel;
import com.ralrelio.xiaodupi.model.photo.newPhoto.UidByNicknameModel;
import com.ralrelio.xiaodupi.model.photo.PhotoTipUserListModel;
import com.ralrelio.xiaodupi.model.photo.redEnvelope.PhotoRedPacketListModel;
import com.ralrelio.xiaodupi.model.photo.giftBag.GetUserBenefitAward;
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftShowList;
import com.ralrelio.xiaodupi.model.photo.photoText.UploadTagList;
import com.ralrelio.xiaodupi.model.photo.photoText.UserTextList;
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryInitIndexModel;
import com.ralrelio.xiaodupi.model.prizeDraw.DrawAward;
import com.ralrelio.xiaodupi.model.prizeDraw.DrawPoolModel;
import com.ralrelio.xiaodupi.model.prizeDraw.KeysModel;
import com.ralrelio.xiaodupi.model.prizeDraw.LuckyDrawBarrageModel;
import com.ralrelio.xiaodupi.model.prizeDraw.LuckyDrawPoolDetail;
import com.ralrelio.xiaodupi.model.setting.DeleteAccount;
import com.ralrelio.xiaodupi.model.setting.DeleteAccountCheck;
import com.ralrelio.xiaodupi.model.setting.DeleteAccountWaitModel;
import com.ralrelio.xiaodupi.model.setting.SendCaptchaModel;
import com.ralrelio.xiaodupi.model.shopMall.BuyGoodsModel;
import com.ralrelio.xiaodupi.model.shopMall.MallIndex;
import com.ralrelio.xiaodupi.model.shopMall.ShopMallGoodListModel;
import com.ralrelio.xiaodupi.model.sign.GiftShowDetailResult;
import com.ralrelio.xiaodupi.model.splash.SplashModel;
import com.ralrelio.xiaodupi.model.wardrobe.CustomSuitsData;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface ChsApi {

    /**
     * Object-valued map, so Retrofit's string converter turns each value into text, for example
     * Integer 3 into "3". Retrofit refuses a null map, a null key or a null value with
     * IllegalArgumentException while building the request, so nothing is sent in that case.
     */
    @POST("chsLogin/appInit")
    @FormUrlEncoded
    public Observable<ApiResponse<JSONObject>> appInit(@FieldMap Map<String, Object> body);

    /**
     * String-valued map, but the payload is typed as SplashModel instead of the raw JSONObject
     * that appInit and appResume use.
     */
    @POST("chsLogin/splash")
    @FormUrlEncoded
    public Observable<ApiResponse<SplashModel>> splash(@FieldMap Map<String, String> body);

    /**
     * Same Object-map body shape as appInit, posted to the resume endpoint of the same chsLogin
     * group.
     */
    @POST("chsLogin/appResume")
    @FormUrlEncoded
    public Observable<ApiResponse<JSONObject>> appResume(@FieldMap Map<String, Object> body);

    /**
     * Takes a String map, so callers must put text values in it; an empty map posts a form with no
     * fields.
     */
    @POST("chsLogin/logout")
    @FormUrlEncoded
    public Observable<ApiResponse<JSONObject>> logout(@FieldMap Map<String, String> body);

    @POST("chsLogin/sendEmailCaptcha")
    @FormUrlEncoded
    public Observable<ApiResponse<SendCaptchaModel>> sendEmailCaptcha(
            @Field("email") String email,
            @Field("captcha_type") String captcha_type
    );

    /**
     * Payload is typed as plain Object, so no particular model is imposed. The code to check
     * travels in the field named number.
     */
    @POST("chsLogin/checkEmailCaptcha")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> checkEmailCaptcha(
            @Field("email") String email,
            @Field("number") String number
    );

    /**
     * Phone counterpart of sendEmailCaptcha, with no captcha_type field and the same
     * SendCaptchaModel result.
     */
    @POST("chsLogin/sendCaptcha")
    @FormUrlEncoded
    public Observable<ApiResponse<SendCaptchaModel>> sendCaptcha(
            @Field("phone") String phone
    );

    /**
     * Checks the code sent to the phone, using the same number field name as checkEmailCaptcha.
     */
    @POST("chsLogin/checkCaptcha")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> checkCaptcha(
            @Field("phone") String phone,
            @Field("number") String number
    );

    /**
     * The password goes out as an ordinary form field: form encoding escapes its characters but
     * does not hide them.
     */
    @POST("chsLogin/checkPassword")
    @FormUrlEncoded
    public Observable<ApiResponse<Object>> checkPassword(
            @Field("password") String password
    );

    /**
     * A primitive int is always sent, as its decimal text, for example gender 2 becomes "2".
     */
    @POST("chsLogin/InitChsGender")
    @FormUrlEncoded
    public Observable<ApiResponse<JSONObject>> initChsGender(
            @Field("gender") int gender
    );

    /**
     * Uses the same gender field as initChsGender but posts to a separate endpoint.
     */
    @POST("chsLogin/setChsGender")
    @FormUrlEncoded
    public Observable<ApiResponse<JSONObject>> setChsGender(
            @Field("gender") int gender
    );

    /**
     * type is the only field, and a null type is left out of the form.
     */
    @POST("chsLogin/finishGuide")
    @FormUrlEncoded
    public Observable<ApiResponse<JSONObject>> finishGuide(
            @Field("type") String type
    );

    /**
     * Has no public modifier, but interface methods are public anyway.
     * DefaultImpls.getForbiddenPath$default can call it with an empty map.
     */
    @POST("chsLogin/getForbiddenPath")
    @FormUrlEncoded
    Observable<ApiResponse<ForbiddenPathModel>> getForbiddenPath(@FieldMap Map<String, String> data);

    /**
     * Paging call: limit is a primitive int and is always sent, while any null String among
     * query_extra, search_id and top_search_id is dropped from the form.
     */
    @POST("chsPhoto/getUserPhotoRecommendList")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getUserPhotoRecommendList(@Field("query_extra") String query_extra,
                                                                   @Field("limit") int limit,
                                                                   @Field("search_id") String search_id,
                                                                   @Field("top_search_id") String top_search_id);

    /**
     * Uses the same four paging fields as getUserPhotoRecommendList, against the friend timeline
     * endpoint.
     */
    @POST("chsPhoto/getUserFriendPhotoTimeList")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getUserFriendPhotoTimeList(@Field("query_extra") String query_extra,
                                                                    @Field("limit") int limit,
                                                                    @Field("search_id") String search_id,
                                                                    @Field("top_search_id") String top_search_id);

    /**
     * Same paging fields as the recommendation list except top_search_id, which this endpoint does
     * not receive.
     */
    @POST("chsPhoto/getPhotoContributeList")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getPhotoContributeList(@Field("query_extra") String query_extra,
                                                                @Field("limit") int limit,
                                                                @Field("search_id") String search_id);

    @POST("chsLogin/uploadUserAvatar")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> uploadUserAvatar(@UploadFile @Field("avatar") String avatar);

    /**
     * Object map; each entry becomes one form field, so the caller's keys are exactly the field
     * names the server sees.
     */
    @POST("chs/clientEvent")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> clientEvent(@FieldMap Map<String, Object> data);

    //获取banner列表
    @POST("chsInfo/getBannerList")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getBannerList(@FieldMap Map<String, String> data);

    //获取贡献的照片
    @POST("chsPhoto/contributeIndex")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getContributeIndex(@FieldMap Map<String, String> data);

    //添加照片评分
    @POST("chsPhoto/addPhotoScore")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> addPhotoScore(@Field("photo_id") String photo_id,
                                                       @Field("score") String score);

    //添加照片
    @POST("chsPhoto/addUserPhoto")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> addUserPhoto(
            @FieldMap Map<String, Object> body,
            @UploadFile @FieldMap Map<String, String> headers
    );

    //获取用户的礼物柜信息
    @POST("chs/getUserHomepageGiftSendInfo")
    @FormUrlEncoded
    Observable<ApiResponse<GiftSendInfo>> getUserHomepageGiftSendInfo(@FieldMap Map<String, Object> data);

    //赠送礼物
    @POST("chs/buyHomepageGift")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> buyHomepageGift(
            @Field("gift_id") String gift_id,
            @Field("gift_num") int gift_num,
            @Field("price_type") String price_type,
            @Field("total_price") float total_price
    );

    /**
     * type fills the {type} URL segment and Retrofit URL-encodes it, so "a b" becomes "a%20b". A
     * null type throws IllegalArgumentException when the request is built. The remaining fields
     * page the same way as getUserPhotoRecommendList.
     */
    @POST("chsPhoto/getCommonPhotoList/{type}")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getCommonPhotoList(@Path("type") String type,
                                                            @Field("query_extra") String query_extra,
                                                            @Field("limit") int limit,
                                                            @Field("search_id") String search_id,
                                                            @Field("top_search_id") String top_search_id);

    //获取礼物
    @POST("chsGift/getCommonGift")
    @FormUrlEncoded
    Observable<ApiResponse<GiftShowDetailResult>> getCommonGift(@Field("type") String type,
                                                                 @Field("type_id") String type_id);

    //领取礼物
    @POST("chsGift/receiveCommonGift")
    @FormUrlEncoded
    Observable<ApiResponse<AwardList>> receiveCommonGift(@Field("type") String type,
                                                          @Field("type_id") String type_id);

    /**
     * Returns NotificationList, the same model getAllAgreeList uses, so both lists can be handled
     * by the same code.
     */
    @POST("chsInfo/userMessageCenterList")
    @FormUrlEncoded
    Observable<ApiResponse<NotificationList>> getUserMessageCenterList(@FieldMap Map<String, String> data);

    /**
     * String map; it shares the NotificationList result type with getUserMessageCenterList.
     */
    @POST("chsInfo/getAllAgreeList")
    @FormUrlEncoded
    Observable<ApiResponse<NotificationList>> getAllAgreeList(@FieldMap Map<String, String> body);

    //获取我的所有衣橱信息
    @POST("chsWardrobe/getUserAllCloth")
    @FormUrlEncoded
    Observable<ApiResponse<ClothSearchResponse>> getUserAllCloth(@FieldMap Map<String, Object> data);

    /**
     * The method name says Calendar while the path keeps Calender. Only the path string reaches
     * the server, so the method can be renamed freely but the path text must stay as it is.
     */
    @POST("chsInfo/getCheckDateCalender")
    @FormUrlEncoded
    Observable<ApiResponse<SignInfo>> getCheckDateCalendar(@FieldMap Map<String, Object> body);

    /**
     * Same Calender spelling in the path as getCheckDateCalendar, with SignInHistoryResponse as
     * the payload.
     */
    @POST("chsInfo/getHistoryCheckDateCalender")
    @FormUrlEncoded
    Observable<ApiResponse<SignInHistoryResponse>> getHistoryCheckDateCalendar(@FieldMap Map<String, Object> body);

    //获取会员礼物信息
    @POST("chsMember/getMemberGift")
    @FormUrlEncoded
    Observable<ApiResponse<AwardList>> getMemberGift(@Field("channel_id") String channel_id);

    /**
     * Takes the same channel_id field and returns the same AwardList type as getMemberGift, but
     * hits the season endpoint.
     */
    @POST("chsMember/getSeasonMemberGift")
    @FormUrlEncoded
    Observable<ApiResponse<AwardList>> getSeasonMemberGift(@Field("channel_id") String channel_id);

    //领月衣服款
    @POST("chsInfo/receiveMonthCloth")
    @FormUrlEncoded
    Observable<ApiResponse<SignResponse>> receiveMonthCloth(@FieldMap Map<String, Object> body);

    //获取会员页面信息
    @POST("chsMember/getMemberPageInfo")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getMemberPageInfo(@FieldMap Map<String, String> body);

    /**
     * Object map in, DailyMissionPage out. receiveMissionAward and receiveMissionGift post to the
     * same chsInfo group.
     */
    @POST("chsInfo/getDailyMissionPage")
    @FormUrlEncoded
    Observable<ApiResponse<DailyMissionPage>> getDailyMissionPage(@FieldMap Map<String, Object> body);

    //领取任务礼物
    @POST("chsInfo/receiveMissionAward")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> receiveMissionAward(@Field("mission_id") int mission_id);

    //领取每日签到
    @POST("chsInfo/checkDate")
    @FormUrlEncoded
    Observable<ApiResponse<SignResponse>> checkDate(@FieldMap Map<String, Object> body);

    //获取用户个人信息
    @POST("chsUser/batchGetUserInfo")
    @FormUrlEncoded
    Observable<ApiResponse<UserInfoBatcher.UserListResponse>> batchGetUserInfo(@Field("uids") String uids);

    //补签
    @POST("chsInfo/fixCheckDate")
    @FormUrlEncoded
    Observable<ApiResponse<SignResponse>> fixCheckDate(@FieldMap Map<String, Object> body);

    //快速领取签到奖励
    @POST("chsInfo/fastReceiveCheckDateAward")
    @FormUrlEncoded
    Observable<ApiResponse<SignResponse>> fastReceiveCheckDateAward(@FieldMap Map<String, Object> body);

    //领取任务奖励
    @POST("chsInfo/receiveMissionGift")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> receiveMissionGift(@FieldMap Map<String, Object> body);

    //获取抽卡卡池信息列表
    @POST("chsLuckyDraw/getLuckyDrawInfo")
    @FormUrlEncoded
    Observable<ApiResponse<DrawPoolModel>> getLuckyDrawInfo(@Field("pool_type") String pool_type);

    //进行抽卡
    @POST("chsLuckyDraw/startLuckyDraw/{currentType}/{type}")
    @FormUrlEncoded
    Observable<ApiResponse<DrawAward>> startLuckyDraw(
            @Path("currentType") String currentType,
            @Path("type") String type,
            @Field("currency") String currency,
            @Field("id") String id
    );

    //获取本期抽卡卡池信息
    @POST("chsLuckyDraw/getLuckyDrawPoolDetail")
    @FormUrlEncoded
    Observable<ApiResponse<LuckyDrawPoolDetail>> getLuckyDrawPoolDetail(
            @Field("pool_type") String pool_type,
            @Field("id") String id
    );

    /**
     * Uses a String map, while getUserBenefitAward uses an Object map; both are parsed into
     * GetUserBenefitAward.
     */
    @POST("chsGift/getUserAllBenefitAward")
    @FormUrlEncoded
    Observable<ApiResponse<GetUserBenefitAward>> getUserAllBenefitAward(@FieldMap Map<String, String> data);

    /**
     * A single id field; the result type GiftShowDetailResult is shared with getCommonGift.
     */
    @POST("chsGift/getBenefit")
    @FormUrlEncoded
    Observable<ApiResponse<GiftShowDetailResult>> getBenefit(@Field("id") String id);

    /**
     * Object-map sibling of getUserAllBenefitAward, with the same result model.
     */
    @POST("chsGift/getUserBenefitAward")
    @FormUrlEncoded
    Observable<ApiResponse<GetUserBenefitAward>> getUserBenefitAward(@FieldMap Map<String, Object> body);

    /**
     * Two String fields, and either one is omitted when null.
     */
    @POST("chsLuckyDraw/getCurrencyLuckyDrawList")
    @FormUrlEncoded
    Observable<ApiResponse<KeysModel>> getCurrencyLuckyDrawList(@Field("uid") String uid,
                                                                 @Field("search_id") String search_id);

    //获取所有的礼物数据
    @POST("chsGift/getGiftShowList")
    @FormUrlEncoded
    Observable<ApiResponse<GiftShowList>> getGiftShowList(@FieldMap Map<String, Integer> body);

    /**
     * Object map in, WardrobeDetailResponse out, from the chsWardrobe group that getUserAllCloth
     * also uses.
     */
    @POST("chsWardrobe/getWardrobeDetailInfo")
    @FormUrlEncoded
    Observable<ApiResponse<WardrobeDetailResponse>> getWardrobeDetailInfo(@FieldMap Map<String, Object> body);

    /**
     * Object map; the payload is parsed into XdpWardrobeModel.
     */
    @POST("chsWardrobe/getUserXdpWardrobe")
    @FormUrlEncoded
    Observable<ApiResponse<XdpWardrobeModel>> getUserXdpWardrobe(@FieldMap Map<String, Object> body);


    //获取弹幕数据
    @POST("chsLuckyDraw/getLuckyDrawBarrage")
    @FormUrlEncoded
    Observable<ApiResponse<LuckyDrawBarrageModel>> getLuckyDrawBarrage(@FieldMap Map<String, Object> data);

    //获取自定义装扮
    @POST("chsWardrobe/getUserCustomSuits")
    @FormUrlEncoded
    Observable<ApiResponse<CustomSuitsData>> getUserCustomSuits(@FieldMap Map<String, Object> data);

    /**
     * Every entry of the caller's map is posted as its own form field, so the saved data is
     * exactly what the map holds.
     */
    @POST("chsWardrobe/saveUserWardrobe")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> saveUserWardrobe(@FieldMap Map<String, Object> data);


    //获取服装接口
    @POST("chsWardrobe/getUserAllSuit")
    @FormUrlEncoded
    Observable<ApiResponse<SuitSearchResponse>> getUserAllSuit(@FieldMap Map<String, Object> data);


    //获取商城信息
    @POST("chsMall/index")
    @FormUrlEncoded
    Observable<ApiResponse<MallIndex>> getMallIndex(@FieldMap Map<String, Object> data);

    //获取商城商品
    @POST("chsMall/getGoodsList")
    @FormUrlEncoded
    Observable<ApiResponse<ShopMallGoodListModel>> getGoodsList(@FieldMap Map<String, Object> data);

    /**
     * Object map in, BuyGoodsModel out. The map goes to the server unchanged as the form body.
     */
    @POST("chsMall/buyGoods")
    @FormUrlEncoded
    Observable<ApiResponse<BuyGoodsModel>> buyGoods(@FieldMap Map<String, Object> data);

    // 获取充值页面数据
    @POST("chsDiamond/getDiamondPageInfo")
    @FormUrlEncoded
    Observable<ApiResponse<ChargeListModel>> getDiamondPageInfo(@FieldMap Map<String, Object> data);

    //向服务端校验充值
    @POST("chsPay/checkOrder")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> checkOrder(
            @Field("order_id") String content
    );

    //获取用户等级
    @POST("chsUser/getUserLevelInfo")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getUserLevelInfo(@FieldMap Map<String, Object> data);

    /**
     * Object-valued map parsed into ClothChangeData.
     */
    @POST("chsWardrobe/getUserClothChangeList")
    @FormUrlEncoded
    Observable<ApiResponse<ClothChangeData>> getUserClothChangeList(@FieldMap Map<String, Object> data);

    /**
     * String map, returned as a raw JSONObject, while getUserGalleryInfo parses into
     * GalleryInitIndexModel. DefaultImpls.galleryInitIndex$default calls this with an empty map
     * when bit 0 of its mask is set.
     */
    @POST("chsGallery/initIndex")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> galleryInitIndex(@FieldMap Map<String, String> data);

    /**
     * Object map; values are converted to text one by one, so numbers and strings can be mixed.
     */
    @POST("chsGallery/getImageList")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getImageList(@FieldMap Map<String, Object> data);

    //获取用户画廊信息
    @POST("chsGallery/getUserGalleryInfo")
    @FormUrlEncoded
    Observable<ApiResponse<GalleryInitIndexModel>> getUserGalleryInfo(@FieldMap Map<String, Object> data);

    /**
     * Object map posted to the gallery tag endpoint; each entry becomes one form field.
     */
    @POST("chsGallery/addImageTag")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> addImageTag(@FieldMap Map<String, Object> data);

    //在画廊上传照片
    @POST("chsGallery/uploadImageWithTags")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> uploadImageWithTags(
            @FieldMap Map<String, Object> body,
            @UploadFile @FieldMap Map<String, String> headers
    );

    //删除用户文本
    @POST("chsText/delUserText")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> delUserText(@Field("text_ids") String text_ids);

    //xdp文本初始化
    @POST("chsText/initIndex")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> xdpTextInitIndex(@FieldMap Map<String, String> body);

    /**
     * The related endpoint chsText/getTextList is reached by two methods: getTextList posts a map,
     * and searchTexts posts only key_word and search_id.
     */
    @POST("chsText/getTagTextPageList")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getTagTextPageList(@FieldMap Map<String, Object> data);

    //获取文本列表
    @POST("chsText/getTextList")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getTextList(@FieldMap Map<String, Object> data);

    //搜索信息
    @POST("chsText/getTextList")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> searchTexts(@Field("key_word") String key_word,
                                                     @Field("search_id") String search_id);

    //上传文本
    @POST("chsText/uploadText")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> uploadText(
            @Field("tag") String tag,
            @Field("text") String text
    );

    //获取推荐文本
    @POST("chsText/getRandTextList")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getRandTextList(@Field("tag") String tag);

    //收藏
    @POST("chsText/collectionText")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> collectText(@Field("text_id") long text_id);

    /**
     * Both uid and search_id are optional in the request: either one is left out when null.
     */
    @POST("chsText/getUserTextList")
    @FormUrlEncoded
    Observable<ApiResponse<UserTextList>> getUserTextList(@Field("uid") String uid,
                                                           @Field("search_id") String search_id);

    //取消收藏
    @POST("chsText/cancelCollectionText")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> cancelCollectionText(@Field("text_id") long text_id);

    /**
     * Object map; the payload is parsed into UploadTagList.
     */
    @POST("chsText/uploadTextIndex")
    @FormUrlEncoded
    Observable<ApiResponse<UploadTagList>> uploadTextIndex(@FieldMap Map<String, Object> data);

    /**
     * num is a primitive int and is always sent, for example 5 becomes "5". The result model is
     * the type nested in BuyDrawTicketDialog.
     */
    @POST("chsLuckyDraw/buyLuckyDrawTicket")
    @FormUrlEncoded
    Observable<ApiResponse<BuyDrawTicketDialog.BuyDrawTicketModel>> buyLuckyDrawTicket(
            @Field("lucky_draw_id") String lucky_draw_id,
            @Field("num") int num
    );

    //删除注销账号
    @POST("chsLogin/deleteAccount")
    @FormUrlEncoded
    Observable<ApiResponse<DeleteAccount>> deleteAccount(
            @Field("phone") String phone,
            @Field("email") String email,
            @Field("captcha") String captcha
    );

    /**
     * String map in, DeleteAccountCheck out.
     */
    @POST("chsLogin/deleteAccountCheck")
    @FormUrlEncoded
    Observable<ApiResponse<DeleteAccountCheck>> deleteAccountCheck(@FieldMap Map<String, String> data);

    //设置用户未成年状态
    @POST("chs/setUserTeenager")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> setUserTeenager(@FieldMap Map<String, Object> data);

    //检查用户是否是未成年用户
    @POST("chs/checkTeenagerAuth")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> checkTeenagerAuth(@FieldMap Map<String, Object> data);

    /**
     * Takes the same three fields as deleteAccount. A null phone or email is dropped, so a request
     * can carry only the one that is set.
     */
    @POST("chsLogin/deleteAccountWait")
    @FormUrlEncoded
    Observable<ApiResponse<DeleteAccountWaitModel>> deleteAccountWait(
            @Field("phone") String phone,
            @Field("email") String email,
            @Field("captcha") String captcha
    );

    /**
     * Object map in, ApplyFriendListModel out.
     */
    @POST("chsFriend/applyFriendList")
    @FormUrlEncoded
    Observable<ApiResponse<ApplyFriendListModel>> getApplyFriendList(@FieldMap Map<String, Object> data);

    //同意好友申请
    @POST("chsFriend/applyFriendReceive")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> applyFriendReceive(@FieldMap Map<String, Object> data);

    //拒绝好友申请
    @POST("chsFriend/applyFriendReject")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> rejectFriendApply(@FieldMap Map<String, Object> data);

    /**
     * content and search_id are both optional fields: null values are omitted.
     */
    @POST("chsFriend/searchFriend")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> searchFriend(@Field("content") String content,
                                                      @Field("search_id") String search_id);

    /**
     * Object map posted to the recall-deletion endpoint.
     */
    @POST("chsFriend/delFriendRecall")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> delFriendRecall(@FieldMap Map<String, Object> data);

    //获取撤回列表数据
    @POST("chsFriend/getFriendRecallList")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getFriendRecallList(
            @Field("search_id") String search_id,
            @Field("limit") int limit
    );

    /**
     * Object map; the caller's keys become the form field names as they are.
     */
    @POST("chsFriend/deleteFriend")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> deleteFriend(@FieldMap Map<String, Object> data);

    //上传文件
    @POST("chsFriend/uploadFile")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> uploadFile(@FieldMap Map<String, Object> body,
                                                    @UploadFile @Field("file") String file);

    //加入黑名
    @POST("chsFriend/addBlacklist")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> addBlacklist(@Field("to_uid") String to_uid);

    @POST("chsFriend/uploadChatImage")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> uploadChatImage(@FieldMap Map<String, Object> body,
                                                         @UploadFile @Field("image") String image);

    //删除黑名单数据
    @POST("chsFriend/deleteBlacklist")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> deleteBlacklist(@Field("to_uid") String to_uid);


    /**
     * Object map in, raw JSONObject out.
     */
    @POST("chsFriend/initFriendList")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> initFriendList(@FieldMap Map<String, Object> body);

    //编辑好友星级
    @POST("chsFriend/editFriendStar")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> editFriendStar(
            @Field("uid") String uid,
            @Field("is_star") int is_star
    );

    /**
     * club_id is a primitive int and is always present, while a null query_extra or search_id is
     * left out.
     */
    @POST("chsClub/getPhotoList")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getClubPhotoList(
            @Field("query_extra") String query_extra,
            @Field("club_id") int club_id,
            @Field("search_id") String search_id
    );

    @POST("chsClub/addUserPhoto")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> addClubUserPhoto(
            @FieldMap Map<String, Object> body,
            @UploadFile @FieldMap Map<String, String> photo
    );

    //获取俱乐部列表
    @POST("chsClub/getList")
    @FormUrlEncoded
    Observable<ApiResponse<ClubListModel>> getClubList(
            @Field("search_id") String search_id
    );

    /**
     * club_id is always sent, and a null search_id is dropped.
     */
    @POST("chsClub/getUserList")
    @FormUrlEncoded
    Observable<ApiResponse<ClubMemberList>> getClubUserList(
            @Field("club_id") int club_id,
            @Field("search_id") String search_id
    );

    //删除照片
    @POST("chsPhoto/deleteUserPhoto")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> deletePhoto(@FieldMap Map<String, Object> data);

    // nickname -> uid
    @POST("chs/getUidByNickname")
    @FormUrlEncoded
    Observable<ApiResponse<UidByNicknameModel>> getUidByNickname(@FieldMap Map<String, Object> data);

    // content is the topic name
    @POST("chsInfo/getActivityUrlByTopicName")
    @FormUrlEncoded
    Observable<ApiResponse<ActivityUrlByTopicNameModel>> getActivityUrlByTopicName(@FieldMap Map<String, Object> data);

    // channel_id is the photo; the users who tipped it, a page at a time
    @POST("chsPhoto/tipPhotoList")
    @FormUrlEncoded
    Observable<ApiResponse<PhotoTipUserListModel>> getTipUserList(@FieldMap Map<String, Object> data);

    // channel_id is the red packet; the users who opened it
    @POST("chsPhoto/getRedPacketUserList")
    @FormUrlEncoded
    Observable<ApiResponse<PhotoRedPacketListModel>> getRedPacketUserList(@FieldMap Map<String, Object> data);

    /**
     * Shares the PublishVoteBoardModel result with getVoteList.
     */
    @POST("chsText/getMessageBoardTextList")
    @FormUrlEncoded
    Observable<ApiResponse<PublishVoteBoardModel>> getMessageBoardList(@FieldMap Map<String, Object> data);

    /**
     * Same Object-map shape and result model as getMessageBoardList, against the vote endpoint.
     */
    @POST("chsText/getVoteTextList")
    @FormUrlEncoded
    Observable<ApiResponse<PublishVoteBoardModel>> getVoteList(@FieldMap Map<String, Object> data);

    /**
     * Payload typed as plain Object; the map entries are the whole request.
     */
    @POST("chsPhoto/voteUserPhoto")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> vote(@FieldMap Map<String, Object> data);

    // the users who liked a photo, a page at a time
    @POST("chsPhoto/getLikeList")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getLikeList(@Field("channel_id") String photoId, @Field("search_id") String searchId);

    // the users who tipped a photo, a page at a time
    @POST("chsPhoto/tipPhotoList")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getTipList(@Field("channel_id") String photoId, @Field("search_id") String searchId);

    // user_photo_id is the photo liked
    @POST("chsPhoto/agreeUserPhoto")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> agreePhoto(@FieldMap Map<String, Object> data);

    // type_id and type ("photo") name what is set on top of the personal page
    @POST("chsPhoto/stickPersonalPhoto")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> stickPhoto(@FieldMap Map<String, Object> data);

    /**
     * Object map posted to the cancel endpoint next to stickPersonalPhoto, with the payload typed
     * as Object.
     */
    @POST("chsPhoto/cancelPersonalPhotoStick")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> cancelStickPhoto(@FieldMap Map<String, Object> data);

    /**
     * club_id is the only field and is always sent, as an int would be.
     */
    @POST("chsClub/join")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> joinClub(
            @Field("club_id") int club_id
    );

    //获取俱乐部初始化数据
    @POST("chsClub/initData")
    @FormUrlEncoded
    Observable<ApiResponse<ClubInitData>> initClubData(
            @Field("club_id") int club_id,
            @Field("owner_photo_search_id") String owner_photo_search_id
    );

    /**
     * Same single club_id field as joinClub, posted to the top endpoint.
     */
    @POST("chsClub/topClub")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> topClub(@Field("club_id") int club_id);

    /**
     * Same single club_id field as topClub, posted to the untop endpoint.
     */
    @POST("chsClub/unTopClub")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> unTopClub(
            @Field("club_id") int club_id
    );

    //检查俱乐部签到
    @POST("chsClub/checkDate")
    @FormUrlEncoded
    Observable<ApiResponse<AwardList>> checkClubDate(
            @Field("club_id") int club_id
    );

    //退出公会
    @POST("chsClub/quit")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> quitClub(
            @Field("club_id") int club_id
    );


    //置顶俱乐部照片
    @POST("chsClub/topClubPhoto")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> topClubPhoto(
            @Field("club_id") int club_id,
            @Field("photo_id") String photo_id
    );

    //取消置顶俱乐部照片
    @POST("chsClub/unTopClubPhoto")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> unTopClubPhoto(
            @Field("club_id") int club_id,
            @Field("photo_id") String photo_id
    );

    //删除俱乐部照片信息
    @POST("chsClub/deleteClubPhotoByOwner")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> deleteClubPhotoByOwner(
            @Field("club_id") int club_id,
            @Field("photo_id") String photo_id
    );


    /**
     * Contest group: this call and most of the following ones take a caller-built Object map, each
     * entry posted as one form field.
     */
    @POST("chsContest/getCurrentContest")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getCurrentContest(@FieldMap Map<String, Object> body);

    /**
     * Object map in, raw JSONObject out.
     */
    @POST("chsContest/getContestDetailInfo")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getContestDetailInfo(@FieldMap Map<String, Object> body);

    /**
     * Only contest call here whose list payload is parsed into a model, ContestUserListModel.
     */
    @POST("chsContest/getContestDetailList")
    @FormUrlEncoded
    Observable<ApiResponse<ContestUserListModel>> getContestDetailList(@FieldMap Map<String, Object> body);

    /**
     * Object map posted to the contest rating endpoint.
     */
    @POST("chsContest/rateContestDetail")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> rateContestDetail(@FieldMap Map<String, Object> body);

    /**
     * Object map posted to the contest agree endpoint.
     */
    @POST("chsContest/agreeContestDetail")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> agreeContestDetail(@FieldMap Map<String, Object> body);

    /**
     * Object map posted to the contest tip endpoint, separate from chsPhoto/tipPhoto.
     */
    @POST("chsContest/tipContestDetail")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> tipContestDetail(@FieldMap Map<String, Object> body);

    /**
     * Uses the same single channel_id field as receiveContestAward.
     */
    @POST("chsContest/getContestRank")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getContestRank(
            @Field("channel_id") String channel_id
    );

    //获取照片排名奖励
    @POST("chsContest/receiveContestAward")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> receiveContestAward(
            @Field("channel_id") String channel_id
    );

    /**
     * Object map in, raw JSONObject out.
     */
    @POST("chsContest/getUserHistoryDetailList")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getUserHistoryDetailList(
            @FieldMap Map<String, Object> body
    );

    /**
     * Photo tips are sent here. chsPhoto/tipPhotoList is read by two methods: getTipUserList
     * parses into PhotoTipUserListModel, and getTipList returns a raw JSONObject.
     */
    @POST("chsPhoto/tipPhoto")
    @FormUrlEncoded
    Observable<ApiResponse<TipResult>> tipPhoto(@Field("channel_id") String channel_id);

    /**
     * Object map posted to the contest rate-award endpoint.
     */
    @POST("chsContest/getContestRateAward")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> getContestRateAward(
            @FieldMap Map<String, Object> body
    );

    /**
     * is_lunar is a primitive int and is always sent, while a null birthday or nickname is left
     * out of the form.
     */
    @POST("chsUser/updateUserInfoGuide")
    @FormUrlEncoded
    Observable<ApiResponse<JSONObject>> updateUserInfoGuide(
            @Field("birthday") String birthday,
            @Field("is_lunar") int is_lunar,
            @Field("nickname") String nickname
    );

    // Helpers for calls that may omit the map argument: bit 0 of mask set means an empty map is sent
    final class DefaultImpls {
        /**
         * Called in place of galleryInitIndex when the map argument was omitted: mask marks
         * omitted parameters, and handler must be null. Example: mask 1 or 3 sends a new empty
         * LinkedHashMap and ignores map, while mask 0 or 2 forwards map unchanged.
         */
        public static Observable galleryInitIndex$default(ChsApi api, Map map, int mask, Object handler) {
            // A non-null handler is refused before the API is touched, so no Observable or request
            // is created.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: galleryInitIndex");
            }
            // Only bit 0 is tested. With it clear, a null map is forwarded and Retrofit throws
            // IllegalArgumentException when it builds the request.
            return api.galleryInitIndex((mask & 1) != 0 ? new LinkedHashMap<>() : map);
        }

        /**
         * Same mask rule for getBannerList: bit 0 set means an empty map is sent.
         */
        public static Observable getBannerList$default(ChsApi api, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBannerList");
            }
            // The result is a raw Observable, so callers receive it unchecked.
            return api.getBannerList((mask & 1) != 0 ? new LinkedHashMap<>() : map);
        }

        /**
         * Same pattern for getForbiddenPath, whose payload is typed ForbiddenPathModel.
         */
        public static Observable getForbiddenPath$default(ChsApi api, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getForbiddenPath");
            }
            return api.getForbiddenPath((mask & 1) != 0 ? new LinkedHashMap<>() : map);
        }

        /**
         * Same pattern for xdpTextInitIndex: a non-null handler throws, and mask bit 0 swaps in an
         * empty map.
         */
        public static Observable xdpTextInitIndex$default(ChsApi api, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: xdpTextInitIndex");
            }
            return api.xdpTextInitIndex((mask & 1) != 0 ? new LinkedHashMap<>() : map);
        }
    }

}
