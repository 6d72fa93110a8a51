package com.dortabex.sleep.di

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dortabex.sleep.room.AppDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The one AppDatabase. A new database starts with its cats (ids 0 to 11, cat 0 selected and
 * unlocked) and its achievements (ids 1 to 18, none reached), the rows the DAOs only ever update.
 */
@Module
class RoomModule {
    /**
     * allowMainThreadQueries lets DAO calls run on the main thread without Room throwing; the
     * Application context keeps the database tied to the process, not an activity.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(application: Application): AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, "sleep.db")
            .allowMainThreadQueries()
            .addCallback(object : RoomDatabase.Callback() {
                // onCreate runs only when sleep.db is first created, not on later opens, so
                // existing installs never get these rows inserted again or changed.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    // growth_value starts at 0; adult from juvenile (7), youthful look from 14
                    for (id in 0..11) {
                        db.execSQL(
                            "INSERT INTO cat_list (id, growth_value, cub, juvenile, youthful, isSelected, is_locked) VALUES (?, 0, 0, 7, 14, ?, ?)",
                            arrayOf(id, if (id == 0) 1 else 0, if (id == 0) 0 else 1)
                        )
                    }
                    // id to total: 1 sleep days, 2 sleep hours, 3 gold, 5-8 playing with the cat,
                    // 9-12 adult cats, 13-18 music plays (no query moves 4, 17, 18); type is the
                    // achievement list's section
                    val totals = intArrayOf(7, 50, 1, 1, 1, 10, 50, 100, 1, 3, 6, 12, 1, 10, 50, 100, 200, 500)
                    // totals and types must stay aligned: both hold 18 entries read at id - 1,
                    // e.g. id 9 gets total 1 and type 2.
                    val types = intArrayOf(0, 0, 1, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 4, 4, 4)
                    for (id in 1..18) {
                        // sort copies id, so ordering by sort keeps the ids' order.
                        db.execSQL(
                            "INSERT INTO achievement_list (id, progress, total, already_show, type, sort) VALUES (?, 0, ?, 0, ?, ?)",
                            arrayOf(id, totals[id - 1], types[id - 1], id)
                        )
                    }
                }
            })
            .build()
}
