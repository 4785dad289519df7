package unnamed;

/** A regex match under the name the PlantUML WBS front end reads (Kotlin's MatchResult): {@link Match} is one. */
public interface PatternMatch extends RegexMatch {
}
