// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// the wallet's and the NFT shop's state (coin packages, pay orders, deals, NFTs, NFT orders and
// collections), seeded from seed.json's "pay" entry and changed by PayRoutes.
package stubserver;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * What the wallet and the NFT shop know. Seed entries give times as "daysAgo" (deals) or
 * "saleInHours" (NFTs; negative when the sale has started), relative to the server's start.
 */
class PayState {
    /** An unpaid NFT order may be paid within this time; after it the order is timed out. */
    static final long NFT_PAY_WINDOW = 15 * 60 * 1000L;

    /** A recharge package: coins for a price in yuan. */
    static class CoinPackage {
        String id;
        int coin;
        String price;
    }

    /** A coin offer sold on a campaign page (activity_id). */
    static class Offer {
        String id;
        String title;
        int coin;
        String price;
    }

    static class Nft {
        String id;
        /** "图片" or "音频". */
        String type = "图片";
        String title;
        String subTitle = "";
        String release = "";
        String tag = "";
        String author = "";
        String price;
        int total;
        int saleInHours;
        /** Seconds of the audio track; 0 for a picture. */
        int duration;
        int descriptionImages = 1;
        String buyTips = "";
        boolean banner;
        transient long saleAt;
    }

    /** One entry of a user's transaction records: 1 recharge, 2 gift, 3 chapter bought, 4 comic bought. */
    static class Deal {
        String id;
        String userId;
        String type;
        int coin;
        String content;
        String comicId = "";
        String chapterId = "";
        int daysAgo;
        transient long at;
    }

    /** A payment the app asked for (api/paygate/app): a coin package, a campaign offer or an NFT order. */
    static class PayOrder {
        String tradeNo;
        String userId;
        /** "coin", "offer" or "nft". */
        String kind;
        String itemId;
        String bank;
        String price;
        int coin;
        String title;
        boolean paid;
        long createdAt;
    }

    static class NftOrder {
        String id;
        String tradeNo;
        String userId;
        String nftId;
        String price;
        /** WAITING (to pay), SUCCESS, CLOSED (cancelled) or PENDING (timed out unpaid). */
        String status = "WAITING";
        long createdAt;
        long payBy;
    }

    /** One NFT a user holds. */
    static class Holding {
        String id;
        String nftId;
        String userId;
        String tradeNo;
        String price;
        String serial;
        String hash;
        long at;
    }

    static class Seed {
        List<CoinPackage> coinPackages = new ArrayList<>();
        List<Offer> offers = new ArrayList<>();
        List<Nft> nfts = new ArrayList<>();
        List<Deal> deals = new ArrayList<>();
    }

    private static class SeedFile {
        Seed pay = new Seed();
    }

    final List<CoinPackage> coinPackages;
    final List<Offer> offers;
    final List<Nft> nfts;
    final List<Deal> deals;
    final List<PayOrder> payOrders = new ArrayList<>();
    final List<NftOrder> nftOrders = new ArrayList<>();
    final List<Holding> holdings = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextNo = 1;

    PayState(String seedJson) {
        SeedFile file = new Gson().fromJson(seedJson, SeedFile.class);
        Seed seed = file == null || file.pay == null ? new Seed() : file.pay;
        coinPackages = seed.coinPackages;
        offers = seed.offers;
        nfts = seed.nfts;
        deals = seed.deals;
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long eight = Math.min(now - 10 * 60 * 1000L, c.getTimeInMillis() + 8 * 60 * 60 * 1000L);
        for (Deal d : deals) {
            d.at = eight - d.daysAgo * Store.DAY;
        }
        for (Nft n : nfts) {
            n.saleAt = now + n.saleInHours * 60 * 60 * 1000L;
        }
    }

    // ---- look-ups ----

    CoinPackage coinPackage(String id) {
        for (CoinPackage p : coinPackages) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    Offer offer(String id) {
        for (Offer o : offers) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    Nft nft(String id) {
        for (Nft n : nfts) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        return null;
    }

    PayOrder payOrder(String tradeNo) {
        for (PayOrder o : payOrders) {
            if (o.tradeNo.equals(tradeNo)) {
                return o;
            }
        }
        return null;
    }

    /** The NFT order with this id or trade number, its time-out applied. */
    NftOrder nftOrder(String idOrTradeNo) {
        for (NftOrder o : nftOrders) {
            if (o.id.equals(idOrTradeNo) || o.tradeNo.equals(idOrTradeNo)) {
                expire(o);
                return o;
            }
        }
        return null;
    }

    /** A user's NFT orders, newest first, time-outs applied. */
    List<NftOrder> nftOrdersOf(String userId) {
        List<NftOrder> list = new ArrayList<>();
        for (NftOrder o : nftOrders) {
            if (o.userId.equals(userId)) {
                expire(o);
                list.add(0, o);
            }
        }
        return list;
    }

    /** A user's holdings, newest first. */
    List<Holding> holdingsOf(String userId) {
        List<Holding> list = new ArrayList<>();
        for (Holding h : holdings) {
            if (h.userId.equals(userId)) {
                list.add(0, h);
            }
        }
        return list;
    }

    /** Copies of the NFT not yet sold or held for an unpaid order. */
    int available(Nft n) {
        int taken = 0;
        for (NftOrder o : nftOrders) {
            expire(o);
            if (o.nftId.equals(n.id) && ("WAITING".equals(o.status) || "SUCCESS".equals(o.status))) {
                taken++;
            }
        }
        return Math.max(0, n.total - taken);
    }

    /** Sale status as the app reads it: 0 starts within a day, 1 on sale, 2 sold out, 3 starts later. */
    String saleStatus(Nft n) {
        long left = n.saleAt - System.currentTimeMillis();
        if (left > 0) {
            return left < Store.DAY ? "0" : "3";
        }
        return available(n) > 0 ? "1" : "2";
    }

    private static void expire(NftOrder o) {
        if ("WAITING".equals(o.status) && System.currentTimeMillis() > o.payBy) {
            o.status = "PENDING";
        }
    }

    // ---- new records ----

    /** A new trade number, e.g. "P20240101120000001". */
    String newTradeNo(String prefix) {
        return prefix + Store.fmt("yyyyMMddHHmmss", System.currentTimeMillis()) + String.format("%03d", nextNo++);
    }

    String newId() {
        return String.valueOf(nextNo++);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    Deal addDeal(String userId, String type, int coin, String content, String comicId, String chapterId) {
        Deal d = new Deal();
        d.id = newId();
        d.userId = userId;
        d.type = type;
        d.coin = coin;
        d.content = content;
        d.comicId = comicId;
        d.chapterId = chapterId;
        d.at = System.currentTimeMillis();
        deals.add(d);
        return d;
    }
}
