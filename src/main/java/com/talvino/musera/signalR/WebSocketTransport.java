package com.talvino.musera.signalR;

import com.github.signalr4j.client.c_2;
import com.github.signalr4j.client.n;
import com.github.signalr4j.client.t;
import com.github.signalr4j.client.w;
import com.github.signalr4j.client.b.b_2;
import com.github.signalr4j.client.b.d_2;
import com.talvino.musera.api.HttpClientProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.ag;
import okhttp3.ah;

class WebSocketTransport extends d_2 {
    public WebSocketTransport(n connection, int timeout) {
        super(connection, timeout);
    }

    private ag webSocket;

    @Override
    public t<Void> a(c_2 connection, b_2 type, com.github.signalr4j.client.b.c_2 callback) {
        String url;

        String method = type == b_2.InitialConnection ? "connect" : "reconnect";
        String transport = a();

        // Get Connection Token
        String connectionToken = connection.d();
        // Get Last Message Id
        String messageId = connection.g() != null ? connection.g() : "";
        // Get Groups Token
        String groupsToken = connection.h() != null ? connection.h() : "";
        // Get Connection Data
        String connectionData = connection.j() != null ? connection.j() : "";

        url = null;

        try {
            url = connection.c() + method
                    + "?connectionData=" + URLEncoder.encode(connectionData, "UTF-8")
                    + "&connectionToken=" + URLEncoder.encode(connectionToken, "UTF-8")
                    + "&groupsToken=" + URLEncoder.encode(groupsToken, "UTF-8")
                    + "&messageId=" + URLEncoder.encode(messageId, "UTF-8")
                    + "&transport=" + URLEncoder.encode(transport, "UTF-8");

            if (connection.f() != null)
                url += "&" + connection.f();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String urlFinal = url.replace("http://", "ws://").replace("https://", "wss://");

        aa.a_2 request = new aa.a_2()
                .a()
                .a(urlFinal);

        for (Map.Entry<String, String> h : connection.i().entrySet()) {
            request.b(h.getKey(), h.getValue());
        }

        // Send Request
        w connectFuture = new w(null);
        SocketListener listener = new SocketListener(connectFuture, callback);
        webSocket = HttpClientProvider.getClient().a(request.b(), listener);
        connectFuture.a(() -> closeSocket(listener));

        return connectFuture;
    }

    private void closeSocket(SocketListener listener) {
        webSocket.a();
        if (!listener.closing)
            webSocket.a(1000, "Initial WebSocket Connection failed");
    }

    @Override
    public t<Void> a(c_2 connection, String data, com.github.signalr4j.client.b.c_2 callback) {
        if (webSocket == null) {
            t<Void> errroFuture = new t<>();
            errroFuture.a(new Exception("Web socket isn't available"));
            return errroFuture;
        }

        webSocket.a(data);
        return new w(null);
    }

    @Override
    public String a() {
        return "webSockets";
    }

    private static class SocketListener extends ah {
        final t<Void> future;
        final com.github.signalr4j.client.b.c_2 callback;
        boolean closing;
        ag webSocket;

        SocketListener(t<Void> future, com.github.signalr4j.client.b.c_2 callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void a(ag webSocket, ac response) {
            this.webSocket = webSocket;
            future.a((Void) null);
        }

        @Override
        public void a(ag webSocket, String text) {
            callback.onData(text);
        }

        @Override
        public void a(ag webSocket, int code, String reason) {
            if (!this.future.isCancelled() && !closing)
                this.future.a(new Exception("Received close from server"));
            this.webSocket = null;
        }

        @Override
        public void a(ag webSocket, Throwable t, ac response) {
            if (!future.isCancelled() && !closing) {
                try {
                    future.a();
                    future.a(t);
                } catch (Exception ex) {
                    com.crashlytics.android.a_2.a(new Throwable(ex.getMessage()));
                }
            }
        }
    }
}
