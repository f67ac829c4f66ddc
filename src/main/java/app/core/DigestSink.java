/*
 * Interface that updates an array of MessageDigests using byte and block counts, and reports
 * size().
 */
package app.core;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSink {

    void updateDigests(MessageDigest[] messageDigests, long bytesReceived, int blockCount) throws IOException;

    long size();
}
