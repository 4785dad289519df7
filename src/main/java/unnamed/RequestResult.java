/*
 * A closed set of request steps: the private constructor limits subclasses to the three nested
 * ones, so a collector's instanceof chain over Loading, Success and Error covers every case.
 */
package unnamed;

/**
 * One step of a request flow made by RequestFlows.asResult: Loading when collection starts, then
 * Success with the request's value, or Error with what it threw.
 */
public abstract class RequestResult {
    private RequestResult() {
    }

    public static final class Loading extends RequestResult {
        /**
         * Loading carries no data, so one shared instance serves every flow.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }

        @Override
        public String toString() {
            return "Loading";
        }
    }

    public static final class Success extends RequestResult {
        public final Object data;

        public Success(Object data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "Success(" + data + ")";
        }
    }

    public static final class Error extends RequestResult {
        /**
         * Kept as thrown, so handlers can read both its message and its type.
         */
        public final Throwable exception;

        public Error(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Error(" + exception + ")";
        }
    }
}
