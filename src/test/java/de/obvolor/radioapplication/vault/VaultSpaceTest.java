package de.obvolor.radioapplication.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.contentful.vault.Vault;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Base64;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class VaultSpaceTest {
    @Test
    public void spaceDatabaseHoldsATablePerContentType() {
        Vault vault = Vault.with(RuntimeEnvironment.getApplication(), RadioApplicationSpace.class);
        SQLiteDatabase db = vault.getReadableDatabase();
        assertTrue(db.getPath().endsWith("/space_b25iyzfoazq5mxdq"));
        assertEquals(5, db.getVersion());
        Set<String> types = new RadioApplicationSpace$$SpaceHelper().getTypes().keySet();
        assertEquals(20, types.size());
        for (String type : types) {
            String id = Base64.getEncoder().withoutPadding().encodeToString(type.getBytes()).toLowerCase();
            assertEquals(type, 1, DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = ?",
                    new String[]{"entry_" + id + "$de-DE"}));
        }
        vault.releaseAll();
    }

    @Test
    public void appModelRules() {
        App app = new App();
        assertFalse(new App$$ModelHelper().setField(app, "unknown", "value"));
        app.defaultItem = new Menu();
        assertThrows(ClassCastException.class, app::getDefaultItem);
    }
}
