package status;

/** Stand-in for the Play services status exception named in PurchaseHandler.then; no screen reaches it. */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(int statusCode) {
        this.status = new Status(statusCode);
    }

    public static final class Status {
        public final int statusCode;

        public Status(int statusCode) {
            this.statusCode = statusCode;
        }
    }
}
