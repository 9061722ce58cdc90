/*
 * Carries SignalR traffic over an OkHttp WebSocket. start builds the connect or reconnect URL from
 * the connection's token, message id, groups token, data and query string, switches the scheme to
 * ws or wss, and copies the connection headers. It then opens the socket through the shared
 * client. The returned future completes when the socket opens and fails when the server closes it
 * or the socket fails, unless the future was cancelled. Cancelling the future closes the socket,
 * incoming text frames go straight to the data callback, and send writes frames on the socket from
 * the latest start.
 */
package com.talvino.musera.signalR;

import com.crashlytics.android.Crashlytics;
import com.github.signalr4j.client.ConnectionBase;
import com.github.signalr4j.client.Logger;
import com.github.signalr4j.client.SignalRFuture;
import com.github.signalr4j.client.UpdateableCancellableFuture;
import com.github.signalr4j.client.transport.ConnectionType;
import com.github.signalr4j.client.transport.DataResultCallback;
import com.github.signalr4j.client.transport.HttpClientTransport;
import com.talvino.musera.api.HttpClientProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

class WebSocketTransport extends HttpClientTransport {
    public WebSocketTransport(Logger connection, int timeout) {
        super(connection);
    }

    /**
     * Set by each start and used by send and closeSocket; a later start replaces it.
     */
    private WebSocket webSocket;

    @Override
    public SignalRFuture<Void> start(ConnectionBase connection, ConnectionType type, DataResultCallback callback) {
        String url;

        // InitialConnection maps to the connect endpoint; every other connection type uses
        // reconnect.
        String method = type == ConnectionType.InitialConnection ? "connect" : "reconnect";
        String transport = getName();

        // Get Connection Token
        String connectionToken = connection.getConnectionToken();
        // Get Last Message Id
        String messageId = connection.getMessageId() != null ? connection.getMessageId() : "";
        // Get Groups Token
        String groupsToken = connection.getGroupsToken() != null ? connection.getGroupsToken() : "";
        // Get Connection Data
        String connectionData = connection.getConnectionData() != null ? connection.getConnectionData() : "";

        url = null;

        // A missing message id, groups token or data became an empty string above, so every
        // parameter appears, possibly empty. The path is the connection URL with the method
        // appended, followed by the five encoded parameters.
        try {
            url = connection.getUrl() + method
                    + "?connectionData=" + URLEncoder.encode(connectionData, "UTF-8")
                    + "&connectionToken=" + URLEncoder.encode(connectionToken, "UTF-8")
                    + "&groupsToken=" + URLEncoder.encode(groupsToken, "UTF-8")
                    + "&messageId=" + URLEncoder.encode(messageId, "UTF-8")
                    + "&transport=" + URLEncoder.encode(transport, "UTF-8");

            // The query string is appended as is, without encoding.
            if (connection.getQueryString() != null)
                url += "&" + connection.getQueryString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String urlFinal = url.replace("http://", "ws://").replace("https://", "wss://");

        Request.Builder request = new Request.Builder()
                .get()
                .url(urlFinal);

        for (Map.Entry<String, String> h : connection.getHeaders().entrySet()) {
            request.addHeader(h.getKey(), h.getValue());
        }

        // Send Request
        UpdateableCancellableFuture<Void> connectFuture = new UpdateableCancellableFuture<>(null);
        // The listener owns the future: onOpen completes it, and onClosing and onFailure fail it.
        SocketListener listener = new SocketListener(connectFuture, callback);
        webSocket = HttpClientProvider.getClient().newWebSocket(request.build(), listener);
        // Registered after newWebSocket has returned, so the webSocket field that closeSocket
        // reads already holds this socket.
        connectFuture.onCancelled(() -> closeSocket(listener));

        return connectFuture;
    }

    /**
     * Runs when the start future is cancelled; it sends the normal closure code 1000 only if the
     * listener is not marked closing.
     */
    private void closeSocket(SocketListener listener) {
        webSocket.cancel();
        if (!listener.closing)
            webSocket.close(1000, "Initial WebSocket Connection failed");
    }

    @Override
    public SignalRFuture<Void> send(ConnectionBase connection, String data, DataResultCallback callback) {
        // A null socket means start never ran. WebSocket.send returns false once the socket is
        // closing, closed or failed, or when its outgoing queue is full. Either case yields a
        // future that has already failed.
        if (webSocket == null || !webSocket.send(data)) {
            SignalRFuture<Void> errroFuture = new SignalRFuture<>();
            errroFuture.triggerError(new Exception("Web socket isn't available"));
            return errroFuture;
        }
        // Success here only means OkHttp queued the frame for sending.
        return new UpdateableCancellableFuture<>(null);
    }

    @Override
    public String getName() {
        // Sent as the transport query parameter in start.
        return "webSockets";
    }

    @Override
    public boolean supportKeepAlive() {
        return true;
    }

    /**
     * Bridges OkHttp socket events to the start future and the data callback.
     */
    private static class SocketListener extends WebSocketListener {
        final SignalRFuture<Void> future;
        final DataResultCallback callback;
        boolean closing;
        WebSocket webSocket;

        SocketListener(SignalRFuture<Void> future, DataResultCallback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            this.webSocket = webSocket;
            // Completes the start future, which lets the connection go ahead.
            future.setResult((Void) null);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // Every text frame is passed unparsed to the callback the connection gave to start.
            callback.onData(text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // A close begun by the server fails the start future unless it was cancelled.
            if (!this.future.isCancelled() && !closing)
                this.future.triggerError(new Exception("Received close from server"));
            this.webSocket = null;
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (!future.isCancelled() && !closing) {
                try {
                    // The future is cancelled before the error is triggered. Any exception from
                    // these calls is reported to Crashlytics instead of escaping OkHttp's listener
                    // thread.
                    future.cancel();
                    future.triggerError(t);
                } catch (Exception ex) {
                    Crashlytics.logException(new Throwable(ex.getMessage()));
                }
            }
        }
    }
}
