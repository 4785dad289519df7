/*
 * Models a receiveCatching outcome: Value wraps either the received element or a Failed marker,
 * and Closed, a subclass of Failed, also carries the close cause. Each query on Value is an
 * instanceof test on holder, so a closed result counts as a failure as well as closed.
 */
package unnamed;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;

/**
 * What a receiveCatching gets (kotlinx ChannelResult): a Value holding either the element or a
 * Failed/Closed state.
 */
public final class ChannelResult {
    private ChannelResult() {
    }

    /** A channel result: holder is the element, or a Failed (Closed) state. */
    public static final class Value {
        /**
         * A null holder is a success with a null element, which getOrNull cannot tell apart from a
         * failure.
         */
        public final Object holder;

        public Value(Object holder) {
            this.holder = holder;
        }

        public boolean isSuccess() {
            return !(holder instanceof Failed);
        }

        public boolean isFailure() {
            return holder instanceof Failed;
        }

        public boolean isClosed() {
            return holder instanceof Closed;
        }

        /** The element, or null on failure. */
        public Object getOrNull() {
            return holder instanceof Failed ? null : holder;
        }

        /** The element; a closed channel throws its cause (or ClosedReceiveChannelException). */
        public Object getOrThrow() {
            if (holder instanceof Closed) {
                Throwable cause = ((Closed) holder).cause;
                // A normal close has no cause, so a new ClosedReceiveChannelException is built; in
                // both cases the throwable goes through Results.rethrow before it is thrown.
                throw Results.rethrow(cause != null ? cause : new ClosedReceiveChannelException("Channel was closed"));
            }
            if (holder instanceof Failed) {
                // Reached only for a Failed that is not a Closed.
                throw new IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: " + holder);
            }
            return holder;
        }

        /** The close cause of a closed result, null otherwise. */
        public Throwable exceptionOrNull() {
            return holder instanceof Closed ? ((Closed) holder).cause : null;
        }

        @Override
        public boolean equals(Object other) {
            // Failed does not override equals, so two Values holding different Failed instances
            // are unequal, while Closed holders compare by cause.
            return other instanceof Value && java.util.Objects.equals(holder, ((Value) other).holder);
        }

        @Override
        public int hashCode() {
            return holder == null ? 0 : holder.hashCode();
        }

        @Override
        public String toString() {
            // A closed result prints as Closed(cause), without the Value wrapper.
            return holder instanceof Closed ? holder.toString() : "Value(" + holder + ')';
        }
    }

    /** No element (e.g. a full or empty channel for a try-operation). */
    public static class Failed {
        @Override
        public String toString() {
            return "Failed";
        }
    }

    /** The channel is closed, with cause (null when closed normally). */
    public static final class Closed extends Failed {
        public final Throwable cause;

        public Closed(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Closed && java.util.Objects.equals(cause, ((Closed) other).cause);
        }

        @Override
        public int hashCode() {
            // Consistent with equals: equal causes give equal hashes, and a null cause hashes to
            // 0.
            return cause == null ? 0 : cause.hashCode();
        }

        @Override
        public String toString() {
            return "Closed(" + cause + ')';
        }
    }
}
