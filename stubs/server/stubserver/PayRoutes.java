// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// the wallet (recharge packages, pay orders, transaction records, bought comics), the NFT shop
// (list, banner, detail, orders, cancel, collection) and share counts.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Req.obj;
import static stubserver.Req.s;

/**
 * Payments: api/paygate/app creates an unpaid order and answers what the pay SDK needs; no payment
 * provider can reach this server, so an order stays unpaid until settle() (the provider's notice,
 * called by a test through ApiServer.settlePayment) marks it paid. Only then do coins go up or an
 * NFT become the buyer's.
 */
class PayRoutes {
    static final String BANK_WEIXIN = "MOBILE_WEIXIN";
    static final String BANK_ZFB = "MOBILE_ZFB";

    static void register(Map<String, Req.Handler> routes) {
        routes.put("api/coincategory/lists", r -> {
            List<Object> list = new ArrayList<>();
            for (PayState.CoinPackage p : r.store.pay.coinPackages) {
                list.add(obj("id", p.id, "coin", s(p.coin), "price", p.price));
            }
            return Req.Reply.ok(obj("list", list));
        });
        routes.put("api/paygate/app", PayRoutes::payInfo);
        routes.put("api/usertrading/lists", PayRoutes::deals);
        routes.put("api/userbuy/lists", PayRoutes::boughtComics);

        routes.put("api/nft/list", r -> {
            PayState pay = r.store.pay;
            Req.Page<PayState.Nft> page = Req.page(pay.nfts, r.intP("page", 1), r.intP("pagesize", 20));
            List<Object> list = new ArrayList<>();
            for (PayState.Nft n : page.items) {
                list.add(nft(r, n));
            }
            return Req.Reply.ok(obj("total", page.total, "maxPage", page.maxPage, "list", list));
        });
        routes.put("api/nft/banner", r -> {
            List<Object> list = new ArrayList<>();
            for (PayState.Nft n : r.store.pay.nfts) {
                if (n.banner) {
                    list.add(obj("id", n.id, "img", r.img("banner/nft" + n.id)));
                }
            }
            return Req.Reply.ok(obj("banner", list));
        });
        routes.put("api/nft/info", r -> Req.Reply.ok(nft(r, nftOr404(r.store.pay, r.p("id")))));
        routes.put("api/paygate/buy", PayRoutes::buyNft);
        routes.put("api/nft/myorder", r -> {
            Store.User u = r.user();
            PayState pay = r.store.pay;
            Req.Page<PayState.NftOrder> page = Req.page(pay.nftOrdersOf(u.id), r.intP("page", 1), r.intP("pagesize", 20));
            List<Object> list = new ArrayList<>();
            for (PayState.NftOrder o : page.items) {
                PayState.Nft n = pay.nft(o.nftId);
                list.add(obj("order_id", o.id, "out_trade_no", o.tradeNo, "status", o.status,
                        "collection_title", n.title, "collection_app_cover", r.img("cover/nft" + n.id),
                        "collection_id", n.id, "collection_release", n.release, "price", o.price));
            }
            return Req.Reply.ok(obj("total", page.total, "maxPage", page.maxPage, "list", list));
        });
        routes.put("api/nft/orderinfo", r -> {
            PayState.NftOrder o = ownNftOrder(r, r.user());
            PayState.Nft n = r.store.pay.nft(o.nftId);
            long left = "WAITING".equals(o.status) ? Math.max(0, (o.payBy - System.currentTimeMillis()) / 1000) : 0;
            return Req.Reply.ok(obj("out_trade_no", o.tradeNo, "order_status", o.status, "pay_time_diff", String.valueOf(left),
                    "create_time", Store.time(o.createdAt), "order_count", "1", "collection_id", n.id,
                    "collection_title", n.title, "collection_release", n.release, "collection_price", o.price,
                    "collection_app_cover", r.img("cover/nft" + n.id)));
        });
        routes.put("api/nft/cancel", r -> {
            PayState.NftOrder o = ownNftOrder(r, r.user());
            if (!"WAITING".equals(o.status)) {
                throw new Req.ApiError(3008, "订单已无法取消");
            }
            o.status = "CLOSED";
            return Req.Reply.done("订单已取消");
        });
        routes.put("api/nft/mycollection", r -> {
            Store.User u = r.user();
            PayState pay = r.store.pay;
            Req.Page<PayState.Holding> page = Req.page(pay.holdingsOf(u.id), r.intP("page", 1), r.intP("pagesize", 20));
            List<Object> list = new ArrayList<>();
            for (PayState.Holding h : page.items) {
                PayState.Nft n = pay.nft(h.nftId);
                list.add(obj("id", h.id, "collection_id", n.id, "user_id", u.id, "status", "1", "price", h.price,
                        "out_trade_no", h.tradeNo, "is_own", "1", "from_user_id", "0", "serial_number", h.serial,
                        "time", Store.time(h.at), "antchain_hash", h.hash, "antchain_qrcode", "",
                        "create_time", String.valueOf(h.at / 1000), "collection_title", n.title,
                        "collection_app_cover", r.img("cover/nft" + n.id)));
            }
            return Req.Reply.ok(obj("total", page.total, "maxPage", page.maxPage, "list", list));
        });
        // id: the holding's id, or the NFT's (collection) id, which is what the collection list passes
        routes.put("api/nft/mycollectioninfo", r -> {
            Store.User u = r.user();
            PayState pay = r.store.pay;
            for (PayState.Holding h : pay.holdingsOf(u.id)) {
                if (h.id.equals(r.p("id")) || h.nftId.equals(r.p("id"))) {
                    PayState.Nft n = pay.nft(h.nftId);
                    return Req.Reply.ok(obj("id", h.id, "collection_id", n.id, "user_id", u.id, "type", n.type,
                            "title", n.title, "app_cover", r.img("cover/nft" + n.id), "resource", resource(r, n),
                            "serial_number", h.serial, "out_trade_no", h.tradeNo, "is_own", "1", "from_user_id", "0",
                            "release", n.release, "time", Store.time(h.at), "antchain_hash", h.hash,
                            "antchain_qrcode", "", "create_time", String.valueOf(h.at / 1000)));
                }
            }
            throw new Req.ApiError(4004, "藏品不存在");
        });

        // api/share/addshare (DetailRoutes) counts the shares read here
        routes.put("api/share/getsharecount", r -> {
            String key = shareKey(r);
            Store.Appreciation a = "2".equals(r.p("type")) ? r.store.appreciation(r.p("id")) : null;
            int count = a != null ? a.shareTotal : r.store.shares.getOrDefault(key, 0);
            return Req.Reply.ok(obj("share_count", s(count)));
        });
    }

