// Stand-in for the stream helpers: t reads a stream whole, c closes quietly, and f(bytes, key) passes the
// bytes through unchanged (it decodes nothing).
package c.d.b.b;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class a_2 {
    public static String b_4;

    public static byte[] t(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static void c(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    public static byte[] f(byte[] bytes, String key) {
        return bytes;
    }
}
