/*
 * Each constant carries an English and a Korean label; label returns the Korean one only for
 * PickerLanguage.KOREAN, and the English one for any other language, null included.
 */
package unnamed;

/** Before or after noon, with its label in a picker language. */
public enum Meridiem {
    AM("AM", "오전"), PM("PM", "오후");

    private final String english;
    private final String korean;

    Meridiem(String english, String korean) {
        this.english = english;
        this.korean = korean;
    }

    public String label(PickerLanguage language) {
        return language == PickerLanguage.KOREAN ? korean : english;
    }
}