    private static String shareKey(Req r) {
        if (r.p("id").isEmpty()) {
            throw new Req.ApiError(4004, "分享的内容不存在");
        }
        return r.p("type") + ":" + r.p("id");
    }

    // ---- payments ----

    /**
     * api/paygate/app [user_token, bank_code, id, sign, type, out_trade_no]: type 1 recharges the coin
     * package id, type 2 buys the campaign offer id, type 4 pays the NFT order out_trade_no (for NFT id).
     * sign is MD5("bank_code=B&user_token=T&id=I").
     */
    static Req.Reply payInfo(Req r) {
        Store.User u = r.user();
        PayState pay = r.store.pay;
        String bank = r.p("bank_code");
        String id = r.p("id");
        if (!md5("bank_code=" + bank + "&user_token=" + r.p("user_token") + "&id=" + id).equalsIgnoreCase(r.p("sign"))) {
            throw new Req.ApiError(4003, "签名错误");
        }
        if (!BANK_WEIXIN.equals(bank) && !BANK_ZFB.equals(bank)) {
            throw new Req.ApiError(4005, "不支持的支付方式");
        }
        PayState.PayOrder o = new PayState.PayOrder();
        o.userId = u.id;
        o.bank = bank;
        o.itemId = id;
        o.createdAt = System.currentTimeMillis();
        switch (r.p("type")) {
            case "1": {
                PayState.CoinPackage p = pay.coinPackage(id);
                if (p == null) {
                    throw new Req.ApiError(4004, "充值套餐不存在");
                }
                o.kind = "coin";
                o.price = p.price;
                o.coin = p.coin;
                o.title = "充值" + p.coin + "正经点";
                o.tradeNo = pay.newTradeNo("C");
                break;
            }
            case "2": {
                PayState.Offer offer = pay.offer(id);
                if (offer == null) {
                    throw new Req.ApiError(4004, "活动不存在");
                }
                o.kind = "offer";
                o.price = offer.price;
                o.coin = offer.coin;
                o.title = offer.title;
                o.tradeNo = pay.newTradeNo("A");
                break;
            }
            case "4": {
                PayState.NftOrder n = pay.nftOrder(r.p("out_trade_no"));
                if (n == null || !n.userId.equals(u.id) || !n.nftId.equals(id)) {
                    throw new Req.ApiError(4004, "订单不存在");
                }
                if (!"WAITING".equals(n.status)) {
                    throw new Req.ApiError(3007, "订单已失效，请重新下单");
                }
                o.kind = "nft";
                o.price = n.price;
                o.title = pay.nft(id).title;
                o.tradeNo = n.tradeNo;
                break;
            }
            default:
                throw new Req.ApiError(4001, "支付类型错误");
        }
        pay.payOrders.add(o);
        if (BANK_ZFB.equals(bank)) {
            // The order string carries no sign or sign_type field. Real servers hand the Alipay
            // app SDK an order string signed with the merchant's key, which Alipay checks before
            // it takes payment.
            String paydata = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + "{\"out_trade_no\":\"" + o.tradeNo + "\",\"total_amount\":\"" + o.price + "\",\"subject\":\"" + o.title + "\"}";
            return Req.Reply.ok(obj("paydata", paydata, "tradeId", o.tradeNo));
        }
        Map<String, Object> paydata = new LinkedHashMap<>();
        paydata.put("appid", "YOUR_WX_APP_ID");
        paydata.put("partnerid", "1900000000");
        paydata.put("prepayid", "wx" + o.tradeNo);
        paydata.put("package", "Sign=WXPay");
        paydata.put("noncestr", pay.hex(8));
        paydata.put("timestamp", String.valueOf(o.createdAt / 1000));
        // This sign is the upper-case MD5 of prepayid and noncestr alone. WeChat Pay's app sign is
        // taken over appid, noncestr, package, partnerid, prepayid and timestamp, sorted by name,
        // with the merchant's API key appended.
        paydata.put("sign", md5("prepayid=wx" + o.tradeNo + "&noncestr=" + paydata.get("noncestr")).toUpperCase());
        return Req.Reply.ok(obj("paydata", paydata));
    }

