/*
 * Hands out charset detectors that gather the bytes they are fed and let the ICU detector pick a
 * charset from them. Each create() call returns a new detector with its own buffer, and handleData
 * must run before getDetectedCharset, since detection reads only that buffer.
 */
import com.caij.lib.metadata.CharsetDetectorFactory
import com.caij.lib.metadata.reader.CharsetDetector
import com.caij.puremusic.util.CharsetResolver
import java.nio.charset.Charset

class CharsetDetectorFactoryImpl: CharsetDetectorFactory {
    override fun create(): CharsetDetector {
        return object : CharsetDetector {
            val detector = com.ibm.icu.text.CharsetDetector()

            var bytes: ByteArray? = null

            override fun handleData(buf: ByteArray, offset: Int, length: Int) {
                bytes = if (bytes == null) {
                    buf.copyOfRange(offset, offset + length)
                } else {
                    // Each call appends a copy of the given range, so the caller may reuse buf
                    // afterwards.
                    bytes!! + buf.copyOfRange(offset, offset + length)
                }
            }

            /**
             * Detection always runs over all bytes gathered so far; result.name is passed to
             * CharsetResolver.forName.
             */
            override fun getDetectedCharset(): Charset? {
                detector.setText(bytes)
                val result = detector.detect()
                return CharsetResolver.forName(result.name)
            }

        }
    }
}
