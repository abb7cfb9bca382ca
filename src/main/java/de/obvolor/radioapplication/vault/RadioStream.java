/*
 * Vault model for the "mediaRadioStream" content type, storing its title and marked as IMedia.
 */
package de.obvolor.radioapplication.vault;

import com.contentful.vault.ContentType;
import com.contentful.vault.Field;
import com.contentful.vault.Resource;

import de.obvolor.radioapplication.model_interfaces.IMedia;

@ContentType("mediaRadioStream")
public class RadioStream extends Resource implements IMedia {
    @Field
    public String title;
}
