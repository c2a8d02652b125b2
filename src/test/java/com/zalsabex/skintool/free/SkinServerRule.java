/*
 * A JUnit rule: before() installs the dispatcher, starts the server and points both base-URL
 * system properties at it; after() clears the properties and shuts the server down. Answers are
 * looked up when each request arrives, so answer() must be called before the app makes the
 * request, which the tests do before start().
 */
package com.zalsabex.skintool.free;

import org.junit.rules.ExternalResource;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Both skin servers on one MockWebServer, which the base URL settings point at: each path answers
 * what answer() set for it, else 404. Every request's path is kept in requests.
 */
public class SkinServerRule extends ExternalResource {

    public final MockWebServer server = new MockWebServer();

    /**
     * A thread-safe list, because the server's threads append to it while the test thread reads
     * it.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * Concurrent for the same reason: tests write answers while the dispatcher reads and removes
     * them.
     */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    /**
     * A later call replaces the earlier answer. The path includes the query, as in
     * "/api/reslist/skins?page=0", and the same response is reused for every matching request.
     */
    public void answer(String path, MockResponse response) {
        answers.put(path, response);
    }

    /** A body of skins named names, each with two images and one file NAME.zip. */
    public static MockResponse skins(String... names) {
        // Every skin gets id 1, user_id 1, skin_type "2" and category "Weapon"; only the name,
        // desc, images and file vary. No names gives an empty array.
        String data = Stream.of(names).map(name -> "{\"id\":1,\"user_id\":1,\"skin_type\":\"2\",\"name\":\"" + name
                        + "\",\"category\":\"Weapon\",\"desc\":\"About " + name + "\",\"images\":[\"" + name + ".png\",\""
                        + name + "_back.png\"],\"files\":[\"" + name + ".zip\"]}")
                .collect(Collectors.joining(","));
        // The skins sit in data.data, inside an envelope with code 200.
        return new MockResponse().setBody("{\"code\":200,\"data\":{\"data\":[" + data + "]}}");
    }

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request.getPath());
                // A response stored under path + "#once" is served once and removed; after that,
                // the lasting answer for the path applies.
                MockResponse answer = answers.remove(request.getPath() + "#once");
                if (answer == null) answer = answers.get(request.getPath());
                // Any path without an answer gets 404.
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Both servers get the same base URL, which ends in "/".
        System.setProperty("marcus.base.url", server.url("/").toString());
        System.setProperty("skintool.base.url", server.url("/").toString());
    }

    @Override
    protected void after() {
        System.clearProperty("marcus.base.url");
        System.clearProperty("skintool.base.url");
        // Shutdown failures are ignored so that cleanup cannot fail a test.
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }
}
