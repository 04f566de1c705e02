/*
 * A mutable holder filled through setters with no checks. number has a setter but no getter, so it
 * is never read back through this class. A topic whose notes were never set reads null there.
 */
package com.tortator.ieltspreparation.model;

/**
 * One writing topic: its title, the question as body, the sample answer as source and, for task 1,
 * the name of its graph as notes.
 */
public class Passage {
    private int number;
    private String title;
    private String body;
    private String source;
    private String notes;

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
