/*
 * Shows a birthday greeting in a chat. setData first records the message through ChatBaseView. For
 * a BirthdayMessage it then builds a month-and-day line, marks it as lunar when isLunar is "1",
 * and adds the display name of the birthday user.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindView;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.BirthdayMessage;

import unnamed.NameFormatter;

public class BirthdayBaseView extends ChatBaseView {
    @BindView(R.id.birthday_text)
    public XDPTextView birthday_text;
    
    public BirthdayBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(DPMessage message) {
        super.setData(message);
        if (message.getMsgContent() instanceof BirthdayMessage) {
            BirthdayMessage birthdayMessage = (BirthdayMessage) message.getMsgContent();
            // Without a conversation target, which must be set through setConvTarget before
            // setData, the text is left unchanged.
            if (convTarget != null) {
                String name = NameFormatter.getDisplayName(birthdayMessage.getBirthday_uid(),convTarget.getConvName());
                // birthday is "yyyy-MM-dd"
                String[] birs = birthdayMessage.getBirthday().trim().split("-");
                // For a value whose month part is "03" and day part is "08", parseInt drops the
                // leading zeros and the line starts "3月8日". A value with fewer than two dashes, or
                // with non-digits in those parts, throws.
                int mouth = Integer.parseInt(birs[1]);
                int day = Integer.parseInt(birs[2]);
                String dateText = TextUtils.equals(birthdayMessage.getIsLunar(), "1") ?
                        "农历" + mouth + "月" + day + "日" : mouth + "月" + day + "日";

                this.birthday_text.setText(dateText + "\n今天是" + name + "的生日哦\n祝福(*ˉ︶ˉ*)");
            }
        }
    }
}
