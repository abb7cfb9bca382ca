/*
 * Vault model for the "menu" content type, storing only its title.
 */
package de.obvolor.radioapplication.vault;

import com.contentful.vault.ContentType;
import com.contentful.vault.Field;
import com.contentful.vault.Resource;

@ContentType("menu")
public class Menu extends Resource {
    @Field
    public String title;
}