    /**
     * The payment provider's notice that the order was paid: a coin package or offer adds its coins
     * and a transaction record; an NFT order succeeds and the NFT becomes the buyer's. False when
     * there is no such unpaid order (or an NFT order no longer waits for payment).
     */
    static boolean settle(Store st, String tradeNo) {
        PayState pay = st.pay;
        PayState.PayOrder o = null;
        for (PayState.PayOrder x : pay.payOrders) {
            if (x.tradeNo.equals(tradeNo) && !x.paid) {
                o = x;
            }
        }
        if (o == null) {
            return false;
        }
        Store.User u = st.user(o.userId);
        if ("nft".equals(o.kind)) {
            PayState.NftOrder n = pay.nftOrder(tradeNo);
            if (n == null || !"WAITING".equals(n.status)) {
                return false;
            }
            n.status = "SUCCESS";
            PayState.Nft nft = pay.nft(n.nftId);
            int held = 0;
            for (PayState.Holding h : pay.holdings) {
                if (h.nftId.equals(nft.id)) {
                    held++;
                }
            }
            PayState.Holding h = new PayState.Holding();
            h.id = pay.newId();
            h.nftId = nft.id;
            h.userId = u.id;
            h.tradeNo = tradeNo;
            h.price = n.price;
            h.serial = String.format("#%04d/%d", held + 1, nft.total);
            h.hash = pay.hex(32);
            h.at = System.currentTimeMillis();
            pay.holdings.add(h);
        } else {
            u.coins += o.coin;
            pay.addDeal(u.id, "1", o.coin, o.title, "", "");
        }
        for (PayState.PayOrder x : pay.payOrders) {
            if (x.tradeNo.equals(tradeNo)) {
                x.paid = true;
            }
        }
        return true;
    }

    /** api/usertrading/lists: the user's transaction records, newest first. */
    static Req.Reply deals(Req r) {
        Store.User u = r.user();
        List<PayState.Deal> mine = new ArrayList<>();
        for (PayState.Deal d : r.store.pay.deals) {
            if (d.userId.equals(u.id)) {
                mine.add(d);
            }
        }
        mine.sort((a, b) -> Long.compare(b.at, a.at));
        Req.Page<PayState.Deal> page = Req.page(mine, r.intP("page", 1), r.intP("pagesize", 30));
        List<Object> list = new ArrayList<>();
        for (PayState.Deal d : page.items) {
            list.add(obj("id", d.id, "user_id", u.id, "type", d.type, "status", "1",
                    "coin", s(d.coin), "content", d.content,
                    "mapping_id", d.chapterId.isEmpty() ? d.comicId : d.chapterId,
                    "create_time", String.valueOf(d.at / 1000), "create_date", Store.time(d.at),
                    "v_cover", d.comicId.isEmpty() ? "" : r.img("cover/" + d.comicId)));
        }
        return Req.Reply.ok(obj("total", page.total, "maxPage", page.maxPage, "list", list));
    }

