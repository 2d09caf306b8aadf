/*
 * Checks ApiFactory against two MockWebServer hosts. Interceptors found through ServiceLoader must
 * run in priority order, a base_url header must redirect a single request, and setBaseUrl must
 * redirect all later ones. setUp redirects the INetworkInterceptor services lookup to a temporary
 * file, nulls the singleton field by reflection and calls init, so each test starts with these
 * interceptors and the first server as its base. tearDown restores the class loader and shuts down
 * both servers.
 */
package com.altemex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class ApiFactoryTest {
    interface Api {
        /**
         * The relative path resolves against whichever base the factory applies. Retrofit omits a
         * header whose value is null, so ping(null) sends no base_url header.
         */
        @GET("v1/ping")
        Call<ResponseBody> ping(@Header("base_url") String baseUrl);
    }

    /** Appends its priority to the "order" header. */
    abstract static class Ordered implements INetworkInterceptor {
        @Override public Response intercept(Interceptor.Chain chain) throws IOException {
            // The interceptor adds the header rather than setting it, so each interceptor in the
            // chain leaves its own value and the recorded request keeps them in call order.
            return chain.proceed(chain.request().newBuilder().addHeader("order", "" + priority()).build());
        }
    }
    /**
     * Declared as 3, 1, 2 and listed in the file as Third, First, Second, so a sorted result
     * cannot come from declaration or file order.
     */
    public static class Third extends Ordered { @Override public int priority() { return 3; } }
    public static class First extends Ordered { @Override public int priority() { return 1; } }
    public static class Second extends Ordered { @Override public int priority() { return 2; } }

    private final MockWebServer server = new MockWebServer();
    private final MockWebServer other = new MockWebServer();
    /**
     * Captured when the test instance is built, before setUp replaces it, so tearDown can put back
     * the original.
     */
    private final ClassLoader loader = Thread.currentThread().getContextClassLoader();

    @Before
    public void setUp() throws Exception {
        // ServiceLoader finds the interceptors through this services file, listed out of order
        File services = File.createTempFile("interceptors", null);
        Files.write(services.toPath(), Arrays.asList(Third.class.getName(), First.class.getName(), Second.class.getName()));
        URL url = services.toURI().toURL();
        Thread.currentThread().setContextClassLoader(new ClassLoader(loader) {
            @Override public Enumeration<URL> getResources(String name) throws IOException {
                return name.equals("META-INF/services/" + INetworkInterceptor.class.getName())
                        ? Collections.enumeration(Collections.singletonList(url)) : super.getResources(name);
            }
        });
        java.lang.reflect.Field instance = ApiFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Nulls the static sInstance field before init runs, so no factory left from an earlier
        // test is still set.
        instance.set(null, null);
        // The first server becomes the base. Its URL ends in a slash, so v1/ping resolves to
        // /v1/ping.
        ApiFactory.init(new Config(server.url("/").toString()));
    }

    @After
    public void tearDown() throws IOException {
        Thread.currentThread().setContextClassLoader(loader);
        server.shutdown();
        other.shutdown();
    }

    @Test
    public void sendsThroughInterceptorsInPriorityOrder() throws Exception {
        server.enqueue(new MockResponse());
        ApiFactory.getInstance().create(Api.class).ping(null).execute();
        // values returns every order header in the order it was added. A result of 1, 2, 3 means
        // First ran first and Third ran last.
        assertEquals(Arrays.asList("1", "2", "3"), server.takeRequest().getHeaders().values("order"));
    }

    @Test
    public void switchesBaseUrl() throws Exception {
        other.enqueue(new MockResponse());
        // Two responses for the two requests this test sends, both of which must reach the other
        // host.
        other.enqueue(new MockResponse());
        String otherUrl = other.url("/").toString();
        // a base_url header sends this one request to the other host, without the header
        ApiFactory.getInstance().create(Api.class).ping(otherUrl).execute();
        RecordedRequest request = other.takeRequest();
        assertEquals("/v1/ping", request.getPath());
        // The header only carries the target host and is removed before the request goes out.
        assertNull(request.getHeader("base_url"));
        // setBaseUrl moves every later request there
        ApiFactory.getInstance().setBaseUrl(otherUrl);
        ApiFactory.getInstance().create(Api.class).ping(null).execute();
        assertEquals("/v1/ping", other.takeRequest().getPath());
        // Zero means neither request reached the first server, even though it was the configured
        // base until setBaseUrl.
        assertEquals(0, server.getRequestCount());
    }
}
