/*
 * Value object for a scheduled task with a label, an id, start and end times in milliseconds,
 * tags, dependencies and an optional href. equals and hashCode cover all seven fields. id and tags
 * are compared with their own equals, so either being null on this object throws.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class Task {
    public final String label;
    public final String id;
    public final long startMs;
    public final long endMs;
    public final Set tags;
    public final List depends;
    public final String href;

    public Task(String label, String id, long startMs, long endMs, Set tags, List depends, String href) {
        super();
        this.label = label;
        this.id = id;
        this.startMs = startMs;
        this.endMs = endMs;
        this.tags = tags;
        this.depends = depends;
        this.href = href;
    }

    @Override
    public boolean equals(Object object) {
        // Identical references skip all field checks and return true.
        if(this != object) {
            if(!(object instanceof Task) || !CoroutineUtils.areEqual(this.label, ((Task)object).label) || !this.id.equals(((Task)object).id) || this.startMs != ((Task)object).startMs || this.endMs != ((Task)object).endMs || !this.tags.equals(((Task)object).tags) || !CoroutineUtils.areEqual(this.depends, ((Task)object).depends) || !CoroutineUtils.areEqual(this.href, ((Task)object).href)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into a running hash with multiplier 31, starting from the label's hash,
        // so label must be non-null here.
        int base = MapUtils.mixLong(MapUtils.mixLong(MapUtils.mixString(this.label.hashCode() * 0x1F, 0x1F, this.id), 0x1F, this.startMs), 0x1F, this.endMs);
        int withDepends = MapUtils.mixList((this.tags.hashCode() + base) * 0x1F, this.depends, 0x1F);
        // A null href adds nothing, so it hashes like an href whose hash is 0.
        return this.href == null ? withDepends : withDepends + this.href.hashCode();
    }

    @Override
    public String toString() {
        // Writes the fields in declaration order, as Task(label=..., id=..., ..., href=...).
        return FormatTemplates.finish(MapUtils.startFormat("Task(label=", this.label, ", id=", this.id, ", startMs=").append(this.startMs).append(", endMs=").append(this.endMs).append(", tags=").append(this.tags).append(", depends=").append(this.depends).append(", href="), this.href, ")");
    }
}
