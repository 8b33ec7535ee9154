/*
 * Captures what TimingProbe prints and throws: checkClockDrift must print exactly one line break,
 * and throwWrappedH must throw a RuntimeException whose cause is exactly Exception, not a
 * subclass.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TimingProbeTest {
    @Test
    fun checkPrintsOneLine() {
        val out = ByteArrayOutputStream()
        val saved = System.out
        System.setOut(PrintStream(out, true))
        try {
            TimingProbe().checkClockDrift()
        } finally {
            System.setOut(saved)
        }
        // lines() gives one more piece than there are line breaks, so this counts line breaks:
        // "x\n" splits into "x" and an empty piece.
        assertEquals(1, out.toString().lines().size - 1)
    }

    @Test
    fun throwWrapsAnException() {
        val error = runCatching { TimingProbe().throwWrappedH() }.exceptionOrNull()
        assertTrue(error is RuntimeException && error.cause!!.javaClass == Exception::class.java)
    }
}
