/*
 * Owns the on-device copy of the prebuilt ielts_data.db, copying it from the app's assets the
 * first time createDatabase finds no file at the databases path. The schema comes entirely from
 * that asset, so onCreate and onUpgrade do nothing and the version stays 1. openDatabase also
 * opens the file directly into the database field, and close shuts that handle before the
 * framework-managed one.
 */
package com.tortator.ieltspreparation.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static String TAG = "DataBaseHelper";
    private static String DATABASE_NAME = "ielts_data.db";
    /**
     * Static, so each constructor call overwrites it for all instances; it always ends with a
     * slash so the file name can be appended.
     */
    private static String databasePath = "";
    private SQLiteDatabase database;
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        // From API 17 the data directory comes from ApplicationInfo; earlier builds use the fixed
        // /data/data/<package> layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            databasePath = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            databasePath = "/data/data/" + context.getPackageName() + "/databases/";
        }
        this.context = context;
    }

    //检查数据库是否存在
    private boolean checkDatabase() {
        return new File(databasePath + DATABASE_NAME).exists();
    }

    //拷贝数据库到手机
    private void copyDatabase() throws IOException {
        InputStream mInput = this.context.getAssets().open(DATABASE_NAME);
        String outFileName = databasePath + DATABASE_NAME;
        OutputStream mOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        // Copies in 1024-byte chunks until read reports no more bytes, then flushes and closes
        // both streams; any file already at the target is overwritten.
        while (true) {
            int read = mInput.read(buffer);
            if (read > 0) {
                mOutput.write(buffer, 0, read);
            } else {
                mOutput.flush();
                mOutput.close();
                mInput.close();
                return;
            }
        }
    }

    public void createDatabase() throws IOException {
        if (!checkDatabase()) {
            // Opening and closing a readable database first makes the framework create the
            // databases directory and an empty file, so FileOutputStream has a directory to write
            // into; the copy then replaces that file.
            getReadableDatabase();
            close();
            try {
                copyDatabase();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException mIOException) {
                // A failed copy surfaces as an unchecked Error rather than the declared
                // IOException; an existing file is never copied again.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    public boolean openDatabase() {
        // Without OPEN_READONLY the file opens read/write.
        this.database = SQLiteDatabase.openDatabase(databasePath + DATABASE_NAME, null,
                SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        return this.database != null;
    }

    @Override
    public synchronized void close() {
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
