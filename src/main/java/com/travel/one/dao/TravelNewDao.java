/*
 * Room queries over the travel table: a bulk insert of the seeded entries, a row count, lookups by
 * kind, by collected flag and by title word, and random picks.
 */
package com.travel.one.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.travel.one.model.TravelEntity;

import java.util.List;

@Dao
public interface TravelNewDao {

    @Insert
    void insert(List<TravelEntity> list);

    @Query("SELECT COUNT(*) FROM travel")
    int queryCount();

    @Query("SELECT * FROM travel WHERE kind = :kind")
    List<TravelEntity> queryKind(String kind);

    @Query("SELECT * FROM travel WHERE is_sc = 1")
    List<TravelEntity> queryCollection();

    /**
     * Writes sc into is_sc of the row with that id; an id with no row changes nothing.
     */
    @Query("UPDATE travel SET is_sc = :sc WHERE id = :id")
    void setCollection(int id, int sc);

    /** The first entry of each kind. */
    @Query("SELECT * FROM travel WHERE id IN (SELECT MIN(id) FROM travel GROUP BY kind) ORDER BY id")
    List<TravelEntity> queryHotClass();

    /** n entries in random order. */
    @Query("SELECT * FROM travel ORDER BY RANDOM() LIMIT :n")
    List<TravelEntity> queryAll(int n);

    /** The entries whose title holds the word. */
    @Query("SELECT * FROM travel WHERE title LIKE '%' || :word || '%'")
    List<TravelEntity> search(String word);
}
