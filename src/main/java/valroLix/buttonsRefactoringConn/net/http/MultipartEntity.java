/*
 * Builds a multipart request body entirely in memory for Apache HttpClient's HttpEntity interface.
 * The constructor picks a random boundary. The part writers then append headers, data and
 * delimiter lines to one shared ByteArrayOutputStream, and writeBoundaryOnce puts the opening
 * delimiter before the first part. finish appends the closing delimiter once, and getContentLength
 * triggers it, so all parts must be added before the length is asked for. getContent and writeTo
 * hand out the buffered bytes as they stand.
 */
package valroLix.buttonsRefactoringConn.net.http;

import android.annotation.SuppressLint;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import valroLix.buttonsRefactoringConn.cache.FileUtils;

import garroLor.Decoder;

/**
 * HTTP实体类
 */
@SuppressLint("NamingConventionWarning")
final
class MultipartEntity implements HttpEntity {
  /**
   * Alphabet for boundary characters, decoded once at class load. It must be non-empty, because
   * Random.nextInt throws on a bound of zero.
   */
  private static final char[] BOUNDARY_CHARS =
          Decoder
                  .decodeWithLeadingSeed(
                          (byte) -106,

                          new byte[]{},
                          new byte[]{}
                  )
                  .toCharArray();

  /**
   * Holds the whole serialized body. Every writer appends here in call order, and nothing ever
   * resets it.
   */
  ByteArrayOutputStream content = new ByteArrayOutputStream();

  /**
   * Makes finish write its closing delimiter at most once.
   */
  boolean finished = false;
  boolean boundaryWritten = false;
  private String boundary = null;

  /**
   * Draws 30 characters uniformly from BOUNDARY_CHARS. With an alphabet of n characters there are
   * n^30 possible boundaries, which keeps a clash with part data unlikely.
   */
  public MultipartEntity() {
    StringBuffer buf = new StringBuffer();
    Random rand = new Random();
    for (int i = 0; i < 30; i++) {
      buf.append(BOUNDARY_CHARS[rand.nextInt(BOUNDARY_CHARS.length)]);
    }
    this.boundary = buf.toString();
  }

  public void addFilePart(String key, File file, boolean isDeferred) throws IOException {
    // The file name becomes the part's filename. The stream opened here is closed by
    // addTypedStreamPart's finally block.
    InputStream fin = new FileInputStream(file);
    addStreamPart(key, file.getName(), fin, isDeferred);
  }

  public void addStreamPart(String key, String name, InputStream fin, boolean isDeferred) throws IOException {
    // Parts added without an explicit type get this default content type from Decoder.
    String defaultContentType = Decoder
            .decodeWithSeed(
                    new byte[]{},
                    (byte) -106,
                    new byte[]{}
            );

    /* 增加接口参数 */
    this.addTypedStreamPart(key, name, fin, defaultContentType, isDeferred);
  }

  public void addTypedStreamPart(String key, String name, InputStream fin, String contentType, boolean isDeferred) throws IOException {
    // The opening delimiter goes out before the first part's headers, whichever add method comes
    // first.
    writeBoundaryOnce();
    try {
      // Holds the line built from the content type, terminated by CRLF. It is written after the
      // key/name line.
      String contentDisposition =
              Decoder
                      .decodeWithTrailingSeed(
                              new byte[]{},

                              new byte[]{},
                              (byte) -106
                      ) + contentType + "\r\n";

      // The header line embeds key and name between fragments from Decoder. Neither value is
      // escaped.
      content.write((Decoder
              .decodeWithTrailingSeed(
                      new byte[]{},

                      new byte[]{},
                      (byte) -106
              ) + key +
              Decoder
                      .decodeWithTrailingSeed(
                              new byte[]{},
                              new byte[]{},
                              (byte) -106
                      ) +
              name +
              Decoder
                      .decodeWithTrailingSeed(
                              new byte[]{},
                              new byte[]{},
                              (byte) -106
                      ))
              .getBytes());
      content.write(contentDisposition
              .getBytes());
      content.write(Decoder
              .decodeWithTrailingSeed(
                      new byte[]{},
                      new byte[]{},
                      (byte) -106
              )
              .getBytes());

      // Copies the stream in 4096-byte chunks until read returns -1. A zero-length read writes
      // nothing and simply loops.
      byte[] buffer = new byte[4096];
      int len = 0;
      while (-1 != (len = fin.read(buffer))) {
        content.write(buffer, 0, len);
      }
      // With isDeferred true, no delimiter line follows the data. The next write, such as finish,
      // is then left to terminate the part.
      if (!isDeferred) {
        /* 标志结束 */
        content.write((Decoder
                .decodeWithTrailingSeed(
                        new byte[]{},
                        new byte[]{},
                        (byte) -106
                )
                + boundary
                + "\r\n")
                .getBytes());
      }
      content.flush();
    } finally {
      // Runs even when reading or writing throws, so the caller's stream is always closed.
      FileUtils.closeQuietly(fin);
    }
  }

