/*
 * Vault model for the "contentSlider" content type, storing only its title.
 */
package de.obvolor.radioapplication.vault;

import com.contentful.vault.ContentType;
import com.contentful.vault.Field;
import com.contentful.vault.Resource;

@ContentType("contentSlider")
public class ContentSlider extends Resource {
    @Field
    public String title;
}
