package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

public final class ErDiagramBuilder extends ErdModel {
  public boolean active;
  public String currentName;
  public ParseContext context;
  public final HashSet seenKeys = new HashSet<>();
  public final ArrayList entityElements = new ArrayList<>();
  public final ArrayList relationElements = new ArrayList<>();
  public final LookupHolder lookup = new LookupHolder(22);

  // One statement (its tokens), read by ErStatementReader (s9); the model's lists are this builder's element lists.
  public final java.util.List acceptLine(java.util.List tokens) {
    this.entities = this.entityElements;
    this.relationships = this.relationElements;
    return ErStatementReader.accept(this, tokens);
  }

  // Registers an entity node once per name and appends it to the output list.
  public final void addEntity(String name, ArrayList out) {
    NodeId node = new NodeId(name);
    HashSet seen = this.seenKeys;
    // NodeId equality decides duplicates, so a repeated name adds nothing to entityElements
    // or to out.
    if (seen.contains(node)) {
      return;
    }
    seen.add(new NodeId(name));
    TextLabel label = new TextLabel(name);
    // Every entity gets the same fixed colors and a 1.5 stroke width.
    ElementStyle style = new ElementStyle(new ColorValue(-1509911), new ColorValue(-13730510), Float.valueOf(1.5f), new ColorValue(-14983648));
    Map map = Collections.singletonMap("mermaid.er.kind", "entity");
    BoxShape marker = BoxShape.INSTANCE;
    DeploymentNode tb = new DeploymentNode(name, label, marker, style, map, 16);
    // The same node object goes into both entityElements and the caller's list.
    this.entityElements.add(tb);
    out.add(new NodeEntry(tb));
  }
}
