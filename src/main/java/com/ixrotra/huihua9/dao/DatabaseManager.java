/*
 * Room database over the wallpaper and image tables, stored in the file huihua.db. getInstance
 * builds it on the first call and returns that one object afterwards; because the method is
 * synchronized, two threads can't build two instances.
 */
package com.ixrotra.huihua9.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixrotra.huihua9.entitys.ImageEntity;
import com.ixrotra.huihua9.entitys.WallpaperEntity;

/** The app's database. Its callers query on the main thread. */
@Database(entities = {WallpaperEntity.class, ImageEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    // AppTest clears this field by reflection, looking it up by this exact name, before each test.
    private static DatabaseManager instance;

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to whichever activity
            // asked first.
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "huihua.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract WallpaperDao getWallpaperDao();

    public abstract ImageDao getImageDao();
}
