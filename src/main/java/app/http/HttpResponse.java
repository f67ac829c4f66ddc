/*
 * Immutable response value: the constructor stores every field as given, header reads a single
 * value from headers, close shuts the body, and toString summarizes protocol, code, message and
 * the request URL. The networkResponse, cacheResponse and priorResponse fields point to other
 * HttpResponse instances, so responses can form a chain.
 */
package app.http;

import app.http.exchange.ResponseExchange;

import java.io.Closeable;

public final class HttpResponse implements Closeable {
    public final HttpRequest request;
    public final Http2Connection protocol;
    public final String message;
    public final int code;
    public final StreamParsers handshake;
    public final ConnectionHolder headers;
    public final Http2Stream body;
    public final HttpResponse networkResponse;
    public final HttpResponse cacheResponse;
    public final HttpResponse priorResponse;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final ResponseExchange exchange;

    public HttpResponse(HttpRequest request, Http2Connection protocol, String message, int code, StreamParsers handshake, ConnectionHolder headers, Http2Stream body, HttpResponse networkResponse, HttpResponse cacheResponse, HttpResponse priorResponse, long sentRequestAtMillis, long receivedResponseAtMillis, ResponseExchange exchange) {
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.exchange = exchange;
    }

    /**
     * Calling getClass on response throws NullPointerException for a null response before headers
     * is touched; a missing header comes back as null.
     */
    public static String header(HttpResponse response, String name) {
        response.getClass();
        String value = response.headers.get(name);
        return value == null ? null : value;
    }

    @Override
    public final void close() {
        // A response built without a body throws IllegalStateException here instead of doing
        // nothing, so close must only be called on responses that carry one.
        Http2Stream body = this.body;
        if (body == null) {
            throw new IllegalStateException("response is not eligible for a body and must not be closed".toString());
        }
        body.close();
    }

    @Override
    public final String toString() {
        // Reads request.url, so a response built with a null request throws NullPointerException
        // when printed.
        return "Response{protocol=" + protocol + ", code=" + code + ", message=" + message + ", url=" + request.url + "}";
    }
}
