/*
 * Wraps a SQLite helper whose mode picks the schema. The app's instance uses mode 0, file
 * "shortvideo.db" and version 1. In that mode, videoplay holds one row per episode, keyed
 * "vid_dramaNum" with a lastplay marker, and videoinfo holds one row per drama keyed by vid. Mode
 * 1 creates a duplicatelog table, and mode 2 only defines a downgrade that drops every schema
 * object. The public data methods are synchronized on the instance, and each one closes the
 * database when it finishes. Failures are swallowed and logged only when DebugConfig.debugEnabled
 * is true.
 */
package app.drama;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import config.DebugConfig;

import events.WaterfallShowEvent;

import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.Episodes;

import java.util.ArrayList;
import java.util.HashMap;

import logging.LogUtils;

import storage.DatabaseHandle;

public final class VideoDatabase extends SQLiteOpenHelper implements DatabaseHandle {

    public static VideoDatabase instance;

    /** Selects which schema this helper creates and migrates. */
    public final int mode;

    /**
     * Always builds with mode 0, so this singleton only ever manages the videoplay and videoinfo
     * tables.
     */
    public static synchronized VideoDatabase getInstance(Application application) {
        VideoDatabase videoDatabase;
        synchronized (VideoDatabase.class) {
            if (instance == null) {
                instance = new VideoDatabase(application, "shortvideo.db", null, 1, 0);
            }
            videoDatabase = instance;
        }
        return videoDatabase;
    }

