package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Host glue for the Facebook SDK's Graph requests: the SDK sets chunked streaming on every
 * connection, GET included. Android's URLConnection applies it only to a request body; the JDK's
 * fails a GET with "cannot write to a URLConnection if doOutput=false". Installed once per JVM as
 * the https handler, this gives Facebook hosts a connection that streams in chunks only what is
 * written, as on Android; every other https URL gets the JDK's own connection unchanged.
 */
final class FacebookConnections extends URLStreamHandler {
    private static final String INSTALLED = "standin.facebook.connections";
    /** A URL made by the JDK's own https handler; URLs built on it keep that handler. */
    private final URL jdkHttps;

    private FacebookConnections(URL jdkHttps) {
        this.jdkHttps = jdkHttps;
    }

    static synchronized void install() throws IOException {
        if (System.getProperty(INSTALLED) != null) return;
        System.setProperty(INSTALLED, "true");
        FacebookConnections handler = new FacebookConnections(new URL("https://localhost/"));
        URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? handler : null);
    }

    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        HttpURLConnection jdk = (HttpURLConnection) new URL(jdkHttps, u.toString()).openConnection();
        return u.getHost().endsWith("facebook.com") ? new BodyChunked(u, jdk) : jdk;
    }

    /** The JDK's connection, taking the chunk length only once a body is written. */
    private static final class BodyChunked extends HttpURLConnection {
        private final HttpURLConnection jdk;
        private int chunkLength = -1;

        BodyChunked(URL u, HttpURLConnection jdk) {
            super(u);
            this.jdk = jdk;
        }

        @Override public void setChunkedStreamingMode(int length) { chunkLength = length; }
        @Override public OutputStream getOutputStream() throws IOException {
            if (chunkLength >= 0) jdk.setChunkedStreamingMode(chunkLength);
            return jdk.getOutputStream();
        }
        @Override public void setDoOutput(boolean doOutput) { jdk.setDoOutput(doOutput); }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { jdk.setRequestMethod(method); }
        @Override public String getRequestMethod() { return jdk.getRequestMethod(); }
        @Override public void setRequestProperty(String key, String value) { jdk.setRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return jdk.getRequestProperty(key); }
        @Override public void setConnectTimeout(int timeout) { jdk.setConnectTimeout(timeout); }
        @Override public void setReadTimeout(int timeout) { jdk.setReadTimeout(timeout); }
        @Override public void setInstanceFollowRedirects(boolean follow) { jdk.setInstanceFollowRedirects(follow); }
        @Override public void connect() throws IOException { jdk.connect(); }
        @Override public int getResponseCode() throws IOException { return jdk.getResponseCode(); }
        @Override public InputStream getInputStream() throws IOException { return jdk.getInputStream(); }
        @Override public InputStream getErrorStream() { return jdk.getErrorStream(); }
        @Override public String getHeaderField(String name) { return jdk.getHeaderField(name); }
        @Override public void disconnect() { jdk.disconnect(); }
        @Override public boolean usingProxy() { return jdk.usingProxy(); }
    }
}
