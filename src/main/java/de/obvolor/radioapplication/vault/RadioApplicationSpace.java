/*
 * Declares the content space for the vault library through its annotation: schema version, locale,
 * twenty model classes and space id, which the space helper class mirrors entry for entry.
 */
package de.obvolor.radioapplication.vault;

import com.contentful.vault.Space;

@Space(
    dbVersion = 5,
    locales = { "de-DE" },
    models = { ExternalContent.class, Editorial.class, ActionLink.class, Button.class, PodcastEpisode.class, RadioStream.class, Video.class, Audio.class, AudioNews.class, SwapRadioStream.class, VideoLive.class, EditorialPage.class, ContentSlider.class, HistoryPage.class, SettingsPage.class, PodcastPlaylist.class, ListPage.class, Menu.class, App.class, Feed.class }, 
    value = "YOUR_SPACE_ID"
)

public class RadioApplicationSpace {
}
