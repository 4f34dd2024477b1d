/*
 * Base class for chat message rows, plus the two static functions that decide which row to show.
 * getViewType classifies a list item into a MessageViewType; the item may be a DPMessage, a String
 * tip, a ChatFold, or anything else, which becomes a time row. createView turns that type's
 * ordinal back into a concrete row view or null. Each row's constructor inflates the layout named
 * by getResId and binds its fields. setConvTarget and setData then supply the conversation and the
 * message, and the subclasses here call super.setData before reading the content.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.IConversationTarget;
import com.ralrelio.xiaodupi.model.chat.ChatFold;

public class ChatBaseView extends LinearLayout {
    
    /**
     * The context the view was built with. Subclasses use it to create child views, as
     * ChatChoiceView does for its buttons.
     */
    public Context context;
    /**
     * Null until setConvTarget is called. Subclasses such as BirthdayBaseView skip any work that
     * needs it while it is null.
     */
    public IConversationTarget convTarget;
    /**
     * Message most recently passed to setData.
     */
    public DPMessage message;

    public ChatBaseView(Context context) {
        this(context, null);
    }

    public ChatBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so every row inflates and binds during construction.
     */
    public ChatBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Runs inside the base constructor, before any subclass field initializers. So a getResId
     * override must not depend on instance fields, and bound fields must not carry initializers,
     * since an initializer would overwrite the value ButterKnife just set.
     */
    public final void initView() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this makes the layout's views children of the row; binding must follow so
        // their ids can be found.
        li.inflate(getResId(), this, true);
        ButterKnife.bind(this);
    }

    /**
     * Subclasses override this to supply the layout that initView inflates.
     */
    public int getResId() {
        return -1;
    }

    /**
     * Checks run in a fixed order. A high-illegal message becomes ILLEGAL and a recalled one
     * becomes REVOCATORY_MESSAGE, whatever its type; only otherwise does msgType decide. A null
     * argument matches no instanceof test and falls through to TIME.
     */
    public static MessageViewType getViewType(Object message){
        MessageViewType resultType;
        if (message instanceof DPMessage) {
            DPMessage tt = (DPMessage)message;
            if (tt.isHighIllegal()){
                resultType = MessageViewType.ILLEGAL;
            }else if (tt.getStatus() == DPMessage.Status.RECALL){
                resultType = MessageViewType.REVOCATORY_MESSAGE;
            }else{
                // folded messages are always shown on the left side
                switch (tt.getMsgType()) {
                    // A switch on a String compares with equals, and a null msgType throws
                    // NullPointerException. Types that have a side pick RIGHT only when the
                    // message is self-sent and not folded. For example, a self-sent folded text
                    // gives TEXT_LEFT, and a self-sent unfolded text gives TEXT_RIGHT.
                    case "system":
                        resultType = MessageViewType.SYSTEM;
                        break;
                    case "text":
                        resultType = tt.isSelfSend() && !tt.isFoldMessage() ? MessageViewType.TEXT_RIGHT : MessageViewType.TEXT_LEFT;
                        break;
                    case "emotion":
                        resultType = tt.isSelfSend() && !tt.isFoldMessage() ? MessageViewType.EMOTION_RIGHT : MessageViewType.EMOTION_LEFT;
                        break;
                    case "choice":
                        resultType = MessageViewType.CHOICE;
                        break;
                    case "voice":
                        resultType = tt.isSelfSend() && !tt.isFoldMessage() ? MessageViewType.VOICE_RIGHT : MessageViewType.VOICE_LEFT;
                        break;
                    case "image":
                        resultType = tt.isSelfSend() && !tt.isFoldMessage() ? MessageViewType.IMAGE_RIGHT : MessageViewType.IMAGE_LEFT;
                        break;
                    case "discussion_notify":
                        resultType = MessageViewType.DISCUSSION_NOTIFY;
                        break;
                    case "link":
                        resultType = tt.isSelfSend() && !tt.isFoldMessage() ? MessageViewType.LINK_RIGHT : MessageViewType.LINK_LEFT;
                        break;
                    case "image_link":
                        resultType = tt.isSelfSend() && !tt.isFoldMessage() ? MessageViewType.IMAGE_LINK_RIGHT : MessageViewType.IMAGE_LINK_LEFT;
                        break;
                    case "recommend_friend":
                        resultType = tt.isSelfSend() && !tt.isFoldMessage() ? MessageViewType.RECOMMEND_FRIEND_RIGHT : MessageViewType.RECOMMEND_FRIEND_LEFT;
                        break;
                    case "gift":
                        resultType = tt.isSelfSend() && !tt.isFoldMessage() ? MessageViewType.GIFT_RIGHT : MessageViewType.GIFT_LEFT;
                        break;
                    // System, choice, discussion notify, birthday and receive red packet rows have
                    // a single variant whoever sent them.
                    case "birthday":
                        resultType = MessageViewType.BIRTHDAY;
                        break;
                    case "photo_share":
                        resultType = tt.isSelfSend() && !tt.isFoldMessage() ? MessageViewType.PHOTO_SHARE_RIGHT : MessageViewType.PHOTO_SHARE_LEFT;
                        break;
                    case "send_red_packet":
                        resultType = tt.isSelfSend() && !tt.isFoldMessage() ? MessageViewType.SEND_RED_PACKET_RIGHT : MessageViewType.SEND_RED_PACKET_LEFT;
                        break;
                    case "receive_red_packet":
                        resultType = MessageViewType.RECEIVE_RED_PACKET;
                        break;
                    case "message_board":
                        resultType = tt.isSelfSend() && !tt.isFoldMessage() ? MessageViewType.MESSAGE_BOARD_RIGHT : MessageViewType.MESSAGE_BOARD_LEFT;
                        break;
                    // Any other non-null msgType still gets a row, UNKNOWN_LEFT or UNKNOWN_RIGHT,
                    // which createView draws with the plain text views.
                    default:
                        resultType = tt.isSelfSend() && !tt.isFoldMessage() ?  MessageViewType.UNKNOWN_RIGHT : MessageViewType.UNKNOWN_LEFT;
                        break;
                }
            }
        }else if(message instanceof String){
            // Non-message items: a String is shown as a tip and a ChatFold as a fold row.
            // createView returns null for both, as it does for TIME.
            resultType = MessageViewType.TIP;
        }else if(message instanceof ChatFold){
            resultType = MessageViewType.FOLD_MESSAGE;
        }else{
            resultType = MessageViewType.TIME;
        }
        return resultType;
    }

    /**
     * Must be called before setData for subclasses that read convTarget while filling their views.
     */
    public void setConvTarget(IConversationTarget convTarget) {
        this.convTarget = convTarget;
    }

    /**
     * Takes an ordinal of MessageViewType, not a layout id, and returns a new view with no data
     * set. Every type that getViewType can produce has a branch here; TIME, TIP, FOLD_MESSAGE and
     * REVOCATORY_MESSAGE are the ones that return null.
     */
    public static ChatBaseView createView(Context context, int ordinal){
        // these row types are not built from a ChatBaseView
        if (ordinal == MessageViewType.TIME.ordinal() ||
                ordinal == MessageViewType.REVOCATORY_MESSAGE.ordinal()||
                ordinal == MessageViewType.FOLD_MESSAGE.ordinal() ||
                ordinal == MessageViewType.TIP.ordinal()) {
            return null;
        } else if (ordinal == MessageViewType.TEXT_LEFT.ordinal()) {
            return new ChatTextLeftView(context);
        } else if (ordinal == MessageViewType.TEXT_RIGHT.ordinal()) {
            return new ChatTextRightView(context);
        } else if (ordinal == MessageViewType.EMOTION_LEFT.ordinal()) {
            return new ChatEmotionLeftView(context);
        } else if (ordinal == MessageViewType.EMOTION_RIGHT.ordinal()) {
            return new ChatEmotionRightView(context);
        } else if (ordinal == MessageViewType.VOICE_LEFT.ordinal()) {
            return new ChatVoiceLeftView(context);
        } else if (ordinal == MessageViewType.VOICE_RIGHT.ordinal()) {
            return new ChatVoiceRightView(context);
        } else if (ordinal == MessageViewType.IMAGE_LEFT.ordinal()) {
            return new ChatImageLeftView(context);
        } else if (ordinal == MessageViewType.IMAGE_RIGHT.ordinal()) {
            return new ChatImageRightView(context);
        } else if (ordinal == MessageViewType.DISCUSSION_NOTIFY.ordinal()) {
            return new ChatDiscussionNotifyView(context);
        } else if (ordinal == MessageViewType.LINK_LEFT.ordinal()) {
            return new ChatLinkLeftView(context);
        } else if (ordinal == MessageViewType.LINK_RIGHT.ordinal()) {
            return new ChatLinkRightView(context);
        } else if (ordinal == MessageViewType.IMAGE_LINK_LEFT.ordinal()) {
            return new ChatImageLinkLeftView(context);
        } else if (ordinal == MessageViewType.IMAGE_LINK_RIGHT.ordinal()) {
            return new ChatImageLinkRightView(context);
        } else if (ordinal == MessageViewType.RECOMMEND_FRIEND_LEFT.ordinal()) {
            return new ChatRecommendFriendLeftView(context);
        } else if (ordinal == MessageViewType.RECOMMEND_FRIEND_RIGHT.ordinal()) {
            return new ChatRecommendFriendRightView(context);
        } else if (ordinal == MessageViewType.XDP_IMAGE_LEFT.ordinal()) {
            return new XDPImageLeftView(context);
        } else if (ordinal == MessageViewType.XDP_IMAGE_RIGHT.ordinal()) {
            return new XDPImageRightView(context);
        } else if (ordinal == MessageViewType.GIFT_LEFT.ordinal()) {
            return new GiftLeftView(context);
        } else if (ordinal == MessageViewType.GIFT_RIGHT.ordinal()) {
            return new GiftRightView(context);
        } else if (ordinal == MessageViewType.BIRTHDAY.ordinal()) {
            return new BirthdayView(context);
        } else if (ordinal == MessageViewType.PHOTO_SHARE_LEFT.ordinal()) {
            return new PhotoShareLeftView(context);
        } else if (ordinal == MessageViewType.PHOTO_SHARE_RIGHT.ordinal()) {
            return new PhotoShareRightView(context);
        }else if(ordinal == MessageViewType.RECEIVE_RED_PACKET.ordinal()){
            return new ChatReceiveRedPacketView(context);
        }else if(ordinal == MessageViewType.SEND_RED_PACKET_LEFT.ordinal()){
            return new RedPacketLeftView(context);
        }else if(ordinal == MessageViewType.SEND_RED_PACKET_RIGHT.ordinal()){
            return new RedPacketRightView(context);
        } else if (ordinal == MessageViewType.MESSAGE_BOARD_LEFT.ordinal()) {
            return new MessageBoardLeftView(context);
        } else if (ordinal == MessageViewType.MESSAGE_BOARD_RIGHT.ordinal()) {
            return new MessageBoardRightView(context);
        } else if (ordinal == MessageViewType.UNKNOWN_LEFT.ordinal()) {
            return new ChatTextLeftView(context);
        } else if (ordinal == MessageViewType.UNKNOWN_RIGHT.ordinal()) {
            return new ChatTextRightView(context);
        }else if(ordinal == MessageViewType.ILLEGAL.ordinal()){
            return new ChatIllegalView(context);
        }else if(ordinal == MessageViewType.SYSTEM.ordinal()){
            return new ChatSystemView(context);
        }else if(ordinal == MessageViewType.CHOICE.ordinal()){
            return new ChatChoiceView(context);
        }

        // Reached for enum constants without a branch, such as the GAME and SOCIAL ones, and for
        // any int outside the enum.
        return null;
    }

    /**
     * Only records the message. Subclasses extend it and call this first, so message is set before
     * they render.
     */
    public void setData(DPMessage message){
        this.message = message;
    }

    /**
     * createView matches on ordinal(), so inserting or reordering constants changes the int each
     * type maps to. Any ordinal passed to createView must come from this same enum.
     */
    public enum  MessageViewType{
        /**
         * Used for any list item that is neither a DPMessage, a String nor a ChatFold.
         */
        TIME,
        TIP,
        TEXT_LEFT,
        TEXT_RIGHT,
        EMOTION_LEFT,
        EMOTION_RIGHT,
        VOICE_LEFT,
        VOICE_RIGHT,
        IMAGE_LEFT,
        IMAGE_RIGHT,
        DISCUSSION_NOTIFY,
        LINK_LEFT,
        LINK_RIGHT,
        IMAGE_LINK_LEFT,
        IMAGE_LINK_RIGHT,
        GAME_LEFT,
        GAME_RIGHT,
        SOCIAL_LEFT,
        SOCIAL_RIGHT,
        SOCIAL_EVENT,
        SOCIAL_TEST,
        SCRIP_LEFT,
        SCRIP_RIGHT,
        SCRIP_ARRIVED,
        GAME_SOUL_APPLY_LEFT,
        GAME_SOUL_APPLY_RIGHT,
        GAME_SOUL_ACCEPT_LEFT,
        GAME_SOUL_ACCEPT_RIGHT,
        XDP_IMAGE_LEFT,
        XDP_IMAGE_RIGHT,
        COMMON_EVENT,
        FIRST_COMMON_EVENT,
        FIRST_QUESTION,
        RECOMMEND_FRIEND_LEFT,
        RECOMMEND_FRIEND_RIGHT,
        GIFT_LEFT,
        GIFT_RIGHT,
        BIRTHDAY,
        PHOTO_SHARE_LEFT,
        PHOTO_SHARE_RIGHT,
        WARM_UP_QUESTION_LEFT,
        WARM_UP_QUESTION_RIGHT,
        SEND_RED_PACKET_LEFT,
        SEND_RED_PACKET_RIGHT,
        RECEIVE_RED_PACKET,
        MESSAGE_BOARD_LEFT,
        MESSAGE_BOARD_RIGHT,
        UNKNOWN_LEFT,
        UNKNOWN_RIGHT,
        /**
         * Chosen before any other DPMessage check whenever isHighIllegal is true.
         */
        ILLEGAL,
        /**
         * Chosen for recalled messages that are not high-illegal; createView returns null for it.
         */
        REVOCATORY_MESSAGE,
        SYSTEM,
        CHOICE,
        FOLD_MESSAGE,
    }
}
