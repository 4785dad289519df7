package unnamed;

/** One statement of a PlantUML activity body (ActivityDiagramBuilder's parse tree). */
public interface Statement {
}
