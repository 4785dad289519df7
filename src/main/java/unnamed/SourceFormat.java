/*
 * Tells the structure-diagram parser which text syntax the source uses, JSON or YAML.
 */
package unnamed;

/** The text format of a PlantUML structure diagram: @startjson (JSON) or @startyaml (YAML). */
public enum SourceFormat implements ParserKind {
    JSON,
    YAML
}
