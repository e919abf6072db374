/*
 * Room queries on the MusicDb table that clear all rows, read all rows and insert one row.
 */
package frametest.com.myapplication.DataBase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MusicDao {

    @Query("DELETE FROM MusicDb")
    void deleted();

    @Query("SELECT * FROM MusicDb")
    List<MusicDb> getCategories();

    @Insert
    void insert(MusicDb musicDb);
}
