/*
 * Runs as a hand-written suspend state machine. invoke builds a fresh copy through create and
 * starts it; invokeSuspend switches on label; highlight does the actual work, which withContext
 * moves to the default dispatcher. label is the only mutable state: 0 before the first run and 1
 * while the background result is awaited, so a resumed call lands in case 1 with that result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * HighlightedCode's effect (a suspend lambda over the effect's scope): tokenizes the code on a
 * background dispatcher and puts the HighlightResult into the state as a finished LoadResult
 * (state 1), or a failed one (state 2) with the error's message. With plainOnly the code becomes one
 * plain token per line, without a language.
 */
public class HighlightTask extends BaseContinuation implements PipelineStage {
    public final String code;
    public final boolean plainOnly;
    public final HighlightOptions options;
    public final MutableValue state;
    public final RegistryLookup lookup;
    private int label;

    public HighlightTask(String code, boolean plainOnly, HighlightOptions options, MutableValue state,
            RegistryLookup lookup, Continuation completion) {
        super(2, completion);
        this.code = code;
        this.plainOnly = plainOnly;
        this.options = options;
        this.state = state;
        this.lookup = lookup;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return new HighlightTask(code, plainOnly, options, state, lookup, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invocation runs on a new instance, so label starts at 0; create is given the scope
        // but does not keep it.
        return ((HighlightTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    /** The code with tabs expanded to the options' tab width. */
    private String expanded() {
        // A zero or negative width falls back to 4, so the modulo below never divides by zero.
        int width = options.tabWidth > 0 ? options.tabWidth : 4;
        StringBuilder sb = new StringBuilder(code.length());
        int column = 0;
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            if (c == '\t') {
                // A tab pads to the next multiple of width: with width 4 and column 6, 4 - 6 % 4 =
                // 2 spaces, ending at column 8.
                int spaces = width - column % width;
                for (int k = 0; k < spaces; k++) {
                    sb.append(' ');
                }
                column += spaces;
            } else {
                sb.append(c);
                // A newline resets the column, so each line's tab stops count from its own left
                // edge.
                column = c == '\n' ? 0 : column + 1;
            }
        }
        return sb.toString();
    }

    /** Tokenizes the code (plain tokens when plainOnly or no language fits). */
    HighlightResult highlight() {
        String text = expanded();
        // lookup gets no explicit language, only the expanded text; a null spec means plain
        // output.
        LanguageSpec spec = plainOnly ? null : lookup.lookup(null, text);
        if (spec == null) {
            List tokens = new ArrayList();
            int start = 0;
            for (Object line : TextUtil.lines(text)) {
                String s = (String) line;
                // The +1 takes in the one-character break after each line, and min stops the last
                // line at the text's end; for lines "ab" and "cd" of "ab\ncd" this gives [0,3) and
                // then [3,5).
                int end = Math.min(text.length(), start + s.length() + 1);
                // Skips empty spans, such as an empty last line after a final break, where start
                // equals the text length.
                if (end > start) {
                    // The range's upper bound is end - 1, the index of the token's last character.
                    tokens.add(new Token(SyntaxTokenType.PLAIN, text.substring(start, end), new IntRangeValue(start, end - 1)));
                }
                start = end;
            }
            return new HighlightResult(text, null, Collections.unmodifiableList(tokens));
        }
        return new HighlightResult(text, spec.name, AppUtils2.tokenize(text, spec));
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object outcome;
        switch (label) {
            case 0:
                // Rethrows at once if the coroutine was started with a failure.
                kotlin.ResultKt.throwOnFailure(result);
                // label is set before withContext, so a call that suspends later resumes in case
                // 1.
                label = 1;
                Function2 work = (scope, continuation) -> highlight();
                try {
                    // withContext either returns highlight's result directly or returns the
                    // suspension marker; in the latter case the result arrives later through case
                    // 1.
                    outcome = BuildersKt.withContext(Dispatchers.getDefault(), work, this);
                } catch (java.util.concurrent.CancellationException e) {
                    // Cancellation propagates instead of being stored as a failed state.
                    throw e;
                } catch (Throwable e) {
                    // Any other error is wrapped as a Result failure, so the shared tail below
                    // stores it as state 2.
                    outcome = kotlin.ResultKt.createFailure(e);
                }
                if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                break;
            case 1:
                // Resumed after suspension: result is the background value, or a Result failure if
                // the background work threw.
                outcome = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (outcome instanceof kotlin.Result.Failure) {
            Throwable error = ((kotlin.Result.Failure) outcome).exception;
            if (error instanceof java.util.concurrent.CancellationException) {
                // A cancellation that arrives on resume is rethrown here, so the state is left
                // untouched.
                kotlin.ResultKt.throwOnFailure(outcome);
            }
            // String.valueOf turns a null message into the text "null".
            state.setValue(new LoadResult(2, null, String.valueOf(error.getMessage()), true));
            return Unit.INSTANCE;
        }
        // Success: outcome is the HighlightResult, and the message is empty.
        state.setValue(new LoadResult(1, outcome, "", true));
        return Unit.INSTANCE;
    }
}
