package unnamed;

/** The Mermaid requirement or element block being read (between its '{' and '}'). */
public class RequirementState {
    public RequirementState() {
    }
}
