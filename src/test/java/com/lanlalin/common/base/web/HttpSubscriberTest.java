/*
 * Makes real HTTP calls to the JDK's HttpServer on a free loopback port, with RetrofitFactory
 * pointed at that server through a system property. The tests check which listener callback
 * HttpSubscriber, or ResponseSubscriber, picks for each kind of answer. Each test sets status and
 * body first, the handler reads them on every exchange, and calls records what the listener
 * received.
 */
package com.lanlalin.common.base.web;

import static org.junit.Assert.assertEquals;

import com.lanlalin.blockymods.web.subscriber.ResponseSubscriber;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import rx.Observable;
import rx.Subscriber;

/**
 * A request made as the app makes it (RetrofitFactory on a given host, pointed by blockymods.backend
 * at a server on loopback) and handed to HttpSubscriber.
 */
public class HttpSubscriberTest {

    interface NameApi {
        @GET("names/current")
        Observable<HttpResponse<String>> current();
    }

    private HttpServer server;
    private int status;
    private String body;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back through getAddress to
        // build the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/names/current", exchange -> {
            // status and body are read when the request arrives, so each test must set them before
            // calling request().
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            // try-with-resources closes the response body, which ends the exchange after the exact
            // byte count declared above.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The host passed to RetrofitFactory.create in request is not the one contacted, because
        // this property sends the call to the loopback server.
        System.setProperty(RetrofitFactory.BACKEND_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so that code running later in the same JVM no longer goes to a stopped server.
        System.clearProperty(RetrofitFactory.BACKEND_PROPERTY);
    }

    /**
     * Each callback appends one line, so an assertion on calls shows both which callback ran and
     * how many times it ran.
     */
    private final OnResponseListener<String> listener = new OnResponseListener<String>() {
        @Override
        public void onSuccess(String data) {
            calls.add("success " + data);
        }

        @Override
        public void onError(int code, String message) {
            calls.add("error " + code + " " + message);
        }

        @Override
        public void onServerError(int code) {
            calls.add("server error " + code);
        }
    };

    private void request() {
        request(new HttpSubscriber<>(listener));
    }

    private void request(Subscriber<HttpResponse<String>> subscriber) {
        // The tests assert as soon as this returns, so they rely on the answer reaching the
        // subscriber before subscribe returns.
        RetrofitFactory.create("https://api.example", NameApi.class).current().subscribe(subscriber);
    }

    @Test
    public void aSuccessfulEnvelopeHandsItsDataToOnSuccess() {
        status = 200;
        // code 1 in the envelope counts as success, and data is passed to onSuccess as it is.
        body = "{\"code\":1,\"message\":\"SUCCESS\",\"data\":\"Steve\"}";
        request();
        assertEquals("[success Steve]", calls.toString());
    }

    @Test
    public void aRefusingEnvelopeHandsItsCodeAndMessageToOnError() {
        status = 200;
        body = "{\"code\":1002,\"message\":\"visitor\",\"data\":null}";
        request();
        assertEquals("[error 1002 visitor]", calls.toString());
    }

    @Test
    public void anHttpFailureHandsItsStatusToOnServerError() {
        status = 500;
        body = "broken";
        request();
        assertEquals("[server error 500]", calls.toString());
    }

    @Test
    public void anUnauthorizedRequestWithoutARetryIsServerError401() {
        status = 401;
        body = "expired";
        // Here the listener is wrapped in ResponseSubscriber with null as its second argument, not
        // in a plain HttpSubscriber.
        request(new ResponseSubscriber<>(listener, null));
        assertEquals("[server error 401]", calls.toString());
    }

    @Test
    public void anUnreachableServerIsServerError10000() throws IOException {
        int closedPort;
        // Binding port 0 and closing the socket at once gives a port that has just been free and
        // now has no listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(RetrofitFactory.BACKEND_PROPERTY, "http://127.0.0.1:" + closedPort);
        request();
        // A connection that cannot be made arrives as onServerError with 10000, not as an HTTP
        // status.
        assertEquals("[server error 10000]", calls.toString());
    }
}