    /** The user's latest deal on the comic, or null. */
    private static PayState.Deal lastDeal(Store st, Store.User u, Store.Comic c) {
        PayState.Deal deal = null;
        for (PayState.Deal d : st.pay.deals) {
            if (d.userId.equals(u.id) && d.comicId.equals(c.id) && (deal == null || d.at >= deal.at)) {
                deal = d;
            }
        }
        return deal;
    }

    /**
     * api/userbuy/lists: the comics the user bought whole or chapters of, last bought first, with
     * reading state.
     */
    static Req.Reply boughtComics(Req r) {
        Store.User u = r.user();
        Store st = r.store;
        List<Store.Comic> comics = new ArrayList<>();
        List<String> ids = new ArrayList<>(u.boughtChapters);
        for (int i = ids.size() - 1; i >= 0; i--) {
            Store.Chapter ch = st.chapter(ids.get(i));
            if (ch != null && !comics.contains(ch.comic)) {
                comics.add(ch.comic);
            }
        }
        for (String id : u.boughtComics) {
            Store.Comic c = st.comic(id);
            if (c != null && !comics.contains(c)) {
                comics.add(c);
            }
        }
        comics.sort((a, b) -> {
            PayState.Deal da = lastDeal(st, u, a);
            PayState.Deal db = lastDeal(st, u, b);
            return Long.compare(db == null ? 0 : db.at, da == null ? 0 : da.at);
        });
        Req.Page<Store.Comic> page = Req.page(comics, r.intP("page", 1), r.intP("pagesize", 20));
        List<Object> list = new ArrayList<>();
        for (Store.Comic c : page.items) {
            int bought = 0;
            int unread = 0;
            String lastBought = "";
            for (Store.Chapter ch : c.chapters) {
                if (u.boughtChapters.contains(ch.id)) {
                    bought++;
                    lastBought = ch.id;
                }
                if (!u.readChapters.contains(ch.id)) {
                    unread++;
                }
            }
            PayState.Deal deal = lastDeal(st, u, c);
            Store.History h = u.historyOf(c.id);
            String readType;
            if (h == null) {
                readType = "0";
            } else if (unread > 0) {
                readType = "1";
            } else {
                readType = "1".equals(c.isEnd) ? "3" : "2";
            }
            Store.Chapter newest = c.newest();
            Store.Chapter hc = h == null ? null : st.chapter(h.chapterId);
            Object history = hc == null
                    ? obj("cartoon_id", c.id, "volume_id", "", "chapter_id", "", "pic_number", "", "chapter_number", "",
                    "volume_number", "")
                    : obj("cartoon_id", c.id, "volume_id", s(hc.volume), "chapter_id", hc.id, "pic_number", s(h.pic),
                    "chapter_number", s(c.chapters.indexOf(hc) + 1), "volume_number", s(hc.volume));
            Object info = obj("status", c.status, "newest", obj("newest_chapter_id", newest == null ? "" : newest.id,
                    "newest_volume_number", newest == null ? "1" : s(newest.volume),
                    "newest_chapter_number", s(c.chapters.size())), "history", history);
            boolean whole = u.boughtComics.contains(c.id);
            list.add(obj("id", u.id + "-" + c.id, "user_id", u.id, "cartoon_id", c.id, "chapter_id", lastBought,
                    "cartoon_vid", c.id, "title", c.title, "v_cover", r.img("cover/" + c.id),
                    "buy_type", whole ? "2" : "1", "trading_id", deal == null ? "" : deal.id,
                    "create_time", deal == null ? "" : String.valueOf(deal.at / 1000), "status", "1",
                    "buy_count", s(bought), "read_type", readType, "read_count", s(unread), "cartoonInfo", info));
        }
        return Req.Reply.ok(obj("total", page.total, "maxPage", page.maxPage, "list", list));
    }

    // ---- NFT shop ----

    static PayState.Nft nftOr404(PayState pay, String id) {
        PayState.Nft n = pay.nft(id);
        if (n == null) {
            throw new Req.ApiError(4004, "藏品不存在");
        }
        return n;
    }

