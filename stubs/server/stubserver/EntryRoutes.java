// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// the behaviour logs that CommonUtils.uploadLog posts as a JSON body.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.Map;

class EntryRoutes {

    static void register(Map<String, Req.Handler> routes) {
        // one log entry (type, channel, device, user, version, mapping...): kept as sent
        routes.put("log1", r -> {
            Map<String, Object> entry;
            try {
                entry = new Gson().fromJson(new String(r.body, StandardCharsets.UTF_8), Map.class);
            } catch (JsonSyntaxException e) {
                throw new Req.ApiError(400, "日志格式错误");
            }
            r.store.logs.add(entry);
            return Req.Reply.done("ok");
        });
    }
}
