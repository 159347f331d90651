/*
 * Room access to the note table: notes are inserted one at a time, listed per type with the
 * highest id first, and deleted by entity.
 */
package com.travel.one.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.travel.one.model.NoteEntity;

import java.util.List;

@Dao
public interface NoteDao {

    @Insert
    void insert(NoteEntity note);

    @Query("SELECT * FROM note WHERE type = :type ORDER BY id DESC")
    List<NoteEntity> queryType(String type);

    @Delete
    void delete(NoteEntity note);
}
