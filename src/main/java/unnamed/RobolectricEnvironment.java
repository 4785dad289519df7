package unnamed;

/** Present (RobolectricDetector.ROBOLECTRIC non-null) when the code runs under Robolectric. */
public final class RobolectricEnvironment {
}
