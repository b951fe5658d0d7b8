package session;

// Stands in for the Google Mobile Ads attribution session.
public class Session {
    public boolean registering;

    public void flush() {
    }

    public void reset() {
    }

    public SessionLogger getLogger() {
        return new SessionLogger();
    }

    // Stands in for the session's logger and its error logger.
    public static class SessionLogger {
        public final SessionLogger errorLogger = this;

        public void logError(Throwable error, String message) {
        }
    }
}
