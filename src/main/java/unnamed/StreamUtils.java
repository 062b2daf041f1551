/*
 * Copies an input stream to an output stream in chunks of up to 1024 bytes until end of stream.
 * Any exception ends the copy silently, leaving the output partly written; neither stream is
 * closed here.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    public static void copyStream(InputStream input, OutputStream output) {
        try {
            byte[] bytes = new byte[1024];
            while (true) {
                int counts = input.read(bytes, 0, 1024);
                if (counts != -1) {
                    output.write(bytes, 0, counts);
                } else {
                    return;
                }
            }
        } catch (Exception e) {
        }
    }
}
