package unnamed;

/** A one-receiver property (Kotlin's KProperty1) under its short name; KeyedGetter adds get(receiver). */
public interface l82 {
}
