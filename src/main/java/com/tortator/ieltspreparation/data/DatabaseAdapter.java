/*
 * Reads the bundled IELTS content tables from the SQLite file prepared by DatabaseHelper and turns
 * each row into a model object. Callers run createDatabase, which copies the file into place if it
 * is absent, then openDatabase, which sets the database handle that every getter queries, and
 * close when finished. Each getter walks its cursor from the first row to the last and copies
 * columns by index in the order of its column array, so reordering that array shifts every setter.
 * An SQLException is logged and rethrown; any other exception is printed and the rows read so far
 * are returned.
 */
package com.tortator.ieltspreparation.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.tortator.ieltspreparation.model.Essay;
import com.tortator.ieltspreparation.model.Exercise;
import com.tortator.ieltspreparation.model.GrammarLesson;
import com.tortator.ieltspreparation.model.Passage;
import com.tortator.ieltspreparation.model.Vocabulary;
import com.tortator.ieltspreparation.model.WordEntry;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class DatabaseAdapter {
    private final Context context;
    /**
     * Null until openDatabase succeeds; a getter called before then hits a NullPointerException
     * inside its try, which the generic catch turns into an empty list.
     */
    private SQLiteDatabase database;
    private DatabaseHelper helper;

    public DatabaseAdapter(Context context) {
        this.context = context;
        this.helper = new DatabaseHelper(this.context);
    }

    public DatabaseAdapter createDatabase() {
        try {
            this.helper.createDatabase();
            return this;
        } catch (IOException e) {
            Log.e("DataAdapter", e.toString() + "  UnableToCreateDatabase");
            // The checked IOException becomes an unchecked Error, so createDatabase declares
            // nothing and the failure passes ordinary Exception handlers.
            throw new Error("UnableToCreateDatabase");
        }
    }

    public DatabaseAdapter openDatabase() {
        try {
            // The direct open throws SQLException if the file at the helper's path cannot be
            // opened; close then releases that handle and the helper's own, and the helper's
            // managed readable connection becomes the one all getters use.
            this.helper.openDatabase();
            this.helper.close();
            this.database = this.helper.getReadableDatabase();
            return this;
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "open >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    public void close() {
        this.helper.close();
    }

    public ArrayList<GrammarLesson> getQuestions() {
        ArrayList<GrammarLesson> all = new ArrayList<>();
        // The third argument is the WHERE clause, so only rows whose Id evaluates true in SQLite
        // come back, and a 0 or NULL Id is left out; with no ORDER BY, SQLite decides the row
        // order.
        try (Cursor cursor = this.database.query("question", new String[]{"optiona", "optionb", "optionc", "optiond", "Id", "answer", "question", "test_number"}, "Id", null, null, null, null)) {
            GrammarLesson test;
            // moveToFirst is false for an empty result, so the loop is skipped and an empty list
            // is returned.
            if (cursor.moveToFirst()) {
                do {
                    test = new GrammarLesson();
                    test.setOptionA(cursor.getString(0));
                    test.setOptionB(cursor.getString(1));
                    test.setOptionC(cursor.getString(2));
                    test.setOptionD(cursor.getString(3));
                    test.setId(cursor.getString(4));
                    test.setAnswer(cursor.getString(5));
                    test.setQuestion(cursor.getString(6));
                    all.add(test);
                } while (cursor.moveToNext());
            }
            return all;
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        } catch (Exception e) {
            e.printStackTrace();
            return all;
        }
    }

    public ArrayList<Essay> getEssays() {
        ArrayList<Essay> all = new ArrayList<>();
        // The same WHERE behaviour applies as in getQuestions: rows with a zero or NULL _id are
        // skipped.
        try (Cursor cursor = this.database.query("essay", new String[]{"_id", "title", "content"}, "_id", null, null, null, null)) {
            Essay essay;
            if (cursor.moveToFirst()) {
                do {
                    essay = new Essay();
                    essay.setNumber(cursor.getInt(0));
                    essay.setTopic(cursor.getString(1));
                    essay.setContent(cursor.getString(2));
                    all.add(essay);
                } while (cursor.moveToNext());
            }
            return all;
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        } catch (Exception e) {
            e.printStackTrace();
            return all;
        }
    }

    public ArrayList<Passage> getWritingTask1() {
        ArrayList<Passage> all = new ArrayList<>();
        // The image column is stored through setNotes and the solution through setSource.
        try (Cursor cursor = this.database.query("writing_task1", new String[]{"id", "name", "question", "solution", "image"}, "id", null, null, null, null)) {
            Passage passage;
            if (cursor.moveToFirst()) {
                do {
                    passage = new Passage();
                    passage.setNumber(cursor.getInt(0));
                    passage.setTitle(cursor.getString(1));
                    passage.setBody(cursor.getString(2));
                    passage.setSource(cursor.getString(3));
                    passage.setNotes(cursor.getString(4));
                    all.add(passage);
                } while (cursor.moveToNext());
            }
            return all;
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        } catch (Exception e) {
            e.printStackTrace();
            return all;
        }
    }

    public ArrayList<Passage> getWritingTask2() {
        ArrayList<Passage> all = new ArrayList<>();
        // This is the same as getWritingTask1 but without the image column, so notes are never set
        // here.
        try (Cursor cursor = this.database.query("writing_task2", new String[]{"id", "name", "question", "solution"}, "id", null, null, null, null)) {
            Passage passage;
            if (cursor.moveToFirst()) {
                do {
                    passage = new Passage();
                    passage.setNumber(cursor.getInt(0));
                    passage.setTitle(cursor.getString(1));
                    passage.setBody(cursor.getString(2));
                    passage.setSource(cursor.getString(3));
                    all.add(passage);
                } while (cursor.moveToNext());
            }
            return all;
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        } catch (Exception e) {
            e.printStackTrace();
            return all;
        }
    }

    public ArrayList<Exercise> queryPhrases(String table) {
        ArrayList<Exercise> all = new ArrayList<>();
        // table goes into the SQL as given, and with no WHERE clause every row is read; the table
        // must have id, keyword, definition and examples columns, or the query throws an
        // SQLException that is rethrown.
        try (Cursor cursor = this.database.query(table, new String[]{"id", "keyword", "definition", "examples"}, null, null, null, null, null)) {
            Exercise quiz;
            if (cursor.moveToFirst()) {
                do {
                    quiz = new Exercise();
                    quiz.setId(cursor.getInt(0));
                    // The keyword column holds Base64 text decoded as
                    // UTF-8. Malformed Base64 throws IllegalArgumentException, which ends the read
                    // and returns the rows gathered so far.
                    byte[] data = Base64.decode(cursor.getString(1), Base64.DEFAULT);
                    // UTF-8 is a charset every Java platform must support, so this empty fallback
                    // title is not reached in practice.
                    String text = "";
                    try {
                        text = new String(data, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    quiz.setTitle(text);
                    quiz.setPrompt(cursor.getString(2));
                    quiz.setAnswer(cursor.getString(3));
                    all.add(quiz);
                } while (cursor.moveToNext());
            }
            return all;
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        } catch (Exception e) {
            e.printStackTrace();
            return all;
        }
    }

    public ArrayList<WordEntry> getIeltsWords() {
        ArrayList<WordEntry> all = new ArrayList<>();
        // Columns map by position: id becomes the level, part_of_speech the meaning, definition
        // the example and example the synonym; FavoriteWordStore later matches favourites by that
        // level.
        try (Cursor cursor = this.database.query("ielts_word", new String[]{"id", "keyword", "part_of_speech", "definition", "example"}, "id", null, null, null, null)) {
            WordEntry essential;
            if (cursor.moveToFirst()) {
                do {
                    essential = new WordEntry();
                    essential.setLevel(cursor.getInt(0));
                    essential.setWord(cursor.getString(1));
                    essential.setMeaning(cursor.getString(2));
                    essential.setExample(cursor.getString(3));
                    essential.setSynonym(cursor.getString(4));
                    all.add(essential);
                } while (cursor.moveToNext());
            }
            return all;
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        } catch (Exception e) {
            e.printStackTrace();
            return all;
        }
    }

    public ArrayList<Vocabulary> getIrregularVerbs() {
        ArrayList<Vocabulary> all = new ArrayList<>();
        // With no WHERE clause every verb is read; past goes into meaning and past_participle into
        // example.
        try (Cursor cursor = this.database.query("irregular_verb", new String[]{"keyword", "past", "past_participle"}, null, null, null, null, null)) {
            Vocabulary verb;
            if (cursor.moveToFirst()) {
                do {
                    verb = new Vocabulary();
                    verb.setWord(cursor.getString(0));
                    verb.setMeaning(cursor.getString(1));
                    verb.setExample(cursor.getString(2));
                    all.add(verb);
                } while (cursor.moveToNext());
            }
            return all;
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        } catch (Exception e) {
            e.printStackTrace();
            return all;
        }
    }
}
