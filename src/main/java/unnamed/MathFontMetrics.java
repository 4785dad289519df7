/*
 * Math font metrics read from raw font bytes. The constructor parses the table directory, builds a
 * character-to-glyph mapper from the cmap table and, when present, reads the MATH table's
 * constants, glyph info and variants. Size queries scale MATH constants from design units to
 * pixels through scaleUnits and fall back to fixed fractions of the font size when no MATH table
 * was read. Variant and assembly lookups go through the glyph mapper and the variants table.
 * getGlyphPath decodes outlines lazily into a per-glyph cache and then scales them into a path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class MathFontMetrics implements MathFontSource {

    public final byte[] data;
    public final FontTypeface typeface;
    /**
     * Design units per em from the table directory; a value of 0 or below makes every scaled value
     * 0.
     */
    public final int unitsPerEm;
    /**
     * Created on first use; holds the outline cache, decoder and outline data used by
     * getGlyphPath.
     */
    public final Lazy glyphCache;
    public final GlyphMapper glyphMapper;
    /**
     * Null when the font has no MATH table, its major version is not 1, or reading it throws.
     */
    public final MathTableData mathTable;

    public MathFontMetrics(byte[] requestedData, FontTypeface requestedTypeface) {
        requestedData.getClass();
        requestedTypeface.getClass();
        this.data = requestedData;
        this.typeface = requestedTypeface;
        SfntBuffer buffer = new SfntBuffer(requestedData);
        FontTables tables = Flows.parseFontTables(buffer);
        this.unitsPerEm = tables.scalar;
        LazyFactory factory = new LazyFactory(4, this);
        this.glyphCache = LazyKt.lazy(factory);
        LinkedHashMap entries = tables.entries;
        TableRecord cmapRecord = (TableRecord) entries.get("cmap");
        // Without a cmap record the reader starts at offset 0.
        this.glyphMapper = cmapRecord != null ?
                new CmapReader(buffer, cmapRecord.offset).build() :
                new CmapReader(buffer, 0).build();
        TableRecord mathRecord = (TableRecord) entries.get("MATH");
        MathTableData table = null;
        if (mathRecord != null) {
            int mathOffset;
            WrapperHelper reader = new WrapperHelper(buffer, mathOffset = mathRecord.offset);
            try {
                // The MATH header is five unsigned 16-bit values: major and minor version, then
                // offsets to the constants, glyph info and variants subtables, each relative to
                // the start of the MATH table.
                int majorVersion = buffer.readUShort(mathOffset);
                buffer.readUShort(mathOffset + 2);
                // Only version 1 of the MATH table is read
                if (majorVersion == 1) {
                    int constantsOffset = buffer.readUShort(mathOffset + 4);
                    int glyphInfoOffset = buffer.readUShort(mathOffset + 6);
                    int variantsOffset = buffer.readUShort(mathOffset + 8);
                    table = new MathTableData(
                            reader.readMetrics(constantsOffset + mathOffset),
                            reader.readLayoutTable(glyphInfoOffset + mathOffset),
                            reader.readLookupTable(mathOffset + variantsOffset)
                    );
                }
            } catch(Exception ignore) { }
        }

        this.mathTable = table;
    }

    @Override
    public final float getSpaceWidth(float fontSizePx) {
        MathConstants constants = this.getMathConstants();
        if (constants != null) {
            return this.scaleUnits(fontSizePx, constants.spaceWidth);
        }
        // Without MATH constants the space is 5% of the font size, e.g. 1.0 at 20 px.
        return fontSizePx * 0.05F;
    }

    @Override
    public final byte[] getData() {
        return this.data;
    }

    @Override
    public final float getSubscriptSize(float fontSizePx) {
        MathConstants constants = this.getMathConstants();
        if (constants != null) {
            return this.scaleUnits(fontSizePx, constants.subscriptSize);
        }
        // Fallback is 15% of the font size, e.g. 3.0 at 20 px.
        return fontSizePx * 0.15F;
    }

    @Override
    public final FontTypeface getTypeface(FontRequest options) {
        // Every request gets the same typeface, whatever the options.
        return this.typeface;
    }

    @Override
    public final float getSuperscriptSize(float fontSizePx) {
        MathConstants constants = this.getMathConstants();
        if (constants != null) {
            return this.scaleUnits(fontSizePx, constants.superscriptSize);
        }
        // Reached only without constants, so getSpaceWidth also falls back and the result is 0.07
        // of the font size, e.g. 1.4 at 20 px.
        return this.getSpaceWidth(fontSizePx) * 1.4F;
    }

    @Override
    public final float getRuleThickness(float fontSizePx) {
        MathConstants constants = this.getMathConstants();
        if (constants != null) {
            return this.scaleUnits(fontSizePx, constants.ruleThickness);
        }
        // Fallback is a quarter of the font size.
        return fontSizePx * 0.25F;
    }

    @Override
    public final List getVariants(String symbol, float fontSizePx) {
        symbol.getClass();
        MathTableData table = this.mathTable;
        FontTables variantsTable;
        if (table != null) {
            variantsTable = (FontTables) table.secondary;
        } else {
            variantsTable = null;
        }
        if (variantsTable != null) {
            GlyphMapper mapper = this.glyphMapper;
            // Glyph id 0 counts as unmapped; any missing table, glyph or record gives an empty
            // list rather than null.
            int glyphId = mapper.glyphId(symbol);
            if (glyphId != 0) {
                GlyphVariantRecord record = (GlyphVariantRecord) variantsTable.entries.get(glyphId);
                if (record != null) {
                    ArrayList variants = record.variants;
                    ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(variants, 10));
                    int size = variants.size();
                    int index = 0;
                    while (index < size) {
                        Object item = variants.get(index);
                        index++;
                        VariantEntry entry = (VariantEntry) item;
                        String name = mapper.nameOf(entry.glyphId);
                        int variantGlyphId = entry.glyphId;
                        // A variant glyph without a name is labelled with the requested symbol.
                        if (name.length() == 0) {
                            name = symbol;
                        }
                        // Example: 1500 units at 16 px with 1000 units per em gives an advance of
                        // 24 px.
                        float advance = this.scaleUnits(fontSizePx, entry.advance);
                        list.add(new VariantResult(variantGlyphId, name, advance, this.typeface));
                    }
                    return list;
                }
            }
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final GlyphAssemblyResult getAssembly(String symbol, float fontSizePx) {
        symbol.getClass();
        MathTableData table = this.mathTable;
        FontTables variantsTable;
        if (table != null) {
            variantsTable = (FontTables) table.secondary;
        } else {
            variantsTable = null;
        }
        if (variantsTable != null) {
            GlyphMapper mapper = this.glyphMapper;
            int glyphId = mapper.glyphId(symbol);
            if (glyphId != 0) {
                GlyphVariantRecord record = (GlyphVariantRecord) variantsTable.entries.get(glyphId);
                if (record != null) {
                    GlyphAssemblyData assembly = record.assembly;
                    // Unlike getVariants, a missing table, glyph, record or assembly yields null
                    // here.
                    if (assembly != null) {
                        ArrayList parts = assembly.parts;
                        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parts, 10));
                        int size = parts.size();
                        int index = 0;
                        while (index < size) {
                            Object item = parts.get(index);
                            index++;
                            AssemblyPartData part = (AssemblyPartData) item;
                            String name = mapper.nameOf(part.glyphId);
                            // Connector lengths and the full advance are scaled to pixels; the
                            // extender flag is copied unchanged.
                            list.add(new AssemblyPart(part.glyphId, name,
                                    this.scaleUnits(fontSizePx, part.startConnector),
                                    this.scaleUnits(fontSizePx, part.endConnector),
                                    this.scaleUnits(fontSizePx, part.fullAdvance),
                                    part.extender,
                                    this.typeface));
                        }
                        // The overlap comes from the variants table's scalar and applies to the
                        // whole assembly, not to a single part.
                        float overlap = this.scaleUnits(fontSizePx, variantsTable.scalar);
                        float italicsCorrection = this.scaleUnits(fontSizePx, assembly.italicsCorrection);
                        return new GlyphAssemblyResult(overlap, italicsCorrection, list);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final boolean isMath() {
        return true;
    }

    @Override
    public final GlyphPath getGlyphPath(float sizePx, int glyphId) {
        // The cache key is only the glyph id, and the pixel size is applied afterwards, so one
        // decoded outline serves every size.
        GlyphCache glyphCache = (GlyphCache) this.glyphCache.getValue();
        LinkedHashMap cache = glyphCache.cache;
        Integer key = glyphId;
        Object cached = cache.get(key);
        GlyphPath path = null;
        // A stored null reads back the same as a missing key, so glyphs that failed to decode or
        // were empty are looked up again on each call.
        if (cached == null) {
            GlyphData glyphData = (GlyphData) glyphCache.outlines.getValue();
            if (glyphData != null) {
                List glyphs = glyphData.glyphs;
                GlyphDecoder decoder = (GlyphDecoder) glyphCache.decoder.getValue();
                // Out-of-range ids, a missing decoder or empty glyph data produce no outline.
                if (decoder != null && glyphId >= 0 && glyphId < glyphs.size()) {
                    byte[] glyphBytes = (byte[]) glyphs.get(glyphId);
                    if (glyphBytes.length != 0) {
                        // The decoder is reused across glyphs, so its position, commands, pen
                        // point, advance, flags, coordinate buffer and bounds are reset before
                        // each decode. Bounds start at the extremes so the first decoded point
                        // replaces them, and a NaN advance marks that the glyph set none.
                        decoder.offset = 0;
                        ArrayList commands = decoder.commands;
                        commands.clear();
                        decoder.currentX = 0.0F;
                        decoder.currentY = 0.0F;
                        decoder.advanceWidth = Float.NaN;
                        decoder.segmentCount = 0;
                        decoder.closed = false;
                        float[] coords = decoder.coords;
                        Arrays.fill(coords, 0, coords.length, 0.0F);
                        decoder.minX = Float.MAX_VALUE;
                        decoder.minY = Float.MAX_VALUE;
                        decoder.maxX = -Float.MAX_VALUE;
                        decoder.maxY = -Float.MAX_VALUE;
                        try {
                            decoder.decode(glyphBytes);
                            // A contour flagged as closed gets a trailing close command unless it
                            // already ends with one.
                            if (decoder.closed && !commands.isEmpty()
                                    && !(UnmodifiableCollectionsKt.last(commands) instanceof CloseCommand)) {
                                commands.add(CloseCommand.INSTANCE);
                            }
                            float advanceWidth;
                            if (Float.isNaN(decoder.advanceWidth)) {
                                // No advance was decoded, so the decoder's fallback advance is
                                // used.
                                advanceWidth = decoder.fallbackAdvance;
                            } else {
                                advanceWidth = decoder.advanceWidth;
                            }
                            // Untouched bounds mean no point was decoded
                            cached = decoder.minX == Float.MAX_VALUE
                                    ? new GlyphOutline(UnmodifiableCollectionsKt.toList(commands), advanceWidth,
                                            new GlyphRect(0.0F, 0.0F, 0.0F, 0.0F))
                                    : new GlyphOutline(UnmodifiableCollectionsKt.toList(commands), advanceWidth,
                                            new GlyphRect(decoder.minX, decoder.minY, decoder.maxX, decoder.maxY));
                        } catch (Exception e) {
                            // A decoding exception leaves no outline for this glyph.
                            ReflectionFactoryHolder.getOrCreateKotlinClass(e.getClass()).getSimpleName();
                            e.getMessage();
                            commands.size();
                            cached = null;
                        }
                    } else {
                        cached = null;
                    }
                } else {
                    cached = null;
                }
            } else {
                cached = null;
            }
            cache.put(key, cached);
        }
        GlyphOutline outline = (GlyphOutline) cached;
        if (outline != null) {
            List commands = outline.commands;
            if (!commands.isEmpty()) {
                // Scale maps design units to pixels, e.g. 20 px with 1000 units per em gives 0.02.
                float scale = sizePx / glyphCache.unitsPerEm;
                GlyphRect bounds = outline.bounds;
                float minY = bounds.minY;
                float maxY = bounds.maxY;
                float minX = bounds.minX;
                float maxX = bounds.maxX;
                // Bounds without a positive width and height give a null path even when commands
                // exist.
                if (!(maxX - minX <= 0.0F) && !(maxY - minY <= 0.0F)) {
                    // Font units grow upwards, so y is flipped around the top edge
                    float yOrigin = maxY * scale;
                    // Example: with scale 0.02 and maxY 700, yOrigin is 14, so y 700 maps to 0, y
                    // 0 maps to 14 and y -200 maps to 18.
                    PathBuilder builder = PathFactory.create();
                    for (PathCommand command : (List<PathCommand>) commands) {
                        if (command instanceof MoveCommand) {
                            MoveCommand move = (MoveCommand) command;
                            builder.moveTo(move.x * scale, yOrigin - move.y * scale);
                            continue;
                        }
                        if (command instanceof LineCommand) {
                            LineCommand line = (LineCommand) command;
                            builder.lineTo(line.x * scale, yOrigin - line.y * scale);
                            continue;
                        }
                        if (command instanceof CubicCommand) {
                            CubicCommand cubic = (CubicCommand) command;
                            builder.cubicTo(cubic.x1 * scale, yOrigin - cubic.y1 * scale, cubic.x2 * scale,
                                    yOrigin - cubic.y2 * scale, cubic.x3 * scale, yOrigin - cubic.y3 * scale);
                            continue;
                        }
                        if (command instanceof CloseCommand) {
                            builder.close();
                            continue;
                        }
                        // A command type not handled above ends the whole call with null.
                        WhenErrors.noBranchMatched();
                        return null;
                    }
                    float advance = outline.advance * scale;
                    // Width, height, advance and bounds are all in pixels; the last value is minY
                    // times scale negated, which is positive for outlines reaching below y 0.
                    path = new GlyphPath(builder, (maxX - minX) * scale, (maxY - minY) * scale, advance, yOrigin,
                            minX * scale, maxX * scale, yOrigin, -minY * scale);
                } else {
                    commands.size();
                }
            }
        }
        return path;
    }

    @Override
    public final float getAxisHeight(float fontSizePx) {
        MathConstants constants = this.getMathConstants();
        if (constants != null) {
            return this.scaleUnits(fontSizePx, constants.axisHeight);
        }
        // Fallback is 45% of the font size.
        return fontSizePx * 0.45F;
    }

    @Override
    public final float getStrokeWidth(float fontSizePx) {
        MathConstants constants = this.getMathConstants();
        if (constants != null) {
            return this.scaleUnits(fontSizePx, constants.strokeWidth);
        }
        return fontSizePx * 0.25F;
    }

    @Override
    public final float getAccentBaseHeight(float fontSizePx) {
        MathConstants constants = this.getMathConstants();
        if (constants != null) {
            return this.scaleUnits(fontSizePx, constants.accentBaseHeight);
        }
        // Fallback equals the fallback space width, 5% of the font size.
        return this.getSpaceWidth(fontSizePx);
    }

    @Override
    public final float getSubscriptShift(float fontSizePx) {
        MathConstants constants = this.getMathConstants();
        if (constants != null) {
            return this.scaleUnits(fontSizePx, constants.subscriptShift);
        }
        return fontSizePx * 0.2F;
    }

    public final float scaleUnits(float fontSizePx, int units) {
        int unitsPerEm = this.unitsPerEm;
        // Prevents dividing by a zero or negative em size.
        if (unitsPerEm <= 0) {
            return 0.0F;
        }
        // Example: 500 units at 16 px with 2048 units per em gives 3.90625 px.
        return units * fontSizePx / unitsPerEm;
    }

    public final MathConstants getMathConstants() {
        MathTableData table = this.mathTable;
        if (table != null) {
            // The constants subtable is held as the table's primary part.
            return (MathConstants) table.primary;
        }
        return null;
    }

}
