package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Suspend blocks `suspend CoroutineScope.() -> Unit` over the signed-in session, by kind:
 * 24 signs the session out (target: a PrivacyManager, whose stored account cannot be used),
 * 1 keeps a fresh sign-in (target: the AuthSessionManager, arg: the LoginInfo),
 * 2 signs the session out (target: the AuthSessionManager).
 */
public class PrivacyInitBlock extends BaseContinuation implements ComposableFunction {
    public final Object target;
    public final Object arg;
    public final int kind;
    private int label;

    public PrivacyInitBlock(Object target, Continuation completion, int kind) {
        this(target, null, completion, kind);
    }

    public PrivacyInitBlock(Object target, Object arg, Continuation completion, int kind) {
        super(2, completion);
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return new PrivacyInitBlock(target, arg, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((PrivacyInitBlock) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                Object r;
                switch (kind) {
                    case 24:
                        r = ((PrivacyManager) target).authSession.logout(this);
                        break;
                    case 1:
                        r = ((AuthSessionManager) target).saveAuthInfo((LoginInfo) arg, this);
                        break;
                    case 2:
                        r = ((AuthSessionManager) target).logout(this);
                        break;
                    default:
                        throw new IllegalStateException("PrivacyInitBlock kind " + kind);
                }
                if (r == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
