/*
 * Runs a command through Runtime.exec and gathers its exit code, standard output and standard
 * error into a CommandResult value. execute reads stdout to its end before reading stderr, then
 * waits for the process, closes both readers and destroys the process. On any exception it closes
 * whatever was opened and keeps the exit code at -1. Both outputs are written to the Android log
 * before the result is returned.
 */
package app.device.info

import android.util.Log
import app.security.builders.codec.BuilderStringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ShellExecutor {

    /**
     * Value type with field-by-field equality. stdout and stderr stay null when no output builders
     * were created, such as for an empty command or a failed exec.
     */
    class CommandResult(
        @JvmField val exitCode: Int,
        @JvmField val stdout: String? = null,
        @JvmField val stderr: String? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommandResult) return false
            return exitCode == other.exitCode && stdout == other.stdout && stderr == other.stderr
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier combination. A null stream contributes 0, which matches
            // equals treating two nulls as equal.
            var result = exitCode
            result = 31 * result + (stdout?.hashCode() ?: 0)
            result = 31 * result + (stderr?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 88))
                .append(exitCode)
                .append(EncodedStringLookup.lookup(byteArrayOf(), 183))
                .append(stdout)
                .append(EncodedStringLookup.lookup(byteArrayOf(), 122))
                .append(stderr)
            return BuilderStringDecoder.decodeAndBuild(byteArrayOf(-23), 192, builder)
        }
    }

    @JvmStatic
    fun execute(command: String): CommandResult {
        var process: Process? = null
        // Stays -1 whenever waitFor never returns a value, which covers an empty command and any
        // exception thrown before the wait finishes.
        var exitCode = -1
        var stdoutBuilder: StringBuilder? = null
        var stderrBuilder: StringBuilder? = null
        var stdoutReader: BufferedReader? = null
        var stderrReader: BufferedReader? = null

        // An empty command returns at once with null outputs, before any process is started.
        if (command.isEmpty()) {
            return CommandResult(-1)
        }

        try {
            // Runtime.exec(String) splits the string on whitespace without shell parsing, so
            // quotes, pipes and redirections are passed through as plain arguments.
            process = Runtime.getRuntime().exec(command)
            stdoutBuilder = StringBuilder()
            stderrBuilder = StringBuilder()

            stdoutReader = BufferedReader(InputStreamReader(process.inputStream, EncodedStringLookup.lookup(byteArrayOf(), 88)))
            stderrReader = BufferedReader(InputStreamReader(process.errorStream, EncodedStringLookup.lookup(byteArrayOf(), 197)))

            var line: String?
            while (null != stdoutReader.readLine().also { line = it }) {
                stdoutBuilder.append("$line\n")
            }
            while (null != stderrReader.readLine().also { line = it }) {
                stderrBuilder.append("$line\n")
            }
            // waitFor runs only after both streams have reached end of stream.
            exitCode = process.waitFor()

            try {
                stdoutReader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                stderrReader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            process.destroy()
        } catch (e: Exception) {
            // If exec itself throws, both builders are still null and the outputs come back null.
            // A later failure returns whatever lines had already been read, together with exit
            // code -1.
            e.printStackTrace()
            try {
                stdoutReader?.close()
            } catch (closeError: IOException) {
                closeError.printStackTrace()
            }
            try {
                stderrReader?.close()
            } catch (closeError: IOException) {
                closeError.printStackTrace()
            }
            process?.destroy()
        }

        // Concatenating a null builder into a String writes the text null into the log message
        // rather than throwing.
        Log.i(EncodedStringLookup.lookup(byteArrayOf(), 101), ByteStringDecoder.decode(byteArrayOf(), 251) + stdoutBuilder)
        Log.i(EncodedStringLookup.lookup(byteArrayOf(), 181), EncodedStringLookup.lookup(byteArrayOf(), 30) + stderrBuilder)

        return CommandResult(exitCode, stdoutBuilder?.toString(), stderrBuilder?.toString())
    }
}
