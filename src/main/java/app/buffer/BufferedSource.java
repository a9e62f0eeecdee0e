/*
 * Declares a Source that exposes its Buffer, tests exhaustion and reads bytes.
 */
package app.buffer;

import okio.Buffer;
import okio.Source;

public interface BufferedSource extends Source {

   Buffer getBuffer();

   boolean exhausted() ;

   void require (long byteCount) ;

   boolean request(long count);

   byte readByte() ;
}
