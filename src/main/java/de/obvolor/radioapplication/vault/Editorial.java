/*
 * Vault model for the "editorial" content type, storing only its title.
 */
package de.obvolor.radioapplication.vault;

import com.contentful.vault.ContentType;
import com.contentful.vault.Field;
import com.contentful.vault.Resource;

@ContentType("editorial")
public class Editorial extends Resource {
    @Field
    public String title;
}
