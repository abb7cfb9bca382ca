/*
 * Marker with no members, implemented by the media content-type models.
 */
package de.obvolor.radioapplication.model_interfaces;

public interface IMedia {
}
