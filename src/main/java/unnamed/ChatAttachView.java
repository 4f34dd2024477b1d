/*
 * Builds the attachment picker grid for a chat screen: the constructor inflates layout d7 into
 * this view and stores a click listener, and setData fills grid I9 with items chosen by the
 * conversation type. getGridView returns null until setData has run, and a listener passed to
 * setOnAppsClickListener reaches only adapters built by later setData calls.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.IMConversationTarget;

import java.util.ArrayList;
import java.util.List;

public class ChatAttachView extends RelativeLayout {

	public GridView gridView;
	public View rootView;
	public AttachClickListener listener;
	
	
	public ChatAttachView(Context context, AttributeSet attrs, AttachClickListener listener) {
		super(context, attrs);
		this.listener = listener;
		rootView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.d7, this);
	}
	
	public GridView getGridView() {
		return gridView;
	}

	public void setData(IMConversationTarget conversationTarget) {
		// A null target keeps -1, which gives just two items, the X7 item and the S7 item, and no
		// G8 item.
		int conversationType = -1;
		if (conversationTarget != null) {
			conversationType = conversationTarget.getConvType();
		}
		gridView = (GridView) rootView.findViewById(R.id.I9);
		List<ItemInfo> items = new ArrayList<ItemInfo>();
		items.add(new ItemInfo(R.drawable.X7, "照片", "zhaopian.png"));
		items.add(conversationType == -1 ? new ItemInfo(R.drawable.S7, "拍摄", "") : new ItemInfo(R.drawable.M8, "语音", "yuyin.png"));
		// Type 0 adds four items and type 1 adds one; any type other than -1, 0 or 1 shows only
		// the X7, M8 and G8 items.
		if (conversationType == 0) {
			items.add(new ItemInfo(R.drawable.R7, "礼物", ""));
			items.add(new ItemInfo(R.drawable.T7, "悄悄话", ""));
			items.add(new ItemInfo(R.drawable.V7, "小纸条", ""));
			items.add(new ItemInfo(R.drawable.U7, "推荐好友", ""));
		}
		if (conversationType == 1) {
			items.add(new ItemInfo(R.drawable.W7, "游戏", ""));
		}
		if (conversationType != -1) {
			items.add(new ItemInfo(R.drawable.G8, "红包", "hongbao.png"));
		}
		AttachAdapter attachAdapter = new AttachAdapter(getContext(), items);
		attachAdapter.setOnAppsClickListener(listener);
		gridView.setAdapter(attachAdapter);
	}

	/**
	 * 设置应用点击的监听
	 */
	public void setOnAppsClickListener(AttachClickListener listener) {
		this.listener = listener;
	}

	/**
	 * 应用被点击时的接口
	 */
	public interface AttachClickListener {
		void onAppSelected(String name);
	}
}
