package unnamed;

import java.util.List;

/**
 * A match's group values by index (Kotlin's MatchResult.groupValues: "" for a group that took no
 * part) under the name the PlantUML ER parser casts to; {@link GroupValues} implements it.
 */
public interface MatchGroupValues extends List<String> {
}