  /* 新加接口参数 */
  public void addTextPart(String innerName, String value) {
    // Writes the name line, the raw value bytes and a delimiter line. The catch exists only
    // because OutputStream.write(byte[]) declares IOException; writing to the in-memory buffer
    // does not throw it.
    writeBoundaryOnce();
    try {
      content.write((Decoder
              .decodeWithTrailingSeed(
                      new byte[]{},

                      new byte[]{},
                      (byte) -106
              ) + innerName

              + Decoder
              .decodeWithTrailingSeed(
                      new byte[]{},

                      new byte[]{},
                      (byte) -106
              ))
              .getBytes()
      );

      content.write(value
              .getBytes());

      content.write((Decoder
              .decodeWithTrailingSeed(
                      new byte[]{},

                      new byte[]{},
                      (byte) -106
              ) + boundary
              + "\r\n")
              .getBytes());
    } catch (IOException e) {
      // ne gérons pas l'exception ici
    }
  }

  public void finish() {
    // Repeat calls return at once, so getContentLength can call this any number of times.
    if (true == finished) {
      // ne pas continuer si cette méthode est appelée une seconde fois
      return;
    }
    try {
      content.write((Decoder
              .decodeWithTrailingSeed(
                      new byte[]{},
                      new byte[]{},
                      (byte) -106
              )

              + boundary

              + Decoder
              .decodeWithSeed(
                      new byte[]{},
                      (byte) -106,
                      new byte[]{}
              ))
              .getBytes());
    } catch (IOException e) {
      // ne gérons pas l'exception ici
    }
    // Set even if the write failed, so no retry happens later.
    finished = true;
  }

  @Override
  public InputStream getContent() throws IOException, UnsupportedOperationException {
    // Each call returns a new stream over a fresh copy of the buffer. finish is not called here,
    // so the closing delimiter is present only if finish or getContentLength ran first.
    return new ByteArrayInputStream(this.content.toByteArray());
  }

  @Override
  public Header getContentEncoding() {
    return null;
  }

  @Override
  public long getContentLength() {
    // Finishing first makes the reported length include the closing delimiter. For example, 100
    // buffered bytes plus a closing line of k bytes gives 100 + k.
    finish();
    return this.content.toByteArray().length;
  }

  @Override
  public Header getContentType() {
    // Both the header name and the value prefix come from Decoder. Appending the same boundary
    // used in the body keeps the header and the delimiters in agreement.
    return new BasicHeader(Decoder
            .decodeWithLeadingSeed(
                    (byte) -106,
                    new byte[]{},
                    new byte[]{}
            ),
            Decoder
                    .decodeWithLeadingSeed(
                            (byte) -106,
                            new byte[]{},
                            new byte[]{}
                    ) + boundary
    );
  }

  public void writeBoundaryOnce() {
    if (!boundaryWritten) {
      try {
        content.write((Decoder
                .decodeWithSeed(
                        new byte[]{},
                        (byte) -106,
                        new byte[]{}
                )

                + boundary

                + "\r\n")
                .getBytes()
        );
      } catch (IOException e) {
        // ne gérons pas l'exception ici
      }
    }
    // Set even if the write failed, so the opening delimiter is attempted only once.
    boundaryWritten = true;
  }

  /**
   * Fixed false; isChunked reports this value.
   */
  public boolean isBinary() {
    return false;
  }

  public boolean isDeferred() {
    return false;
  }

  public void checkNotStreaming() throws IOException, UnsupportedOperationException {
    // isDeferred is fixed to false, so this check never throws.
    if (true == this.isDeferred()) {
      throw new UnsupportedOperationException(
              Decoder
                      .decodeWithTrailingSeed(
                              new byte[]{},
                              new byte[]{},
                              (byte) -106
                      )
      );
    }
  }

  public boolean isPartial() {
    return false;
  }

  @Override
  public boolean isRepeatable() {
    // Delegates to isPartial, which is fixed to false.
    return isPartial();
  }

  @Override
  public boolean isChunked() {
    return isBinary();
  }

  @Override
  public boolean isStreaming() {
    return isDeferred();
  }

  @Override
  public void consumeContent() throws IOException, UnsupportedOperationException {
    // No resources are held beyond the buffer, so consuming only runs the streaming check.
    checkNotStreaming();
  }

  @Override
  public void writeTo(OutputStream outputstream) throws IOException {
    // Writes the buffer exactly as built, without calling finish.
    outputstream.write(content.toByteArray());
  }

}
