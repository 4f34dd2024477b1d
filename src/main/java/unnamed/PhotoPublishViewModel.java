/*
 * Holds the draft of a photo post and sends it. Setters fill optional parts such as board, vote,
 * red envelope, share target and club, and init must run first so context is set. publish splits
 * the picked items by type and compresses any Photo items behind a loading dialog. Screenshot
 * paths, then compressed paths, go to a request step that keys them image1.. via buildImageParams,
 * adds clip paths as audio0.., and posts buildPublishParams' form to the user or club endpoint. A
 * successful response posts a PhotoPublishSuccessEvent.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.EmojiItemDetail;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;
import com.ralrelio.xiaodupi.model.event.liveEvent.PhotoPublishSuccessEvent;
import com.ralrelio.xiaodupi.model.level.LevelShare;
import com.ralrelio.xiaodupi.model.photo.PhotoAudioContent;
import com.ralrelio.xiaodupi.model.photo.PhotoImageLinkInfo;
import com.ralrelio.xiaodupi.model.photo.PhotoPublishBoard;
import com.ralrelio.xiaodupi.model.photo.PhotoRedEnvelope;
import com.ralrelio.xiaodupi.model.photo.PhotoVideoContent;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoImage;
import com.ralrelio.xiaodupi.model.photo.photoText.PhotoText;
import com.ralrelio.xiaodupi.model.picker.Photo;
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PhotoPublishViewModel extends ViewModel {

    /**
     * Set by init. The Photo branch of publish fails its not-null check if init was never called.
     */
    public Context context;
    /**
     * Picked items in on-screen order, set by publish. buildPublishParams walks it to build
     * image_content.
     */
    public List<PickModel> photos;
    public List<PhotoText> texts;
    /**
     * images, videos, screenshots and galleryImages are type-filtered copies of photos, rebuilt on
     * every publish call.
     */
    public List<PhotoImage> images;
    /**
     * Holds the Photo items from photos. These are the only items compressed and uploaded as
     * files.
     */
    public List<? extends Photo> videos;
    /**
     * Its size decides where Photo file numbering starts in buildPublishParams.
     */
    public List<ShareImageModel> screenshots;
    public List<GalleryImage> galleryImages;

    /**
     * Each clip's name is audio plus its list position. addAudio and removeAudio keep it so, and
     * publish uploads each path under that same key.
     */
    public List<PhotoAudioContent> audios = new ArrayList<>();
    public RequestManager uploader;
    public String userText;
    public String title;
    public String videoPath;
    public PhotoPublishBoard board;
    public LevelShare levelShare;
    public PhotoImageLinkInfo imageLinkInfo;
    public PhotoRedEnvelope redEnvelope;
    public UserInfo friend;
    public ShopInfo shopInfo;
    public EmojiItemDetail emojiItemDetail;
    public EmojiInfo emojiInfo;
    public EmojiInfo emojiStoreInfo;

    /**
     * vote_list is sent only when both options are non-null. voteId is optional even then.
     */
    public String voteOne;
    public String voteTwo;
    public Integer voteId;

    /**
     * One element of the image_content JSON array. The SerializedName values are the JSON field
     * names. Only type is required, and each entry kind fills just the fields it uses.
     */
    public static final class ImageContent {

        @SerializedName("type")
        private final String type;

        @SerializedName("file_name")
        private final String fileName;

        @SerializedName("id")
        private final Long id;

        @SerializedName("url")
        private final String url;

        public ImageContent(String type, String fileName, Long id, String url) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            this.fileName = fileName;
            this.id = id;
            this.url = url;
        }

        /**
         * Value equality over all four fields, using null-safe comparison for each.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ImageContent) {
                    ImageContent other = (ImageContent) o;
                    if (Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.fileName, other.fileName) && Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.url, other.url)) {
                        return true;
                    }
                }
                return false;
            }

            return true;
        }

        /**
         * Folds the fields left to right with multiplier 31, counting a null field as 0. Equal
         * objects therefore get equal hashes; for example, all four fields null give 0.
         */
        @Override
        public int hashCode() {
            String type = this.type;
            int result = (type != null ? type.hashCode() : 0) * 31;
            String fileName = this.fileName;
            result = (result + (fileName != null ? fileName.hashCode() : 0)) * 31;
            Long id = this.id;
            result = (result + (id != null ? id.hashCode() : 0)) * 31;
            String url = this.url;
            return result + (url != null ? url.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ImageContent(type=" + this.type + ", fileName=" + this.fileName + ", id=" + this.id + ", url=" + this.url + ")";
        }
    }
    /**
     * 0 means no club. In that case club_id is left out and publish calls addUserPhoto instead of
     * addClubUserPhoto.
     */
    public int clubId;

    public final void setEmojiStoreInfo(EmojiInfo emojiStoreInfo) {
        this.emojiStoreInfo = emojiStoreInfo;
    }

    public final void setEmojiItemDetail(EmojiItemDetail emojiItemDetail) {
        this.emojiItemDetail = emojiItemDetail;
    }

    public final void setEmojiInfo(EmojiInfo emojiInfo) {
        this.emojiInfo = emojiInfo;
    }

    public final void setImageLinkInfo(PhotoImageLinkInfo imageLinkInfo) {
        this.imageLinkInfo = imageLinkInfo;
    }

    public final void setLevelShare(LevelShare levelShare) {
        this.levelShare = levelShare;
    }

    public final void setBoard(PhotoPublishBoard board) {
        this.board = board;
    }

    public final void setRedEnvelope(PhotoRedEnvelope redEnvelope) {
        this.redEnvelope = redEnvelope;
    }

    public final void setFriend(UserInfo friend) {
        this.friend = friend;
    }

    public final void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public final void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public final void setVoteOne(String voteOne) {
        this.voteOne = voteOne;
    }

    public final void setVoteTwo(String voteTwo) {
        this.voteTwo = voteTwo;
    }

    public final void setVoteId(Integer voteId) {
        this.voteId = voteId;
    }

    /**
     * The name is audio plus the current size, so with two clips present the new one is audio2.
     * This matches its list position only while the names stay contiguous, which removeAudio keeps
     * true. Type is file and suffix amr.
     */
    public final void addAudio(String path, int duration) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.audios.add(new PhotoAudioContent("file", "audio" + this.audios.size(), duration, "amr", path));
    }

    /**
     * Must precede publish. A second call replaces both context and uploader.
     */
    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.uploader = new RequestManager(context);
    }

    public final List<PhotoAudioContent> getAudios() {
        return this.audios;
    }

    /**
     * Unchecked cast of the same list, which stays null until publish runs.
     */
    public final List<Photo> getVideos() {
        return (List<Photo>) this.videos;
    }

    public final int getClubId() {
        return this.clubId;
    }

    public final EmojiInfo getEmojiStoreInfo() {
        return this.emojiStoreInfo;
    }

    public final EmojiItemDetail getEmojiItemDetail() {
        return this.emojiItemDetail;
    }

    public final EmojiInfo getEmojiInfo() {
        return this.emojiInfo;
    }

    public final PhotoImageLinkInfo getImageLinkInfo() {
        return this.imageLinkInfo;
    }

    public final LevelShare getLevelShare() {
        return this.levelShare;
    }

    public final PhotoPublishBoard getBoard() {
        return this.board;
    }

    public final PhotoRedEnvelope getRedEnvelope() {
        return this.redEnvelope;
    }

    public final UserInfo getFriend() {
        return this.friend;
    }

    public final ShopInfo getShopInfo() {
        return this.shopInfo;
    }

    public final String getVideoPath() {
        return this.videoPath;
    }

    public final String getVoteOne() {
        return this.voteOne;
    }

    public final String getVoteTwo() {
        return this.voteTwo;
    }

    public final Integer getVoteId() {
        return this.voteId;
    }

    // Upload file keys are numbered from "image1" in list order.
    public final Map<String, String> buildImageParams(List<String> paths) {
        Map<String, String> params = new HashMap<>();
        // A null list, meaning no files to upload, yields an empty map.
        if (paths != null) {
            int index = 0;

            for (String path : paths) {
                int imageNumber = index + 1;
                // index turns negative only if the counter wraps past Integer.MAX_VALUE.
                // throwIndexOverflow then throws instead of writing wrong keys.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                // For example, [a, b] gives image1=a and image2=b.
                params.put("image" + imageNumber, path);
                index = imageNumber;
            }
        }

        return params;
    }

    public final Map<String, Object> buildPublishParams(List<String> uploadPaths) {
        // Each part is added only when present, so an empty draft with clubId 0 and no clips gives
        // an empty map.
        HashMap<String, Object> params = new HashMap<>();
        String userText = this.userText;
        if (userText != null) {
            params.put("user_text", userText);
        }

        String title = this.title;
        if (title != null) {
            params.put("title", title);
        }

        List<PhotoText> texts = this.texts;
        if (texts != null) {
            // texts and text_ids are parallel JSON arrays: the i-th id belongs to the i-th text.
            // The sizes passed are only capacity hints.
            Collection<Object> textList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(texts, 10));
            for (PhotoText text : texts) {
                textList.add(text.getText());
            }

            Collection<Object> textIdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(texts, 10));
            for (PhotoText text : texts) {
                textIdList.add(text.getTextId());
            }

            params.put("texts", JsonUtils.getInstance().toJson(textList));
            params.put("text_ids", JsonUtils.getInstance().toJson(textIdList));
        }

        List<PickModel> photos = this.photos;
        List<ImageContent> imageContents = null;
        if (photos != null) {
            // Only "file" and "screenshot" entries use up a number. Screenshots take the first
            // numbers and Photo items follow, as in the upload order: for [gallery, Photo,
            // screenshot] the entries are gallery, image2 and image1.
            int imageIndex = 1;
            // For example, two screenshots make the first Photo image3. This matches publish's
            // path order: screenshot paths, then compressed Photo paths.
            int fileIndex = (this.screenshots != null ? this.screenshots.size() : 0) + 1;

            for (PickModel item : photos) {
                // The list is created on the first item, before any type test. So a non-empty
                // photos list always sends image_content, even as an empty array when every item
                // is skipped.
                if (imageContents == null) {
                    imageContents = new ArrayList<>();
                }

                ImageContent content;
                if (!(item instanceof GalleryImage)) {
                    // A Photo is numbered as a file only when uploadPaths is non-null. Otherwise
                    // it goes on to the ShareImageModel and PhotoImage tests.
                    if (item instanceof Photo && uploadPaths != null) {
                        Intrinsics.checkNotNull(imageContents);
                        imageContents.add(new ImageContent("file", "image" + fileIndex, null, null));
                        fileIndex++;
                        continue;
                    }

                    if (item instanceof ShareImageModel) {
                        Intrinsics.checkNotNull(imageContents);
                        imageContents.add(new ImageContent("screenshot", "image" + imageIndex, null, null));
                        imageIndex++;
                        continue;
                    }

                    // Items of any other type add nothing to the array.
                    if (!(item instanceof PhotoImage)) {
                        continue;
                    }

                    Intrinsics.checkNotNull(imageContents);
                    // Carries the item's getImage value as url and takes no upload number.
                    content = new ImageContent("file_again", null, null, ((PhotoImage) item).getImage());
                } else {
                    Intrinsics.checkNotNull(imageContents);
                    GalleryImage galleryImage = (GalleryImage) item;
                    // Sent by id and url, with no file name and no number.
                    content = new ImageContent("gallery", null, galleryImage.getImageId(), galleryImage.getUrl());
                }

                imageContents.add(content);
            }
        }

        if (imageContents != null) {
            params.put("image_content", JsonUtils.getInstance().toJson(imageContents));
        }

        EmojiInfo emojiInfo = this.emojiInfo;
        if (emojiInfo != null) {
            params.put("emotion_store_id", emojiInfo.getId());
        }

        String videoPath = this.videoPath;
        if (videoPath != null) {
            // The video goes out as a one-element JSON list.
            params.put("video_content", JsonUtils.getInstance().toJson(CollectionsKt.listOf(new PhotoVideoContent("url", videoPath))));
        }

        PhotoRedEnvelope redEnvelope = this.redEnvelope;
        if (redEnvelope != null) {
            params.put("red_packet_gold", redEnvelope.gold);
            params.put("red_packet_num", redEnvelope.count);
            params.put("red_packet_friend_only", ParamUtils.fromBoolean(redEnvelope.isFriend));
        }

        Collection<PhotoAudioContent> audioList = this.audios;
        // Sent only when at least one clip exists.
        if (audioList != null && !audioList.isEmpty()) {
            params.put("audio_content", JsonUtils.getInstance().toJson(this.audios));
        }

        if (this.voteOne != null && this.voteTwo != null) {
            Integer voteId = this.voteId;
            if (voteId != null) {
                params.put("vote_text_id", voteId.intValue());
            }

            params.put("vote_list", JsonUtils.getInstance().toJson(CollectionsKt.arrayListOf(new String[]{this.voteOne, this.voteTwo})));
        }

        PhotoPublishBoard board = this.board;
        if (board != null) {
            Object value;
            String key;
            // A board without an id is a new one and is sent with its contents.
            if (TextUtils.isEmpty(board.getBoardId())) {
                params.put("board_title", board.getBoardTitle());
                params.put("board_content", board.getBoardContentJson());
                value = board.getBoardTextId();
                key = "board_text_id";
            } else {
                value = board.getBoardId();
                key = "board_id";
            }

            // Exactly one of board_text_id and board_id is written.
            params.put(key, value);
        }

        // Each later share target overwrites share_type and share_id of an earlier one.
        UserInfo friend = this.friend;
        // Only the last non-null of friend, emoji detail, emoji store and shop decides share_type.
        // levelShare sets share_type to link but keeps any share_id already written. For example,
        // a friend plus an emojiItemDetail whose id is null sends share_type emotion with the
        // friend's uid as share_id.
        if (friend != null) {
            params.put("share_type", "friend");
            params.put("share_id", friend.uid);
        }

        EmojiItemDetail emojiItemDetail = this.emojiItemDetail;
        if (emojiItemDetail != null) {
            params.put("share_type", "emotion");
            EmojiInfo detailEmojiInfo = emojiItemDetail.getEmojiInfo();
            if (detailEmojiInfo != null) {
                String id = detailEmojiInfo.getId();
                if (id != null) {
                    params.put("share_id", id);
                }
            }
        }

        EmojiInfo emojiStoreInfo = this.emojiStoreInfo;
        if (emojiStoreInfo != null) {
            params.put("share_type", "emotion_store");
            params.put("share_id", emojiStoreInfo.getStoreUid());
        }

        ShopInfo shopInfo = this.shopInfo;
        if (shopInfo != null) {
            params.put("share_type", "store");
            params.put("share_id", shopInfo.getId());
        }

        LevelShare levelShare = this.levelShare;
        if (levelShare != null) {
            params.put("share_type", "link");
            params.put("share_link_title", levelShare.getTitle());
            params.put("share_link_image", levelShare.getImage());
            params.put("share_link_url", levelShare.getShareUrl());
            CharSequence desc = levelShare.getDesc();
            // The description is left out when it is null or empty.
            if (desc != null && desc.length() != 0) {
                params.put("share_link_description", levelShare.getDesc());
            }
        }

        PhotoImageLinkInfo imageLinkInfo = this.imageLinkInfo;
        if (imageLinkInfo != null) {
            params.put("image_share_type", imageLinkInfo.getType());
            String shareId = imageLinkInfo.getShareId();
            // checkNotNull throws NullPointerException on a missing share id, which aborts the
            // whole build.
            Intrinsics.checkNotNull(shareId);
            params.put("image_share_id", shareId);
        }

        int clubId = this.clubId;
        // Only a non-zero club id is sent.
        if (clubId != 0) {
            params.put("club_id", clubId);
        }

        return params;
    }

    /**
     * The arguments replace the draft's photos, texts and text fields. The type-filtered lists are
     * rebuilt from photoList below.
     */
    public final void publish(List<PickModel> photoList, List<PhotoText> textList, String userText, String title) {
        Intrinsics.checkNotNullParameter(photoList, "photoList");
        Intrinsics.checkNotNullParameter(textList, "textList");
        Intrinsics.checkNotNullParameter(userText, "userText");
        Intrinsics.checkNotNullParameter(title, "title");
        this.userText = userText;
        this.title = title;
        this.photos = photoList;
        this.texts = textList;

        ArrayList<PhotoImage> imageList = new ArrayList<>();
        // Each type gets its own pass, so an item matching several types lands in each of those
        // lists.
        for (Object item : photoList) {
            if (item instanceof PhotoImage) {
                imageList.add((PhotoImage) item);
            }
        }
        this.images = imageList;

        ArrayList<Photo> photoItems = new ArrayList<>();
        for (Object item : photoList) {
            if (item instanceof Photo) {
                photoItems.add((Photo) item);
            }
        }
        this.videos = photoItems;

        ArrayList<ShareImageModel> screenshotList = new ArrayList<>();
        for (Object item : photoList) {
            if (item instanceof ShareImageModel) {
                screenshotList.add((ShareImageModel) item);
            }
        }
        this.screenshots = screenshotList;

        ArrayList<GalleryImage> galleryList = new ArrayList<>();
        for (Object item : photoList) {
            if (item instanceof GalleryImage) {
                galleryList.add((GalleryImage) item);
            }
        }
        this.galleryImages = galleryList;

        // Sends the post once the local files to upload are known.
        final class PublishRequest extends Lambda implements Function1 {
            PublishRequest() {
                super(1);
            }

            /**
             * uploadPaths is null when there is nothing to upload. Otherwise it holds the
             * screenshot paths followed by the compressed Photo paths.
             */
            public final void handle(List<String> uploadPaths) {
                // params is the file part of the request. Its image and audio keys match the
                // file_name values written into image_content and audio_content.
                final Map<String, String> params = PhotoPublishViewModel.this.buildImageParams(uploadPaths);
                Iterator<PhotoAudioContent> iterator = PhotoPublishViewModel.this.getAudios().iterator();
                int audioIndex = 0;
                while (iterator.hasNext()) {
                    PhotoAudioContent audio = iterator.next();
                    int nextIndex = audioIndex + 1;
                    if (audioIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // For example, two clips give audio0 and audio1, the same names held on each
                    // PhotoAudioContent.
                    params.put("audio" + audioIndex, audio.getPath());
                    audioIndex = nextIndex;
                }

                ChsApi apiService = ApiServiceProvider.INSTANCE.getService(ChsApi.class);
                // buildPublishParams runs here, after the paths are known, so that Photo entries
                // receive their file numbers.
                RxRequestKt.request(PhotoPublishViewModel.this.getClubId() == 0
                                ? apiService.addUserPhoto(PhotoPublishViewModel.this.buildPublishParams(uploadPaths), params)
                                : apiService.addClubUserPhoto(PhotoPublishViewModel.this.buildPublishParams(uploadPaths), params),
                        PhotoPublishViewModel.this.context, new BaseResponseObserver<JSONObject>(null, false, 3, null) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        ArrayList<String> localPhotoPathList = new ArrayList<>();
                        // Any uploaded file or clip lowers ForbiddenFilter's count by one. The
                        // decrease happens once per post, however many files there are.
                        if (!params.keySet().isEmpty()) {
                            ForbiddenFilter.INSTANCE.addLeftTimes(-1);
                        }
                        // contribute_info is parsed only when the response carries it.
                        if (data.optJSONObject("contribute_info") != null) {
                            ContributeState storeInstance = ContributeState.INSTANCE;
                            String contributeJson = data.optJSONObject("contribute_info").toString();
                            Intrinsics.checkNotNullExpressionValue(contributeJson, "data.optJSONObject(\"contribute_info\").toString()");
                            storeInstance.parseJson(contributeJson);
                        }
                        PhotoRedEnvelope redEnvelope = PhotoPublishViewModel.this.getRedEnvelope();
                        if (redEnvelope != null) {
                            // The envelope's gold is deducted locally only after the server
                            // accepts the post.
                            UserInfoManager.instance.addGold(-redEnvelope.gold);
                        }
                        // optString returns an empty string when post_message is missing.
                        String serverPostMessage = data.optString("post_message");
                        Observable postSuccessEvent = LiveEventBus.get(PhotoPublishSuccessEvent.class);
                        Intrinsics.checkNotNullExpressionValue(serverPostMessage, "postMessage");
                        postSuccessEvent.post(new PhotoPublishSuccessEvent(localPhotoPathList, serverPostMessage));
                    }
                });
            }

            @Override
            public Object invoke(Object o) {
                handle((List<String>) o);
                return Unit.INSTANCE;
            }
        }

        final Function1 callback = new PublishRequest();

        Collection<? extends Photo> videoCollection = this.videos;
        // With neither Photo items nor screenshots, the post goes out at once with null paths.
        if (videoCollection == null || videoCollection.isEmpty()) {
            Collection<ShareImageModel> screenshotCollection = this.screenshots;
            if (screenshotCollection == null || screenshotCollection.isEmpty()) {
                callback.invoke(null);
                return;
            }
        }

        // Screenshot paths come first, so they take image1 through imageS.
        final List<String> pathList = new ArrayList<>();
        Collection<ShareImageModel> screenshotCollection = this.screenshots;
        if (screenshotCollection != null && !screenshotCollection.isEmpty()) {
            List<ShareImageModel> screenshotItems = this.screenshots;
            Intrinsics.checkNotNull(screenshotItems);
            Collection<String> screenshotPathList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(screenshotItems, 10));
            for (ShareImageModel screenshot : screenshotItems) {
                screenshotPathList.add(screenshot.getImagePath());
            }
            pathList.addAll(CollectionsKt.toList(screenshotPathList));
        }

        Collection<? extends Photo> videoItems = this.videos;
        if (videoItems != null && !videoItems.isEmpty()) {
            Context context = this.context;
            Intrinsics.checkNotNull(context);
            List<? extends Photo> videoList = this.videos;
            Intrinsics.checkNotNull(videoList);
            ArrayList<String> videoPathList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videoList, 10));
            for (Photo photo : videoList) {
                videoPathList.add(photo.path);
            }
            CacheDirs.CacheDirectory compressConfig = CacheDirs.CacheDirectory.PUBLISH_COMPRESS;
            ImageCompressor task = new ImageCompressor(context, videoPathList, compressConfig);
            LoadingDialogManager dialogFactory = LoadingDialogManager.instance;
            Context dialogContext = this.context;
            Intrinsics.checkNotNull(dialogContext);
            // The dialog stays up until the compression callback dismisses it.
            final LoadingView dialog = dialogFactory.show(dialogContext);

            // Adds the compressed paths in the order of the picked photos, then publishes.
            final class CompressResultHandler extends Lambda implements Function1 {
                CompressResultHandler() {
                    super(1);
                }

                /**
                 * Runs when compression finishes. It rebuilds the Photo order from videos, because
                 * the result map is keyed by original path.
                 */
                public final void handle(Map<String, String> compressorPaths) {
                    Intrinsics.checkNotNullParameter(compressorPaths, "compressorPaths");
                    dialog.dismiss();
                    Iterable<Photo> pickedPhotos = PhotoPublishViewModel.this.getVideos();
                    Intrinsics.checkNotNull(pickedPhotos);
                    ArrayList<String> originalPaths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pickedPhotos, 10));
                    for (Photo photo : pickedPhotos) {
                        originalPaths.add(photo.path);
                    }

                    Collection<String> compressedPaths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(originalPaths, 10));
                    for (String originalPath : originalPaths) {
                        // Every original path must have a compressed entry. A missing one makes
                        // checkNotNull throw NullPointerException before anything is sent.
                        String compressedPath = compressorPaths.get(originalPath);
                        Intrinsics.checkNotNull(compressedPath);
                        compressedPaths.add(compressedPath);
                    }

                    // Appended after the screenshots, keeping pathList aligned with the numbers
                    // buildPublishParams assigns.
                    pathList.addAll(compressedPaths);
                    callback.invoke(pathList);
                }

                @Override
                public Object invoke(Object o) {
                    handle((Map<String, String>) o);
                    return Unit.INSTANCE;
                }
            }

            task.compressImages(new CompressResultHandler());
            // Returns here so that the post is sent only from the compression callback.
            return;
        }

        // Screenshots only: sent with their paths and no compression.
        callback.invoke(pathList);
    }

    /**
     * Matching is on the exact path. The audios that stay are renumbered in list order, so each
     * file name stays the key its file is uploaded under and addAudio's next name is free.
     */
    public final void removeAudio(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // Removes every entry with that path, duplicates included.
        CollectionsKt.removeAll(this.audios, new AudioPathFilter(path));
        for (int i = 0; i < this.audios.size(); i++) {
            PhotoAudioContent audio = this.audios.get(i);
            // Each entry is rebuilt with its other fields unchanged. For example, removing audio0
            // of three clips turns audio1 and audio2 into audio0 and audio1.
            this.audios.set(i, new PhotoAudioContent(audio.getType(), "audio" + i, audio.getDuration(), audio.getFileSuffix(), audio.getPath()));
        }
    }

    public final void setClubId(int clubId) {
        this.clubId = clubId;
    }
}
