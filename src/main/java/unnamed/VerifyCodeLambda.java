/*
 * Wraps a PhoneLoginViewModel for one of two callbacks picked by the constructor: kind 0 calls
 * ColorParser.renderContent with the model and composer, and kind 1 resets the code button text.
 */
package unnamed;

import com.gz91.ai.R;

import java.util.Objects;

public class VerifyCodeLambda implements pm1
{
    public final int kind;
    public final PhoneLoginViewModel viewModel;
    
    /**
     * marker only selects this constructor; its value is not stored.
     */
    public VerifyCodeLambda(final PhoneLoginViewModel viewModel, final int marker) {
        this.kind = 0;
        this.viewModel = viewModel;
    }
    
    public VerifyCodeLambda(final PhoneLoginViewModel viewModel) {
        this.kind = 1;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object m(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final String s = (String)o;
                final Throwable t = (Throwable)o2;
                // The String must be non-null; the new label is read from the
                // get_verification_code resource.
                s.getClass();
                this.viewModel.codeButtonTextState.updateState(null, new IdleLabel(Objects.requireNonNull(this.viewModel.context.getString(R.string.get_verification_code))));
                return ul5.a;
            }
            case 0: {
                final nn1 composer = (nn1)o;
                ((Integer)o2).getClass();
                ColorParser.renderContent(this.viewModel, composer, s52.J(1));
                return ul5.a;
            }
        }
    }
}