    /**
     * Sets lastplay to flag. With flag 0 it matches by vid, clearing the marker on every episode
     * of that drama. Any other flag matches one row by id. For example, vid 42, flag 1, dramaNum 3
     * updates id "42_3".
     */
    public synchronized void updatePlayStatus(int vid, int flag, int dramaNum) {
        SQLiteDatabase db = getReadableDatabase();
        try {
            if (flag == 0) {
                db.beginTransaction();
                db.execSQL("UPDATE videoplay SET lastplay = ? WHERE vid = ?", new Object[]{String.valueOf(flag), String.valueOf(vid)});
            } else {
                db.beginTransaction();
                db.execSQL("UPDATE videoplay SET lastplay = ? WHERE id = ?", new Object[]{String.valueOf(flag), String.valueOf(vid + "_" + dramaNum)});
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            String errMsg = "update error:" + ex.getMessage();
            if (DebugConfig.debugEnabled) {
                Log.e("DramaPlayer", errMsg);
            }
        } finally {
            db.endTransaction();
            // Closing here means every call reopens the database on its next use.
            db.close();
        }
        return;
    }

    /**
     * Writes each episode to videoplay and then one videoinfo row for the drama, all inside one
     * transaction, so a failure part-way stores none of them.
     */
    public synchronized void saveVideoList(ArrayList<Episodes> videoList) {
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            try {
                DramaInfo dramaInfo = new DramaInfo();
                db.beginTransaction();
                int i = 0;
                while (true) {
                    if (i >= videoList.size()) {
                        break;
                    }
                    final Episodes video = videoList.get(i);
                    // Only the first episode's drama info feeds the videoinfo row. With an empty
                    // list, that row is written from a freshly constructed DramaInfo.
                    if (i == 0 && video.getDramaInfo() != null) {
                        dramaInfo = video.getDramaInfo();
                    }
                    ContentValues values = new ContentValues();
                    // The id key joins vid and episode number, such as "42_3". Saving the same
                    // episode again replaces the row rather than adding one.
                    values.put("id", video.getVid() + "_" + video.getDramaNum());
                    values.put("dramainfo", "");
                    values.put("vid", "" + video.getVid());
                    values.put("dramanum", "" + video.getDramaNum());
                    values.put("language", "" + video.getLanguage());
                    values.put("fileid", "" + video.getFileId());
                    values.put("playersign", "" + video.getPlayerSign());
                    values.put("savetime", "" + video.getSaveTime());
                    values.put("expiretime", "" + video.getExpireTime());
                    // Marks the episode whose number equals the drama's current dramaNum as last
                    // played. For example, with dramaNum 3, episode 3 gets "1" and the rest get
                    // "0". An episode with null drama info throws here, and the whole batch is
                    // rolled back.
                    values.put("lastplay", video.getDramaNum() == video.getDramaInfo().getDramaNum() ? "1" : "0");
                    // 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row with an existing primary key
                    // is deleted and reinserted.
                    db.insertWithOnConflict("videoplay", null, values, 5);
                    i++;
                }
                ContentValues values2 = new ContentValues();
                values2.put("vid", "" + dramaInfo.getVid());
                values2.put("name", dramaInfo.getName());
                values2.put("description", dramaInfo.getDescription());
                values2.put("language", "" + dramaInfo.getLanguage());
                values2.put("dramaCount", "" + dramaInfo.getDramaCount());
                values2.put("cover", "" + dramaInfo.getCover());
                // The horizontal cover is stored in the extra1 column, because videoinfo has no
                // dedicated column for it.
                values2.put("extra1", "" + dramaInfo.getCoverHor());
                values2.put("isDubbing", "" + dramaInfo.getIsDubbing());
                db.insertWithOnConflict("videoinfo", null, values2, 5);
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                String errMsg = "saveVideoList error " + ex.getMessage();
                if (DebugConfig.debugEnabled) {
                    Log.e("DramaPlayer", errMsg);
                }
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    public VideoDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int mode) {
        super(context, name, factory, version);
        this.mode = mode;
    }

    private void createLegacyTables(SQLiteDatabase database) {
    }

    private void upgradeLegacyTables(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    private void downgradeLegacy(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Empties videoplay only; videoinfo rows stay. A SQL error is printed and ignored, and the
     * database is closed either way.
     */
    public synchronized void clearVideos() {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            return;
        }
        try {
            db.execSQL("delete from  videoplay");
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Mode 0 uses "if not exists", so running it on a database that already has these tables
        // changes nothing.
        switch (this.mode) {
            case 0:
                database.execSQL("create table if not exists videoplay (id text primary key ,dramainfo text,vid int  not null,dramanum int  not null,language text,fileid text,playersign text,expiretime long  not null,savetime long  not null,lastplay int  not null,extra1 text  )");
                database.execSQL("create table if not exists videoinfo (vid text primary key ,name text,description text,language text,dramaCount int  not null,cover text,isDubbing int  not null,extra1 text  )");
                return;
            case 1:
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append("CREATE TABLE ");
                    sb.append("duplicatelog");
                    sb.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
                    HashMap<String, String> map = new HashMap<>();
                    map.put("path", "TEXT");
                    map.put("insert_time", "INTEGER");
                    map.put("ext1", "TEXT");
                    map.put("ext2", "TEXT");
                    // Columns come out in HashMap iteration order, not the order they were put in,
                    // so the final column order is not fixed by this code.
                    for (String s : map.keySet()) {
                        sb.append(s);
                        sb.append(" ");
                        sb.append((String) map.get(s));
                        sb.append(",");
                    }
                    // Drop the trailing comma before closing the column list.
                    sb.delete(sb.length() - 1, sb.length());
                    sb.append(")");
                    database.execSQL(sb.toString());
                } catch (Throwable th) {
                    int insightState = com.apmps.insight.f_2.a;
                    WaterfallShowEvent.report(th, "NPTH_CATCH");
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (this.mode) {
            case 2: {
                String[] columns = {"type", "name"};
                Cursor cursor = database.query("sqlite_master", columns, null, null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        String type = cursor.getString(0);
                        String name = cursor.getString(1);
                        // sqlite_sequence is maintained by SQLite itself for AUTOINCREMENT and
                        // cannot be dropped, so it is skipped.
                        if (!"sqlite_sequence".equals(name)) {
                            String sql = "DROP " + type + " IF EXISTS " + name;
                            try {
                                // A failed drop is logged and the loop continues with the
                                // remaining objects.
                                database.execSQL(sql);
                            } catch (SQLException e) {
                                LogUtils.warn("SADatabaseProvider", "Error executing " + sql, e);
                            }
                        }
                    }
                } catch (Throwable th) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            th.addSuppressed(closeError);
                        }
                    }
                    throw th;
                }
                cursor.close();
                return;
            }
            default:
                super.onDowngrade(database, oldVersion, newVersion);
                return;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (this.mode) {
            case 0:
                database.execSQL("DROP TABLE IF EXISTS videoplay");
                database.execSQL("create table if not exists videoplay (id text primary key ,dramainfo text,vid int  not null,dramanum int  not null,language text,fileid text,playersign text,expiretime long  not null,savetime long  not null,lastplay int  not null,extra1 text  )");
                database.execSQL("create table if not exists videoinfo (vid text primary key ,name text,description text,language text,dramaCount int  not null,cover text,isDubbing int  not null,extra1 text  )");
                return;
            default:
                return;
        }
    }
}
