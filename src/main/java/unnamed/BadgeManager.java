/*
 * Keeps two kinds of badge state in one lazily created singleton. Per-type badge counts live in
 * the static badgeCounts map, filed under the feed tab that badgeTypeMap assigns; types with no
 * tab are ignored on read and write. Separately, lastShownTimes records when each numeric badge id
 * was last shown. needsRefresh uses it to report ids older than 12 hours, and refreshBadge posts a
 * ClubRedBadgeEvent once every recorded id is fresh. postBadgeEvent broadcasts changed types on
 * the default EventBus.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;

import com.ralrelio.component.base.model.event.BadgeEvent;
import com.ralrelio.component.base.model.event.ClubRedBadgeEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BadgeManager {

    public static BadgeManager instance = null;
    /**
     * Assigns each badge type to the tab its count is stored under; types left out, such as
     * FEEDBACK, ACTIVITY and PK, get 0 from getBadgeCount and are skipped by setBadgeCount.
     */
    public static final Map<BadgeType, FeedTab> badgeTypeMap = new HashMap<BadgeType, FeedTab>() {
        {
            put(BadgeType.MESSAGE_CENTER, FeedTab.POST);
            put(BadgeType.MESSAGE_CENTER_USER, FeedTab.POST);
            put(BadgeType.MESSAGE_CENTER_SYSTEM, FeedTab.POST);
            put(BadgeType.SIGN, FeedTab.POST);
            put(BadgeType.DAILY_GIFT_BAG, FeedTab.POST);
            put(BadgeType.DAILY_AWARD, FeedTab.POST);
            put(BadgeType.LUCKY_DRAW, FeedTab.POST);
            put(BadgeType.SHOP, FeedTab.POST);
            put(BadgeType.SHOP_ACTIVITY, FeedTab.POST);
            put(BadgeType.SHOP_CLOTH, FeedTab.POST);
            put(BadgeType.SHOP_EXPRESSION, FeedTab.POST);
            put(BadgeType.AGREE_MSG_COUNT, FeedTab.POST);
            put(BadgeType.CONTEST, FeedTab.POST);
            put(BadgeType.CHECK_DATE, FeedTab.POST);
            put(BadgeType.MISSION_AWARD, FeedTab.POST);
            put(BadgeType.NEW_FRIEND, FeedTab.CHAT);
            put(BadgeType.CHAT, FeedTab.CHAT);
            put(BadgeType.AVATAR, FeedTab.MINE);
            put(BadgeType.UPDATE, FeedTab.MINE);
            put(BadgeType.BACKGROUND, FeedTab.MINE);
            put(BadgeType.BUBBLE, FeedTab.MINE);
            put(BadgeType.COLOR_NAME, FeedTab.MINE);
            put(BadgeType.WARDROBE, FeedTab.MINE);
            put(BadgeType.GALLERY_NO_TAG, FeedTab.MINE);
            put(BadgeType.VIP_GIFT, FeedTab.MINE);
        }
    };

    /**
     * Keys are badge ids as decimal strings; values are epoch seconds of the last showing, or a
     * back-dated time for ids first seen by needsRefresh.
     */
    public Map<String, Integer> lastShownTimes = new HashMap<>();
    /**
     * Outer key is the tab, inner map holds the nonzero count per type; static, so shared across
     * every instance.
     */
    public static HashMap<FeedTab, HashMap<BadgeType, Integer>> badgeCounts = new HashMap<>();

    /**
     * 角标类型定义
     */
    public enum BadgeType {

        FEEDBACK,// 意见反馈
        MESSAGE_CENTER,// 消息中心未读总数量
        MESSAGE_CENTER_USER,// 聊天消息
        MESSAGE_CENTER_SYSTEM,//系统消息
        ACTIVITY, // 活动
        SHOP_ACTIVITY, // 商城活动
        SHOP_CLOTH, // 商城衣服
        SHOP_EXPRESSION, // 商城表情
        DAILY_GIFT_BAG, // 每日礼包
        AGREE_MSG_COUNT, // 同意消息数
        CONTEST, // 挑战赛
        SIGN, // 签到
        UPDATE, // 升级
        NEW_FRIEND,     // 申请好友
        GAME_SOUL,      // 游戏内灵魂指数
        GIFT_NOTICE,    // 制作完成提醒
        LIMIT_MISSION,  // 限次任务
        DAILY_AWARD,    // 每日奖励
        ACHIEVEMENT_AWARD,// 成就奖励
        OCCUPATION_SALARY,// 职位工资
        MALL,           // 商城
        CHAT,           // 聊天
        PK,             // PK
        SHOP,           // 商城
        BUBBLE,         // 聊天气泡
        BACKGROUND,     // 心情背景
        AVATAR,         // 头像框
        COLOR_NAME,     // 彩色名字
        BARGAIN,        // 门店砍一刀活动
        LUCKY_DRAW,     // 转盘抽奖
        WARDROBE,       // 商城单品衣橱
        GALLERY_NO_TAG, // 图鉴新获得未合成
        VIP_GIFT,       // vip礼包
        CHECK_DATE ,MISSION_AWARD;
    }

    /**
     * Synchronized so concurrent first calls cannot each build their own instance.
     */
    public synchronized static BadgeManager getInstance() {
        if (instance == null) {
            instance = new BadgeManager();
        }
        return instance;
    }

    public void clearRecords() {
        // After clearing, every id counts as unseen, so needsRefresh returns 1 for it again.
        lastShownTimes.clear();
    }

    /**
     * Returns 1 when the id is due and 0 otherwise; due means never recorded or shown more than 12
     * hours ago. Example: last shown at 1000 s, a current time of 1000 + 43201 s gives 1, while
     * 1000 + 43200 s gives 0.
     */
    public int needsRefresh(int badgeId) {
        String key = String.valueOf(badgeId);
        long current = System.currentTimeMillis() / 1000;
        if (!lastShownTimes.containsKey(key)) {
            // Back-date unseen ids past the 12-hour window so they count as due
            lastShownTimes.put(key, Integer.valueOf(String.valueOf(current - 13 * 3600L)));
            // Because the record is back-dated, refreshBadge withholds its event until this id has
            // been refreshed as well.
            return 1;
        }
        long lastShownTime = lastShownTimes.get(key);
        if (current - lastShownTime > 12 * 3600L) {
            return 1;
        }
        return 0;
    }

    /**
     * Stamps the id as shown now, then posts ClubRedBadgeEvent only if no recorded id is older
     * than 12 hours. Example: ids 1 and 2 were first seen by needsRefresh; refreshing 1 finds 2
     * stale and posts nothing, then refreshing 2 finds both fresh and posts.
     */
    public void refreshBadge(int badgeId) {
        String key = String.valueOf(badgeId);
        long current = System.currentTimeMillis() / 1000;
        lastShownTimes.put(key, Integer.valueOf(String.valueOf(current)));
        Boolean clear = false;
        // Stops at the first stale record, since one is enough to suppress the event.
        for (String element : lastShownTimes.keySet()) {
            long lastShownTime = lastShownTimes.get(element);
            if (current - lastShownTime > 12 * 3600L) {
                clear = true;
                break;
            }
        }
        if (!clear) {
            EventBus.getDefault().post(new ClubRedBadgeEvent());
        }
    }

    /**
     * 获得角标数量
     *
     * @param badgeType type
     * @return 数量，未记录时为0
     */
    public int getBadgeCount(BadgeType badgeType) {
        // Types without a tab report 0 instead of failing.
        FeedTab feedTab = getBadgeTypeMap().get(badgeType);
        if(feedTab==null){
            return 0;
        }
        // Precondition: badgeCounts must already hold a map for this tab, as nothing here creates
        // one; a missing inner entry reads as 0.
        Integer count = badgeCounts.get(feedTab).get(badgeType);
        return count == null ? 0 : count;
    }

    /**
     * 设置角标数量，数量为0时移除
     *
     * @param badgeType type
     * @param count     number
     */
    public void setBadgeCount(BadgeType badgeType, int count) {
        // Types without a tab are ignored.
        FeedTab feedTab = getBadgeTypeMap().get(badgeType);
        if(feedTab==null){
            return;
        }
        // Needs an existing map for the tab, as getBadgeCount does.
        HashMap<BadgeType, Integer> typeCountMap = badgeCounts.get(feedTab);
        if (count != 0) {
            typeCountMap.put(badgeType, count);
        } else {
            typeCountMap.remove(badgeType);
        }
    }

    public void postBadgeEvent(Context context, Set<BadgeType> badgeTypes) {
        // Subscribers get one BadgeEvent for the whole set of types, not one event per type.
        EventBus.getDefault().post(new BadgeEvent(badgeTypes));
    }

    /**
     * Returns the shared static map itself, so changing it changes the tab routing for every
     * caller.
     */
    public final Map<BadgeType, FeedTab> getBadgeTypeMap() {
        return badgeTypeMap;
    }
}