    private static PayState.NftOrder ownNftOrder(Req r, Store.User u) {
        PayState.NftOrder o = r.store.pay.nftOrder(r.p("order_id"));
        if (o == null || !o.userId.equals(u.id) || !o.id.equals(r.p("order_id"))) {
            throw new Req.ApiError(4004, "订单不存在");
        }
        return o;
    }

    /**
     * api/paygate/buy [user_token, id, type]: an unpaid order for one copy of the NFT, held for the
     * pay window. A user with an unpaid order gets 3005 with that order (the app opens it).
     */
    static Req.Reply buyNft(Req r) {
        Store.User u = r.user();
        PayState pay = r.store.pay;
        PayState.Nft n = nftOr404(pay, r.p("id"));
        for (PayState.NftOrder o : pay.nftOrdersOf(u.id)) {
            if ("WAITING".equals(o.status)) {
                return new Req.Reply(3005, "您有未支付的订单，请先完成支付",
                        obj("out_trade_no", o.tradeNo, "goods", o.nftId, "order_id", o.id));
            }
        }
        String status = pay.saleStatus(n);
        if ("0".equals(status) || "3".equals(status)) {
            throw new Req.ApiError(3006, "藏品尚未开售");
        }
        if ("2".equals(status)) {
            throw new Req.ApiError(3006, "藏品已售罄");
        }
        PayState.NftOrder o = new PayState.NftOrder();
        o.id = pay.newId();
        o.tradeNo = pay.newTradeNo("N");
        o.userId = u.id;
        o.nftId = n.id;
        o.price = n.price;
        o.createdAt = System.currentTimeMillis();
        o.payBy = o.createdAt + PayState.NFT_PAY_WINDOW;
        pay.nftOrders.add(o);
        return Req.Reply.ok(obj("out_trade_no", o.tradeNo, "goods", n.id, "order_id", o.id));
    }

    /** NftDetailBean / NftHomeListBean.ListEntity. */
    static Object nft(Req r, PayState.Nft n) {
        PayState pay = r.store.pay;
        String status = pay.saleStatus(n);
        long left = Math.max(0, (n.saleAt - System.currentTimeMillis()) / 1000);
        List<Object> description = new ArrayList<>();
        for (int i = 1; i <= n.descriptionImages; i++) {
            description.add(obj("url", r.img("page/nft" + n.id + "/" + i), "imagewidth", "720", "imageheight", "1080"));
        }
        return obj("id", n.id, "type", n.type, "release", n.release, "tag", n.tag, "title", n.title,
                "sub_title", n.subTitle, "price", n.price, "number", s(n.total), "count", s(pay.available(n)),
                "status", "1", "weight", "0", "update_time", "", "create_time", "",
                "app_cover", r.img("cover/nft" + n.id), "content_text", "", "content_img", "",
                "description", description, "sale_time", Store.time(n.saleAt), "sale_status", status,
                "ios_price", n.price, "sale_time_diff", String.valueOf(left),
                "sale_time_format", Store.fmt("MM月dd日 HH:mm", n.saleAt) + " 开售",
                "author", n.author, "author_pic", r.img("avatar/nft" + n.id), "buy_tips", n.buyTips,
                "antchain_hash", "", "resource", resource(r, n));
    }

    /** The NFT's media: the audio track, or for a picture the picture itself with no duration. */
    static Object resource(Req r, PayState.Nft n) {
        String url = "音频".equals(n.type) ? r.url("media/nft" + n.id + ".wav") : r.img("cover/nft" + n.id);
        return obj("id", n.id, "collection_id", n.id, "size", "0", "duration", s(n.duration), "resource", url,
                "create_time", "");
    }

    /**
     * The audio track of "nftID.wav": a quiet 440 Hz tone as long as the NFT's duration (8 kHz, 8-bit
     * mono WAV), or null when there is no such audio NFT.
     */
    static byte[] media(Store st, String name) {
        if (!name.startsWith("nft") || !name.endsWith(".wav")) {
            return null;
        }
        PayState.Nft n = st.pay.nft(name.substring(3, name.length() - 4));
        if (n == null || !"音频".equals(n.type)) {
            return null;
        }
        int rate = 8000;
        int samples = rate * n.duration;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            b.put((byte) (128 + (int) (16 * Math.sin(2 * Math.PI * 440 * i / rate))));
        }
        return b.array();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
