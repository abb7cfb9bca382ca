/*
 * Checks the Vault space database that RadioApplicationSpace sets up, and the rules of the App
 * model's helper and getter. The first test opens the database and compares it with the generated
 * space helper: the schema version, the number of content types and one table per type for the
 * de-DE locale. The second test shows that an unknown field name is refused and that the
 * default-item getter rejects a wrongly typed resource.
 */
package de.obvolor.radioapplication.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.contentful.vault.Resource;
import com.contentful.vault.Vault;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VaultSpaceTest {
    @Test
    public void spaceDatabaseHoldsATablePerContentType() {
        Vault vault = Vault.with(RuntimeEnvironment.getApplication(), RadioApplicationSpace.class);
        SQLiteDatabase db = vault.getReadableDatabase();
        // The database file is named after the space.
        assertTrue(db.getPath().endsWith("/space_b25iyzfoazq5mxdq"));
        assertEquals(5, db.getVersion());
        RadioApplicationSpace$$SpaceHelper space = new RadioApplicationSpace$$SpaceHelper();
        // One entry per content type in the space, each mapped to its model class.
        assertEquals(20, space.getTypes().size());
        for (Map.Entry<String, Class<? extends Resource>> type : space.getTypes().entrySet()) {
            // Each model's table carries the "$de-DE" locale suffix, and sqlite_master must list
            // it exactly once.
            String table = space.getModels().get(type.getValue()).getTableName() + "$de-DE";
            assertEquals(type.getKey(), 1, DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = ?",
                    new String[]{table}));
        }
        vault.releaseAll();
    }

    @Test
    public void appModelRules() {
        App app = new App();
        // The helper returns false for a field the model does not declare.
        assertFalse(new App$$ModelHelper().setField(app, "unknown", "value"));
        app.defaultItem = new Menu();
        // The getter casts the stored resource, so a Menu stored as the default item throws
        // ClassCastException.
        assertThrows(ClassCastException.class, app::getDefaultItem);
    }
}
