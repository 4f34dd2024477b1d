/*
 * Closes a socket when an okio-style async timeout fires. Timeout errors are reported as
 * SocketTimeoutException. Close failures are logged at WARNING to the "okio.Okio" logger rather
 * than propagated, except for assertion errors that fo3.c rejects.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    public final Logger logger;

    @Override
    public IOException newTimeoutException(IOException cause) {
        // The message is fixed at "timeout", and any original cause is chained so its stack trace
        // survives.
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");
        if (cause != null) {
            ioe.initCause(cause);
        }

        return ioe;
    }

    @Override
    public void timedOut() {
        try {
            this.socket.close();
        } catch (Exception exception) {
            this.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, exception);
        } catch (AssertionError error) {
            // Only assertion errors that fo3.c accepts are logged; all others are rethrown to the
            // timeout's caller.
            if (fo3.c(error)) {
                this.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, error);
            } else {
                throw error;
            }
        }
    }

    public SocketAsyncTimeout(Socket socket) { this.socket = socket;

        this.logger = Logger.getLogger("okio.Okio");
    }

}
