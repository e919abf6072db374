/*
 * Room database at schema version 1 holding the MusicDb table, reached through musicDao().
 */
package frametest.com.myapplication.DataBase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {MusicDb.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract MusicDao musicDao();
}
