/*
 * Checks that ApplicationLifecycle, built from lifecycles found through ServiceLoader, runs
 * onCreate in ascending priority order and rejects two lifecycles with the same priority. registry
 * writes a temporary services file naming the given classes and redirects the context class
 * loader's lookup of the IApplicationLifecycle services entry to that file. It then calls the
 * non-public constructor, so each test gets a fresh registry built only from its own classes.
 * Recorder subclasses append their priority to the shared created list when onCreate reaches them.
 */
package com.altemex.application.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import com.altemex.application.lifecycle.exception.RepeatException;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationLifecycleTest {
    /**
     * The list is static so instances created by ServiceLoader can reach it. It is never cleared,
     * and only onCreateRunsInPriorityOrder adds to it.
     */
    static final List<Integer> created = new ArrayList<>();

    abstract static class Recorder implements IApplicationLifecycle {
        @Override public void onCreate(Application application) { created.add(priority()); }
        @Override public void onLowMemory() {}
        @Override public void onTrimMemory(int level) {}
        @Override public void onTerminate() {}
    }
    /**
     * Public static nested classes with implicit no-argument constructors, which ServiceLoader
     * needs in order to instantiate them by name.
     */
    public static class Second extends Recorder { @Override public int priority() { return 2; } }
    public static class First extends Recorder { @Override public int priority() { return 1; } }
    public static class AlsoSecond extends Recorder { @Override public int priority() { return 2; } }

    /** The registry as ServiceLoader builds it from a services file naming these lifecycles. */
    private static ApplicationLifecycle registry(Class<?>... lifecycles) throws Throwable {
        File services = File.createTempFile("lifecycles", null);
        List<String> names = new ArrayList<>();
        for (Class<?> c : lifecycles) names.add(c.getName());
        Files.write(services.toPath(), names);
        URL url = services.toURI().toURL();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // Only the IApplicationLifecycle services entry is redirected; every other resource still
        // comes from the original loader.
        Thread.currentThread().setContextClassLoader(new ClassLoader(loader) {
            @Override public Enumeration<URL> getResources(String name) throws IOException {
                return name.equals("META-INF/services/" + IApplicationLifecycle.class.getName())
                        ? Collections.enumeration(Collections.singletonList(url)) : super.getResources(name);
            }
        });
        try {
            Constructor<ApplicationLifecycle> constructor = ApplicationLifecycle.class.getDeclaredConstructor();
            // The constructor is not public, so reflection opens it. The registry is built inside
            // it while the redirected loader is in place.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            // Rethrows the constructor's own exception, so assertThrows sees RepeatException
            // rather than InvocationTargetException.
            throw e.getTargetException();
        } finally {
            // Puts the original loader back even when construction throws, so later tests resolve
            // services normally.
            Thread.currentThread().setContextClassLoader(loader);
        }
    }

    @Test
    public void onCreateRunsInPriorityOrder() throws Throwable {
        // Second is listed before First, so the expected [1, 2] shows that the order comes from
        // priority, not from file order.
        registry(Second.class, First.class).onCreate(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList(1, 2), created);
    }

    @Test
    public void samePriorityTwiceIsRefused() {
        // Two lifecycles that both return 2 make construction fail, and the message names the
        // duplicated priority.
        RepeatException e = assertThrows(RepeatException.class, () -> registry(Second.class, AlsoSecond.class));
        assertEquals("More than one applicationLifecycles use same priority [2]", e.getMessage());
    }
}
