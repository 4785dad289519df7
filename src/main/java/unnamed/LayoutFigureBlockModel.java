/*
 * Immutable value object for a laid-out figure block. It pairs a block identity and content with
 * its outer, content, image and caption frames, and hands the identity and first two frames up to
 * LayoutItem. equals and hashCode cover all six fields, and toString prints them in declaration
 * order.
 */
package unnamed;

public final class LayoutFigureBlockModel extends LayoutItem implements FigureModel {
    public final BlockIdentity identity;
    public final Frame frame;
    public final Frame contentFrame;
    public final BlockContent block;
    public final Frame imageFrame;
    public final Frame captionFrame;
    
    public LayoutFigureBlockModel(BlockIdentity identity, Frame frame, Frame contentFrame, BlockContent block, Frame imageFrame, Frame captionFrame) {
        // The casts require the identity to also be a NodeId and both frames to be BoxRects; any
        // other implementation throws ClassCastException here.
        super((NodeId) identity, (BoxRect) frame, (BoxRect) contentFrame);
        this.identity = identity;
        this.frame = frame;
        this.contentFrame = contentFrame;
        this.block = block;
        this.imageFrame = imageFrame;
        this.captionFrame = captionFrame;
    }

    @Override
    public final BlockIdentity getIdentity() {
        return this.identity;
    }

    @Override
    public final Frame getFrame() {
        return this.frame;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutFigureBlockModel)) {
            return false;
        }
        LayoutFigureBlockModel other = (LayoutFigureBlockModel) obj;
        // The first five fields are compared by calling equals on this object's value, so they
        // must be non-null; captionFrame, the one field hashCode treats as nullable, goes through
        // CoroutineUtils.areEqual.
        if (!this.identity.equals(other.identity)) {
            return false;
        }
        if (!this.frame.equals(other.frame)) {
            return false;
        }
        if (!this.contentFrame.equals(other.contentFrame)) {
            return false;
        }
        if (!this.block.equals(other.block)) {
            return false;
        }
        if (!this.imageFrame.equals(other.imageFrame)) {
            return false;
        }
        return CoroutineUtils.areEqual(this.captionFrame, other.captionFrame);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31 and a null captionFrame adds 0; the last
        // field is added without a further multiply, so equal models always hash alike.
        int hashCode = this.identity.hashCode() * 31;
        int hashCode2 = FormatUtils.hashField(this.frame, hashCode, 31);
        int hashCode3 = FormatUtils.hashField(this.contentFrame, hashCode2, 31);
        int hashCode4 = (this.block.hashCode() + hashCode3) * 31;
        int hashCode5 = FormatUtils.hashField(this.imageFrame, hashCode4, 31);
        Frame frame = this.captionFrame;
        return hashCode5 + (frame == null ? 0 : frame.hashCode());
    }

    @Override
    public final String toString() {
        return FormatUtils.builderOf("LayoutFigureBlockModel(identity=", this.identity, ", frame=", this.frame, ", contentFrame=").append(this.contentFrame)
                .append(", block=").append(this.block).append(", imageFrame=").append(this.imageFrame).append(", captionFrame=").append(this.captionFrame)
                .append(")").toString();
    }
}
