package com.welrovan.android.search.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import searchdb.SearchDao

/**
 * The search-history database ("search_db"): one table, Search(searchText, timeStamp), that the search screen
 * reads its recent searches from. SearchDB_Impl is Room's generated side of it.
 */
abstract class SearchDB : RoomDatabase() {
    abstract fun searchDao(): SearchDao

    /** Starts the invalidation tracker on the opened database (for the open helper's delegate, SearchCallback). */
    fun initInvalidationTracker(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    companion object {
        @Volatile
        private var instance: SearchDB? = null

        @JvmStatic
        fun getInstance(context: Context): SearchDB =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, SearchDB::class.java, "search_db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
