/*
 * Keeps one backend process for the whole JVM: ensureRunning probes /admin/health and spawns the
 * single-file Java server only when the probe fails, then polls until it answers. post sends
 * URL-encoded form fields to it and returns the body, whether the status is a success or an error.
 * All tests share this server and its data, which is why callers make unique usernames.
 */
package com.project.fotograpp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The replacement backend (stubs/server/FotograppServer.java), started once per test run as its own process on
 * the port the build sets (fotograpp.port; the app reaches it through fotograpp.api.url), and called directly where
 * a test needs what another user or the admin does.
 */
public final class StubServer {
    /**
     * Read from a system property, with 18089 when it is unset.
     */
    public static final int PORT = Integer.getInteger("fotograpp.port", 18089);
    /**
     * Holds only a process this JVM started; a server already answering is reused and never stored
     * here.
     */
    private static Process process;

    private StubServer() {}

    public static synchronized void ensureRunning() throws Exception {
        // synchronized so two threads cannot both spawn a server.
        if (healthy()) return;
        // Launches the same Java runtime the tests run on, which runs the source file directly.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "-Dfotograpp.port=" + PORT, "stubs/server/FotograppServer.java")
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        // The hook stops the process when the JVM exits, freeing the port for the next run.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Up to 300 polls 100 ms apart, about 30 s plus the probes' own time.
        for (int i = 0; i < 300 && !healthy(); i++) Thread.sleep(100);
        if (!healthy()) throw new IllegalStateException("stub server did not start on port " + PORT);
    }

    /** POSTs form fields (name, value, name, value, …) to a path such as "json/register.php"; returns the body. */
    public static String post(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // Fields come in name and value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            if (body.length() > 0) body.append('&');
            // Both sides are URL-encoded as UTF-8, so name "a b" with value "x&y" becomes
            // a+b=x%26y.
            body.append(URLEncoder.encode(fields[i], "UTF-8")).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static boolean healthy() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/admin/health").openConnection();
            // Only the connect timeout is set, so a refused or silent port quickly counts as not
            // healthy.
            c.setConnectTimeout(200);
            return c.getResponseCode() == 200;
        } catch (Exception e) {
            // Any exception, such as a refused connection, counts as not healthy.
            return false;
        }
    }

    private static String read(HttpURLConnection c) throws Exception {
        // Statuses of 400 and up are read from the error stream, so post returns the server's
        // error body instead of throwing.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toString(StandardCharsets.UTF_8);
    }
}
