/*
 * Builds a cached list of official text emojis by pairing the Chinese and English name lists by
 * position with numbered image paths, and indexes each emoji under both names. The editing helpers
 * insert an emoji as bracketed text "[name]" at the selection, or delete, removing a whole
 * bracketed match as one unit when the cursor sits inside it or right after it. The length helpers
 * count each EmojiSpan as one character and cut Spannable text to that counted length. The list
 * and map are filled together on the first getOfficialTextEmojiList call, which getTextEmojiByName
 * and officialEmoticonLines trigger when needed.
 */
package com.ralrelio.xiaodupi.utils.emoji

import android.content.Context
import android.text.Spannable
import android.widget.EditText
import com.ralrelio.xiaodupi.model.emoji.TextEmoji
import unnamed.EmojiTextWatcher
import unnamed.EmojiSpan
import unnamed.Logger

object TextEmojiUtils {


    fun getLocalEmojiUtils(context: Context, type: String = "official") {

    }

    /**
     * Filled once by getOfficialTextEmojiList; when it is non-empty, officialEmojiMap is filled
     * too.
     */
    private var officialEmojiList = arrayListOf<TextEmoji>()
    /**
     * Keyed by both the Chinese and the English name; when a name repeats, the later emoji
     * replaces the earlier one.
     */
    private var officialEmojiMap = hashMapOf<String, TextEmoji>()

