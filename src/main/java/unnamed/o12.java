package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Static helpers of many areas. Members are added by whoever needs one. */
public final class o12 {
    private o12() {
    }

    /** The schema of table as the database has it (Room's TableInfo.read): columns and the indices made by CREATE INDEX. */
    public static c55 O(cf4 connection, String table) {
        Map<String, z45> columns = new LinkedHashMap<>();
        // Each table_info row is one column, put by name into an insertion-ordered map so columns
        // keep the database's order; a NULL notnull or pk reads as 0.
        try (ef4 info = connection.W("PRAGMA table_info(`" + table + "`)")) {
            while (info.S()) {
                String name = text(info, "name");
                String type = text(info, "type");
                boolean notNull = number(info, "notnull") != 0;
                int pk = (int) number(info, "pk");
                String dflt = text(info, "dflt_value");
                columns.put(name, new z45(name, type, notNull, pk, dflt, 2));
            }
        }
        Set<b55> indices = new LinkedHashSet<>();
        // Index names are collected first and their details read only once the index_list
        // statement is closed, so two statements are never open at the same time.
        List<String[]> created = new ArrayList<>();
        try (ef4 list = connection.W("PRAGMA index_list(`" + table + "`)")) {
            while (list.S()) {
                // Origin c keeps only indices made by CREATE INDEX, leaving out those behind a
                // primary key or UNIQUE constraint; the unique flag is stored as its decimal text.
                if ("c".equals(text(list, "origin"))) {
                    created.add(new String[]{text(list, "name"), String.valueOf(number(list, "unique"))});
                }
            }
        }
        for (String[] index : created) {
            // Keyed by seqno so the columns come out in index order whatever the row order; for
            // example seqno 1 name and seqno 0 date give names [date, name].
            TreeMap<Long, String[]> keyColumns = new TreeMap<>();
            try (ef4 xinfo = connection.W("PRAGMA index_xinfo(`" + index[0] + "`)")) {
                while (xinfo.S()) {
                    // key 1 skips the auxiliary columns listed after the key, and cid >= 0 skips
                    // rowid and expression entries.
                    if (number(xinfo, "key") == 1 && number(xinfo, "cid") >= 0) {
                        keyColumns.put(number(xinfo, "seqno"),
                                new String[]{text(xinfo, "name"), number(xinfo, "desc") != 0 ? "DESC" : "ASC"});
                    }
                }
            }
            List<String> names = new ArrayList<>();
            List<String> orders = new ArrayList<>();
            for (String[] c : keyColumns.values()) {
                names.add(c[0]);
                orders.add(c[1]);
            }
            indices.add(new b55(index[0], !"0".equals(index[1]), names, orders));
        }
        return new c55(table, columns, new LinkedHashSet<>(), indices);
    }

    /**
     * Finds a result column by case-insensitive name with a linear scan, and throws when it is
     * missing rather than reading the wrong column.
     */
    private static int column(ef4 statement, String name) {
        for (int i = 0; i < statement.getColumnCount(); i++) {
            if (name.equalsIgnoreCase(statement.getColumnName(i))) return i;
        }
        throw new IllegalStateException("no column " + name);
    }

    private static String text(ef4 statement, String name) {
        int i = column(statement, name);
        // SQL NULL becomes Java null here but 0 in number, so number cannot tell NULL apart from
        // zero.
        return statement.isNull(i) ? null : statement.getText(i);
    }

    private static long number(ef4 statement, String name) {
        int i = column(statement, name);
        return statement.isNull(i) ? 0L : statement.getLong(i);
    }

    /**
     * LifecycleEventEffect(event, lifecycleOwner, onEvent) (screens): while this stays in the
     * composition, {@code onEvent} runs each time the owner's lifecycle (null: LocalLifecycleOwner)
     * sends {@code event}.
     */
    public static void b(Object event, Object lifecycleOwner, Object onEvent, Object composer, int changed) {
        Composer c = (Composer) composer;
        // An explicit owner wins; otherwise the owner comes from the composition.
        Object owner = lifecycleOwner != null ? lifecycleOwner : c.consume(CompositionLocals.LocalLifecycleOwner);
        // Only an rg4 (through I()) or a registry itself yields a lifecycle; anything else leaves
        // it null and the function does nothing.
        LifecycleRegistry lifecycle = owner instanceof rg4 ? ((rg4) owner).I() : owner instanceof LifecycleRegistry ? (LifecycleRegistry) owner : null;
        if (lifecycle == null) {
            return;
        }
        // The observer reads this state's value at each event, not the onEvent passed to this
        // call.
        SnapshotMutableState currentOnEvent = g32.F(onEvent, c);
        // lifecycle and event are the effect's keys, and the function it returns removes the
        // observer, so every addObserver here has a matching removeObserver.
        DisposableEffectJob.disposableEffect(c, (kotlin.jvm.functions.Function1<Object, Object>) scope -> {
            LifecycleEventObserver observer = (source, e) -> {
                if (e == event) {
                    FnCalls.call(currentOnEvent.getValue());
                }
            };
            lifecycle.addObserver(observer);
            return (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                lifecycle.removeObserver(observer);
                return kotlin.Unit.INSTANCE;
            };
        }, lifecycle, event);
    }

    /** The Java class of a KClass (kotlin's KClass.java). (uh2) */
    public static Class C(kotlin.reflect.KClass kClass) {
        return kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass);
    }
}
