package com.ixrotra.huihua9.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixrotra.huihua9.entitys.ImageEntity;

import java.util.List;

@Dao
public interface ImageDao {
    /** The row count. */
    @Query("SELECT COUNT(*) FROM ImageEntity")
    int count();

    @Insert
    void insert(List<ImageEntity> list);

    /** All rows. */
    @Query("SELECT * FROM ImageEntity")
    List<ImageEntity> getAll();

    /** The rows of one drawing type. */
    @Query("SELECT * FROM ImageEntity WHERE type = :type")
    List<ImageEntity> getByType(String type);
}
