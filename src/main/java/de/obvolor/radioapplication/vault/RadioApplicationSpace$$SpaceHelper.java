/*
 * Describes one content space to the vault library: its model classes, the helper that maps each
 * class to SQLite, and the remote content type id that selects each class. It also gives the
 * single locale and the database name and version. The constructor fills two maps, so a type id
 * from the server resolves through types to a class and then through models to its helper. Both
 * are linked hash maps, so iteration follows insertion order.
 */
package de.obvolor.radioapplication.vault;

import com.contentful.vault.ModelHelper;
import com.contentful.vault.Resource;
import com.contentful.vault.SpaceHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RadioApplicationSpace$$SpaceHelper extends SpaceHelper {
  final Map<Class<?>, ModelHelper<?>> models = new LinkedHashMap<Class<?>, ModelHelper<?>>();

  final Map<String, Class<? extends Resource>> types = new LinkedHashMap<String, Class<? extends Resource>>();

  /**
   * One locale, so each model helper creates one table per entry here, e.g. entry_yxbw$de-DE for
   * App.
   */
  final List<String> locales = Arrays.asList("de-DE");

  /**
   * Each class put into models is also put into types under its remote id; media ids differ from
   * class names, e.g. mediaRadioStream for RadioStream.
   */
  public RadioApplicationSpace$$SpaceHelper() {
    models.put(ExternalContent.class, new ExternalContent$$ModelHelper());
    types.put("externalContent", ExternalContent.class);
    models.put(Editorial.class, new Editorial$$ModelHelper());
    types.put("editorial", Editorial.class);
    models.put(ActionLink.class, new ActionLink$$ModelHelper());
    types.put("actionLink", ActionLink.class);
    models.put(Button.class, new Button$$ModelHelper());
    types.put("button", Button.class);
    models.put(PodcastEpisode.class, new PodcastEpisode$$ModelHelper());
    types.put("mediaPodcastEpisode", PodcastEpisode.class);
    models.put(RadioStream.class, new RadioStream$$ModelHelper());
    types.put("mediaRadioStream", RadioStream.class);
    models.put(Video.class, new Video$$ModelHelper());
    types.put("mediaVideo", Video.class);
    models.put(Audio.class, new Audio$$ModelHelper());
    types.put("mediaAudio", Audio.class);
    models.put(AudioNews.class, new AudioNews$$ModelHelper());
    types.put("mediaAudioNews", AudioNews.class);
    models.put(SwapRadioStream.class, new SwapRadioStream$$ModelHelper());
    types.put("mediaSwapRadioStream", SwapRadioStream.class);
    models.put(VideoLive.class, new VideoLive$$ModelHelper());
    types.put("mediaVideoLive", VideoLive.class);
    models.put(EditorialPage.class, new EditorialPage$$ModelHelper());
    types.put("editorialPage", EditorialPage.class);
    models.put(ContentSlider.class, new ContentSlider$$ModelHelper());
    types.put("contentSlider", ContentSlider.class);
    models.put(HistoryPage.class, new HistoryPage$$ModelHelper());
    types.put("historyPage", HistoryPage.class);
    models.put(SettingsPage.class, new SettingsPage$$ModelHelper());
    types.put("settingsPage", SettingsPage.class);
    models.put(PodcastPlaylist.class, new PodcastPlaylist$$ModelHelper());
    types.put("podcastPlaylist", PodcastPlaylist.class);
    models.put(ListPage.class, new ListPage$$ModelHelper());
    types.put("listPage", ListPage.class);
    models.put(Menu.class, new Menu$$ModelHelper());
    types.put("menu", Menu.class);
    models.put(App.class, new App$$ModelHelper());
    types.put("app", App.class);
    models.put(Feed.class, new Feed$$ModelHelper());
    types.put("feed", Feed.class);
  }

  public Map<Class<?>, ModelHelper<?>> getModels() {
    return models;
  }

  public Map<String, Class<? extends Resource>> getTypes() {
    return types;
  }

  public List<String> getLocales() {
    return locales;
  }

  public String getCopyPath() {
    // Returns null, so no database file path is given to copy from.
    return null;
  }

  public String getDatabaseName() {
    return "space_b25iyzfoazq5mxdq";
  }

  public int getDatabaseVersion() {
    // Matches dbVersion 5 in the RadioApplicationSpace annotation.
    return 5;
  }

  public String getSpaceId() {
    return "YOUR_SPACE_ID";
  }
}
