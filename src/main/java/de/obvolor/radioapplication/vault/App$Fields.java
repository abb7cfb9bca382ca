/*
 * Field id constants for the app content type, the same ids its model helper registers.
 */
package de.obvolor.radioapplication.vault;

import com.contentful.vault.BaseFields;

public final class App$Fields extends BaseFields {
  public static final String TITLE = "title";

  public static final String DEFAULT_ITEM = "defaultItem";

  public static final String MENU = "menu";

  public static final String VERSION = "version";
}
