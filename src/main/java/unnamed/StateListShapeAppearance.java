/*
 * Maps view state sets to shape models. inflate fills a StateListBuilder from the item children of
 * the current XML element, pairing each item's shape with its state spec. The constructor then
 * takes the builder's arrays and count. forState returns the first matching entry, else the first
 * entry matching the wild-card set, else the default shape.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import com.gz91.ai.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListShapeAppearance implements ShapeProvider {
    public final ShapeModel defaultShape;
    public final ShapeModel[] shapes;
    public final int[][] stateSets;
    /**
     * Number of filled slots; the arrays can be longer because inflate grows them in steps of 10.
     */
    public final int stateCount;

    public StateListShapeAppearance(StateListBuilder builder) {
       this.stateCount = builder.count;
       this.defaultShape = (ShapeModel)builder.defaultValue;
       this.stateSets = (int[][])builder.stateSets;
       this.shapes = (ShapeModel[])builder.values;
    }

    public static void inflate(StateListBuilder builder, Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Items must sit exactly one level below the element the parser is on when inflate is
        // called.
        int innerDepth = parser.getDepth() + 1;

        while(true) {
            int depth;
            int type;
            do {
                type = parser.next();
                // In XmlPullParser, 1 is END_DOCUMENT, 3 is END_TAG and 2 is START_TAG. Parsing
                // stops at the end of input or at the end tag that closes the parent element.
                if (type == 1) {
                    return;
                }

                depth = parser.getDepth();
                if (depth < innerDepth && type == 3) {
                    return;
                }
            } while(type != 2 || depth > innerDepth || !parser.getName().equals("item"));

            Resources resources = context.getResources();
            TypedArray array;
            // Without a theme, attributes are read raw; with a theme, references resolve through
            // obtainStyledAttributes.
            if (theme == null) {
                array = resources.obtainAttributes(attrs, Styleables.shapeAppearanceAttrs);
            } else {
                array = theme.obtainStyledAttributes(attrs, Styleables.shapeAppearanceAttrs, 0, 0);
            }

            // Indexes 0 and 1 supply the two resource ids, with 0 when an id is absent, and the
            // corners start from a fixed size of 0.
            ShapeModel shape = ShapeModel.builder(context, array.getResourceId(0, 0), array.getResourceId(1, 0), new FixedCornerSize(0.0F)).build();
            array.recycle();
            int attributeCount = attrs.getAttributeCount();
            int[] stateSpec = new int[attributeCount];
            int specSize = 0;

            for(int index = 0; index < attributeCount; ++index) {
                int attribute = attrs.getAttributeNameResource(index);
                // The two shape attributes are left out, and every other attribute is treated as a
                // state.
                if (attribute != R.attr.shapeAppearance && attribute != R.attr.shapeAppearanceOverlay) {
                    // A false boolean value marks the state as negated
                    if (!attrs.getAttributeBooleanValue(index, false)) {
                        // Example: a state attribute with id 100 set to false is stored as -100,
                        // and set to true it is stored as 100.
                        attribute = -attribute;
                    }

                    stateSpec[specSize] = attribute;
                    ++specSize;
                }
            }

            // Cuts the spec down to the filled entries; for example, 3 attributes of which 2 are
            // shape attributes give a spec of length 1.
            int[] trimmedSpec = StateSet.trimStateSet(stateSpec, specSize);
            int count = builder.count;
            // The first item, and any item with no states, sets the default; a later stateless
            // item replaces an earlier default.
            if (count == 0 || trimmedSpec.length == 0) {
                builder.defaultValue = shape;
            }

            int[][] currentSets = (int[][])builder.stateSets;
            if (count >= currentSets.length) {
                // Example: with 10 entries in arrays of length 10, both arrays grow to 20 and the
                // 10 existing entries are copied.
                int newSize = count + 10;
                int[][] grownSets = new int[newSize][];
                System.arraycopy(currentSets, 0, grownSets, 0, count);
                builder.stateSets = grownSets;
                ShapeModel[] grownShapes = new ShapeModel[newSize];
                System.arraycopy((ShapeModel[])builder.values, 0, grownShapes, 0, count);
                builder.values = grownShapes;
            }

            int[][] sets = (int[][])builder.stateSets;
            int position = builder.count;
            sets[position] = trimmedSpec;
            ((ShapeModel[])builder.values)[position] = shape;
            builder.count = position + 1;
        }
    }

    @Override
    public final ShapeModel getDefaultShape() {
        return this.defaultShape;
    }

    @Override
    public final ShapeModel withCornerSize(float size) {
        return this.defaultShape.withCornerSize(size);
    }

    @Override
    public final ShapeModel forState(int[] state) {
        // Entries are tried in XML order, so the first match wins even if a later entry is more
        // specific.
        int found = -1;

        int index;
        for(index = 0; index < this.stateCount; ++index) {
            if (StateSet.stateSetMatches(this.stateSets[index], state)) {
                found = index;
                break;
            }
        }

        index = found;
        if (found < 0) {
            int[] wildCard = StateSet.WILD_CARD;
            index = 0;

            while(true) {
                found = -1;
                if (index >= this.stateCount) {
                    index = found;
                    break;
                }

                if (StateSet.stateSetMatches(this.stateSets[index], wildCard)) {
                    break;
                }

                ++index;
            }
        }

        // An index of -1 after both passes means nothing matched, so the default shape is
        // returned.
        return index < 0 ? this.defaultShape : this.shapes[index];
    }

    @Override
    public final boolean isStateful() {
        boolean stateful;
        if (this.stateCount > 1) {
            stateful = true;
        } else {
            stateful = false;
        }

        return stateful;
    }
}
