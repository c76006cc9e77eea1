/*
 * Receives WeChat open-SDK intents. For a message launched from WeChat, it opens the main screen
 * and then routes to a page named in the message's ext data. Both onCreate and onNewIntent pass
 * the intent to the API, which calls back onReq or onResp; responses are ignored here.
 */
package com.lanrerio.comic.wxapi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.lanrerio.comic.utils.RouteNavigator;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler  {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing false as the third argument creates the API without signature checking.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        Intent intent = getIntent();
        api.handleIntent(intent, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        api.handleIntent(intent, this);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onReq(BaseReq baseReq) {
        // Only the show-message command is handled, and other request types are ignored.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            if(baseReq instanceof ShowMessageFromWX.Req){
                ShowMessageFromWX.Req wxReq = (ShowMessageFromWX.Req)baseReq;
                WXMediaMessage extMsg = wxReq.message;
                String contentStr = extMsg.messageExt;
                // 解析消息参数并跳转到对应页面
                RouteNavigator.openRoute("/ui/main");
                // Ext data is an ampersand-separated query such as type=comicInfo&id=42, and at
                // least two pairs are required before any routing.
                String[] contentList = contentStr == null ? new String[0] : contentStr.split("&");
                if (contentList.length < 2) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                for (String temp:
                     contentList) {
                    // Only the text between the first and second equals sign is kept as the value.
                    // A pair with no equals sign maps to an empty string, and a later duplicate
                    // key overwrites an earlier one.
                    String[] param = temp.split("=");
                    map.put(param[0], param.length > 1 ? param[1] : "");
                }
                String type = map.get("type");
                String id = map.get("id");
                // A missing type becomes an empty string so the switch does not throw. An unknown
                // type opens nothing beyond the main screen, and id may be null here.
                switch (type == null ? "" : type) {
                    case "comicInfo":
                        RouteNavigator.openComicDetail("/ui/catalog", id);
                        break;
                    case "readerInfo":
                        String chapterId = map.get("chapter_id");
                        String readerType = map.get("reader_type");
                        // For example, type=readerInfo&id=7&chapter_id=3&reader_type=2 opens the
                        // horizontal reader. Any reader_type other than 1 or 2, or none at all,
                        // opens the daily reader.
                        if ("1".equals(readerType)) {
                            RouteNavigator.openReaderSecondary("/ui/vertical", id, chapterId, "", "VISIBLE");
                        } else if ("2".equals(readerType)) {
                            RouteNavigator.openReaderPosition("/ui/horizontal", id, chapterId, "", "VISIBLE");
                        } else {
                            RouteNavigator.openReader("/ui/daily", id, chapterId, "", "VISIBLE");
                        }
                        break;
                    case "appreciateInfo":
                        RouteNavigator.openTypedDetail("/ui/dailyDetail", id, "gone");
                        break;
                    case "appreciateUser":
                        RouteNavigator.openItemById("/ui/connoisseur", id);
                        break;
                    case "lanrerioWeb":
                        String link = map.get("link");
                        try {
                            // The link is URL-decoded as UTF-8, so %2F becomes a slash, and a
                            // missing link is passed as an empty string.
                            RouteNavigator.openAddress("/ui/splashWeb", URLDecoder.decode(link == null ? "" : link, "utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {

    }
}
