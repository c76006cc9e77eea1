/*
 * Gives a Transformer that callers compose onto a service Observable of BaseBean. It runs the
 * request on the io scheduler, delivers on the Android main thread and passes on only the data of
 * a successful envelope.
 */
package com.lanrerio.comic.api2;

import com.google.gson.Gson;
import com.lanrerio.comic.data.entity.BaseBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Unwraps the server's envelope: code 200 with data goes on as the data; anything else, a 200
 * without data included, fails with the text "code@msg" ("code@msg@data-json" when the answer has
 * data) that the callers split at '@'.
 */
public class RxHelper {

    public static <T> Observable.Transformer<BaseBean<T>, T> handleResult() {
        return upstream -> upstream.flatMap(bean -> {
            if (bean.getCode() == 200 && bean.getData() != null) {
                return Observable.just(bean.getData());
            }
            // An error that carries data (e.g. 3005, the pending order) gets its JSON as a third part.
            String data = bean.getData() == null ? "" : "@" + new Gson().toJson(bean.getData());
            // The message always contains '@', so ProgressSubscriber passes it on unchanged; for
            // example, code 401 and msg "login" with no data give "401@login".
            return Observable.<T>error(new Exception(bean.getCode() + "@" + bean.getMsg() + data));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
