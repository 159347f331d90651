package com.travel.one.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.travel.one.model.NoteEntity;
import com.travel.one.model.TravelEntity;

/**
 * The local database: guide entries and travel notes. Main-thread queries are allowed, since the
 * note screens and NoteAdapter's delete run there.
 */
@Database(entities = {TravelEntity.class, NoteEntity.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {

    private static MyDatabase instance;

    public static synchronized MyDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "travel.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract TravelNewDao getTravelDao();

    public abstract NoteDao noteDao();
}
