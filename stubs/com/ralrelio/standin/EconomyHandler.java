/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): the paths of economy: shops and orders, the mall, the wardrobe and custom decorations (jobs/economy.md).
 * The catalogues (clothes, suits, mall goods, decorations, the seeded users' shops) come from seed.json under "economy";
 * what users make, buy and wear is kept here. Prices move the wallets through server.spend.
 */
package com.ralrelio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class EconomyHandler implements StandInHandler {

    private static final long MONTH = 30L * 24 * 3600 * 1000;

    private final HttpStandInServer server;
    private final JsonObject store;
    private final JsonObject mallIndex;
    private final JsonObject wardrobeKinds;
    private final Map<String, JsonObject> clothes = new LinkedHashMap<>();
    private final Map<String, JsonObject> suits = new LinkedHashMap<>();
    private final List<JsonObject> goods = new ArrayList<>();
    private final List<JsonObject> decorations = new ArrayList<>();

    /** owner uid -> shop; product id -> product; order id -> order (each as the app reads it, with the owner's uid) */
    private final Map<Long, JsonObject> shops = new LinkedHashMap<>();
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Long, Set<String>> favorites = new HashMap<>();
    private final Set<Long> newOrder = new LinkedHashSet<>();
    private final Set<Long> newBuy = new LinkedHashSet<>();
    private final Map<Long, Set<String>> boughtDecorations = new HashMap<>();
    private final Map<Long, Map<String, String>> usedDecorations = new HashMap<>();
    private final Map<Long, Wardrobe> wardrobes = new HashMap<>();
    private long nextId = 1;

    /** One user's clothes and suits (catalogue id -> the owned row's id), the change list the app syncs from, the custom suits. */
    private static final class Wardrobe {
        final Map<String, Long> clothes = new LinkedHashMap<>();
        final Map<String, Long> suits = new LinkedHashMap<>();
        final List<JsonObject> changes = new ArrayList<>();
        final Map<Integer, List<String>> customSuits = new TreeMap<>();
        long version;
        int number = 1;
    }

    EconomyHandler(HttpStandInServer server) {
        this.server = server;
        JsonObject seed = server.seed("economy").getAsJsonObject();
        store = seed.has("store") ? seed.getAsJsonObject("store") : new JsonObject();
        mallIndex = seed.has("mall_index") ? seed.getAsJsonObject("mall_index") : new JsonObject();
        wardrobeKinds = seed.has("wardrobe_kinds") ? seed.getAsJsonObject("wardrobe_kinds") : new JsonObject();
        for (JsonElement e : array(seed, "clothes")) {
            JsonObject c = cloth(e.getAsJsonObject());
            if (str(c, "zip_url").isEmpty()) {
                placeholderArt(c);
            }
            if (str(c, "icon").isEmpty()) {
                c.addProperty("icon", server.keepPlaceholder(str(c, "id"), 96, 96));
            }
            clothes.put(str(c, "id"), c);
        }
        for (JsonElement e : array(seed, "suits")) {
            JsonObject s = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement id : array(s, "cloth_ids")) {
                list.add(clothes.get(id.getAsString()));
            }
            s.remove("cloth_ids");
            s.add("cloth_list", list);
            defaults(s, "tags", "");
            if (str(s, "icon").isEmpty()) {
                s.addProperty("icon", server.keepPlaceholder(str(s, "suit_id"), 96, 120));
            }
            suits.put(str(s, "suit_id"), s);
        }
        for (JsonElement e : array(seed, "goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!g.has("preview_image")) {
                goodsArt(g);
            }
            goods.add(g);
        }
        for (JsonElement e : array(seed, "decorations")) {
            decorations.add(e.getAsJsonObject());
        }
        for (JsonElement e : array(seed, "shops")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject shop = newShop(s.get("uid").getAsLong(), str(s, "name"), str(s, "desc"), str(s, "icon"));
            if (s.has("emotion_info")) {
                shop.add("emotion_info", s.get("emotion_info"));
            }
            for (JsonElement i : array(s, "items")) {
                JsonObject item = i.getAsJsonObject();
                newItem(shop, str(item, "name"), item.get("num").getAsLong(), item.get("price").getAsLong(), array(item, "images"));
            }
        }
    }

    @Override
    public JsonElement handle(StandInCall call) {
        switch (call.path) {
            // ---- shops
            case "chsStore/getStoreList": return storeList(call);
            case "chsStore/getStoreModuleList": return one("module_list", moduleList(call));
            case "chsStore/getShopRecommendKeyWord": return store.has("keywords") ? store.get("keywords") : new JsonObject();
            case "chsStore/getStoreInfo": return storeInfo(call.me());
            case "chsStore/addStoreInfo": return addStore(call);
            case "chsStore/getSimpleStoreInfo": return simpleStore(call.me());
            case "chsStore/editStoreInfo": return editStore(call);
            case "chsStore/addStoreItemInfo": return addItem(call);
            case "chsStore/getMyStoreItemList": return myItems(call);
            case "chsStore/getStoreItemInfo": return itemInfo(call);
            case "chsStore/editStoreItemInfo": return editItem(call);
            case "chsStore/deleteStoreItem": return deleteItem(call);
            case "chsStore/getSoldStoreInfo": return soldStore(call);
            case "chsStore/saveFavoriteStore": return saveFavorite(call);
            case "chsStore/getStoreItemList": return storeItems(call);
            case "chsStore/buyStoreItem": return buyItem(call);
            case "chsStore/getNewStoreOrderList": return sellerOrders(call);
            case "chsStore/getStoreBuyList": return buyerOrders(call);
            case "chsStore/getStoreOrderInfo": return orderInfo(call);
            case "chsStore/sentOrderStatus": return orderAction(call, false, "paid", "sent");
            case "chsStore/receivedOrderStatus": return orderAction(call, true, "sent", "received");
            case "chsStore/buyCanceledOrderStatus": return orderAction(call, true, "paid", "canceled");
            case "chsStore/canceledOrderStatus": return orderAction(call, false, "paid", "canceled");
            case "chsStore/saveOrderComment": return comment(call, true);
            case "chsStore/saveUserComment": return comment(call, false);
            case "chsStore/storeOrderReport": return orderAction(call, true, "sent", "reported");
            case "chsStore/getStoreItemByName": return searchItems(call);
            case "chsStore/getStoreByName": return searchShops(call);
            case "chs/addProblemInfo": return "store_item".equals(call.str("type")) ? reportItem(call) : null;
            // ---- mall
            case "chsMall/index": return mallIndex(call);
            case "chsMall/getGoodsList": return goodsList(call);
            case "chsMall/buyGoods": return buyGoods(call);
            // ---- wardrobe
            case "chsWardrobe/getUserAllCloth": return allWearables(call, false);
            case "chsWardrobe/getUserAllSuit": return allWearables(call, true);
            case "chsWardrobe/getUserClothChangeList": return changeList(call);
            case "chsWardrobe/getUserCustomSuits": return customSuits(call.me());
            case "chsWardrobe/getWardrobeDetailInfo": return wardrobeDetail(call);
            case "chsWardrobe/getUserXdpWardrobe": return xdpWardrobe(call);
            case "chsWardrobe/saveUserWardrobe": return saveWardrobe(call);
            // ---- decorations
            case "chsHome/getDecorationList": return decorationList(call);
            case "chsHome/setUserDecorationItem": return setDecoration(call);
            default:
                return null;
        }
    }

    // ---- for the other handlers ----------------------------------------------------------------

    /**
     * Gives the user a cloth or a suit ("cloth" / "suit", with the suit's clothes) of the catalogue:
     * kept in the wardrobe and in the change list the app syncs from. Answers the award as the app
     * reads it (AwardModel); one already owned is answered the same and kept once.
     */
    JsonObject giveWearable(StandInUser u, String type, String id) {
        Wardrobe w = wardrobe(u);
        if ("suit".equals(type)) {
            JsonObject suit = suits.get(id);
            if (suit == null) {
                throw new IllegalArgumentException("no suit " + id);
            }
            for (JsonElement c : suit.getAsJsonArray("cloth_list")) {
                own(u, w, "cloth", str(c.getAsJsonObject(), "id"));
            }
            own(u, w, "suit", id);
            return award(id, "suit", str(suit, "icon"), str(suit, "name"), suit.get("rarity").getAsInt(), suit.toString());
        }
        JsonObject c = clothes.get(id);
        if (c == null) {
            throw new IllegalArgumentException("no cloth " + id);
        }
        own(u, w, "cloth", id);
        String suitId = str(c, "suit_id");
        JsonObject detail = new JsonObject();
        detail.add("gender", c.get("gender"));
        detail.addProperty("cloth_kind", str(c, "cloth_kind"));
        detail.addProperty("suit_id", suitId);
        detail.addProperty("is_suit", !suitId.isEmpty());
        boolean complete = suits.containsKey(suitId) && holdsAllClothes(w, suitId);
        if (complete) {
            own(u, w, "suit", suitId);
        }
        detail.addProperty("collect_complete", complete);
        return award(id, "cloth", str(c, "icon"), str(c, "name"), c.get("rarity").getAsInt(), detail.toString());
    }

    /** The wardrobe part of the user's page and start data (UserPageModel): the clothes worn, the suit number, the count of clothes, the wardrobe's kinds. */
    JsonObject pageWardrobe(StandInUser u) {
        Wardrobe w = wardrobe(u);
        JsonObject o = new JsonObject();
        o.add("cloth_list", clothList(w.customSuits.get(w.number)));
        o.addProperty("suit_number", w.number);
        o.addProperty("cloth_count", w.clothes.size());
        o.addProperty("has_store", shops.containsKey(u.uid));
        o.add("wardrobe_kinds", wardrobeKinds.deepCopy());
        return o;
    }

    // ---- shops ----------------------------------------------------------------------------------

    private JsonObject newShop(long uid, String name, String desc, String icon) {
        JsonObject s = new JsonObject();
        s.addProperty("id", String.valueOf(nextId++));
        s.addProperty("uid", String.valueOf(uid));
        s.addProperty("name", name);
        s.addProperty("desc", desc);
        s.addProperty("icon", icon);
        s.addProperty("sale_num", 0);
        s.addProperty("egg", 0);
        s.addProperty("flower", 0);
        s.addProperty("sale_gold", 0);
        s.addProperty("is_friend", 0);
        s.addProperty("create_datetime", HttpStandInServer.datetime(System.currentTimeMillis()));
        shops.put(uid, s);
        return s;
    }

    private JsonObject newItem(JsonObject shop, String name, long num, long price, JsonArray images) {
        JsonObject p = new JsonObject();
        String now = HttpStandInServer.datetime(System.currentTimeMillis());
        p.addProperty("id", String.valueOf(nextId++));
        p.addProperty("store_id", str(shop, "id"));
        p.addProperty("uid", str(shop, "uid"));
        p.addProperty("name", name);
        p.addProperty("price", String.valueOf(price));
        p.addProperty("num", String.valueOf(num));
        p.addProperty("sold_num", "0");
        p.addProperty("status", "sold");
        p.addProperty("score", 0);
        p.addProperty("create_datetime", now);
        p.addProperty("update_datetime", now);
        JsonArray list = new JsonArray();
        for (JsonElement url : images) {
            JsonObject o = new JsonObject();
            o.add("url", url);
            list.add(o);
        }
        p.add("image_list", list);
        p.addProperty("first_image_url", images.size() > 0 ? images.get(0).getAsString() : "");
        items.put(str(p, "id"), p);
        return p;
    }

    private JsonObject myShop(StandInUser u) {
        JsonObject s = shops.get(u.uid);
        if (s == null) {
            throw new StandInError("You have no shop yet");
        }
        return s;
    }

    private JsonObject shopById(String id) {
        for (JsonObject s : shops.values()) {
            if (str(s, "id").equals(id)) {
                return s;
            }
        }
        throw new StandInError("This shop does not exist");
    }

    private JsonObject item(String id) {
        JsonObject p = items.get(id);
        if (p == null) {
            throw new StandInError("This commodity does not exist");
        }
        return p;
    }

    private JsonObject myItem(StandInCall call) {
        JsonObject p = item(call.str("channel_id"));
        if (!str(p, "uid").equals(String.valueOf(call.me().uid))) {
            throw new StandInError("This commodity is not yours");
        }
        return p;
    }

    private List<JsonObject> itemsOf(JsonObject shop) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : items.values()) {
            if (str(p, "store_id").equals(str(shop, "id"))) {
                list.add(p);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** A product as the app reads it; where Gson reads it (into ShopInfo) its image list, a list of {url}, is left out. */
    private static JsonObject product(JsonObject p, boolean images) {
        JsonObject o = p.deepCopy();
        o.remove("uid");
        if (!images) {
            o.remove("image_list");
        }
        return o;
    }

    private static JsonArray products(List<JsonObject> list, boolean images) {
        JsonArray a = new JsonArray();
        for (JsonObject p : list) {
            a.add(product(p, images));
        }
        return a;
    }

    /** A shop as the app reads it (ShopInfo): with its owner, its rating and its newest products. */
    private JsonObject shop(JsonObject s) {
        JsonObject o = s.deepCopy();
        o.remove("emotion_info");
        StandInUser owner = server.user(Long.parseLong(str(s, "uid")));
        o.add("user_info", owner == null ? new JsonObject() : owner.userInfo());
        o.addProperty("score", score(str(s, "id"), null));
        List<JsonObject> list = itemsOf(s);
        o.add("item_list", products(list.subList(0, Math.min(3, list.size())), false));
        return o;
    }

    /** The share of good ratings in percent: buyers' of a shop's orders, or sellers' of a buyer's orders; 0 while none. */
    private int score(String storeId, String buyerUid) {
        int good = 0;
        int all = 0;
        for (JsonObject o : orders.values()) {
            String key = storeId != null ? "order" : "user_rate";
            if (storeId != null ? str(o, "store_id").equals(storeId) : str(o, "uid").equals(buyerUid)) {
                int rate = o.get(key).getAsInt();
                all += rate != 0 ? 1 : 0;
                good += rate > 0 ? 1 : 0;
            }
        }
        return all == 0 ? 0 : good * 100 / all;
    }

    private JsonArray favoriteList(StandInUser u) {
        JsonArray a = new JsonArray();
        for (String id : favorites.getOrDefault(u.uid, Collections.<String>emptySet())) {
            JsonObject s = shopById(id);
            JsonObject f = new JsonObject();
            JsonObject info = shop(s);
            f.add("user_info", info.remove("user_info"));
            f.add("store_info", info);
            a.add(f);
        }
        return a;
    }

    private JsonObject storeList(StandInCall call) {
        StandInUser u = call.me();
        JsonObject o = new JsonObject();
        o.addProperty("is_store", shops.containsKey(u.uid));
        o.addProperty("store_name", shops.containsKey(u.uid) ? str(shops.get(u.uid), "name") : "");
        JsonArray mall = new JsonArray();
        for (JsonObject g : goods) {
            if ("cloth".equals(str(g, "list")) && mall.size() < 6) {
                mall.add(goodsOut(g, u));
            }
        }
        o.add("mall_list", mall);
        o.add("friend_list", new JsonArray());
        o.addProperty("is_new_order", newOrder.contains(u.uid));
        o.addProperty("is_new_buy", newBuy.contains(u.uid));
        o.add("favorite_list", favoriteList(u));
        o.add("module_list", moduleList(call));
        return o;
    }

    /** The shop home's products (newest first, on sale) and shops, each paged by its own search id. */
    private JsonObject moduleList(StandInCall call) {
        List<JsonObject> onSale = new ArrayList<>();
        for (JsonObject p : items.values()) {
            if ("sold".equals(str(p, "status"))) {
                onSale.add(0, product(p, true));
            }
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject s : shops.values()) {
            all.add(0, shop(s));
        }
        JsonObject o = new JsonObject();
        o.add("item_list", page(onSale, call.num("search_item_id", 0), call.num("limit", 10)));
        o.add("store_list", page(all, call.num("search_store_id", 0), call.num("limit", 10)));
        return o;
    }

    private JsonObject storeInfo(StandInUser u) {
        JsonObject s = shops.get(u.uid);
        JsonObject o = new JsonObject();
        JsonArray sold = new JsonArray();
        JsonArray bought = new JsonArray();
        for (JsonObject order : orders.values()) {
            if (open(order) && s != null && str(order, "store_id").equals(str(s, "id"))) {
                sold.add(order.deepCopy());
            }
            if (open(order) && str(order, "uid").equals(String.valueOf(u.uid))) {
                bought.add(order.deepCopy());
            }
        }
        o.add("order_list", sold);
        o.add("buy_list", bought);
        o.add("favorite_list", favoriteList(u));
        JsonArray itemList = new JsonArray();
        if (s != null) {
            itemList.add(page(list(products(itemsOf(s), true)), 0, 9999));
        }
        o.add("item_list", itemList);
        JsonObject rate = new JsonObject();
        rate.addProperty("id", String.valueOf(u.uid));
        rate.addProperty("uid", String.valueOf(u.uid));
        rate.addProperty("name", u.nickname());
        rate.addProperty("score", score(null, String.valueOf(u.uid)));
        o.add("user_rate_info", rate);
        JsonObject info = s != null ? shop(s) : new JsonObject();
        defaults(info, "id", "0");
        defaults(info, "name", "");
        defaults(info, "desc", "");
        defaults(info, "icon", "");
        o.add("store_info", info);
        o.addProperty("is_store", s != null);
        o.addProperty("is_order_red_dot", newOrder.contains(u.uid));
        o.addProperty("is_buy_red_dot", newBuy.contains(u.uid));
        JsonObject condition = new JsonObject();
        condition.addProperty("is_qualified", true);
        condition.addProperty("gold", String.valueOf(price("create_gold")));
        condition.addProperty("con1", str(store, "con1"));
        condition.addProperty("con2", str(store, "con2"));
        o.add("condition", condition);
        return o;
    }

    private static boolean open(JsonObject order) {
        String status = str(order, "status");
        return !"finished".equals(status) && !"canceled".equals(status);
    }

    private long price(String key) {
        return store.has(key) ? store.get(key).getAsLong() : 0;
    }

    /** A picture the app sent: a URL it chose, or a Base64 JPEG that the server keeps and serves. */
    private String image(String value) {
        if (value.isEmpty() || value.startsWith("http")) {
            return value;
        }
        try {
            return server.keepFile(Base64.getMimeDecoder().decode(value), "image/jpeg");
        } catch (IllegalArgumentException e) {
            throw new StandInError("The picture could not be read");
        }
    }

    private JsonObject addStore(StandInCall call) {
        StandInUser u = call.me();
        if (shops.containsKey(u.uid)) {
            throw new StandInError("You already have a shop");
        }
        String name = call.str("name").trim();
        if (name.isEmpty()) {
            throw new StandInError("Please name your shop");
        }
        long gold = price("create_gold");
        server.spend(u, "gold", gold);
        newShop(u.uid, name, call.str("content").trim(), image(call.str("image")));
        return one("gold", new JsonPrimitive(gold));
    }

    private JsonObject simpleStore(StandInUser u) {
        JsonObject s = myShop(u);
        JsonObject o = new JsonObject();
        o.add("name", s.get("name"));
        o.add("desc", s.get("desc"));
        o.add("icon", s.get("icon"));
        o.addProperty("gold", price("rename_gold"));
        return o;
    }

    private JsonObject editStore(StandInCall call) {
        StandInUser u = call.me();
        JsonObject s = myShop(u);
        String name = call.str("name").trim();
        if (name.isEmpty()) {
            throw new StandInError("Please name your shop");
        }
        long gold = name.equals(str(s, "name")) ? 0 : price("rename_gold");
        server.spend(u, "gold", gold);
        s.addProperty("name", name);
        s.addProperty("desc", call.str("content").trim());
        if (call.has("image")) {
            s.addProperty("icon", image(call.str("image")));
        }
        return one("gold", new JsonPrimitive(gold));
    }

    private static long checkNum(StandInCall call) {
        long num = call.num("num", 0);
        if (num < 1 || num > 9999) {
            throw new StandInError("The number must be 1 to 9999");
        }
        return num;
    }

    private static long checkPrice(StandInCall call) {
        long price = call.num("price", 0);
        if (price < 1 || price > 500000) {
            throw new StandInError("The price must be 1 to 500000");
        }
        return price;
    }

    private JsonObject addItem(StandInCall call) {
        JsonObject s = myShop(call.me());
        String name = call.str("name").trim();
        if (name.isEmpty()) {
            throw new StandInError("Please name the commodity");
        }
        long num = checkNum(call);
        long price = checkPrice(call);
        JsonArray images = new JsonArray();
        for (int i = 1; i <= 6; i++) {
            if (!call.str("image" + i).isEmpty()) {
                images.add(image(call.str("image" + i)));
            }
        }
        if (images.size() == 0) {
            throw new StandInError("Please add a photo");
        }
        JsonObject p = newItem(s, name, num, price, images);
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.add("first_image_url", p.get("first_image_url"));
        return o;
    }

    private JsonArray myItems(StandInCall call) {
        List<JsonElement> list = list(products(itemsOf(myShop(call.me())), true));
        JsonArray a = new JsonArray();
        a.add(page(list, call.num("search_id", 0), call.num("limit", 12)));
        return a;
    }

    private JsonObject itemInfo(StandInCall call) {
        JsonObject p = item(call.str("channel_id"));
        long month = 0;
        for (JsonObject o : orders.values()) {
            if (str(o, "item_id").equals(str(p, "id")) && !"canceled".equals(str(o, "status"))
                    && System.currentTimeMillis() - o.get("created").getAsLong() < MONTH) {
                month += o.get("num").getAsLong();
            }
        }
        JsonObject o = new JsonObject();
        o.add("item_Info", product(p, true));
        o.addProperty("month_num", month);
        o.addProperty("is_my_item", str(p, "uid").equals(String.valueOf(call.me().uid)) ? 1 : 0);
        return o;
    }

    private JsonObject editItem(StandInCall call) {
        JsonObject p = myItem(call);
        long num = checkNum(call);
        long price = checkPrice(call);
        p.addProperty("num", String.valueOf(num));
        p.addProperty("price", String.valueOf(price));
        p.addProperty("status", num > p.get("sold_num").getAsLong() ? "sold" : "sold_out");
        p.addProperty("update_datetime", HttpStandInServer.datetime(System.currentTimeMillis()));
        return new JsonObject();
    }

    private JsonObject deleteItem(StandInCall call) {
        items.remove(str(myItem(call), "id"));
        return new JsonObject();
    }

    private JsonObject soldStore(StandInCall call) {
        StandInUser u = call.me();
        JsonObject s = shopById(call.str("channel_id"));
        JsonObject info = shop(s);
        JsonObject o = new JsonObject();
        o.add("user_info", info.remove("user_info"));
        o.add("store_info", info);
        JsonObject friend = new JsonObject();
        friend.addProperty("is_friend", 0);
        o.add("friend_info", friend);
        List<JsonObject> own = itemsOf(s);
        o.add("item_list", products(own.subList(0, Math.min(6, own.size())), true));
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject p : items.values()) {
            if (!str(p, "store_id").equals(str(s, "id")) && "sold".equals(str(p, "status")) && others.size() < 3) {
                others.add(p);
            }
        }
        o.add("recommend_list", products(others, true));
        o.addProperty("is_favorite", favorites.getOrDefault(u.uid, Collections.<String>emptySet()).contains(str(s, "id")));
        o.addProperty("is_item_red_dot", own.size() > 6);
        if (s.has("emotion_info")) {
            o.add("emotion_info", s.get("emotion_info"));
        }
        return o;
    }

    private JsonObject saveFavorite(StandInCall call) {
        StandInUser u = call.me();
        String id = str(shopById(call.str("channel_id")), "id");
        Set<String> set = favorites.computeIfAbsent(u.uid, k -> new LinkedHashSet<>());
        if (call.num("is_favorite", 0) == 1) {
            set.add(id);
        } else {
            set.remove(id);
        }
        return new JsonObject();
    }

    private JsonObject storeItems(StandInCall call) {
        List<JsonElement> list = list(products(itemsOf(shopById(call.str("channel_id"))), true));
        JsonObject o = new JsonObject();
        o.add("num", one("num", new JsonPrimitive(list.size())));
        o.add("item_list", page(list, call.num("search_id", 0), call.num("limit", 12)));
        return o;
    }

    private JsonObject buyItem(StandInCall call) {
        StandInUser u = call.me();
        JsonObject p = item(call.str("channel_id"));
        long sellerUid = Long.parseLong(str(p, "uid"));
        if (sellerUid == u.uid) {
            throw new StandInError("You can't buy your own commodity");
        }
        long num = Math.max(1, call.num("num", 1));
        long left = p.get("num").getAsLong() - p.get("sold_num").getAsLong();
        if (left < num) {
            throw new StandInError("This commodity is sold out");
        }
        long price = p.get("price").getAsLong();
        if (call.num("price", price) != price) {
            throw new StandInError("The price has changed, please look again");
        }
        long total = price * num;
        server.spend(u, "gold", total);
        StandInUser seller = server.user(sellerUid);
        seller.gold += total;
        JsonObject s = shops.get(sellerUid);
        s.addProperty("sale_gold", s.get("sale_gold").getAsLong() + total);
        s.addProperty("sale_num", s.get("sale_num").getAsLong() + num);
        p.addProperty("sold_num", String.valueOf(p.get("sold_num").getAsLong() + num));
        p.addProperty("status", left == num ? "sold_out" : "sold");

        JsonObject order = new JsonObject();
        long now = System.currentTimeMillis();
        order.addProperty("id", String.valueOf(nextId++));
        order.addProperty("uid", String.valueOf(u.uid));
        order.addProperty("store_id", str(s, "id"));
        order.addProperty("item_id", str(p, "id"));
        order.addProperty("price", price);
        order.addProperty("num", num);
        order.addProperty("status", "paid");
        order.add("item_info", product(p, true));
        order.addProperty("create_datetime", HttpStandInServer.datetime(now));
        order.addProperty("status_datetime", HttpStandInServer.datetime(now));
        order.addProperty("created", now);
        order.addProperty("order", 0);
        order.addProperty("user_rate", 0);
        orders.put(str(order, "id"), order);
        newOrder.add(sellerUid);
        newBuy.add(u.uid);
        return one("gold", new JsonPrimitive(total));
    }

    /** The seller's orders of one tab: paid (to send), sent, finish (the rest). */
    private JsonObject sellerOrders(StandInCall call) {
        StandInUser u = call.me();
        JsonObject s = myShop(u);
        newOrder.remove(u.uid);
        String table = call.str("table");
        List<JsonElement> list = new ArrayList<>();
        int paid = 0;
        int finish = 0;
        for (JsonObject o : orders.values()) {
            if (!str(o, "store_id").equals(str(s, "id"))) {
                continue;
            }
            String status = str(o, "status");
            String tab = "paid".equals(status) || "sent".equals(status) ? status : "finish";
            paid += "paid".equals(status) ? 1 : 0;
            finish += "received".equals(status) || "buy_commented".equals(status) ? 1 : 0;
            if (tab.equals(table.isEmpty() ? "paid" : table)) {
                list.add(0, o.deepCopy());
            }
        }
        JsonObject o = page(list, call.num("search_id", 0), call.num("limit", 12));
        o.addProperty("not_sent_num", paid);
        o.addProperty("sent_num", 0);
        o.addProperty("finish_num", finish);
        return o;
    }

    private JsonObject buyerOrders(StandInCall call) {
        StandInUser u = call.me();
        newBuy.remove(u.uid);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (str(o, "uid").equals(String.valueOf(u.uid))) {
                list.add(0, o.deepCopy());
            }
        }
        long limit = Math.max(1, call.num("limit", 12));
        long page = Math.max(1, call.num("page", 1));
        JsonArray result = new JsonArray();
        for (int i = (int) ((page - 1) * limit); i < Math.min(list.size(), page * limit); i++) {
            result.add(list.get(i));
        }
        JsonObject pages = new JsonObject();
        pages.addProperty("page", page);
        pages.addProperty("pageCount", Math.max(1, (list.size() + limit - 1) / limit));
        pages.addProperty("itemCount", list.size());
        JsonObject o = new JsonObject();
        o.add("result", result);
        o.add("pages", pages);
        return o;
    }

    /** The order, with whether the caller bought it; refused to anyone but its buyer and seller. */
    private JsonObject order(StandInCall call, StandInUser u) {
        JsonObject o = orders.get(call.str("channel_id"));
        if (o == null) {
            throw new StandInError("This order does not exist");
        }
        boolean buyer = str(o, "uid").equals(String.valueOf(u.uid));
        JsonObject s = shops.get(u.uid);
        if (!buyer && (s == null || !str(s, "id").equals(str(o, "store_id")))) {
            throw new StandInError("This order is not yours");
        }
        return o;
    }

    private JsonObject orderInfo(StandInCall call) {
        StandInUser u = call.me();
        JsonObject o = order(call, u);
        boolean buyer = str(o, "uid").equals(String.valueOf(u.uid));
        JsonObject s = shopById(str(o, "store_id"));
        StandInUser other = server.user(Long.parseLong(buyer ? str(s, "uid") : str(o, "uid")));
        JsonObject a = new JsonObject();
        a.add("order_info", o.deepCopy());
        a.add("user_info", other.userInfo());
        a.addProperty("is_buy_user", buyer);
        JsonObject rate = new JsonObject();
        rate.addProperty("id", buyer ? str(s, "id") : String.valueOf(other.uid));
        rate.addProperty("uid", String.valueOf(other.uid));
        rate.addProperty("name", buyer ? str(s, "name") : other.nickname());
        rate.addProperty("score", buyer ? score(str(s, "id"), null) : score(null, String.valueOf(other.uid)));
        a.add("user_rate_info", rate);
        JsonObject comment = new JsonObject();
        comment.add("user_rate", o.get("user_rate"));
        comment.add("order", o.get("order"));
        a.add("order_comment", comment);
        return a;
    }

    private static void status(JsonObject order, String status) {
        order.addProperty("status", status);
        order.addProperty("status_datetime", HttpStandInServer.datetime(System.currentTimeMillis()));
    }

    /** Moves the order from one status to the next, only on its side (buyer or seller); a cancel gives the gold and stock back. */
    private JsonObject orderAction(StandInCall call, boolean byBuyer, String from, String to) {
        StandInUser u = call.me();
        JsonObject o = order(call, u);
        if (str(o, "uid").equals(String.valueOf(u.uid)) != byBuyer) {
            throw new StandInError(byBuyer ? "Only the buyer can do this" : "Only the seller can do this");
        }
        if (!from.equals(str(o, "status"))) {
            throw new StandInError("This order can't be changed now");
        }
        if ("reported".equals(to)) {
            String type = call.str("type");
            if (!"false_delivery".equals(type) && !"false_item".equals(type)) {
                throw new StandInError("Please choose a reason");
            }
            o.addProperty("report_type", type);
        }
        if ("canceled".equals(to)) {
            long total = o.get("price").getAsLong() * o.get("num").getAsLong();
            JsonObject s = shopById(str(o, "store_id"));
            server.user(Long.parseLong(str(s, "uid"))).gold -= total;
            server.user(Long.parseLong(str(o, "uid"))).gold += total;
            s.addProperty("sale_gold", s.get("sale_gold").getAsLong() - total);
            s.addProperty("sale_num", s.get("sale_num").getAsLong() - o.get("num").getAsLong());
            JsonObject p = items.get(str(o, "item_id"));
            if (p != null) {
                p.addProperty("sold_num", String.valueOf(p.get("sold_num").getAsLong() - o.get("num").getAsLong()));
                p.addProperty("status", "sold");
            }
        }
        status(o, to);
        (byBuyer ? newOrder : newBuy).add(Long.parseLong(byBuyer ? str(shopById(str(o, "store_id")), "uid") : str(o, "uid")));
        return new JsonObject();
    }

    /** A rating of +1 or -1: the buyer's of the order, the seller's of the buyer; once each, after receipt. */
    private JsonObject comment(StandInCall call, boolean byBuyer) {
        StandInUser u = call.me();
        JsonObject o = order(call, u);
        if (str(o, "uid").equals(String.valueOf(u.uid)) != byBuyer) {
            throw new StandInError(byBuyer ? "Only the buyer can do this" : "Only the seller can do this");
        }
        String status = str(o, "status");
        String other = byBuyer ? "sell_commented" : "buy_commented";
        if (!"received".equals(status) && !other.equals(status)) {
            throw new StandInError("This order can't be rated now");
        }
        long agree = call.num("is_agree", 0);
        if (agree != 1 && agree != -1) {
            throw new StandInError("Please choose a rating");
        }
        o.addProperty(byBuyer ? "order" : "user_rate", agree);
        status(o, "received".equals(status) ? (byBuyer ? "buy_commented" : "sell_commented") : "finished");
        return new JsonObject();
    }

    private JsonObject searchItems(StandInCall call) {
        String name = call.str("name").toLowerCase(Locale.ROOT);
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject p : items.values()) {
            if (str(p, "name").toLowerCase(Locale.ROOT).contains(name)) {
                list.add(0, product(p, true));
            }
        }
        return page(list, call.num("search_id", 0), call.num("limit", 12));
    }

    private JsonObject searchShops(StandInCall call) {
        String name = call.str("name").toLowerCase(Locale.ROOT);
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject s : shops.values()) {
            if (str(s, "name").toLowerCase(Locale.ROOT).contains(name)) {
                list.add(0, shop(s));
            }
        }
        return page(list, call.num("search_id", 0), call.num("limit", 12));
    }

    private JsonObject reportItem(StandInCall call) {
        call.me();
        JsonObject p = item(call.str("type_id"));
        JsonArray reports = p.has("reports") ? p.getAsJsonArray("reports") : new JsonArray();
        reports.add(call.str("problem_type"));
        p.add("reports", reports);
        return new JsonObject();
    }

    // ---- mall -----------------------------------------------------------------------------------

    private JsonObject mallIndex(StandInCall call) {
        call.me();
        return mallIndex.deepCopy();
    }

    /** Whether the user's wardrobe holds the goods: its cloth, or all of its suit's clothes. */
    private boolean owned(StandInUser u, JsonObject g) {
        Wardrobe w = wardrobe(u);
        return g.has("suit_id") ? holdsAllClothes(w, str(g, "suit_id")) : w.clothes.containsKey(str(g, "cloth_id"));
    }

    /** Whether the wardrobe holds every cloth of the catalogue's suit. */
    private boolean holdsAllClothes(Wardrobe w, String suitId) {
        for (JsonElement c : suits.get(suitId).getAsJsonArray("cloth_list")) {
            if (!w.clothes.containsKey(str(c.getAsJsonObject(), "id"))) {
                return false;
            }
        }
        return true;
    }

    /** Goods as the app reads them (GoodsModel), bought or not (held in the wardrobe) by this user; a suit's goods list its clothes. */
    private JsonObject goodsOut(JsonObject g, StandInUser u) {
        JsonObject o = g.deepCopy();
        for (String key : new String[]{"list", "goods_type", "cloth_id", "suit_id"}) {
            o.remove(key);
        }
        for (String key : new String[]{"detail_image", "preview_image", "discount_message", "count_down_datetime",
                "count_down_message", "count_down_color", "title_image", "detail_title_image"}) {
            defaults(o, key, "");
        }
        // No origin price (0) when the goods are not on sale: the row strikes through any other.
        if (!o.has("origin_price")) {
            o.addProperty("origin_price", 0);
        }
        if (!o.has("is_new")) {
            o.addProperty("is_new", false);
        }
        JsonArray clothList = new JsonArray();
        if (g.has("suit_id")) {
            for (JsonElement c : suits.get(str(g, "suit_id")).getAsJsonArray("cloth_list")) {
                JsonObject sc = new JsonObject();
                sc.add("name", c.getAsJsonObject().get("name"));
                sc.add("icon", c.getAsJsonObject().get("icon"));
                clothList.add(sc);
            }
        }
        o.add("cloth_list", clothList);
        o.addProperty("is_bought", owned(u, g));
        return o;
    }

    private JsonObject goodsList(StandInCall call) {
        StandInUser u = call.me();
        String type = call.str("type");
        String goodsType = call.str("goods_type");
        JsonElement top = call.has("top_type_ids") ? call.fields.get("top_type_ids") : call.fields.get("top_gift_bag_ids");
        Set<String> topIds = new LinkedHashSet<>();
        if (top != null && top.isJsonArray()) {
            for (JsonElement e : top.getAsJsonArray()) {
                topIds.add(e.getAsString());
            }
        }
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject g : goods) {
            if (str(g, "list").equals(type) && (goodsType.isEmpty() || str(g, "goods_type").equals(goodsType))) {
                if (topIds.contains(str(g, "id"))) {
                    list.add(0, goodsOut(g, u));
                } else {
                    list.add(goodsOut(g, u));
                }
            }
        }
        JsonObject o = page(list, call.num("search_id", 0), 10);
        o.add("goods_list", o.remove("result"));
        o.addProperty("type", type);
        return o;
    }

    private JsonObject buyGoods(StandInCall call) {
        StandInUser u = call.me();
        JsonObject g = null;
        for (JsonObject e : goods) {
            if (str(e, "id").equals(call.str("id"))) {
                g = e;
            }
        }
        if (g == null) {
            throw new StandInError("These goods are no longer sold");
        }
        if (owned(u, g)) {
            throw new StandInError("You have already bought this");
        }
        long price = g.get("price").getAsLong();
        if (call.num("price", price) != price || !call.str("price_type").equals(str(g, "price_type"))) {
            throw new StandInError("The price has changed, please look again");
        }
        server.spend(u, str(g, "price_type"), price);
        JsonArray awards = new JsonArray();
        if (g.has("suit_id")) {
            awards.add(giveWearable(u, "suit", str(g, "suit_id")));
        }
        if (g.has("cloth_id")) {
            awards.add(giveWearable(u, "cloth", str(g, "cloth_id")));
        }
        JsonObject o = new JsonObject();
        o.add("id", g.get("id"));
        o.add("type", g.get("type"));
        o.add("price_type", g.get("price_type"));
        o.addProperty("price", price);
        o.add("goods_list", awards);
        return o;
    }

    // ---- wardrobe -------------------------------------------------------------------------------

    private Wardrobe wardrobe(StandInUser u) {
        return wardrobes.computeIfAbsent(u.uid, k -> new Wardrobe());
    }

    /** Records the cloth or suit as owned (once), as an "in" change of the user's list. */
    private void own(StandInUser u, Wardrobe w, String type, String id) {
        Map<String, Long> owned = "suit".equals(type) ? w.suits : w.clothes;
        if (owned.containsKey(id)) {
            return;
        }
        owned.put(id, nextId++);
        JsonObject change = new JsonObject();
        change.addProperty("version", ++w.version);
        change.addProperty("type", type);
        change.addProperty("item_id", id);
        change.addProperty("action", "in");
        change.addProperty("uid", String.valueOf(u.uid));
        w.changes.add(change);
    }

    /** A cloth of the catalogue in the shape of the app's ClothModel (slots default to its kind). */
    private static JsonObject cloth(JsonObject c) {
        String kind = str(c, "cloth_kind");
        JsonArray slots = new JsonArray();
        slots.add(kind);
        defaults(c, "slot_kind", kind);
        defaults(c, "kind_name", kind);
        defaults(c, "tags", "");
        defaults(c, "suit_id", "");
        defaults(c, "suit_name", "");
        defaults(c, "icon", "");
        defaults(c, "zip_url", "");
        if (!c.has("slots")) {
            c.add("slots", slots);
        }
        if (!c.has("in_use_slots")) {
            c.add("in_use_slots", slots.deepCopy());
        }
        c.add("exclude_slot_kind", new JsonArray());
        c.add("bind_cloth_ids", new JsonArray());
        c.addProperty("is_old_wardrobe", 0);
        return c;
    }

    /**
     * The goods' art where the seed has none, kept and served by the server as the mall's rows
     * load it: the preview a plain square in a colour of its own, the title its name on a plain strip.
     */
    private void goodsArt(JsonObject g) {
        BufferedImage square = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D paint = square.createGraphics();
        paint.setColor(new Color(0x404040 | (str(g, "id").hashCode() * 0x2F5D1 & 0xBFBFBF)));
        paint.fillRect(0, 0, 64, 64);
        paint.dispose();
        g.addProperty("preview_image", server.keepFile(png(square), "image/png"));
        BufferedImage title = new BufferedImage(200, 32, BufferedImage.TYPE_INT_ARGB);
        paint = title.createGraphics();
        paint.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        paint.setColor(new Color(0x393B5F));
        paint.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
        paint.drawString(str(g, "name"), (200 - paint.getFontMetrics().stringWidth(str(g, "name"))) / 2, 24);
        paint.dispose();
        g.addProperty("title_image", server.keepFile(png(title), "image/png"));
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * The cloth's art as the app downloads it (zip_url, a zip of one picture per slot named in
     * zip_info): a plain square in a colour of its own, kept and served by the server.
     */
    private void placeholderArt(JsonObject c) {
        BufferedImage square = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 | (str(c, "id").hashCode() & 0xBFBFBF);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                square.setRGB(x, y, colour);
            }
        }
        JsonArray info = new JsonArray();
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(square, "png", png);
            for (JsonElement slot : c.getAsJsonArray("in_use_slots")) {
                zip.putNextEntry(new ZipEntry(slot.getAsString() + ".png"));
                zip.write(png.toByteArray());
                zip.closeEntry();
                JsonObject item = new JsonObject();
                item.add("atta", slot);
                item.addProperty("image", slot.getAsString() + ".png");
                info.add(item);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        c.addProperty("zip_url", server.keepFile(zipBytes.toByteArray(), "application/zip"));
        c.add("zip_info", info);
    }

    /** The clothes of these ids that the user owns, as ClothModels: the outfit of a dress contest entry. */
    JsonArray outfit(StandInUser u, JsonElement clothIds) {
        List<String> owned = new ArrayList<>();
        for (String id : ids(clothIds)) {
            if (wardrobe(u).clothes.containsKey(id)) {
                owned.add(id);
            }
        }
        return clothList(owned);
    }

    private JsonArray clothList(List<String> ids) {
        JsonArray a = new JsonArray();
        if (ids != null) {
            for (String id : ids) {
                if (clothes.containsKey(id)) {
                    a.add(clothes.get(id));
                }
            }
        }
        return a;
    }

    /** The user's clothes ({cloth, id}) or suits ({suit, id}) page by page, with where the change list stands. */
    private JsonObject allWearables(StandInCall call, boolean isSuit) {
        StandInUser u = call.me();
        Wardrobe w = wardrobe(u);
        List<JsonElement> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : (isSuit ? w.suits : w.clothes).entrySet()) {
            JsonObject row = new JsonObject();
            row.add(isSuit ? "suit" : "cloth", (isSuit ? suits : clothes).get(e.getKey()));
            row.addProperty("id", e.getValue());
            list.add(row);
        }
        JsonObject o = page(list, call.num("search_id", 0), 50);
        o.addProperty("u_search_id", String.valueOf(w.version));
        o.addProperty("s_search_id", String.valueOf(w.version));
        return o;
    }

    /** What came to the user after the versions the app has seen (u_search_id for clothes, s_search_id for suits). */
    private JsonObject changeList(StandInCall call) {
        StandInUser u = call.me();
        Wardrobe w = wardrobe(u);
        long seenClothes = call.num("u_search_id", 0);
        long seenSuits = call.num("s_search_id", 0);
        JsonArray updated = new JsonArray();
        JsonArray clothModels = new JsonArray();
        JsonArray suitModels = new JsonArray();
        JsonObject clothIds = new JsonObject();
        JsonObject suitIds = new JsonObject();
        for (JsonObject c : w.changes) {
            boolean suit = "suit".equals(str(c, "type"));
            if (c.get("version").getAsLong() > (suit ? seenSuits : seenClothes)) {
                JsonObject item = c.deepCopy();
                item.remove("version");
                updated.add(item);
                String id = str(c, "item_id");
                (suit ? suitModels : clothModels).add((suit ? suits : clothes).get(id));
                (suit ? suitIds : clothIds).addProperty(id, (suit ? w.suits : w.clothes).get(id));
            }
        }
        JsonObject pages = new JsonObject();
        pages.addProperty("u_search_id", String.valueOf(w.version));
        pages.addProperty("s_search_id", String.valueOf(w.version));
        pages.addProperty("cloth_update_flag", 1);
        pages.addProperty("suit_update_flag", 1);
        pages.addProperty("update_count", updated.size());
        JsonObject o = new JsonObject();
        o.addProperty("change_type", 0);
        o.add("update_pages", pages);
        o.add("updated_items", updated);
        o.add("removed_items", new JsonArray());
        o.add("clothes", clothModels);
        o.add("suits", suitModels);
        o.add("cloth_ids", clothIds);
        o.add("suit_ids", suitIds);
        return o;
    }

    private JsonObject customSuits(StandInUser u) {
        Wardrobe w = wardrobe(u);
        JsonArray list = new JsonArray();
        long count = price("custom_suits");
        for (int n = 1; n <= count; n++) {
            JsonObject s = new JsonObject();
            s.addProperty("number", n);
            s.addProperty("alias", "Suit " + n);
            s.addProperty("disabled", false);
            s.addProperty("kind", "normal");
            s.add("clothes", clothList(w.customSuits.get(n)));
            list.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("custom_suits", list);
        o.add("tags", new JsonArray());
        o.add("tag_map", new JsonObject());
        o.addProperty("cloth_count", w.clothes.size());
        o.addProperty("default_kind", "");
        o.add("bind_clothes", new JsonArray());
        return o;
    }

    private JsonObject wardrobeDetail(StandInCall call) {
        call.me();
        boolean isSuit = call.num("is_suit", 0) == 1;
        JsonArray list = new JsonArray();
        for (String id : ids(call.fields.get("ids"))) {
            JsonObject model = (isSuit ? suits : clothes).get(id);
            if (model != null) {
                list.add(model);
            }
        }
        JsonObject o = new JsonObject();
        o.add("cloth_list", isSuit ? new JsonArray() : list);
        o.add("suit_list", isSuit ? list : new JsonArray());
        return o;
    }

    private JsonObject xdpWardrobe(StandInCall call) {
        Wardrobe w = wardrobe(call.me());
        List<JsonElement> list = new ArrayList<>();
        for (String id : w.clothes.keySet()) {
            list.add(clothes.get(id));
        }
        JsonObject o = page(list, call.num("search_id", 0), call.num("limit", 10));
        o.add("cloth_list", o.remove("result"));
        return o;
    }

    /** Keeps the clothes the user dressed in as the custom suit numbered; only clothes the user owns. */
    private JsonObject saveWardrobe(StandInCall call) {
        StandInUser u = call.me();
        Wardrobe w = wardrobe(u);
        List<String> ids = ids(call.fields.get("cloth_ids"));
        for (String id : ids) {
            if (!w.clothes.containsKey(id)) {
                throw new StandInError("You don't own this cloth");
            }
        }
        int number = (int) call.num("number", w.number);
        w.customSuits.put(number, ids);
        w.number = number;
        JsonObject o = new JsonObject();
        o.addProperty("number", number);
        o.add("cloth_list", clothList(ids));
        return o;
    }

    /** Ids sent as a JSON array, or as a list's text ("[a, b]"). */
    private static List<String> ids(JsonElement e) {
        List<String> ids = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return ids;
        }
        if (e.isJsonArray()) {
            for (JsonElement id : e.getAsJsonArray()) {
                ids.add(id.getAsString());
            }
            return ids;
        }
        for (String id : e.getAsString().replace("[", "").replace("]", "").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    // ---- decorations ----------------------------------------------------------------------------

    private JsonObject decorationOut(JsonObject d, StandInUser u) {
        JsonObject o = d.deepCopy();
        String id = str(d, "id");
        boolean free = "0".equals(str(d, "price"));
        o.addProperty("is_bought", free || boughtDecorations.getOrDefault(u.uid, Collections.<String>emptySet()).contains(id) ? 1 : 0);
        o.addProperty("is_use", id.equals(usedDecorations.getOrDefault(u.uid, Collections.<String, String>emptyMap()).get(str(d, "type"))));
        defaults(o, "origin_price", str(d, "price"));
        defaults(o, "status", "");
        if (!o.has("extra")) {
            JsonObject extra = new JsonObject();
            extra.add("url", d.get("image"));
            extra.addProperty("text_color", "#393B5F");
            o.add("extra", extra);
        }
        return o;
    }

    private JsonObject decorationList(StandInCall call) {
        StandInUser u = call.me();
        String type = call.str("type");
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject d : decorations) {
            if (str(d, "type").equals(type)) {
                list.add(decorationOut(d, u));
            }
        }
        JsonObject o = page(list, call.num("search_id", 0), call.num("limit", 10));
        String used = usedDecorations.getOrDefault(u.uid, Collections.<String, String>emptyMap()).get(type);
        o.add("mine_item", one("decoration_id", new JsonPrimitive(used == null ? "0" : used)));
        return o;
    }

    /** Puts on a decoration (id 0 takes the type's off); one not bought yet is bought first, VIP ones only for VIPs. */
    private JsonObject setDecoration(StandInCall call) {
        StandInUser u = call.me();
        String type = call.str("type");
        String id = call.str("id");
        Map<String, String> used = usedDecorations.computeIfAbsent(u.uid, k -> new HashMap<>());
        JsonObject cost = new JsonObject();
        cost.addProperty("price", "0");
        cost.addProperty("price_type", "gold");
        if ("0".equals(id) || id.isEmpty()) {
            used.remove(type);
        } else {
            JsonObject d = null;
            for (JsonObject e : decorations) {
                if (str(e, "id").equals(id) && str(e, "type").equals(type)) {
                    d = e;
                }
            }
            if (d == null) {
                throw new StandInError("This decoration does not exist");
            }
            if (d.has("is_vip") && d.get("is_vip").getAsInt() == 1 && !isVip(u)) {
                throw new StandInError("This decoration is for VIP members only");
            }
            Set<String> bought = boughtDecorations.computeIfAbsent(u.uid, k -> new LinkedHashSet<>());
            if (!bought.contains(id) && !"0".equals(str(d, "price"))) {
                server.spend(u, str(d, "price_type"), Long.parseLong(str(d, "price")));
                cost.add("price", d.get("price"));
                cost.add("price_type", d.get("price_type"));
            }
            bought.add(id);
            used.put(type, id);
        }
        JsonObject o = new JsonObject();
        o.add("cost_price_info", cost);
        o.addProperty("gold", u.gold);
        o.add("award_list", new JsonArray());
        return o;
    }

    private static boolean isVip(StandInUser u) {
        JsonElement vip = u.info.get("is_vip");
        return vip != null && vip.isJsonPrimitive() && ("true".equals(vip.getAsString()) || "1".equals(vip.getAsString()));
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** One page of a list: search_id is where it starts, the next page's search_id where it ends. */
    private static JsonObject page(List<? extends JsonElement> all, long searchId, long limit) {
        int from = (int) Math.max(0, Math.min(searchId, all.size()));
        int to = (int) Math.min(all.size(), from + Math.max(1, limit));
        JsonArray result = new JsonArray();
        for (JsonElement e : all.subList(from, to)) {
            result.add(e);
        }
        JsonObject pages = new JsonObject();
        pages.addProperty("search_id", to);
        pages.addProperty("is_finish", to >= all.size() ? 1 : 0);
        JsonObject o = new JsonObject();
        o.add("result", result);
        o.add("pages", pages);
        return o;
    }

    private static JsonObject award(String id, String type, String image, String name, int level, String detail) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("type", type);
        a.addProperty("num", 1);
        a.addProperty("image", image);
        a.addProperty("name", name);
        a.addProperty("level", level);
        a.addProperty("box_level", level);
        a.addProperty("is_hide", false);
        a.addProperty("need_replace", false);
        a.addProperty("not_handle", false);
        a.addProperty("detail", detail);
        return a;
    }

    private static JsonObject one(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static List<JsonElement> list(JsonArray a) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : a) {
            list.add(e);
        }
        return list;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void defaults(JsonObject o, String key, String value) {
        if (!o.has(key)) {
            o.addProperty(key, value);
        }
    }
}
