package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

import org.json.JSONObject;

public final class RedDotInitializer {

	public static final RedDotInitializer instance = new RedDotInitializer();

	/**
	 * Maps red-dot node names to keys in the server JSON. Only these nodes receive counts. Parents
	 * such as "shop" and "message_center", and nodes like "chat_message", are never set here.
	 */
	public static final Map<String, String> redMapping = MapUtils.mapOf(
			Pair2.pairOf("message_center_user", "user_msg_count"),
			Pair2.pairOf("message_center_system", "system_msg_count"),
			Pair2.pairOf("agree_msg_count", "agree_msg_count"),
			Pair2.pairOf("new_friend", "friend_apply_count"),
			Pair2.pairOf("shop_activity", "mall_activity"),
			Pair2.pairOf("shop_cloth", "mall_cloth"),
			Pair2.pairOf("shop_expression", "mall_expression"),
			Pair2.pairOf("contest", "contest"),
			Pair2.pairOf("avatar", "avatar_border"),
			Pair2.pairOf("background", "background"),
			Pair2.pairOf("bubble", "bubble"),
			Pair2.pairOf("color_name", "color_name"),
			Pair2.pairOf("lucky_draw", "new_lucky_draw"),
			Pair2.pairOf("daily_gift_bag", "is_gift_show_red"),
			Pair2.pairOf("gallery_no_tag", "gallery_no_tag"),
			Pair2.pairOf("vip_gift", "member_page"),
			Pair2.pairOf("check_date", "check_date"),
			Pair2.pairOf("mission_award", "mission_award")
	);

	/**
	 * Builds the three subtrees under the root, then refreshes once after all nodes exist.
	 */
	public final void initAll() {
		this.initPost();
		this.initChat();
		this.initMine();
		RedDotManager.instance.refresh();
	}

	public final void initChat() {
		// Each subtree root hangs off the manager's root node, and its children are added after
		// it.
		RedDotManager.instance.addNode("chat", RedDotManager.instance.getRoot());
		RedDotManager.instance.addChild("new_friend", "chat");
		RedDotManager.instance.addChild("chat_message", "chat");
	}

	public final void initMine() {
		RedDotManager.instance.addNode("mine", RedDotManager.instance.getRoot());

		RedDotManager.instance.addChild("wardrobe", "mine");
		RedDotManager.instance.addChild("gallery_no_tag", "mine");
		RedDotManager.instance.addChild("setting", "mine");
		// "setting" was added as a child of "mine" just above. The same holds for "individuation",
		// "shop" and "message_center": parents are always added before their children.
		RedDotManager.instance.addChild("vip_gift", "setting");
		RedDotManager.instance.addChild("update", "setting");
		RedDotManager.instance.addChild("individuation", "mine");
		RedDotManager.instance.addChild("avatar", "individuation");
		RedDotManager.instance.addChild("background", "individuation");
		RedDotManager.instance.addChild("bubble", "individuation");
		RedDotManager.instance.addChild("color_name", "individuation");
	}

	public final void initPost() {
		RedDotManager.instance.addNode("post", RedDotManager.instance.getRoot());

		RedDotManager.instance.addChild("daily_gift_bag", "post");
		RedDotManager.instance.addChild("check_date", "post");
		RedDotManager.instance.addChild("lucky_draw", "post");
		RedDotManager.instance.addChild("contest", "post");
		RedDotManager.instance.addChild("shop", "post");
		RedDotManager.instance.addChild("shop_activity", "shop");
		RedDotManager.instance.addChild("shop_cloth", "shop");
		RedDotManager.instance.addChild("shop_expression", "shop");
		RedDotManager.instance.addChild("message_center", "post");
		RedDotManager.instance.addChild("message_center_user", "message_center");
		RedDotManager.instance.addChild("message_center_system", "message_center");
		RedDotManager.instance.addChild("agree_msg_count", "message_center");
		RedDotManager.instance.addChild("mission_award", "post");
	}

	/**
	 * Every mapped node is overwritten on each call. optInt yields 0 for missing or non-numeric
	 * keys, so dots absent from the JSON are cleared. Refresh runs once after all counts are set.
	 */
	public final void updateRedDots(JSONObject redMap) {
		Intrinsics.checkNotNullParameter(redMap, "redMap");

		for(Map.Entry<String, String> entry : redMapping.entrySet()) {
			RedDotManager.instance.setCount((String)entry.getKey(), redMap.optInt((String)entry.getValue()));
		}

		RedDotManager.instance.refresh();
	}
}
