/*
 * Validates phone text as combine's transform. invoke casts the first argument to String and
 * ignores the second argument and the continuation. It returns a Boolean that is true only for
 * text like "13000000000": eleven characters, starting with 1, then a digit from 3 to 9, then nine
 * digits.
 */
package unnamed;

import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Checks a phone number for the SMS-login screen (combine's transform: both inputs are the same
 * phone flow): 11 digits, "1" then 3-9.
 */
public final class ValidationLambda implements Function3<Object, Object, Object, Object> {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    public final int arity;

    public ValidationLambda(int arity, Continuation completion) {
        this.arity = arity;
    }

    @Override
    public Object invoke(Object phone, Object samePhone, Object continuation) {
        String text = (String) phone;
        // The anchored pattern already implies length 11; the length test only skips the regex for
        // text of the wrong length. A null first argument throws NullPointerException.
        return text.length() == 11 && PHONE.matcher(text).matches();
    }
}
