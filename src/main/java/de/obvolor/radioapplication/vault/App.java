/*
 * Content model for the app entry: a title, a version, a menu and a default item link, filled
 * through the vault annotations and exposed via IApp.
 */
package de.obvolor.radioapplication.vault;

import com.contentful.vault.ContentType;
import com.contentful.vault.Field;
import com.contentful.vault.Resource;

import de.obvolor.radioapplication.model_interfaces.IApp;
import de.obvolor.radioapplication.model_interfaces.IMedia;

@ContentType("app")
public class App extends Resource implements IApp {
    @Field
    public String title;

    @Field
    public Resource defaultItem;

    @Field
    public Menu menu;

    @Field
    public Integer version;

    public String getTitle() {
        return title;
    }

    /**
     * The cast requires the linked entry to implement IMedia; any other resource type throws
     * ClassCastException.
     */
    public IMedia getDefaultItem() {
        return (IMedia) defaultItem;
    }

    public Menu getMenu() {
        return menu;
    }

    public Integer getVersion() {
        return version;
    }
}
