/*
 * Mutable holder for a song's name and display name, filled by its constructor and read by
 * SongRepository.insertSong.
 */
package app.keyboard.songs;

public final class SongRecord {

    public String name;
    public String showName;

    /**
     * Only name and showName are kept. The repository supplies category and favourite itself.
     */
    public SongRecord(String name, String category, String favourite, String showName) {
        this.name = name;
        this.showName = showName;
    }
}
