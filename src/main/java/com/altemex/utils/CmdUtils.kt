/*
 * Runs a shell command line through sh -c and returns its standard output. exec drains stdout and
 * stderr on two daemon threads into separate StringBuilders, waits via waitFor, then joins the
 * stdout reader on exit code 0 or the stderr reader otherwise; the process is destroyed in every
 * case, timeout included.
 */
package com.altemex.utils

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.jvm.JvmStatic

object CmdUtils {
    // Polls the exit value until the process ends or the timeout elapses
    @JvmStatic
    private fun waitFor(process: Process, timeout: Long, unit: TimeUnit?): Int {
        // With a positive timeout and a unit, exitValue is polled, sleeping the remaining time
        // plus 1 ms capped at 100 ms: 250 ms left sleeps 100 ms, 30 ms left sleeps 31 ms;
        // otherwise it blocks on Process.waitFor.
        if (timeout > 0 && unit != null) {
            val start = System.nanoTime()
            var rem = unit.toNanos(timeout)
            do {
                try {
                    return process.exitValue()
                } catch (_: IllegalThreadStateException) {
                    if (rem > 0) Thread.sleep(
                        (TimeUnit.NANOSECONDS.toMillis(rem) + 1)
                            .coerceAtMost(100L)
                    )
                }
                rem = unit.toNanos(timeout) - (System.nanoTime() - start)
            } while (rem > 0)
            throw TimeoutException("Execution timed out")
        } else {
            return process.waitFor()
        }
    }

    // Reads the stream to its end on a daemon thread, appending lines to sb
    private fun drain(stream: InputStream, sb: StringBuilder): Thread {
        val t = Thread {
            try {
                // lineSequence drops line terminators, so the collected lines are appended with no
                // separators.
                stream.bufferedReader().use { reader -> reader.lineSequence().forEach { sb.append(it) } }
            } catch (_: IOException) {
            }
        }
        t.isDaemon = true
        t.start()
        return t
    }

    @JvmStatic
    @JvmOverloads
    @Throws(
        InterruptedException::class,
        IOException::class,
        TimeoutException::class,
        Error::class,
        Throwable::class
    )
    fun exec(cmd: String, timeout: Long = -1, unit: TimeUnit? = null): String {
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec(arrayOf("sh", "-c", cmd)) ?: throw Error("execution error")
            val out = StringBuilder()
            val err = StringBuilder()
            val outReader = drain(process.inputStream, out)
            val errReader = drain(process.errorStream, err)
            // Joining before reading lets the drain thread finish, so out holds the full output; a
            // non-zero exit throws Error carrying stderr instead.
            if (waitFor(process, timeout, unit) == 0) {
                outReader.join()
                return out.toString()
            } else {
                errReader.join()
                throw Error(err.toString())
            }
        } finally {
            process?.destroy()
        }
    }
}
