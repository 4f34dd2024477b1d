/*
 * Builds text-only emoticon cells. getView reuses or inflates a cell and shows the entity's
 * content unless the slot is the delete button. It then sets a click handler that reports the TEXT
 * type and sizes the row through updateUI.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.common.adapter.emoticonadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;

import unnamed.BaseEmoticonsAdapter;
import unnamed.ClickInvoker;
import unnamed.OnEmoticonClickListener;
import unnamed.EmoticonGridPage;
import unnamed.EmoticonType;

/**
 * 文字表情显示
 *
 */
public class TextEmoticonsAdapter extends BaseEmoticonsAdapter<EmoticonEntity> {

	public TextEmoticonsAdapter(Context context, EmoticonGridPage emoticonStyle, OnEmoticonClickListener emoticonConfig) {
		super(context, emoticonStyle, emoticonConfig);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.v3,null);
			holder.rootView = convertView;
			holder.ly_root = (LinearLayout) convertView.findViewById(R.id.Pg);
			holder.tv_content = (TextView) convertView.findViewById(R.id.Hv);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		final boolean isDelBtn = isDelBtn(position);
		final EmoticonEntity emoticonBean = mData.get(position);

		// The delete slot leaves the text view as it was, and a null entity keeps the old text.
		if(!isDelBtn) {
			holder.tv_content.setVisibility(View.VISIBLE);
			//显示文本表情
			if (emoticonBean != null)
				holder.tv_content.setText(emoticonBean.getContent());
		}
		//表情事件按钮
		holder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				//防止快速点击
				if(ClickInvoker.onClick(view)){
					return;
				}

				// Without a listener nothing happens; otherwise the entity, which may be null,
				// goes out with the TEXT type and the delete flag.
				if(mOnEmoticonClickListener != null){
					mOnEmoticonClickListener.onEmoticonClick(emoticonBean, EmoticonType.TEXT,isDelBtn);
				}
			}
		});

		updateUI(holder, container);

		return convertView;
	}

	/**
	 * Row height is the parent's measured height over getRow, clamped between mItemHeight and
	 * mItemHeight times the base ratio. For example, 480 over 4 rows gives 120, which stays as is
	 * with mItemHeight 100 and ratio 1.6. The limits are set only while they are zero.
	 */
	public void updateUI(ViewHolder holder, ViewGroup container) {

		// The text view is pinned to mItemHeight only when that differs from the default height.
		if(mDefalutItemHeight != mItemHeight){
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight);
			holder.tv_content.setLayoutParams(lp);
		}

		// 高度自定义表情集合（更改行数会重新计算表情第适应高度）
		if (mItemHeightMax == 0) {
			mItemHeightMax = (int) ((mItemHeight) * mItemHeightMaxRatio);
		}
		if (mItemHeightMin == 0) {
			mItemHeightMin = mItemHeight;
		}
		int adjustHeight = ((View) container.getParent()).getMeasuredHeight();
		adjustHeight = adjustHeight / mEmoticonPageEntity.getRow();
		// 在min max范围内取值
		adjustHeight = Math.max(Math.min(adjustHeight, mItemHeightMax), mItemHeightMin);

		android.view.ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, adjustHeight);

		holder.ly_root.setLayoutParams(lp);
	}

	public static class ViewHolder{
		public View rootView;
		public TextView tv_content;
		public LinearLayout ly_root;
	}

}
