// Injected by WebViewJavascriptBridge when a page has loaded: the page side of the bridge.
// The page sends with WebViewJavascriptBridge.send(data, callback); the app answers through
// _handleMessageFromJava, which runs the callback, or the page's init handler for app messages.
(function () {
    if (window.WebViewJavascriptBridge && window.WebViewJavascriptBridge._ready) {
        return;
    }
    var callbacks = {};
    var handlers = {};
    var nextId = 1;
    var receive = null;

    function send(data, callback, handlerName) {
        var callbackId = null;
        if (callback) {
            callbackId = 'js_cb_' + (nextId++);
            callbacks[callbackId] = callback;
        }
        window._WebViewJavascriptBridge._handleMessageFromJs(
            typeof data === 'string' ? data : JSON.stringify(data), null, null, callbackId, handlerName || null);
    }

    function handleMessageFromJava(json) {
        var message = JSON.parse(json);
        if (message.responseId) {
            var callback = callbacks[message.responseId];
            delete callbacks[message.responseId];
            if (callback) {
                callback(message.responseData);
            }
            return;
        }
        var respond = null;
        if (message.callbackId) {
            respond = function (data) {
                window._WebViewJavascriptBridge._handleMessageFromJs(
                    null, message.callbackId, typeof data === 'string' ? data : JSON.stringify(data), null, null);
            };
        }
        var handler = message.handlerName ? handlers[message.handlerName] : receive;
        if (handler) {
            handler(message.data, respond);
        }
    }

    window.WebViewJavascriptBridge = {
        _ready: true,
        init: function (onMessage) {
            receive = onMessage;
        },
        send: function (data, callback) {
            send(data, callback, null);
        },
        callHandler: function (name, data, callback) {
            send(data, callback, name);
        },
        registerHandler: function (name, handler) {
            handlers[name] = handler;
        },
        _handleMessageFromJava: handleMessageFromJava
    };
    document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));
})();
