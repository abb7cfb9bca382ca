/*
 * Maps the app content type to and from local SQLite storage for the vault library. The field list
 * describes four fields: two stored as columns and two as entry links. getCreateStatements builds
 * one table per locale with only the column fields, and fromCursor reads those columns back by
 * position. setField assigns any of the four by id.
 */
package de.obvolor.radioapplication.vault;

import android.database.Cursor;

import com.contentful.vault.FieldMeta;
import com.contentful.vault.ModelHelper;
import com.contentful.vault.Resource;
import com.contentful.vault.SpaceHelper;

import java.util.ArrayList;
import java.util.List;

public final class App$$ModelHelper extends ModelHelper<App> {
  final List<FieldMeta> fields = new ArrayList<FieldMeta>();

  public App$$ModelHelper() {
    fields.add(FieldMeta.builder().setId("title").setName("title").setSqliteType("TEXT").build());
    fields.add(FieldMeta.builder().setId("defaultItem").setName("defaultItem").setLinkType("ENTRY").build());
    fields.add(FieldMeta.builder().setId("menu").setName("menu").setLinkType("ENTRY").build());
    fields.add(FieldMeta.builder().setId("version").setName("version").setSqliteType("INT").build());
  }

  public List<FieldMeta> getFields() {
    return fields;
  }

  public List<String> getCreateStatements(SpaceHelper spaceHelper) {
    List<String> result = new ArrayList<String>();
    for (String locale: spaceHelper.getLocales()) {
      // Only title and version become columns; the two link fields have no column in this table.
      result.add("CREATE TABLE `entry_yxbw$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `title` TEXT, `version` INT);");
    }
    return result;
  }

  public App fromCursor(Cursor cursor) {
    App result = new App();
    setContentType(result, "app");
    // Positions follow the CREATE order: remote_id, created_at and updated_at take 0 to 2, so
    // title is 3 and version 4; link fields stay null here.
    result.title = cursor.getString(3);
    result.version = cursor.getInt(4);
    return result;
  }

  /**
   * Returns false for an unknown field id; a value of the wrong type throws ClassCastException.
   */
  public boolean setField(App result, String field, Object value) {
    if ("title".equals(field)) {
      result.title = (String) value;
    } else if ("defaultItem".equals(field)) {
      result.defaultItem = (Resource) value;
    } else if ("menu".equals(field)) {
      result.menu = (Menu) value;
    } else if ("version".equals(field)) {
      result.version = (Integer) value;
    } else {
      return false;
    }
    return true;
  }

  public String getTableName() {
    return "entry_yxbw";
  }
}
