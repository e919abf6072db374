/*
 * Builds one Room database file named MusicDb on the first getInstance call and hands out the same
 * client afterwards. The class-level lock stops two threads from each building one, and the
 * application context keeps the database from being tied to the calling activity.
 */
package frametest.com.myapplication.DataBase;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one Room database of the app.
 */
public class DatabaseClient {

    private static DatabaseClient mInstance;
    private final AppDatabase appDatabase;

    private DatabaseClient(Context context) {
        appDatabase = Room.databaseBuilder( context, AppDatabase.class, "MusicDb" ).build();
    }

    public static synchronized DatabaseClient getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseClient( context.getApplicationContext() );
        }
        return mInstance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
