/*
 * Holds one photo post's content as deserialized from JSON keys, copies it through an Android
 * Parcel and back, and builds display strings from it. writeToParcel and the Parcel constructor
 * must handle the fields in the same order: the image list is preceded by its count, most nested
 * objects are preceded by a 1/0 presence flag, and allowUrl is sent as an int. The two span
 * builders fill the mutable cache fields and hasEmoji on first use. Because these are declared in
 * the class body, they are left out of the data-class equals, copy and the parcel.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.model.photo.PhotoImageLinkInfo
import com.ralrelio.xiaodupi.model.photo.PhotoShareInfo
import unnamed.EmojiTextWatcher
import unnamed.LinkMatcher
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * model of photo Content
 */
data class PhotoContent(
        @SerializedName(value = "emotion")
        val emotion: EmojiInfo? = null,

        @SerializedName(value = "image")
        val image: List<PhotoImage> = arrayListOf(),

        @SerializedName(value = "message_board")
        val messageBoard: MessageBoard? = null,

        @SerializedName(value = "red_packet")
        val redPacket: RedPacket? = null,

        @SerializedName(value = "share")
        val shareInfo: PhotoShareInfo? = null,

        @SerializedName(value = "image_link")
        val imageLinkInfo: PhotoImageLinkInfo? = null,

        @SerializedName(value = "text")
        val text: String? = null,

        @SerializedName(value = "title")
        val title: String? = null,

        @SerializedName(value = "topic")
        val topic: String? = null,

        @SerializedName(value = "update_user")
        val updateUser: UpdateUser? = null,

        @SerializedName(value = "vote")
        val vote: Vote? = null,

        @SerializedName(value = "audio")
        val audio: AudioInfo? = null,

        @SerializedName(value = "video")
        val video: Videonfo? = null,

        @SerializedName(value = "custom_button")
        var customBtn: CustomButton? = null,

        @SerializedName(value = "allow_url")
        var allowUrl:Boolean = false
): Parcelable{
    /**
     * Set to true by either span builder once it adds an emoji span, and never reset to false, so
     * it reflects whichever of text or title was built so far.
     */
    var hasEmoji = false//有无emoji
    /**
     * Filled on the first successful getTextSpannableString call; a parcelled copy starts with
     * null here and rebuilds it.
     */
    var spannableString: SpannableString? = null
    var titleSpannableString: SpannableString? = null
    /**
     * Reads values in exactly the order writeToParcel writes them. For each flagged object, a
     * nonzero int means a record follows; for example, a 0 before messageBoard gives null, and the
     * next int read is redPacket's flag. allowUrl is true only when the last int is 1.
     */
    constructor(source: Parcel): this(
            source.readParcelable<EmojiInfo>(PhotoContent::class.java.classLoader),
            source.readInt().let { count -> ArrayList<PhotoImage>(count).apply { repeat(count) { add(PhotoImage.CREATOR.createFromParcel(source)) } } },
            source.readInt().let { if(it != 0) MessageBoard.CREATOR.createFromParcel(source) else null },
            source.readInt().let { if(it != 0) RedPacket.CREATOR.createFromParcel(source) else null },
            source.readInt().let { if(it != 0) parcelableCreator<PhotoShareInfo>().createFromParcel(source) else null },
            source.readInt().let { if(it != 0) parcelableCreator<PhotoImageLinkInfo>().createFromParcel(source) else null },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt().let { if(it != 0) UpdateUser.CREATOR.createFromParcel(source) else null },
            source.readInt().let { if(it != 0) Vote.CREATOR.createFromParcel(source) else null },
            source.readInt().let { if(it != 0) parcelableCreator<AudioInfo>().createFromParcel(source) else null },
            source.readInt().let { if(it != 0) Videonfo.CREATOR.createFromParcel(source) else null },
            source.readInt().let { if(it != 0) CustomButton.CREATOR.createFromParcel(source) else null },
            1==source.readInt()
    )

    /**
     * Reports no special content kinds for this parcel.
     */
    override fun describeContents() = 0

    /**
     * Takes the first available source in priority order. Non-empty text is returned as is. Any
     * number of images gives one fixed resource string. A share gives the emoji title, else the
     * link title, else a label plus the friend's nickname. If nothing matches, including a share
     * whose three parts are all null, it returns an empty string.
     */
    fun getContentBrief() : String? {
        when {
            !TextUtils.isEmpty(text) -> return text
            image.size > 0 -> return SampleApplicationLike.getAppContext().getString(R.string.d7)
            shareInfo != null -> {
                when {
                    shareInfo.emojiInfo != null -> return shareInfo.emojiInfo!!.title
                    shareInfo.linkInfo != null -> return shareInfo.linkInfo!!.title
                    shareInfo.friend != null -> return "推荐好友:${shareInfo.friend!!.nickName}"
                }

            }
        }
        return ""
    }

    /**
     * After the first build, the cached string is returned whatever emoSize, lineNum or context
     * are passed later, so the first caller's emoji sizing sticks. Empty or null text returns null
     * without caching, so that check runs on every call.
     */
    fun getTextSpannableString(emoSize: Int, lineNum: Int, context: Context): SpannableString? {
        if(spannableString != null){
            return spannableString
        }

        if(TextUtils.isEmpty(text)){
            return null
        }

        spannableString = SpannableString(text)
        val emojiList = EmojiTextWatcher.parseEmojis(text, emoSize, lineNum, context)
        var i = 0
        while (i < emojiList.size) {
            val emoObj = emojiList[i]
            // The emoji span covers start to start+length; for example, start 3 and length 4
            // covers indices 3 to 7. Exclusive bounds keep text typed at either edge outside the
            // emoji span.
            spannableString!!.setSpan(emoObj.drawable, emoObj.start, emoObj.start + emoObj.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            hasEmoji = true
            i++
        }

        // Each link object found is attached as a span itself, and a separate blue foreground span
        // is added over the same range.
        val linkList = LinkMatcher.findLinks(text)
        var k = 0
        while (k < linkList.size) {
            val item = linkList[k]
            spannableString!!.setSpan(item, item.start, item.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            val colorSpan = ForegroundColorSpan(Color.BLUE)
            spannableString!!.setSpan(colorSpan, item.start, item.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            k++
        }
        return spannableString
    }

    /**
     * Works like getTextSpannableString with its own cache, but adds only emoji spans, no links.
     * It also sets the shared hasEmoji flag.
     */
    fun getTitleSpannableString(emoSize: Int, lineNum: Int, context: Context): SpannableString? {
        if(titleSpannableString != null){
            return titleSpannableString
        }

        if(TextUtils.isEmpty(title)){
            return null
        }

        titleSpannableString = SpannableString(title)
        val emojiList = EmojiTextWatcher.parseEmojis(title, emoSize, lineNum, context)
        var i = 0
        while (i < emojiList.size) {
            val emoObj = emojiList[i]
            titleSpannableString!!.setSpan(emoObj.drawable, emoObj.start, emoObj.start + emoObj.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            hasEmoji = true
            i++
        }

        return titleSpannableString
    }

    /**
     * Named CREATOR so the Parcelable machinery finds the creator through the static field, and
     * every instance it makes is read through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PhotoContent> {
        override fun createFromParcel(source: Parcel): PhotoContent = PhotoContent(source)
        override fun newArray(size: Int): Array<PhotoContent?> = arrayOfNulls(size)
    }

    /**
     * Any change to the order or to the set of fields here must be matched in the Parcel
     * constructor, or every later read shifts. The cached spans and hasEmoji are not written.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeParcelable(emotion, i)
        // The count lets the reader loop the right number of times. An empty list writes 0 and no
        // records, and each record is written without a presence flag.
        parcel.writeInt(image.size)
        for(photoImage in image){
            photoImage.writeToParcel(parcel, 0)
        }
        // Writes 1 and then the record, or a lone 0, so the reader knows whether to call the
        // nested creator.
        if(messageBoard != null){
            parcel.writeInt(1)
            messageBoard.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        if(redPacket != null){
            parcel.writeInt(1)
            redPacket.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        if(shareInfo != null){
            parcel.writeInt(1)
            shareInfo.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        if(imageLinkInfo != null){
            parcel.writeInt(1)
            imageLinkInfo.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(text)
        parcel.writeString(title)
        parcel.writeString(topic)

        if(updateUser != null){
            parcel.writeInt(1)
            updateUser.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        if(vote != null){
            parcel.writeInt(1)
            vote.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        if(audio != null){
            parcel.writeInt(1)
            audio.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        if(video != null){
            parcel.writeInt(1)
            video.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        if(customBtn != null){
            parcel.writeInt(1)
            customBtn!!.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        // Written last, matching the final read in the Parcel constructor.
        parcel.writeInt(if(allowUrl) 1 else 0)

    }

}
