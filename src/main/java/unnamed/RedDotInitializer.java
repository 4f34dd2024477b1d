/*
 * Builds the red-dot badge tree in RedDotManager and feeds it counts from a JSON object. initAll
 * adds three branches under the root, post, chat and mine, each parent before its children, and
 * then refreshes. updateRedDots looks up, for each node id in redMapping, the JSON key it maps to,
 * sets that node's count, and refreshes once at the end.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

import org.json.JSONObject;

public final class RedDotInitializer {

	public static final RedDotInitializer instance = new RedDotInitializer();

	/**
	 * Maps tree node ids (keys) to JSON field names (values); nodes such as shop, setting or
	 * chat_message have no entry and get no count from updateRedDots.
	 */
	public static final Map<String, String> redMapping = MapsKt.mapOf(
			TuplesKt.to("message_center_user", "user_msg_count"),
			TuplesKt.to("message_center_system", "system_msg_count"),
			TuplesKt.to("agree_msg_count", "agree_msg_count"),
			TuplesKt.to("new_friend", "friend_apply_count"),
			TuplesKt.to("shop_activity", "mall_activity"),
			TuplesKt.to("shop_cloth", "mall_cloth"),
			TuplesKt.to("shop_expression", "mall_expression"),
			TuplesKt.to("contest", "contest"),
			TuplesKt.to("avatar", "avatar_border"),
			TuplesKt.to("background", "background"),
			TuplesKt.to("bubble", "bubble"),
			TuplesKt.to("color_name", "color_name"),
			TuplesKt.to("lucky_draw", "new_lucky_draw"),
			TuplesKt.to("daily_gift_bag", "is_gift_show_red"),
			TuplesKt.to("gallery_no_tag", "gallery_no_tag"),
			TuplesKt.to("vip_gift", "member_page"),
			TuplesKt.to("check_date", "check_date"),
			TuplesKt.to("mission_award", "mission_award")
	);

	public final void initAll() {
		this.initPost();
		this.initChat();
		this.initMine();
		// refresh runs once, after all three branches exist.
		RedDotManager.instance.refresh();
	}

	public final void initChat() {
		RedDotManager.instance.addNode("chat", RedDotManager.instance.getRoot());
		RedDotManager.instance.addChild("new_friend", "chat");
		RedDotManager.instance.addChild("chat_message", "chat");
	}

	public final void initMine() {
		RedDotManager.instance.addNode("mine", RedDotManager.instance.getRoot());

		RedDotManager.instance.addChild("wardrobe", "mine");
		RedDotManager.instance.addChild("gallery_no_tag", "mine");
		RedDotManager.instance.addChild("setting", "mine");
		// vip_gift and update hang under setting, which is added just before them, one level below
		// mine.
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
		// shop and message_center are intermediate nodes added under post before their own
		// children.
		RedDotManager.instance.addChild("shop_activity", "shop");
		RedDotManager.instance.addChild("shop_cloth", "shop");
		RedDotManager.instance.addChild("shop_expression", "shop");
		RedDotManager.instance.addChild("message_center", "post");
		RedDotManager.instance.addChild("message_center_user", "message_center");
		RedDotManager.instance.addChild("message_center_system", "message_center");
		RedDotManager.instance.addChild("agree_msg_count", "message_center");
		RedDotManager.instance.addChild("mission_award", "post");
	}

	public final void updateRedDots(JSONObject redMap) {
		Intrinsics.checkNotNullParameter(redMap, "redMap");

		for(Map.Entry<String, String> entry : redMapping.entrySet()) {
			// optInt returns 0 when the key is missing or not a number, so an absent field sets
			// that node's count to 0 rather than keeping the old count.
			RedDotManager.instance.setCount(entry.getKey(), redMap.optInt(entry.getValue()));
		}

		RedDotManager.instance.refresh();
	}
}
