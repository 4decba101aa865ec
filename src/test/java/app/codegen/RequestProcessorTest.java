/*
 * Runs RequestProcessor inside an in-memory javac compile of four small sources and checks what it
 * produces. A UserApi method marked @ApiRequest("User") should yield demo.api.request.UserRequest.
 * That class extends the Http base in that package, and its request method takes the API method's
 * parameters plus a ResponseListener. The method assigns call from api().getUser(...) and enqueues
 * it through CallbackWrapper. Both the generated source text and the compiled class, loaded
 * through a separate class loader, are inspected.
 */
package app.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.StandardLocation;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RequestProcessorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static JavaFileObject source(String name, String code) {
        return new SimpleJavaFileObject(URI.create("string:///" + name.replace('.', '/') + ".java"),
                JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return code;
            }
        };
    }

    @Test
    public void writesRequestClassThatCallsTheApiMethod() throws Exception {
        // The generated class refers to ResponseListener, CallbackWrapper and Http by these names,
        // so each must exist for it to compile. No options are passed, so retrofit2 and android
        // classes are found on the test's own class path.
        List<JavaFileObject> sources = Arrays.asList(
                source("demo.api.UserApi", "package demo.api;\n"
                        + "public interface UserApi {\n"
                        + "  @app.codegen.ApiRequest(\"User\")\n"
                        + "  retrofit2.Call<String> getUser(String id, int page);\n"
                        + "}\n"),
                source("demo.api.ResponseListener", "package demo.api;\n"
                        + "public interface ResponseListener<T> { void onResponse(T body); }\n"),
                source("demo.api.CallbackWrapper", "package demo.api;\n"
                        + "public class CallbackWrapper<T> implements retrofit2.Callback<T> {\n"
                        + "  public CallbackWrapper(ResponseListener<T> listener) {}\n"
                        + "  public void onResponse(retrofit2.Call<T> c, retrofit2.Response<T> r) {}\n"
                        + "  public void onFailure(retrofit2.Call<T> c, Throwable t) {}\n"
                        + "}\n"),
                source("demo.api.request.Http", "package demo.api.request;\n"
                        + "public abstract class Http<T> {\n"
                        + "  protected retrofit2.Call<T> call;\n"
                        + "  protected Http(android.app.Application application) {}\n"
                        + "  protected demo.api.UserApi api() { return null; }\n"
                        + "}\n"));

        File gen = tmp.newFolder("gen");
        File out = tmp.newFolder("out");
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        StandardJavaFileManager files = javac.getStandardFileManager(diagnostics, null, null);
        // Generated sources go to gen and class files to out, so the test can read
        // UserRequest.java from one and load the class from the other.
        files.setLocation(StandardLocation.SOURCE_OUTPUT, Collections.singletonList(gen));
        files.setLocation(StandardLocation.CLASS_OUTPUT, Collections.singletonList(out));
        JavaCompiler.CompilationTask task = javac.getTask(null, files, diagnostics, null, null, sources);
        // Setting the processor list runs RequestProcessor in place of any processors found by
        // service discovery.
        task.setProcessors(Collections.singletonList(new RequestProcessor()));
        boolean compiled = task.call();
        // The collected diagnostics serve as the failure message, so a compile error in the inputs
        // or in the generated code appears in the report.
        assertTrue(diagnostics.getDiagnostics().toString(), compiled);

        String generated = new String(java.nio.file.Files.readAllBytes(
                new File(gen, "demo/api/request/UserRequest.java").toPath()), "UTF-8");
        assertTrue(generated.contains("call = api().getUser(id, page);"));
        assertTrue(generated.contains("call.enqueue(new demo.api.CallbackWrapper<>(listener));"));

        // The loader's parent is the test's own loader, so referenced library classes still
        // resolve while the demo classes come from out.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{out.toURI().toURL()},
                getClass().getClassLoader())) {
            Class<?> request = loader.loadClass("demo.api.request.UserRequest");
            assertEquals("demo.api.request", request.getPackage().getName());
            assertEquals("demo.api.request.Http", request.getSuperclass().getName());
            Method method = request.getMethod("request", String.class, int.class,
                    loader.loadClass("demo.api.ResponseListener"));
            assertNotNull(method);
        }
    }
}