    //扣表情，emoji表情
    fun addOrDeleteEmoji(editText: EditText, textEmoji: TextEmoji): Boolean {
        val inputText = editText.text
        val content = "[${textEmoji.currentDes}]"
        var hasDeleteEmoji = false
        // The selection is read before any edit, so every delete below uses offsets into the
        // unedited text.
        val selectionStart = editText.selectionStart
        val selectionEnd = editText.selectionEnd
        Logger.d(
            "test_delete",
            "before:${editText.text}, addOrDelete:[$selectionStart,$selectionEnd]"
        )
        if (!textEmoji.isDelete) {
            //插入
            editText.text.replace(selectionStart, selectionEnd, content)
            return true
        } else {

            //删除图片
            val matcher = EmojiTextWatcher.emojiPattern.matcher(inputText)
            // The loop stops after the first deletion because the remaining match offsets are
            // stale once the text shrinks.
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                // With a collapsed cursor anywhere after the start up to the end of a match, the whole
                // bracketed emoji is removed as one unit.
                if (selectionStart == selectionEnd && start < selectionStart && end >= selectionStart) {
                    //删除前一个图片
                    editText.text.delete(start, end)
                    hasDeleteEmoji = true
                    break
                }
            }

            //直接删除
            if (hasDeleteEmoji.not()) {
                // A collapsed cursor at 0 falls through to deleting the empty range, which leaves
                // the text unchanged.
                if (selectionStart == selectionEnd && selectionStart != 0) {
                    //删除一个字符
                    editText.text.delete(selectionEnd - 1, selectionEnd)
                } else {
                    //执行系统删除
                    editText.text.delete(selectionStart, selectionEnd)
                }
            }

        }
        Logger.d("test_delete", "after:${editText.text}")
        return true
    }

    // 表情列表-中文
    fun chineseEmoji(): List<String> {
        return listOf(
            "微笑", "呆住", "开心", "嘿哈", "大哭", "酷", "调皮", "偷笑",
            "\u543c\u543c", "鼓掌", "笑哭", "捂脸", "吹泡泡", "泪奔", "委屈", "石化",
            "彩虹", "哇", "不", "星星眼", "震惊", "嘻嘻", "\u56af", "天使",
            "口罩", "愤怒", "可怜", "额", "哭哭", "哈哈", "不好意思", "抓狂",
            "囧", "\u65e0\u8f9c", "傲慢", "忍者", "思考", "丧气", "奋斗", "生气", "疑问", "\u5624\u5624\u5624",
            "衰", "再见", "\u5410", "晚安", "惊讶", "苦涩", "怒火", "阴险", "\u6487\u5634", "晕", "嘿嘿", "冷漠",
            "禁言", "嘻嘻", "生病", "打哈欠", "哼", "左哼哼", "右哼哼",
            "敲打", "冰淇淋", "\u51c4\u60e8", "卒", "比心", "小白人", "便便", "骷髅"
        )
    }

    //    表情列表-英文
    fun englishEmoji(): List<String> {
        return listOf(
            "Smile", "Dumbfounded", "Happy", "Hey", "Squall", "Cool",
            "Naughty", "Chuckle", "Lol", "Clap", "Laugh",
            "Facepalm", "Bubble", "Hurt", "Weep", "Shocked",
            "Rainbow", "Wow", "No", "Kirakira", "OMG",
            "Fun", "Surprised", "Angel", "Cold", "Scold",
            "Whimper", "Speechless", "Cry", "Ha-ha", "Shy",
            "Scream", "Blush", "Clever", "Smug", "Ninja",
            "Think", "Distress", "Struggle", "Angry", "Confused",
            "Sob", "Toasted", "Bye", "Puke", "Nite",
            "Startled", "Grimace", "Fury", "Sly", "Frown",
            "Dizzy", "Snicker", "Indifferent", "Silent",
            "Joyful", "Sick", "Sleepy", "Humph",
            "Bah!L", "Bah!R", "Hammer", "Icecream", "Injured",
            "Death", "Heart", "Nomb", "Poop", "Skull"
        )
    }


    /** The official emojis as emoticon lines "path,[name]", as EmoticonLoader.parseEmoticons reads them. */
    fun officialEmoticonLines(): Array<String> {
        // Each line joins the emoji's path and bracketed currentDes with a comma, for example
        // "emoji/zz/1.png,[" followed by the first emoji's currentDes and "]".
        return getOfficialTextEmojiList().map { "${it.path},[${it.currentDes}]" }.toTypedArray()
    }

    fun getOfficialTextEmojiList(): ArrayList<TextEmoji> {
        if (officialEmojiList.isNotEmpty()) {
            return officialEmojiList
        }
        val chineseEmoji = chineseEmoji()
        val englishEmoji = englishEmoji()
        val emojiList = ArrayList<TextEmoji>()
        // Numbering starts at 1, so the emoji at list position i gets "emoji/zz/(i+1).png". The
        // English list must be at least as long as the Chinese one, or the indexed read throws.
        var index = 1
        chineseEmoji.indices.forEach {
            val name = chineseEmoji[it]
            val engishName = englishEmoji[it]
            val textEmoji = TextEmoji("emoji/zz/${index}.png", name, engishName)
            emojiList.add(textEmoji)
            officialEmojiMap[name] = textEmoji
            officialEmojiMap[engishName] = textEmoji
            index++
        }
        officialEmojiList.addAll(emojiList)
        // The first call returns the freshly built list, and later calls return the cached list,
        // which holds the same elements.
        return emojiList
    }

    fun getTextEmojiByName(name: String): TextEmoji? {

        if (officialEmojiList.size == 0) {
            getOfficialTextEmojiList()
        }

        return officialEmojiMap[name]
    }


    //输入表情，缩进后的长度
    fun getTextLengthWithEmoji(sequence: CharSequence?): Int {
        // Each span's covered characters are replaced by a count of one. Example: "ab" followed by
        // a span over "[Smile]" gives 9 - 7 + 1 = 3. Plain text gives its raw length, and null
        // gives 0.
        if (sequence is Spannable) {
//保存emoji的index
            val zps = sequence.getSpans(0, sequence.length, EmojiSpan::class.java)
            var emojiLength = 0
            for (zp in zps) {
                emojiLength += sequence.getSpanEnd(zp) - sequence.getSpanStart(zp)
            }
            val length = sequence.length - emojiLength + zps.size
            Logger.d(
                "test_emoji",
                "text with emoji length:${length}, real length:${sequence.length}, emoji num:${zps.size}, length:$emojiLength"
            )
            return length
        }

        return sequence?.length ?: 0
    }

    /**
     * Routes a blank TextEmoji flagged for deletion through addOrDeleteEmoji. Returns false only
     * when the text isn't Spannable.
     */
    fun handleEmojiDelete(editText: EditText): Boolean {
        val text = editText.text
        if (text is Spannable) {
            val emoji = TextEmoji("", "", "")
            emoji.isDelete = true
            return addOrDeleteEmoji(editText, emoji)
        }
        return false
    }

    /**
     * True only for "[name]" where the name is a known official Chinese or English name. "[]"
     * looks up the empty name.
     */
    fun isEmojiText(text: String?): Boolean {
        text?.let {
            if (it.isEmpty()) {
                return false
            }
            if (!text.startsWith("[") || !text.endsWith("]") || text.length < 2) {
                return false
            }
            if (getTextEmojiByName(text.substring(1, text.length - 1)) != null) {
                return true
            }
        }
        return false
    }

    /**
     * 逐字计算字符串的长度，表情按一个字符算，取长度为 length 的子字符串
     */
    fun substringWithEmoji(length: Int, src: CharSequence?): CharSequence? {
        // Returns src unchanged when it is null, empty, not Spannable, or already within length.
        Logger.d("substringWithEmoji", "length:$length, src:$src")
        src?.let { str ->
            if (str.isNullOrEmpty()) {
                return str
            }

            if (str is Spannable && getTextLengthWithEmoji(str) > length) {
//保存emoji的index
                val zps = str.getSpans(0, str.length, EmojiSpan::class.java)
                if (zps.isEmpty()) {
                    Logger.d("substringWithEmoji", "result000:${str.take(length)}")
                    return str.take(length)
                }


                // Spans are walked in the order getSpans returns them. Each one adds the plain
                // characters since the previous span's end, plus one for the emoji itself.
                var count = 0     //实际长度
                var spanLength = 0  //emoji数量
                var lastEnd = 0
                for (zp in zps) {
                    val start = str.getSpanStart(zp)
                    val end = str.getSpanEnd(zp)
                    spanLength++
                    count += start - lastEnd + 1
                    Logger.d("substringWithEmoji", "start:$start, end:$end, count:$count, spanLength:$spanLength, realLength:$end")
                    if (count >= length) {
                        // Since end - (end - start) is start, an overshoot keeps only the plain
                        // text before this emoji. For "ab[X]cd" with a span over 2..5, count is 3:
                        // length 3 takes 5 characters, giving "ab[X]", and length 2 takes 2 - 1 +
                        // 1 = 2, giving "ab".
                        val result = str.take(if (count > length) end - (end - start) - (count - length) + 1 else end)
                        Logger.d("substringWithEmoji", "result111:$result")
                        return result
                    }
                    lastEnd = end
                }
                Logger.d("substringWithEmoji", "result222:${str.take(lastEnd + (length - count))}")
                // Past the last span, the remaining budget comes from the plain tail. In the same
                // example, length 4 takes 5 + 1 characters, giving "ab[X]c".
                return str.take(lastEnd + (length - count))
            }
        }
        return src
    }
}
