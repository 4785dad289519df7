/*
 * Holds at most one coroutine job, launched from a fixed block on a scope made of the parent
 * context plus this holder. The holder also sits in that context under the exception-handler key.
 * restart cancels any job still running and launches a fresh one. onStop and onPause cancel the
 * current job and clear the field. Exceptions go to a trace context when one is present, then to
 * the parent context's handler, and are rethrown when the parent has none.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineJobHolder implements ContextElement, ExceptionHandler, EffectObserver {
        public final Repository parentContext;
        public final LayoutStage block;
        public final CoroutineScope scope;
        public ExceptionHandledNode job;

        public CoroutineJobHolder(Repository parentContext, LayoutStage layoutStage) {
            this.parentContext = parentContext;
            this.block = layoutStage;
            // Adding this holder to the parent context places it under the exception-handler key
            // for coroutines launched on this scope.
            this.scope = FileUtil.withDefaultDispatcher(parentContext.plus(this));
        }

        @Override
        public Repository plus(Repository nm) {
            return CanvasFactory.plus(this, nm);
        }

        @Override
        public Element get(CoroutineContext.Key mm) {
            return CanvasFactory.get(this, mm);
        }

        @Override
        public final void onStop() {
            AbstractContext current = this.job;
            if (current != null) {
                current.cancelWith(new CancelReason(1));
            }
            // Clearing the field means a later stop, pause or restart finds no job to cancel.
            this.job = null;
        }

        @Override
        public final void onPause() {
            AbstractContext current = this.job;
            if (current != null) {
                current.cancelWith(new CancelReason(1));
            }
            this.job = null;
        }

        @Override
        public final void restart() {
            AbstractContext current = this.job;
            if (current != null) {
                // The cancel reason notes that a restart found the previous job still active;
                // initCause(null) leaves the exception without a cause.
                CancellationException cancellationException = new CancellationException("Old job was still running!");
                cancellationException.initCause(null);
                current.cancel(cancellationException);
            }
            LayoutStage pm = this.block;
            // The new job is kept so that the next stop, pause or restart can cancel it.
            this.job = Coroutines.launch$default(this.scope, null, pm, 3);
        }

        @Override
        public CoroutineContext.Key getKey() {
            return StringFormat.EXCEPTION_HANDLER_KEY;
        }

        @Override
        public void handleException(Repository context, Throwable exception) throws Throwable {
            TraceContext traceContext = (TraceContext) context.get(TraceContext.KEY);
            if (traceContext != null) {
                // Reporting runs only when the failing context carries a trace context; delegation
                // below happens either way.
                CoroutineExceptions.reportLater(exception, new ExceptionReporter(11, traceContext, this));
            }
            // The handler is looked up in the parent context, not the context passed in; with no
            // handler there, the exception propagates to the caller.
            ExceptionHandler delegate = (ExceptionHandler) parentContext.get(StringFormat.EXCEPTION_HANDLER_KEY);

            if (delegate == null) throw exception;

            delegate.handleException(context, exception);
        }

        @Override
        public Object fold(LayoutStage pm, Object obj) {
            return pm.invoke(obj, this);
        }

        @Override
        public Repository minusKey(CoroutineContext.Key mm) {
            return CanvasFactory.minusKey(this, mm);
        }
    }
