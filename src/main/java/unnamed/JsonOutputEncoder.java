package unnamed;

/** An encoder that writes JSON (kotlinx's JsonEncoder as the project names it); asJson() is the kotlinx one. */
public interface JsonOutputEncoder extends CanvasFactory {
    kotlinx.serialization.json.JsonEncoder asJson();
}
