/*
 * Binds one row of an agree tip list: it loads the user's avatar, with a placeholder, and shows
 * the nickname followed by an agree or disagree icon and a comma. The provider is registered for
 * item view type 2 with a fixed layout. convert casts the generic list item to AgreeTipUser, so
 * this provider must only receive items of that type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.model.photo.newPhoto.AgreeTipUser;

public final class AgreeTipAvatarProvider extends BaseItemProvider<ListItem.Item> {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.agreeTipItemLayout;
    }

    @Override
    public void convert(BaseViewHolder helper, ListItem.Item item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        // A ClassCastException is thrown here if an item of another type reaches this view type.
        AgreeTipUser data = (AgreeTipUser)item;
        ImageRequests request = ImageLoader.with(this.getContext());
        UserInfo userInfo = data.getUserInfo();
        // This throws if the item has no user info, before any view is touched.
        Intrinsics.checkNotNull(userInfo);
        request.load(userInfo.getAvatarUrl()).placeholder(R.drawable.defaultAvatar).into((ImageView)helper.getView(R.id.avatarImage));
        TextView nameView = (TextView)helper.getView(R.id.nicknameText);
        UserInfo nameInfo = data.getUserInfo();
        Intrinsics.checkNotNull(nameInfo);
        // The "*" is a one-character slot that the icon span covers further down.
        String originName = nameInfo.nickName + "*,";
        SpannableStringBuilder name = new SpannableStringBuilder(originName);
        Drawable icon = ResourcesCompat.getDrawable(this.getContext().getResources(), data.isAgree() ? R.drawable.agreeIcon : R.drawable.disagreeIcon, this.getContext().getTheme());
        if (icon != null) {
            // The icon is sized to 17 by 13 dp, converted to pixels. A drawable loaded from
            // resources starts with empty bounds.
            Rect bounds = new Rect(0, 0, DensityUtils.dpToPx(17), DensityUtils.dpToPx(13));
            icon.setBounds(bounds);
        }
        // If no drawable could be loaded, this throws, so the null check above only skips the
        // sizing.
        Intrinsics.checkNotNull(icon);

        // For the nickname "Ann" the text is "Ann*," with length 5, so the span runs from index 3
        // to 4, which is the "*".
        int length = name.length();
        // Only the "*" is replaced and the comma stays visible.
        name.setSpan(new DrawableImageSpan(icon), length - 2, length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        nameView.setText((CharSequence)name);
    }
}
