/*
 * Checks the unique-value validator, which flags records whose value repeats another record in the
 * same batch or a stored row with a different id. Each flagged record is reported by its id.
 * Stored rows are read from the table named by the type alias, through the column aliases, so the
 * helper builds both the type and a matching table.
 */
package kd.bos.nocode.ext.validate;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.*;
import kd.bos.entity.*;
import org.junit.jupiter.api.Test;

class NoCodeUniqueValidatorTest {
    static final String ERR = ":“编号”的值存在重复";

    // a type on table (pk fid, value fnum); rows (id, value pairs) stored in a new table
    static DynamicProperty field(DynamicObjectType type, String table, Object... rows) throws Exception {
        type.setAlias(table);
        DynamicProperty pk = new DynamicProperty("id"), p = new DynamicProperty("num");
        pk.setAlias("fid");
        p.setAlias("fnum");
        type.setPrimaryKey(pk);
        type.addProperty(p);
        if (rows.length > 0) {
            // The database URL comes from the kd.bos.db.url system property and defaults to an
            // in-memory H2 database that stays open until the JVM exits.
            try (Connection c = DriverManager.getConnection(System.getProperty("kd.bos.db.url", "jdbc:h2:mem:nocode;DB_CLOSE_DELAY=-1"))) {
                c.createStatement().execute("create table " + table + " (fid bigint primary key, fnum varchar(50))");
                for (int i = 0; i < rows.length; i += 2)
                    c.createStatement().execute("insert into " + table + " values (" + rows[i] + ", '" + rows[i + 1] + "')");
            }
        }
        return p;
    }

    // records as id, value pairs, row index = position; one "id:text" per message
    static List<String> run(DynamicProperty p, Object... recs) {
        ExtendedDataEntity[] es = new ExtendedDataEntity[recs.length / 2];
        for (int i = 0; i < es.length; i++) {
            DynamicObject o = new DynamicObject(p.getParent());
            o.set("id", recs[2 * i]);
            o.set("num", recs[2 * i + 1]);
            es[i] = new ExtendedDataEntity(o, i, 0);
        }
        NoCodeUniqueValidator v = new NoCodeUniqueValidator(p, "num", "编号");
        v.setDataEntities(es);
        v.validate();
        return v.getMessages().stream().map(m -> m.dataEntity().getValue("id") + ":" + m.text()).toList();
    }

    @Test
    void valueHeldByAnotherStoredRowIsFlagged() throws Exception {
        DynamicProperty p = field(new BillEntityType(), "t_u13a", 1L, "A", 2L, "B");
        // Record 10 takes A, held by stored row 1, and is flagged; record 2 keeps its own B and
        // passes.
        assertEquals(List.of("10" + ERR), run(p, 10L, "A", 2L, "B"));
    }

    @Test
    void duplicatesInTheBatchAreFlaggedWithoutTheDatabase() throws Exception {
        // no table t_u13none exists: a query would throw
        DynamicProperty p = field(new BillEntityType(), "t_u13none");
        // Within a batch every record sharing a value is flagged, not just the later ones.
        assertEquals(List.of("1" + ERR, "2" + ERR), run(p, 1L, "A", 2L, "A", 3L, "B"));
        EntryType entry = new EntryType("e13");
        DynamicProperty e = field(entry, "t_u13nonee");
        // Entry fields use a table-style message with the one-based position, so records at
        // indexes 0 and 2 report rows 1 and 3.
        assertEquals(List.of("1:表格中“编号”的第1行的值存在重复", "3:表格中“编号”的第3行的值存在重复"),
                run(e, 1L, "X", 2L, "Y", 3L, "X"));
    }

    @Test
    void storedRowsKeepingOrSwappingValuesAndEmptyValuesPass() throws Exception {
        DynamicProperty p = field(new BillEntityType(), "t_u13b", 1L, "A", 2L, "B", 3L, "");
        // Stored rows 1 and 2 swapping values pass because the batch values replace the stored
        // ones for those ids.
        assertEquals(List.of(), run(p, 1L, "B", 2L, "A"));
        // Empty values are not treated as duplicates, so several records may leave the field
        // empty.
        assertEquals(List.of(), run(p, 1L, "A", 11L, "", 12L, "", 13L, "Z"));
        // stored row 1 clears its value and row 12 takes it: the empty values are not duplicates
        assertEquals(List.of(), run(p, 1L, "", 11L, "", 12L, "A"));
    }
}
