/*
 * Contract for creating a fresh object, reading one from a file input stream and writing one to a
 * file output stream; only write declares IOException.
 */
package app.core;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public interface FileSerializer {
    Object create();

    Object read(FileInputStream fileInputStream);

    void write(Object obj, FileOutputStream fileOutputStream) throws IOException;
}
