/*
 * Declares a hook turning a request chain and a response into a request.
 */
package app.http;

public interface Interceptor {
    com.google.crypto.tink.shaded.protobuf.k_2 EMPTY_EXTENSIONS = new com.google.crypto.tink.shaded.protobuf.k_2();

    HttpRequest intercept(RequestChain chain, HttpResponse response);
}
