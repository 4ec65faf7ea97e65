package com.ixrotra.huihua9.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixrotra.huihua9.entitys.WallpaperEntity;

import java.util.List;

@Dao
public interface WallpaperDao {
    /** The row count. */
    @Query("SELECT COUNT(*) FROM WallpaperEntity")
    int count();

    @Insert
    void insert(List<WallpaperEntity> list);

    /** All rows. */
    @Query("SELECT * FROM WallpaperEntity")
    List<WallpaperEntity> getAll();

    /** The first n rows. */
    @Query("SELECT * FROM WallpaperEntity LIMIT :n")
    List<WallpaperEntity> getFirst(int n);

    /** The rows of one category. */
    @Query("SELECT * FROM WallpaperEntity WHERE category = :name")
    List<WallpaperEntity> getByCategory(String name);
}
