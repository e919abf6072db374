/*
 * Room entity with one row per radio station, in a table named after the class, MusicDb, which is
 * the name the DAO queries use. When id is left at 0, Room assigns the next key on insert; the
 * setters fill the other columns.
 */
package frametest.com.myapplication.DataBase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored radio station.
 */
@Entity
public class MusicDb {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public int bitRate;
    public String title;
    public String cat;
    public String feedUrl;
    public String thumbnail;
    public String titleHindi;

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setFeedUrl(String feedUrl) {
        this.feedUrl = feedUrl;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitleHindi(String titleHindi) {
        this.titleHindi = titleHindi;
    }
}
