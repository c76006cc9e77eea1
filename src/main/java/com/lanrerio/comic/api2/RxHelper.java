package com.lanrerio.comic.api2;

import com.lanrerio.comic.data.entity.BaseBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Unwraps the server's envelope: code 200 with data goes on as the data; anything else, a 200
 * without data included, fails with the text "code@msg" that the callers split at '@'.
 */
public class RxHelper {

    public static <T> Observable.Transformer<BaseBean<T>, T> handleResult() {
        return upstream -> upstream.flatMap(bean -> {
            if (bean.getCode() == 200 && bean.getData() != null) {
                return Observable.just(bean.getData());
            }
            return Observable.<T>error(new Exception(bean.getCode() + "@" + bean.getMsg()));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
